/*
 * An SNMP engine entry: the remote host and port of an engine, its engine ID, engine time,
 * latest-received time and boots, as SnmpEngineEntryWrite saves them and SnmpEngineEntryRead
 * restores them.
 */
package com.adventnet.snmp.snmp2;

public class SnmpEngineEntry {

    public String remoteHost;
    public int remotePort;
    byte[] engineID;
    int engineTime;
    int latestReceived;
    int engineBoots;

    public SnmpEngineEntry() {
    }

    public String getRemoteHost() {
	return remoteHost;
    }

    public int getRemotePort() {
	return remotePort;
    }

    public byte[] getEngineID() {
	return engineID;
    }

    public void setEngineID(byte[] engineID) {
	this.engineID = engineID;
    }

    public int getEngineTime() {
	return engineTime;
    }

    public void setEngineTime(int engineTime) {
	this.engineTime = engineTime;
    }

    public int getLatestReceived() {
	return latestReceived;
    }

    public void setLatestReceived(int latestReceived) {
	this.latestReceived = latestReceived;
    }

    public int getEngineBoots() {
	return engineBoots;
    }

    public void setEngineBoots(int engineBoots) {
	this.engineBoots = engineBoots;
    }
}
