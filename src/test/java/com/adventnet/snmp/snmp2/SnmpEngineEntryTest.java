/*
 * Writes SnmpEngineEntry objects with SnmpEngineEntryWrite into memory and reads them back with
 * SnmpEngineEntryRead. It checks that every field survives, that a null host and engine ID come
 * back null, and that a stream cut short throws IOException instead of yielding an entry.
 */
package com.adventnet.snmp.snmp2;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class SnmpEngineEntryTest {

    /**
     * Writes into a byte array and reads from a separate stream over a copy of its bytes, so the
     * writer and the reader share no state.
     */
    static SnmpEngineEntry roundTrip(SnmpEngineEntry entry) throws IOException {
	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	new SnmpEngineEntryWrite(new DataOutputStream(bytes)).writeFields(entry);
	return new SnmpEngineEntryRead(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()))).readFields();
    }

    @Test
    public void writeThenReadGivesBackEveryField() throws Exception {
	SnmpEngineEntry entry = new SnmpEngineEntry();
	entry.remoteHost = "agent.local";
	entry.remotePort = 1161;
	entry.setEngineID(new byte[]{9, 8, 7});
	entry.setEngineTime(100);
	entry.setLatestReceived(99);
	entry.setEngineBoots(4);
	SnmpEngineEntry read = roundTrip(entry);
	assertEquals("agent.local", read.getRemoteHost());
	assertEquals(1161, read.getRemotePort());
	assertArrayEquals(new byte[]{9, 8, 7}, read.getEngineID());
	assertEquals(100, read.getEngineTime());
	assertEquals(99, read.getLatestReceived());
	assertEquals(4, read.getEngineBoots());
    }

    @Test
    public void absentHostAndEngineIdComeBackAbsent() throws Exception {
	SnmpEngineEntry entry = new SnmpEngineEntry();
	entry.setEngineBoots(2);
	SnmpEngineEntry read = roundTrip(entry);
	assertNull(read.getRemoteHost());
	assertNull(read.getEngineID());
	assertEquals(2, read.getEngineBoots());
    }

    @Test
    public void truncatedStreamIsThrownOn() throws Exception {
	SnmpEngineEntry entry = new SnmpEngineEntry();
	entry.remoteHost = "h";
	entry.remotePort = 162;
	entry.setEngineID(new byte[]{1});
	entry.setEngineTime(5);
	entry.setEngineBoots(3);
	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	new SnmpEngineEntryWrite(new DataOutputStream(bytes)).writeFields(entry);
	byte[] all = bytes.toByteArray();
	// cut inside the latest-received int
	byte[] cut = Arrays.copyOf(all, all.length - 6);
	SnmpEngineEntryRead reader = new SnmpEngineEntryRead(new DataInputStream(new ByteArrayInputStream(cut)));
	// DataInputStream reports running out of data with EOFException, an IOException, which
	// readFields must pass on instead of returning a partial entry.
	assertThrows(IOException.class, () -> reader.readFields());
    }
}
