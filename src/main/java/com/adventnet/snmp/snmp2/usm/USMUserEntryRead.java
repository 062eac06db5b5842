/*
 * Reads a USM user entry back from a data stream, field by field, in the same order
 * USMUserEntryWrite writes them. Optional byte and int arrays go through readByteArray and
 * readIntArray, which decode a presence flag plus length-prefixed contents. A nested engine entry
 * is decoded by an SnmpEngineEntryRead that shares the same stream, and a nested temporary user
 * entry is decoded by a recursive call. Any mismatch in order with the writer shifts every later
 * field.
 */
package com.adventnet.snmp.snmp2.usm;

import com.adventnet.snmp.snmp2.SnmpEngineEntryRead;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class USMUserEntryRead{

  DataInputStream din;

  public USMUserEntryRead(DataInputStream indata) {
    din = indata;
  }
  
  public USMUserEntryRead(FileInputStream fin) {
    din = new DataInputStream(fin);
  }
  
  // Reads a presence flag, then the length and bytes when present.
  byte[] readByteArray() throws IOException{
    // Example: the bytes 01, 00 00 00 02, 0A 0B yield {0x0A, 0x0B}, and a lone 00 yields null.
    // Read errors are printed and thrown on.
    boolean isSet = false;
    int length = 0;
    byte[] value = null;
    try{
      isSet = din.readBoolean();
      if(isSet) {
          length = din.readInt();
          value = new byte[length];
          for (int i = 0; i < length; i++){
             value[i] = din.readByte();
          }
      }
    }
    catch(Exception ex){ ex.printStackTrace(); throw ex; }
    return value;
  }
  
  public USMUserEntry readFields() throws IOException{
    USMUserEntry entry = new USMUserEntry();
      try{
        byte[] value = readByteArray();
        // This field is assigned even when null, unlike the later array fields, which keep their
        // prior values when absent.
        entry.engineID = value;
        value = readByteArray();
        if(value != null)
	    entry.setUserName(value);
        value = readByteArray();
        if(value != null)
            entry.setSecurityName(value);
        entry.setAuthProtocol(din.readInt());
	value = readByteArray();
        if(value != null)
	    entry.setAuthPassword(value);
        value = readByteArray();
        if(value != null)
	    entry.setAuthKey(value);
        entry.setPrivProtocol(din.readInt());
        value = readByteArray();
        if(value != null)
            entry.setPrivKey(value);
        value = readByteArray();
        if(value != null)
            entry.setPrivPassword(value);
        // The security level is a single byte, matching writeByte on the writer side.
        entry.setSecurityLevel(din.readByte());
        entry.setEngineBoots(din.readInt());
        entry.setEngineTime(din.readInt());
        value = readByteArray();
        if(value != null)
            entry.setAuthParams(value);
        entry.authPos = din.readInt();
        value = readByteArray();
        if(value != null)
            entry.setPrivParams(value);
        boolean isSet = din.readBoolean();
        if(isSet){
	  // The reader shares din, so the engine entry's bytes are consumed in place and reading
	  // continues right after them.
	  SnmpEngineEntryRead ser = new SnmpEngineEntryRead(din);
          entry.engineEntry = ser.readFields();  
        }
        int[] val = readIntArray();
        if(val != null)
            entry.setUserCloneFrom(val);
        value = readByteArray();
        if(value != null)
            entry.setUserPublic(value);
        entry.setStorageType(din.readInt());
        entry.setUserStatus(din.readInt());
        isSet = din.readBoolean();
        if(isSet){
          // The recursive read consumes a full user record, including its own nested flags, before
          // the outer entry's last two booleans are read.
          entry.tempEntry = readFields();  
        }
        entry.ownKeyChange = din.readBoolean();
        entry.respondToDiscovery = din.readBoolean();
      }
      catch(Exception ex){ ex.printStackTrace(); throw ex; }
    // Exceptions from direct din reads and from the helpers are printed and thrown on, so no
    // partly filled entry is returned.
    return entry;
    }

  /**
   * Uses the same presence-flag and length framing as readByteArray, but each element is a
   * four-byte int. Returns null when the flag is false; a failed read is thrown on.
   */
  int[] readIntArray() throws IOException{
    boolean isSet = false;
    int length = 0;
    int[] value = null;
    try{
      isSet = din.readBoolean();
      if(isSet) {
        length = din.readInt();
             value = new int[length];
         for (int i = 0; i < length; i++){
          value[i] = din.readInt();
         }
      }
    }
    catch(Exception ex){ ex.printStackTrace(); throw ex; }
    return value;
  }
}
