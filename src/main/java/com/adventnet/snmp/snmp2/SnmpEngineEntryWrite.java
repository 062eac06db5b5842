/*
 * Serializes an SnmpEngineEntry to a data stream as a presence flag and UTF host, a four-byte
 * port, a flag with length-prefixed engine ID bytes, and three four-byte ints, matching
 * SnmpEngineEntryRead field for field.
 */
package com.adventnet.snmp.snmp2;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class SnmpEngineEntryWrite {
    
    DataOutputStream dout;
  
    public SnmpEngineEntryWrite(DataOutputStream dout) {
	this.dout = dout;
    }
  
    public SnmpEngineEntryWrite(FileOutputStream fout) {
	dout = new DataOutputStream(fout);
    }
    
  public void writeFields(SnmpEngineEntry entry) throws IOException{
    try{
	String remoteHost = entry.getRemoteHost();
	if(remoteHost != null){
	    dout.writeBoolean(true);
	    dout.writeUTF(remoteHost);
	}
	else
	    dout.writeBoolean(false);
	dout.writeInt(entry.getRemotePort());
	
	byte[] byteArray = entry.getEngineID();
	// Example: a 3-byte engine ID is written as 1 flag byte, 4 length bytes and 3 data bytes, 8
	// bytes in all.
	if(byteArray != null){
	    dout.writeBoolean(true);
	    int size = byteArray.length;
	    dout.writeInt(size);
	    for(int i=0;i<size;i++){
		dout.writeByte(byteArray[i]);
	    }
	}
	else
	    dout.writeBoolean(false);
	dout.writeInt(entry.getEngineTime());
	dout.writeInt(entry.getLatestReceived());
	dout.writeInt(entry.getEngineBoots());
      }
      catch(Exception ex){
	  // A write failure is printed to standard output and thrown on to the caller.
	  System.out.println(ex);
	  throw ex;
      }
  }  
}
