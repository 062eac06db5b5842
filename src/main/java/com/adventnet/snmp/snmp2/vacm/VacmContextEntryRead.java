/*
 * Reads a VACM context entry, whose only stored field is the context name, from a data stream. It
 * uses the same presence-flag framing that VacmContextEntryWrite writes.
 */
package com.adventnet.snmp.snmp2.vacm;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class VacmContextEntryRead{

  DataInputStream din;

  public VacmContextEntryRead(DataInputStream indata) {
    din = indata;
  }
  
  public VacmContextEntryRead(FileInputStream fin) {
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
          // A negative length throws inside the try, and readByteArray throws it on.
          value = new byte[length];
          for (int i = 0; i < length; i++){
             value[i] = din.readByte();
          }
      }
    }
    catch(Exception ex){ ex.printStackTrace(); throw ex; }
    return value;
  }
  
  public VacmContextEntry readFields() throws IOException{
    // The one-byte placeholder name remains when the flag is false, since readByteArray then
    // returns null.
    VacmContextEntry entry = new VacmContextEntry(new byte[]{0});
    try{
        byte[] value = readByteArray();
	if(value != null)
	  entry.contextName = value;
    }
   catch(Exception e){ e.printStackTrace(); throw e; }
    return entry;
    }

  /**
   * Reads a flag, then a length and that many four-byte ints. Returns null when the flag is false
   * or any read fails.
   */
  int[] readIntArray(){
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
    catch(Exception ex){ ex.printStackTrace(); }
    return value;
  }
}
