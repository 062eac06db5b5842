/*
 * Round-trips VACM access, context and family entries through their Write and Read classes over
 * in-memory streams. It also builds by hand a group stream in the layout that
 * VacmGroupAccessEntryRead reads, and checks that the list stops at the false flag without reading
 * further. The error tests cover an access entry with a null context prefix and cut streams, both
 * for a single access entry and for a group list.
 */
package com.adventnet.snmp.snmp2.vacm;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class VacmEntriesTest {

  /**
   * Gives a reader over a copy of the bytes written so far.
   */
  static DataInputStream in(ByteArrayOutputStream bytes) {
    return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
  }

  /**
   * Ties every value to the arguments: access(3, "ctx") has context match 4, storage 5, status 6
   * and views "ctx-r", "ctx-w" and "ctx-n", with the security level always 2.
   */
  static VacmAccessEntry access(int model, String prefix) {
    VacmAccessEntry a = new VacmAccessEntry(model, prefix.getBytes(), (byte)2);
    a.setContextMatch(model + 1);
    a.setReadView((prefix + "-r").getBytes());
    a.setWriteView((prefix + "-w").getBytes());
    a.setNotifyView((prefix + "-n").getBytes());
    a.setStorageType(model + 2);
    a.setVacmAccessStatus(model + 3);
    return a;
  }

  /**
   * Takes Object because elements of the raw Vector in VacmGroupAccessEntry come back as Object,
   * and casts here.
   */
  static void assertAccess(VacmAccessEntry w, Object o) {
    VacmAccessEntry r = (VacmAccessEntry)o;
    assertArrayEquals(w.getContextPrefix(), r.getContextPrefix());
    assertEquals(w.getSecurityModel(), r.getSecurityModel());
    assertEquals(w.getSecurityLevel(), r.getSecurityLevel());
    assertEquals(w.getContextMatch(), r.getContextMatch());
    assertArrayEquals(w.getReadView(), r.getReadView());
    assertArrayEquals(w.getWriteView(), r.getWriteView());
    assertArrayEquals(w.getNotifyView(), r.getNotifyView());
    assertEquals(w.getStorageType(), r.getStorageType());
    assertEquals(w.getVacmAccessStatus(), r.getVacmAccessStatus());
  }

  @Test
  public void accessEntryRoundTrip() throws Exception {
    VacmAccessEntry a = access(3, "ctx");
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new VacmAccessEntryWrite(new DataOutputStream(bytes)).writeFields(a);
    assertAccess(a, new VacmAccessEntryRead(in(bytes)).readFields());
  }

  @Test
  public void contextEntryRoundTrip() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new VacmContextEntryWrite(new DataOutputStream(bytes)).writeFields(new VacmContextEntry("public".getBytes()));
    assertArrayEquals("public".getBytes(), new VacmContextEntryRead(in(bytes)).readFields().getContextName());
  }

  @Test
  public void familyEntryRoundTrip() throws Exception {
    VacmFamilyEntry f = new VacmFamilyEntry("view".getBytes(), new int[]{1, 3, 6, 1, 2});
    // The cast is needed because 0xF8 is 248, beyond byte's range; it is stored as -8 and compared
    // the same way.
    f.setFamilyMask(new byte[]{(byte)0xF8});
    f.setFamilyType(1);
    f.setFamilyStorageType(3);
    f.setFamilyStatus(1);
    f.subTreeCheck = true;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new VacmFamilyEntryWrite(new DataOutputStream(bytes)).writeFields(f);
    VacmFamilyEntry r = new VacmFamilyEntryRead(in(bytes)).readFields();
    assertArrayEquals("view".getBytes(), r.getFamilyViewName());
    assertArrayEquals(new int[]{1, 3, 6, 1, 2}, r.getFamilySubTree());
    assertArrayEquals(new byte[]{(byte)0xF8}, r.getFamilyMask());
    assertEquals(1, r.getFamilyType());
    assertEquals(3, r.getFamilyStorageType());
    assertEquals(1, r.getFamilyStatus());
    assertTrue(r.subTreeCheck);
  }

  // The stream as VacmGroupAccessEntryRead reads it: flagged name, then true and an entry each, then false.
  static byte[] group(VacmAccessEntry[] entries, boolean end) throws Exception {
    // Writes true, the length 6 and the six bytes of "admins" as the group name, then each entry
    // behind its own true flag.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream dout = new DataOutputStream(bytes);
    dout.writeBoolean(true);
    dout.writeInt(6);
    dout.write("admins".getBytes());
    VacmAccessEntryWrite writer = new VacmAccessEntryWrite(dout);
    for (int i = 0; i < entries.length; i++) {
      dout.writeBoolean(true);
      writer.writeFields(entries[i]);
    }
    // With end set, a false flag closes the list and a trailing 42 follows it; without end the
    // stream stops after the last entry, with no terminator.
    if (end) {
      dout.writeBoolean(false);
      dout.writeByte(42);
    }
    // Not strictly needed over a ByteArrayOutputStream, but it keeps the returned bytes complete
    // if a buffering stream is ever put in between.
    dout.flush();
    return bytes.toByteArray();
  }

  @Test
  public void groupAccessEntryReadsItsListUpToFalse() throws Exception {
    VacmAccessEntry a = access(1, "a"), b = access(2, "bb");
    DataInputStream din = new DataInputStream(new ByteArrayInputStream(group(new VacmAccessEntry[]{a, b}, true)));
    VacmGroupAccessEntry g = new VacmGroupAccessEntryRead(din).readFields();
    assertArrayEquals("admins".getBytes(), g.groupName);
    // Two entries were written, so the reader stopped at the false flag and did not treat the
    // trailing byte as another entry.
    assertEquals(2, g.accessEntryVector.size());
    assertAccess(a, g.accessEntryVector.elementAt(0));
    assertAccess(b, g.accessEntryVector.elementAt(1));
    // Reading 42 next proves the group reader consumed the false flag and nothing beyond it.
    assertEquals(42, din.readByte());
  }

  @Test
  public void errorPaths() throws Exception {
    // an absent context prefix keeps the constructor's placeholder
    VacmAccessEntry a = access(4, "x");
    a.contextPrefix = null;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new VacmAccessEntryWrite(new DataOutputStream(bytes)).writeFields(a);
    VacmAccessEntry r = new VacmAccessEntryRead(in(bytes)).readFields();
    assertArrayEquals(new byte[]{0}, r.getContextPrefix());
    // The model written after the prefix still reads back as 4, so the fields after an absent
    // prefix stay in step.
    assertEquals(4, r.getSecurityModel());

    // an access entry cut before its status is thrown on
    byte[] one = bytes.toByteArray();
    // Dropping the last three bytes leaves the final field incomplete, so the reader has to throw.
    VacmAccessEntryRead reader = new VacmAccessEntryRead(new DataInputStream(new ByteArrayInputStream(Arrays.copyOf(one, one.length - 3))));
    assertThrows(IOException.class, () -> reader.readFields());

    // so is a group stream cut in the middle of its list
    byte[] all = group(new VacmAccessEntry[]{access(1, "a"), access(2, "b")}, false);
    // The stream has no terminator, and the three bytes cut fall inside the second entry, so the
    // reader fails partway through its list instead of returning a partial Vector.
    byte[] cut = Arrays.copyOf(all, all.length - 3);
    VacmGroupAccessEntryRead greader = new VacmGroupAccessEntryRead(new DataInputStream(new ByteArrayInputStream(cut)));
    assertThrows(IOException.class, () -> greader.readFields());
  }
}
