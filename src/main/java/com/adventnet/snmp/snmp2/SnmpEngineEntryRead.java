/*
 * Rebuilds an SnmpEngineEntry from a data stream in the same field order SnmpEngineEntryWrite
 * emits: an optional host, the port, an optional engine ID, then engine time, latest-received and
 * boots.
 */
package com.adventnet.snmp.snmp2;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class SnmpEngineEntryRead {

    DataInputStream din;

    public SnmpEngineEntryRead(DataInputStream indata) {
	din = indata;
    }

    public SnmpEngineEntryRead(FileInputStream fin) {
	din = new DataInputStream(fin);
    }

    public SnmpEngineEntry readFields() throws IOException {
	SnmpEngineEntry entry = new SnmpEngineEntry();
	try{
	    // A false flag means no host was written, and remoteHost is left untouched.
	    boolean isSet = din.readBoolean();
	    if(isSet)
		entry.remoteHost = din.readUTF();
	    entry.remotePort = din.readInt();

	    isSet = din.readBoolean();
	    if(isSet){
		// This is the length prefix of the engine ID; a negative value throws inside the try.
		int length = din.readInt();
		byte[] value = new byte[length];
		for (int i = 0; i < length; i++){
		    value[i] = din.readByte();
		}
		entry.setEngineID(value);
	    }
	    entry.setEngineTime(din.readInt());
	    entry.setLatestReceived(din.readInt());
	    entry.setEngineBoots(din.readInt());
	}
	catch(Exception ex){
	    // A failed read is printed and thrown on, so no partly filled entry is returned.
	    System.err.println(ex);
	    throw ex;
	}
	return entry;
    }
}
