/*
 * Encodes a VACM access entry into a data stream in the field order VacmAccessEntryRead expects.
 * Optional byte arrays are written as a presence flag followed by a length and the bytes.
 */
package com.adventnet.snmp.snmp2.vacm;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class VacmAccessEntryWrite{

  DataOutputStream dout;

  public VacmAccessEntryWrite(DataOutputStream dout) {
    this.dout = dout;
  }

  public VacmAccessEntryWrite(FileOutputStream fout) {
    dout = new DataOutputStream(fout);
  }

  void writeByteArray(byte[] byteArray) throws IOException{
    int len = 0;
    try{
      if(byteArray == null)
        dout.writeBoolean(false);
     else{
        // Example: a 2-byte view name costs 1 + 4 + 2 = 7 bytes, and a null one costs 1 byte.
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

  public void writeFields(VacmAccessEntry entry) throws IOException{
    try{
        writeByteArray(entry.getContextPrefix());
        dout.writeInt(entry.getSecurityModel());
        // The security level is written as one byte, so only its low eight bits are kept.
        dout.writeByte(entry.getSecurityLevel());
        dout.writeInt(entry.getContextMatch());
	writeByteArray(entry.getReadView());
	writeByteArray(entry.getWriteView());
	writeByteArray(entry.getNotifyView());
        dout.writeInt(entry.getStorageType());
        // Status is the last field, matching the reader's final readInt.
        dout.writeInt(entry.getVacmAccessStatus());
    }
   catch(Exception e){ System.err.println(e); throw e; }
   }
   

  
  /**
   * Int-array counterpart of writeByteArray, with each element written as four bytes.
   */
  void writeIntArray(int[] intArray){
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
    catch(Exception ex) { System.err.println(ex); }
  }

}
