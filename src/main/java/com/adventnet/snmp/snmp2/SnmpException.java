/*
 * The checked exception of the snmp2 package, carrying a message.
 */
package com.adventnet.snmp.snmp2;

public class SnmpException extends Exception {

    public SnmpException(String message) {
	super(message);
    }
}
