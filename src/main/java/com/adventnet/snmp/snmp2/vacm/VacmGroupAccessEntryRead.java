/*
 * Reads a VACM group entry: an optional group name followed by a flag-terminated run of access
 * entries. Each access entry is decoded by one VacmAccessEntryRead that shares this stream. The
 * collected entries replace the group's access vector once the run ends.
 */
package com.adventnet.snmp.snmp2.vacm;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

public class VacmGroupAccessEntryRead{

  DataInputStream din;

  public VacmGroupAccessEntryRead(DataInputStream indata) {
    din = indata;
  }
  
  public VacmGroupAccessEntryRead(FileInputStream fin) {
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
  
  public VacmGroupAccessEntry readFields() throws IOException{
    // This is a placeholder group name, replaced only when the name flag is true.
    VacmGroupAccessEntry entry = new VacmGroupAccessEntry(new byte[]{1});
    try{
        byte[] value = readByteArray();
	if(value != null)
	  entry.groupName = value;
        Vector vector = new Vector();
	// One reader is reused for every entry; it advances the shared din, so entries are read back
	// to back.
	VacmAccessEntryRead varead = new VacmAccessEntryRead(din);
	// each access entry is preceded by a true flag; false ends the list
	while( din.readBoolean() ){
        vector.addElement(varead.readFields());
	}
        // The vector is assigned only after the terminating false flag; an exception mid-list is
        // printed and thrown on.
        entry.accessEntryVector = vector;
    }
   catch(Exception e){ System.err.println(e); throw e; }
    return entry;
    }

  /**
   * Reads a flag, a length and that many four-byte ints. Returns null when the array is absent or
   * on error.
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
