/*
 * Starts a separate JVM running stubs/SasServer.java on a free port before each test, waits until
 * that process accepts TCP connections, and starts a UDP peer that answers each datagram with its
 * bytes reversed. The tests then send through SASClient to the peer by way of the server and check
 * the reversed reply and the sender's address and port. They also check that connecting where
 * nothing listens, or receiving after close, throws SnmpException. After each test the peer socket
 * is closed and the server process is destroyed.
 */
package com.adventnet.snmp.snmp2;

import static org.junit.Assert.*;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SASClientTest {

  Process sas;
  int sasPort;
  DatagramSocket peer;

  /**
   * Binding port 0 lets the OS choose an unused port; the socket is closed at once so the number
   * can be handed to another listener.
   */
  static int freePort() throws Exception {
    ServerSocket s = new ServerSocket(0);
    int port = s.getLocalPort();
    s.close();
    return port;
  }

  /**
   * Gives SASClient an Applet whose stub reports itself active, with a localhost code and document
   * base and no parameters.
   */
  static Applet applet() {
    Applet applet = new Applet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return getCodeBase(); }
      public URL getCodeBase() {
        try { return new URL("http://localhost/"); } catch (Exception e) { throw new RuntimeException(e); }
      }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    return applet;
  }

  @Before
  public void startSasAndPeer() throws Exception {
    sasPort = freePort();
    // started as the README starts it
    sas = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/SasServer.java", "" + sasPort)
      .redirectErrorStream(true).redirectOutput(new File("target/sas.log")).start();
    // Polls every 100 ms and rethrows the last connect failure after more than 150 tries, about
    // fifteen seconds.
    for (int i = 0; ; i++) {
      try { new Socket("localhost", sasPort).close(); break; }
      catch (Exception e) { if (i > 150) throw e; Thread.sleep(100); }
    }
    peer = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
    new Thread(() -> {
      try {
        // The loop ends when stop() closes the socket and receive throws, which the empty catch
        // absorbs.
        while (true) {
          DatagramPacket p = new DatagramPacket(new byte[1500], 1500);
          peer.receive(p);
          // Reversing makes a reply tell apart from a plain echo: {1, 2, 3} comes back as {3, 2,
          // 1}.
          byte[] back = new byte[p.getLength()];
          for (int k = 0; k < back.length; k++)
            back[k] = p.getData()[back.length - 1 - k];
          peer.send(new DatagramPacket(back, back.length, p.getSocketAddress()));
        }
      } catch (Exception e) { }
    }).start();
  }

  @After
  public void stop() {
    peer.close();
    sas.destroy();
  }

  @Test
  public void relaysDatagramsToAPeerAndBack() throws Exception {
    SASClient client = new SASClient(applet(), false, sasPort);
    assertTrue(client.connected);
    client.send("127.0.0.1", peer.getLocalPort(), new byte[]{1, 2, 3});
    client.receive();
    assertArrayEquals(new byte[]{3, 2, 1}, client.data);
    assertEquals("127.0.0.1", client.remoteHost);
    assertEquals(peer.getLocalPort(), client.port);
    client.send("127.0.0.1", peer.getLocalPort(), "abcd".getBytes());
    client.receive();
    assertArrayEquals("dcba".getBytes(), client.data);
    client.close();
    assertFalse(client.connected);
  }

  @Test
  public void errorPaths() throws Exception {
    try {
      // freePort() returns a port on which nothing listens, so the constructor has to fail.
      new SASClient(applet(), false, freePort());
      fail("no SAS listens there");
    } catch (SnmpException expected) { }

    SASClient client = new SASClient(applet(), false, sasPort);
    client.close();
    try {
      // Receiving on a closed client must throw rather than block.
      client.receive();
      fail("closed");
    } catch (SnmpException expected) { }
  }
}
