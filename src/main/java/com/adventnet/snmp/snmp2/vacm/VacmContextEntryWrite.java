/*
 * Writes a VACM context entry's name to a data stream as a presence flag plus length-prefixed
 * bytes, the form VacmContextEntryRead decodes.
 */
package com.adventnet.snmp.snmp2.vacm;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class VacmContextEntryWrite{

  DataOutputStream dout;

  public VacmContextEntryWrite(DataOutputStream dout) {
    this.dout = dout;
  }

  public VacmContextEntryWrite(FileOutputStream fout) {
    dout = new DataOutputStream(fout);
  }

  void writeByteArray(byte[] byteArray) throws IOException{
    int len = 0;
    try{
      if(byteArray == null)
        dout.writeBoolean(false);
      else{
        // Example: a 4-byte name becomes 01, 00 00 00 04, then the four bytes, nine bytes in
        // total.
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

  public void writeFields(VacmContextEntry entry) throws IOException{
    try{
        writeByteArray(entry.getContextName());
    }
   catch(Exception e){ System.err.println(e); throw e; }
   }

  /**
   * Int-array form of the same framing, where each element takes four bytes.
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
