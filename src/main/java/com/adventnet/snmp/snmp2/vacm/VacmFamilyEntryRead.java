/*
 * Decodes a VACM family entry in the order VacmFamilyEntryWrite produces: an optional view name,
 * an optional subtree as an int array, an optional mask, then type, storage type, status and a
 * subtree-check flag. Array fields fall back to the constructor's placeholders when absent.
 */
package com.adventnet.snmp.snmp2.vacm;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class VacmFamilyEntryRead{

  DataInputStream din;

  public VacmFamilyEntryRead(DataInputStream indata) {
    din = indata;
  }
  
  public VacmFamilyEntryRead(FileInputStream fin) {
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
  
  public VacmFamilyEntry readFields() throws IOException{
    // The placeholder name and subtree are replaced only when the stream marks those arrays as
    // present.
    VacmFamilyEntry entry = new VacmFamilyEntry(new byte[]{0}, new int[]{0});
    try{
        byte[] value = readByteArray();
	if(value != null)
	  entry.familyViewName = value;
        // The subtree uses int framing, four bytes per element, unlike the byte-array name and
        // mask.
        int[] val = readIntArray();
	if(val != null)
        entry.familySubTree = val;
        value = readByteArray();
        if(value != null)
            entry.setFamilyMask(value);
	entry.setFamilyType(din.readInt());
	entry.setFamilyStorageType(din.readInt());
	entry.setFamilyStatus(din.readInt());
	entry.subTreeCheck = din.readBoolean();
    }
    catch(Exception e){ System.err.println(e); throw e; }
   return entry;
    }

  /**
   * Example: 01, 00 00 00 02, 00 00 00 01, 00 00 00 03 yields {1, 3}.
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
