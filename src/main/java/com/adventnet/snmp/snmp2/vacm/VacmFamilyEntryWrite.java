/*
 * Encodes a VACM family entry in the field order VacmFamilyEntryRead decodes. The view name and
 * mask are written as flagged byte arrays and the subtree as a flagged int array.
 */
package com.adventnet.snmp.snmp2.vacm;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class VacmFamilyEntryWrite{

  DataOutputStream dout;

  public VacmFamilyEntryWrite(DataOutputStream dout) {
    this.dout = dout;
  }

  public VacmFamilyEntryWrite(FileOutputStream fout) {
    dout = new DataOutputStream(fout);
  }

  void writeByteArray(byte[] byteArray) throws IOException{
    int len = 0;
    try{
      if(byteArray == null)
        dout.writeBoolean(false);
     else{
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

  public void writeFields(VacmFamilyEntry entry) throws IOException{
    try{
        writeByteArray(entry.getFamilyViewName());
        // Example: subtree {1, 3, 6} takes 1 + 4 + 12 = 17 bytes.
        writeIntArray(entry.getFamilySubTree());
        writeByteArray(entry.getFamilyMask());
        dout.writeInt(entry.getFamilyType());
        dout.writeInt(entry.getFamilyStorageType());
        dout.writeInt(entry.getFamilyStatus());
        // The trailing boolean must stay last to match the reader.
        dout.writeBoolean(entry.subTreeCheck);
    }
   catch(Exception e){ System.err.println(e); throw e; }
   }

  /**
   * Each element is written as a full four-byte int, so any int value reads back unchanged.
   */
  void writeIntArray(int[] intArray) throws IOException{
    int len = 0;
    try{
      if(intArray == null)
        dout.writeBoolean(false);
      else{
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
