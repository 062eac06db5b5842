/*
 * Builds fully filled USMUserEntry objects with user(), writes them with USMUserEntryWrite and
 * reads them back with USMUserEntryRead, comparing field by field through assertSame. The
 * round-trip test nests an engine entry and a temporary user entry and checks that the reader
 * consumes exactly the bytes written. The error test checks that a cut stream and an output that
 * refuses bytes both throw IOException.
 */
package com.adventnet.snmp.snmp2.usm;

import static org.junit.Assert.*;

import com.adventnet.snmp.snmp2.SnmpEngineEntry;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.junit.Test;

public class USMUserEntryTest {

  /**
   * Derives each number from n so that separate users differ: for n = 10, authProtocol is 11,
   * privProtocol 12, boots 13, time 14, authPos 15, storage 16 and status 17, and engineID is {10,
   * 2}; respondToDiscovery is true for even n and false for the odd 31 used below, so both values
   * are exercised.
   */
  static USMUserEntry user(String name, int n) {
    USMUserEntry u = new USMUserEntry();
    u.engineID = new byte[]{(byte)n, 2};
    u.setUserName(name.getBytes());
    u.setSecurityName((name + "-sec").getBytes());
    u.setAuthProtocol(n + 1);
    u.setAuthPassword("ap".getBytes());
    u.setAuthKey(new byte[]{3, 4});
    u.setPrivProtocol(n + 2);
    u.setPrivKey(new byte[]{5});
    u.setPrivPassword("pp".getBytes());
    u.setSecurityLevel((byte)3);
    u.setEngineBoots(n + 3);
    u.setEngineTime(n + 4);
    u.setAuthParams(new byte[]{6});
    u.authPos = n + 5;
    u.setPrivParams(new byte[]{7, 8});
    u.setUserCloneFrom(new int[]{1, 3, 6, n});
    u.setUserPublic(new byte[]{9});
    u.setStorageType(n + 6);
    u.setUserStatus(n + 7);
    u.ownKeyChange = true;
    u.respondToDiscovery = n % 2 == 0;
    return u;
  }

  /**
   * Overloads JUnit's assertSame by parameter type, so a call with two USMUserEntry arguments
   * lands here. It leaves out engineEntry and tempEntry, which the callers check on their own.
   */
  static void assertSame(USMUserEntry w, USMUserEntry r) {
    assertArrayEquals(w.getEngineID(), r.getEngineID());
    assertArrayEquals(w.getUserName(), r.getUserName());
    assertArrayEquals(w.getSecurityName(), r.getSecurityName());
    assertEquals(w.getAuthProtocol(), r.getAuthProtocol());
    assertArrayEquals(w.getAuthPassword(), r.getAuthPassword());
    assertArrayEquals(w.getAuthKey(), r.getAuthKey());
    assertEquals(w.getPrivProtocol(), r.getPrivProtocol());
    assertArrayEquals(w.getPrivKey(), r.getPrivKey());
    assertArrayEquals(w.getPrivPassword(), r.getPrivPassword());
    assertEquals(w.getSecurityLevel(), r.getSecurityLevel());
    assertEquals(w.getEngineBoots(), r.getEngineBoots());
    assertEquals(w.getEngineTime(), r.getEngineTime());
    assertArrayEquals(w.getAuthParams(), r.getAuthParams());
    assertEquals(w.authPos, r.authPos);
    assertArrayEquals(w.getPrivParams(), r.getPrivParams());
    assertArrayEquals(w.getUserCloneFrom(), r.getUserCloneFrom());
    assertArrayEquals(w.getUserPublic(), r.getUserPublic());
    assertEquals(w.getStorageType(), r.getStorageType());
    assertEquals(w.getUserStatus(), r.getUserStatus());
    assertEquals(w.ownKeyChange, r.ownKeyChange);
    assertEquals(w.respondToDiscovery, r.respondToDiscovery);
  }

  @Test
  public void roundTripWithEngineAndTemporaryEntry() throws Exception {
    USMUserEntry outer = user("outer", 10);
    SnmpEngineEntry engine = new SnmpEngineEntry();
    engine.remoteHost = "engine.host";
    engine.remotePort = 1161;
    engine.setEngineID(new byte[]{1, 1});
    engine.setEngineTime(20);
    engine.setLatestReceived(19);
    engine.setEngineBoots(8);
    outer.engineEntry = engine;
    // The temporary entry has no engine entry or temporary entry of its own, so the nulls asserted
    // below test that absence survives at the nested level.
    outer.tempEntry = user("temp", 31);

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new USMUserEntryWrite(new DataOutputStream(bytes)).writeFields(outer);
    ByteArrayInputStream in = new ByteArrayInputStream(bytes.toByteArray());
    USMUserEntry read = new USMUserEntryRead(new DataInputStream(in)).readFields();

    // Nothing left over shows that the reader consumed the outer entry, its engine and the nested
    // entry exactly, leaving the stream aligned for any following record.
    assertEquals(0, in.available());
    assertSame(outer, read);
    SnmpEngineEntry e = read.getEngineEntry();
    assertEquals("engine.host", e.getRemoteHost());
    assertEquals(1161, e.getRemotePort());
    assertArrayEquals(new byte[]{1, 1}, e.getEngineID());
    assertEquals(20, e.getEngineTime());
    assertEquals(19, e.getLatestReceived());
    assertEquals(8, e.getEngineBoots());
    assertSame(outer.tempEntry, read.tempEntry);
    assertNull(read.tempEntry.getEngineEntry());
    assertNull(read.tempEntry.tempEntry);
  }

  @Test
  public void truncatedStreamAndFailedWriteAreThrownOn() throws Exception {
    USMUserEntry u = user("cut", 2);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new USMUserEntryWrite(new DataOutputStream(bytes)).writeFields(u);
    byte[] all = bytes.toByteArray();
    // keep the engine ID, user name and security name, and cut in the auth protocol
    int keep = 7 + 8 + 12 + 2;
    byte[] cut = new byte[keep];
    System.arraycopy(all, 0, cut, 0, keep);
    USMUserEntryRead reader = new USMUserEntryRead(new DataInputStream(new ByteArrayInputStream(cut)));
    assertThrows(IOException.class, () -> reader.readFields());

    // a stream that refuses bytes, as a full disk does
    OutputStream full = new OutputStream() {
      public void write(int b) throws IOException { throw new IOException("no space left"); }
    };
    USMUserEntryWrite writer = new USMUserEntryWrite(new DataOutputStream(full));
    // writeFields must let the IOException escape rather than swallow it.
    assertThrows(IOException.class, () -> writer.writeFields(u));
  }
}
