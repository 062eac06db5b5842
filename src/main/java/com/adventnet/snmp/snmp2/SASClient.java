/*
 * Declares a client built from an applet and a flag, with an optional port. It offers open, close,
 * send of a byte array to a host and port, and receive, alongside public data, connected, port and
 * remoteHost fields.
 */
package com.adventnet.snmp.snmp2;

import java.applet.Applet;
import java.io.IOException;

public class SASClient {
  public byte[] data;
  public boolean connected;
  
  public SASClient(Applet ip, boolean flag)  throws SnmpException   {}
  
  public SASClient(Applet ip, boolean flag, int port)  throws SnmpException   {}
  
  public synchronized void open(int port)    {}
  
  public void close()    {}
  
  public void send(String remoteHost, int port, byte[] data)    {}
  
  public void receive()  throws SnmpException, IOException   {}
  
  public int port;
  public String remoteHost;
  
}
