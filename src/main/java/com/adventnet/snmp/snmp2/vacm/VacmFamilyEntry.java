/*
 * A VACM view tree family entry: the view name and subtree that index it, the mask, type,
 * storage type, status and a subtree-check flag, as VacmFamilyEntryWrite saves them and
 * VacmFamilyEntryRead restores them.
 */
package com.adventnet.snmp.snmp2.vacm;

public class VacmFamilyEntry{

  public byte[] familyViewName;
  public int[] familySubTree;
  public boolean subTreeCheck;
  byte[] familyMask;
  int familyType, familyStorageType, familyStatus;

  public VacmFamilyEntry(byte[] viewName, int[] subTree) {
    familyViewName = viewName;
    familySubTree = subTree;
  }

  public byte[] getFamilyViewName(){ return familyViewName; }
  public int[] getFamilySubTree(){ return familySubTree; }

  public byte[] getFamilyMask(){ return familyMask; }
  public void setFamilyMask(byte[] value){ familyMask = value; }
  public int getFamilyType(){ return familyType; }
  public void setFamilyType(int value){ familyType = value; }
  public int getFamilyStorageType(){ return familyStorageType; }
  public void setFamilyStorageType(int value){ familyStorageType = value; }
  public int getFamilyStatus(){ return familyStatus; }
  public void setFamilyStatus(int value){ familyStatus = value; }
}
