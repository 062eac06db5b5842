/*
 * Stand-in for the SNMP applet server (SAS), a host program that is not part of this library.
 * It relays SNMP datagrams for SASClient: for each TCP client it opens a UDP socket, sends each
 * request (target host, target port, length-prefixed bytes) as a datagram, and writes each
 * datagram it receives back to the client (sender's host, sender's port, length-prefixed bytes).
 * Start: java stubs/SasServer.java [port]   (default 8001, SASClient.DEFAULT_PORT)
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class SasServer {

  public static void main(String[] args) throws Exception {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8001;
    ServerSocket server = new ServerSocket(port);
    System.out.println("SAS stand-in listening on port " + port);
    while (true) {
      Socket client = server.accept();
      new Thread(() -> relay(client)).start();
    }
  }

  static void relay(Socket client) {
    try (DatagramSocket udp = new DatagramSocket()) {
      DataOutputStream out = new DataOutputStream(client.getOutputStream());
      Thread replies = new Thread(() -> {
        byte[] buf = new byte[65535];
        try {
          while (true) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            udp.receive(packet);
            out.writeUTF(packet.getAddress().getHostAddress());
            out.writeInt(packet.getPort());
            out.writeInt(packet.getLength());
            out.write(packet.getData(), 0, packet.getLength());
            out.flush();
          }
        } catch (Exception ex) { }
      });
      replies.start();
      DataInputStream in = new DataInputStream(client.getInputStream());
      while (true) {
        String host = in.readUTF();
        int port = in.readInt();
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        udp.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName(host), port));
      }
    } catch (Exception ex) {
      // the client closed its connection; closing the UDP socket ends the reply thread
    } finally {
      try { client.close(); } catch (Exception ex) { }
    }
  }
}
