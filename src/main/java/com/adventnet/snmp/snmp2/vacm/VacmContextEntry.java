/*
 * A VACM context entry: a context name, as VacmContextEntryWrite saves it and
 * VacmContextEntryRead restores it.
 */
package com.adventnet.snmp.snmp2.vacm;

public class VacmContextEntry{

  public byte[] contextName;

  public VacmContextEntry(byte[] contextName) {
    this.contextName = contextName;
  }

  public byte[] getContextName(){ return contextName; }
}
