/*
 * Declares a client built from an applet and a flag, with an optional port. It offers open, close,
 * send of a byte array to a host and port, and receive, alongside public data, connected, port and
 * remoteHost fields.
 */
package com.adventnet.snmp.snmp2;

import java.applet.Applet;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class SASClient {
  public byte[] data;
  public boolean connected;
  
  /** The port the SNMP applet server listens on when none is given. */
  public static final int DEFAULT_PORT = 8001;
  
  private Applet applet;
  private Socket socket;
  
  public SASClient(Applet applet, boolean flag)  throws SnmpException   {
    this(applet, flag, DEFAULT_PORT);
  }
  
  public SASClient(Applet applet, boolean flag, int port)  throws SnmpException   {
    this.applet = applet;
    open(port);
    if(!connected)
      throw new SnmpException("Cannot connect to the SAS on port " + port);
  }
  
  public synchronized void open(int port)    {
    try{
      socket = new Socket(applet.getCodeBase().getHost(), port);
      connected = true;
    }
    catch(Exception ex){ System.err.println(ex); }
  }
  
  public void close()    {
    try{
      if(socket != null)
        socket.close();
    }
    catch(Exception ex){ System.err.println(ex); }
    connected = false;
  }
  
  public void send(String remoteHost, int port, byte[] data)    {
    try{
      DataOutputStream dout = new DataOutputStream(socket.getOutputStream());
      dout.writeUTF(remoteHost);
      dout.writeInt(port);
      dout.writeInt(data.length);
      dout.write(data);
      dout.flush();
    }
    catch(Exception ex){ System.err.println(ex); }
  }
  
  public void receive()  throws SnmpException, IOException   {
    if(!connected)
      throw new SnmpException("Not connected to the SAS");
    DataInputStream din = new DataInputStream(socket.getInputStream());
    String host = din.readUTF();
    int senderPort = din.readInt();
    byte[] value = new byte[din.readInt()];
    din.readFully(value);
    remoteHost = host;
    port = senderPort;
    data = value;
  }
  
  public int port;
  public String remoteHost;
  
}
