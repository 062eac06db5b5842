/*
 * Serializes a USM user entry to a data stream in a fixed field order that USMUserEntryRead
 * mirrors. Optional arrays are written by writeByteArray and writeIntArray as a presence flag
 * followed by a length and the elements. An attached engine entry is delegated to
 * SnmpEngineEntryWrite on the same stream, and a temporary entry is written by recursion.
 * Reordering any call here requires the same change in the reader.
 */
package com.adventnet.snmp.snmp2.usm;

import com.adventnet.snmp.snmp2.SnmpEngineEntry;
import com.adventnet.snmp.snmp2.SnmpEngineEntryWrite;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class USMUserEntryWrite{

  DataOutputStream dout;

  public USMUserEntryWrite(DataOutputStream dout) {
    this.dout = dout;
  }

  public USMUserEntryWrite(FileOutputStream fout) {
    dout = new DataOutputStream(fout);
  }

  // Writes a presence flag, then the length and bytes when not null.
  void writeByteArray(byte[] byteArray) throws IOException{
    int len = 0;
    try{
      if(byteArray == null)
        dout.writeBoolean(false);
     else {
        // Example: {7, 8} becomes 01, 00 00 00 02, 07 08, which is seven bytes; null becomes the
        // single byte 00.
        dout.writeBoolean(true);
        len = byteArray.length;
        dout.writeInt(len);
        for(int k=0;k<len;k++){
          dout.writeByte(byteArray[k]);
        }
      }
    }
    catch(Exception ex) { System.err.println(ex); throw ex; }
  }
  
  /**
   * Failures in the helpers and in direct writes are printed and thrown on to the caller, so
   * writing stops at the first one.
   */
  public void writeFields(USMUserEntry entry) throws IOException{
    try{
        writeByteArray(entry.getEngineID());
        writeByteArray(entry.getUserName());
        writeByteArray(entry.getSecurityName());
        dout.writeInt(entry.getAuthProtocol());
        writeByteArray(entry.getAuthPassword());
        writeByteArray(entry.getAuthKey());
        dout.writeInt(entry.getPrivProtocol());
        writeByteArray(entry.getPrivKey());
        writeByteArray(entry.getPrivPassword());
        dout.writeByte(entry.getSecurityLevel());
        dout.writeInt(entry.getEngineBoots());
        dout.writeInt(entry.getEngineTime());
        writeByteArray(entry.getAuthParams());
        dout.writeInt(entry.authPos);
        writeByteArray(entry.getPrivParams());
        SnmpEngineEntry sentry = entry.getEngineEntry();
        if(sentry != null){
          dout.writeBoolean(true);
	  // Writing through the same dout places the engine entry's bytes inline between the user's
	  // fields.
	  SnmpEngineEntryWrite sew = new SnmpEngineEntryWrite(dout);
          sew.writeFields(sentry);
        }
        else
          dout.writeBoolean(false);
        writeIntArray(entry.getUserCloneFrom());
        writeByteArray(entry.getUserPublic());
        dout.writeInt(entry.getStorageType());
        dout.writeInt(entry.getUserStatus());
        if(entry.tempEntry != null){
          dout.writeBoolean(true);
          // Recursion writes the whole temporary entry, including its own tempEntry flag, before
          // the outer entry's last two booleans.
          writeFields(entry.tempEntry);
        }
        else
          dout.writeBoolean(false);
        dout.writeBoolean(entry.ownKeyChange);
        dout.writeBoolean(entry.respondToDiscovery);
    }
    catch(Exception e){ System.out.println("Exception inside USMWrite "+e); throw e; }
   }

  /**
   * Same framing as writeByteArray, but with four-byte elements: {5} becomes 01, 00 00 00 01, 00
   * 00 00 05.
   */
  void writeIntArray(int[] intArray) throws IOException{
    int len = 0;
    try{
      if(intArray == null)
        dout.writeBoolean(false);
      else {
        dout.writeBoolean(true);
        len = intArray.length;
        dout.writeInt(len);
        for(int k=0;k<len;k++){
          dout.writeInt(intArray[k]);
        }
      }
    }
    catch(Exception ex) { System.err.println(ex); throw ex; }
  }
}
