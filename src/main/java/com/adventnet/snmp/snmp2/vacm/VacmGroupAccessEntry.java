/*
 * A VACM group's access entries: the group name and the Vector of its VacmAccessEntry objects,
 * as VacmGroupAccessEntryRead restores them.
 */
package com.adventnet.snmp.snmp2.vacm;

import java.util.Vector;

public class VacmGroupAccessEntry{

  public byte[] groupName;
  public Vector accessEntryVector;

  public VacmGroupAccessEntry(byte[] groupName) {
    this.groupName = groupName;
    accessEntryVector = new Vector();
  }
}
