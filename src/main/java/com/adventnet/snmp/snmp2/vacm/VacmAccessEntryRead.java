/*
 * Decodes a VACM access entry from a data stream in the order VacmAccessEntryWrite uses: an
 * optional context prefix, the security model, a one-byte security level, context match, three
 * optional view names, storage type and status. Presence-flagged arrays are handled by
 * readByteArray, and VacmGroupAccessEntryRead calls readFields on a shared stream.
 */
package com.adventnet.snmp.snmp2.vacm;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class VacmAccessEntryRead{

  DataInputStream din;

  public VacmAccessEntryRead(DataInputStream indata) {
    din = indata;
  }
  
  public VacmAccessEntryRead(FileInputStream fin) {
    din = new DataInputStream(fin);
  }
  
  byte[] readByteArray() throws IOException{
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
  
  public VacmAccessEntry readFields() throws IOException{
    // The constructor's placeholder values stay in place for any optional field whose flag is
    // false.
    VacmAccessEntry entry = new VacmAccessEntry(0, new byte[]{0}, (byte)0);
    
    try{
        byte[] value = readByteArray();
	if(value != null)
	  entry.contextPrefix = value;
	entry.securityModel = din.readInt();
        entry.securityLevel = din.readByte();
        entry.setContextMatch(din.readInt());
        value = readByteArray();
        if(value != null)
        entry.setReadView(value);
        value = readByteArray();
	if(value != null)
	  entry.setWriteView(value);
        value = readByteArray();
	if(value != null)
        entry.setNotifyView(value);
	entry.setStorageType(din.readInt());
        entry.setVacmAccessStatus(din.readInt());
    }
   catch(Exception e){ System.err.println(e); throw e; }
   // Read errors are printed and thrown on, so a group reader sharing the stream stops too.
   return entry;
    }

  /**
   * Reads a flag, then an int length and that many four-byte ints. Returns null when the array is
   * absent or on error.
   */
  int[] readIntArray(){
    int length = 0;
    boolean isSet = false;
    int[] value = null;
    try{
      isSet = din.readBoolean();
      if(isSet ) {
           length = din.readInt();
           value = new int[length];
           for (int i = 0; i < length; i++){
           value[i] = din.readInt();
         }
      }
    }
    catch(Exception ex){ ex.printStackTrace(); }
    return value;
  }
  
}
