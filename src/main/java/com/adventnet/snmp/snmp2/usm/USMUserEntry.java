/*
 * A USM user entry: the user's names, authentication and privacy settings, its engine values,
 * an optional engine entry and an optional temporary entry, as USMUserEntryWrite saves them and
 * USMUserEntryRead restores them.
 */
package com.adventnet.snmp.snmp2.usm;

import com.adventnet.snmp.snmp2.SnmpEngineEntry;

/**
 * Every field is plain state: each setter stores the array or value it is given by assignment, and
 * each getter returns that same reference, so callers share arrays with the entry rather than get
 * copies.
 */
public class USMUserEntry{

  /**
   * Has a getter but no setter, so callers assign it directly; it is kept apart from engineEntry's
   * own engine ID.
   */
  public byte[] engineID;
  /**
   * Public with no accessor, so it is set and read as a field; the round-trip test checks that it
   * survives a write and a read.
   */
  public int authPos;
  /**
   * Stays null when the user has no engine entry; a nested temporary entry read back without one
   * gets null here.
   */
  public SnmpEngineEntry engineEntry;
  /**
   * Holds a second whole entry, which is written and read with all of its own fields.
   */
  public USMUserEntry tempEntry;
  public boolean ownKeyChange;
  public boolean respondToDiscovery;

  /**
   * Package-private, so code in other packages reaches these only through the accessors below.
   */
  byte[] userName, securityName, authPassword, authKey, privKey, privPassword;
  byte[] authParams, privParams, userPublic;
  int authProtocol, privProtocol, engineBoots, engineTime, storageType, userStatus;
  byte securityLevel;
  int[] userCloneFrom;

  /**
   * Leaves every array and object null, the ints at 0 and both flags false until they are set.
   */
  public USMUserEntry() {
  }

  public byte[] getEngineID(){ return engineID; }
  public SnmpEngineEntry getEngineEntry(){ return engineEntry; }

  public byte[] getUserName(){ return userName; }
  public void setUserName(byte[] value){ userName = value; }
  public byte[] getSecurityName(){ return securityName; }
  public void setSecurityName(byte[] value){ securityName = value; }
  public byte[] getAuthPassword(){ return authPassword; }
  public void setAuthPassword(byte[] value){ authPassword = value; }
  public byte[] getAuthKey(){ return authKey; }
  public void setAuthKey(byte[] value){ authKey = value; }
  public byte[] getPrivKey(){ return privKey; }
  public void setPrivKey(byte[] value){ privKey = value; }
  public byte[] getPrivPassword(){ return privPassword; }
  public void setPrivPassword(byte[] value){ privPassword = value; }
  public byte[] getAuthParams(){ return authParams; }
  public void setAuthParams(byte[] value){ authParams = value; }
  public byte[] getPrivParams(){ return privParams; }
  public void setPrivParams(byte[] value){ privParams = value; }
  public byte[] getUserPublic(){ return userPublic; }
  public void setUserPublic(byte[] value){ userPublic = value; }

  public int getAuthProtocol(){ return authProtocol; }
  public void setAuthProtocol(int value){ authProtocol = value; }
  public int getPrivProtocol(){ return privProtocol; }
  public void setPrivProtocol(int value){ privProtocol = value; }
  public int getEngineBoots(){ return engineBoots; }
  public void setEngineBoots(int value){ engineBoots = value; }
  public int getEngineTime(){ return engineTime; }
  public void setEngineTime(int value){ engineTime = value; }
  public int getStorageType(){ return storageType; }
  public void setStorageType(int value){ storageType = value; }
  public int getUserStatus(){ return userStatus; }
  public void setUserStatus(int value){ userStatus = value; }

  public byte getSecurityLevel(){ return securityLevel; }
  public void setSecurityLevel(byte value){ securityLevel = value; }
  public int[] getUserCloneFrom(){ return userCloneFrom; }
  public void setUserCloneFrom(int[] value){ userCloneFrom = value; }
}
