package org.cyvolor;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

public class SyncSnapshot implements JsonSerializable {

  private static final StructDescriptor structDesc = new StructDescriptor("");

  public static final FieldDescriptor entriesField = new FieldDescriptor("AF8D9EB7B4619F5686CCD9570208C115", (byte) 13, (short) 1, KeyedCipher.getInstance() );

  public static final FieldDescriptor groupField = new FieldDescriptor("80E6452704445F4E83ECB2F30DB65E7A", (byte) 12, (short) 2, KeyedCipher.getInstance() );

  /**
   * Raw Hashtable of String keys to EventBatchWindow values. It is null until putEntry, read or
   * fromJson creates it.
   */
  private Hashtable entries;

  private RangeGroup group;

  public SyncSnapshot() {
    super();
  }

  public boolean hasGroup() {
    return group != null;
  }

  /**
   * Returns the live table, not a copy, so changes made through it appear in later write and
   * toJson calls. The result may be null.
   */
  public Hashtable getEntries() {
    return entries;
  }

  @Override
  public void write(Protocol p) throws ProtocolException {
    validate();
    p.writeStructBegin(structDesc);
    if (entries != null) {
      p.writeFieldBegin(entriesField);
      // The size sent before the pairs must match the number of pairs that follow; Enumeration
      // order is unspecified.
      p.writeMapBegin(new MapDescriptor((byte) 11, (byte) 12, entries.size()));
      Enumeration keys= entries.keys();
      while (keys.hasMoreElements()) {
        String key= (String) keys.nextElement();
        p.writeString(key);
        EventBatchWindow entry= (EventBatchWindow) entries.get(key);
        entry.write(p);
      }
      p.writeMapEnd();
      p.writeFieldEnd();
    }
    if (group != null) {
      p.writeFieldBegin(groupField);
      group.write(p);
      p.writeFieldEnd();
    }
    p.writeFieldStop();
    p.writeStructEnd();
  }

  @Override
  public void toJson(JSONObject o) throws ProtocolException {
    validate();
    try {
      if (entries != null) {
        JSONObject entries_json= new JSONObject();
        Enumeration keys= entries.keys();
        while (keys.hasMoreElements()) {
          String key= (String) keys.nextElement();
          EventBatchWindow entry= (EventBatchWindow) entries.get(key);
          JSONObject entry_json= new JSONObject();
          entry.toJson(entry_json);
          entries_json.put(key, entry_json);
         }
        o.put(entriesField.getName(), entries_json);
      }
      if (group != null) {
        JSONObject group_json= new JSONObject();
        group.toJson(group_json);
        o.put(groupField.getName(), group_json);
      }
    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  public RangeGroup getGroup() {
    return group;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null || ! (o instanceof SyncSnapshot))
      return false;
    return isEqualTo((SyncSnapshot) o);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int entryCount() {
    // Treats a missing map as empty, so callers need not test hasEntries first.
    return entries == null ? 0 : entries.size();
  }

  public void putEntry(String key, EventBatchWindow entry) {
    // The table is created lazily; Hashtable throws NullPointerException for a null key or entry.
    if (entries == null) {
      entries= new Hashtable();
    }
    entries.put(key, entry);
  }

  public void setGroup(RangeGroup group) {
    this.group= group;
  }

  @Override
  public void read(Protocol p) throws ProtocolException {
    p.readStructBegin();
    while (true) {
      FieldDescriptor f= p.readFieldBegin();
      // field type 0 marks the end of the struct
      if (f.type == 0) {
        break;
      }
      switch (f.id) {
        case 1: {
          if (f.type == 13) {
            MapDescriptor mapDesc= p.readMapBegin();
            // A negative count is refused before the loop starts.
            if (mapDesc.size < 0) {
              throw new ProtocolException(new IllegalArgumentException("Negative map size: " + mapDesc.size));
            }
            // Replaces any earlier map; if a key repeats, the last value read is kept.
            entries= new Hashtable();
            for (int i= 0; i < mapDesc.size; i++) {
              String key= p.readString();
              EventBatchWindow entry= new EventBatchWindow();
              entry.read(p);
              entries.put(key, entry);
            }
            p.readMapEnd();
          } else {
            FieldSkipper.skip(p, f.type);
          }
          break;
        }
        case 2: {
          if (f.type == 12) {
            group= new RangeGroup();
            group.read(p);
          } else {
            FieldSkipper.skip(p, f.type);
          }
          break;
        }
        default: {
          FieldSkipper.skip(p, f.type);
        }
      }
      p.readFieldEnd();
    }
    p.readStructEnd();
    validate();
  }

  @Override
  public void fromJson(JSONObject o) throws ProtocolException {
    validate();
    try {
      if (o.has(entriesField.getName())) {
        // optJSONObject gives null for a non-object value, so length() throws and the catch wraps
        // it in a ProtocolException.
        JSONObject entries_json= o.optJSONObject(entriesField.getName());
        entries= new Hashtable(entries_json.length() * 2);
        Iterator keyIterator= entries_json.keys();
        while (keyIterator.hasNext()) {
          String key= (String) keyIterator.next();
          EventBatchWindow entry= new EventBatchWindow();
          entry.fromJson(entries_json.optJSONObject(key));
          entries.put(key, entry);
        }
      }
      if (o.has(groupField.getName())) {
        group= new RangeGroup();
        // If the group key holds a non-object, RangeGroup.fromJson receives null. Its o.has call
        // then throws inside its own try block, which surfaces as a ProtocolException.
        group.fromJson(o.optJSONObject(groupField.getName()));
      }
    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  public boolean isEqualTo(SyncSnapshot t) {
    boolean equal= false;
    if (t != null) {
      equal= (true);
      boolean entries_equal= (hasEntries() == t.hasEntries());
      if ((hasEntries() || t.hasEntries())) {
        if ((hasEntries() && t.hasEntries())) {
          entries_equal= entries_equal && (entries.equals(t.entries));
        }
      }
      equal= equal && entries_equal;
      boolean group_equal= (hasGroup() == t.hasGroup());
      if ((hasGroup() || t.hasGroup())) {
        // If only one side has a group, group_equal is already false and the && skips isEqualTo,
        // so a null group is never dereferenced.
        group_equal= group_equal && (group.isEqualTo(t.group));
      }
      equal= equal && group_equal;
    }
    return equal;
  }

  public boolean hasEntries() {
    return entries != null;
  }

  public void validate() {
  }

}
