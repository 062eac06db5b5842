/*
 * Saves an engine entry and a user entry holding it to a file with the *Write classes, reads
 * them back with the *Read classes and prints the fields read.
 */
import com.adventnet.snmp.snmp2.SnmpEngineEntry;
import com.adventnet.snmp.snmp2.SnmpEngineEntryRead;
import com.adventnet.snmp.snmp2.SnmpEngineEntryWrite;
import com.adventnet.snmp.snmp2.usm.USMUserEntry;
import com.adventnet.snmp.snmp2.usm.USMUserEntryRead;
import com.adventnet.snmp.snmp2.usm.USMUserEntryWrite;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Keeps the whole run in main, so nothing is shared between calls.
 */
public class EntryExample {

  /**
   * Both records go into one stream back to back, so the reads must run in the same order as the
   * writes: the engine entry first, then the user.
   */
  public static void main(String[] args) throws Exception {
    SnmpEngineEntry engine = new SnmpEngineEntry();
    engine.remoteHost = "localhost";
    engine.remotePort = 161;
    engine.setEngineID(new byte[]{1, 2, 3});
    engine.setEngineTime(500);
    engine.setLatestReceived(490);
    engine.setEngineBoots(7);

    USMUserEntry user = new USMUserEntry();
    // The user's engineID is held apart from engineEntry, so it is set here even though it has the
    // same bytes as the engine's ID.
    user.engineID = new byte[]{1, 2, 3};
    user.engineEntry = engine;
    user.setUserName("alice".getBytes());
    user.setSecurityName("alice".getBytes());
    user.setAuthProtocol(2);
    user.setAuthPassword("authpass".getBytes());
    user.setSecurityLevel((byte)3);
    user.setUserCloneFrom(new int[]{1, 3, 6, 1});
    user.setStorageType(3);
    user.setUserStatus(1);
    // ownKeyChange has no setter and is set through the public field.
    user.ownKeyChange = true;

    File file = File.createTempFile("entries", ".dat");
    FileOutputStream fout = new FileOutputStream(file);
    DataOutputStream dout = new DataOutputStream(fout);
    new SnmpEngineEntryWrite(dout).writeFields(engine);
    new USMUserEntryWrite(dout).writeFields(user);
    // Closing the DataOutputStream flushes it and closes the FileOutputStream under it, so the
    // file is complete before it is read.
    dout.close();

    DataInputStream din = new DataInputStream(new FileInputStream(file));
    SnmpEngineEntry e = new SnmpEngineEntryRead(din).readFields();
    // The user reader picks up exactly where the engine reader stopped on the same stream.
    USMUserEntry u = new USMUserEntryRead(din).readFields();
    din.close();
    file.delete();

    System.out.println("engine: host=" + e.getRemoteHost() + " port=" + e.getRemotePort()
      + " engineID=" + Arrays.toString(e.getEngineID()) + " time=" + e.getEngineTime()
      + " latest=" + e.getLatestReceived() + " boots=" + e.getEngineBoots());
    System.out.println("user: name=" + new String(u.getUserName())
      + " securityName=" + new String(u.getSecurityName())
      + " engineID=" + Arrays.toString(u.getEngineID()) + " authProtocol=" + u.getAuthProtocol()
      + " authPassword=" + new String(u.getAuthPassword()) + " securityLevel=" + u.getSecurityLevel()
      + " cloneFrom=" + Arrays.toString(u.getUserCloneFrom()) + " storage=" + u.getStorageType()
      + " status=" + u.getUserStatus() + " ownKeyChange=" + u.ownKeyChange);
    // These engine values come from the user's own record, not from e, since writing a user
    // carries its engine entry along, as USMUserEntryTest checks.
    System.out.println("user's engine: host=" + u.getEngineEntry().getRemoteHost()
      + " port=" + u.getEngineEntry().getRemotePort()
      + " boots=" + u.getEngineEntry().getEngineBoots());
  }
}
