/*
 * A VACM access entry: the context prefix, security model and security level that index it, the
 * context match, the read, write and notify view names, storage type and status, as
 * VacmAccessEntryWrite saves them and VacmAccessEntryRead restores them.
 */
package com.adventnet.snmp.snmp2.vacm;

public class VacmAccessEntry{

  public byte[] contextPrefix;
  public int securityModel;
  public byte securityLevel;
  int contextMatch, storageType, vacmAccessStatus;
  byte[] readView, writeView, notifyView;

  public VacmAccessEntry(int securityModel, byte[] contextPrefix, byte securityLevel) {
    this.securityModel = securityModel;
    this.contextPrefix = contextPrefix;
    this.securityLevel = securityLevel;
  }

  public byte[] getContextPrefix(){ return contextPrefix; }
  public int getSecurityModel(){ return securityModel; }
  public byte getSecurityLevel(){ return securityLevel; }

  public int getContextMatch(){ return contextMatch; }
  public void setContextMatch(int value){ contextMatch = value; }
  public int getStorageType(){ return storageType; }
  public void setStorageType(int value){ storageType = value; }
  public int getVacmAccessStatus(){ return vacmAccessStatus; }
  public void setVacmAccessStatus(int value){ vacmAccessStatus = value; }

  public byte[] getReadView(){ return readView; }
  public void setReadView(byte[] value){ readView = value; }
  public byte[] getWriteView(){ return writeView; }
  public void setWriteView(byte[] value){ writeView = value; }
  public byte[] getNotifyView(){ return notifyView; }
  public void setNotifyView(byte[] value){ notifyView = value; }
}
