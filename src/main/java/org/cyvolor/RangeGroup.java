package org.cyvolor;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

public class RangeGroup implements JsonSerializable {

  private static final StructDescriptor structDesc = new StructDescriptor("");

  public static final FieldDescriptor ownerIdField = new FieldDescriptor("0F81A768EB8C217E292A31325B60841F", (byte) 10, (short) 1, KeyedCipher.getInstance() );

  public static final FieldDescriptor ownerVersionField = new FieldDescriptor("FD0AD0FD21DFAF8E3FBDF94DF4CCD210", (byte) 10, (short) 2, KeyedCipher.getInstance() );

  public static final FieldDescriptor rangesField = new FieldDescriptor("80E6452704445F4E83ECB2F30DB65E7A", (byte) 13, (short) 3, KeyedCipher.getInstance() );

  private long ownerId;

  private long ownerVersion;

  /**
   * Raw Hashtable mapping String keys to TimeRange values; the casts in write and toJson throw
   * ClassCastException if anything else is stored. It stays null until putRange, read or fromJson
   * creates it.
   */
  private Hashtable ranges;

  // one flag per primitive field, set once the field has been assigned
  private boolean[] presence = new boolean[2];

  public RangeGroup() {
    super();
  }

  /**
   * Sets both presence flags because the two longs are given explicitly. The map is stored by
   * reference and may be null.
   */
  public RangeGroup(long ownerId, long ownerVersion, Hashtable ranges) {
    this();
    this.ownerId= ownerId;
    setOwnerIdPresent(true);
    this.ownerVersion= ownerVersion;
    setOwnerVersionPresent(true);
    this.ranges= ranges;
  }

  public void validate() {
  }

  @Override
  public void write(Protocol p) throws ProtocolException {
    validate();
    p.writeStructBegin(structDesc);
    p.writeFieldBegin(ownerIdField);
    p.writeI64(ownerId);
    p.writeFieldEnd();
    p.writeFieldBegin(ownerVersionField);
    p.writeI64(ownerVersion);
    p.writeFieldEnd();
    if (ranges != null) {
      p.writeFieldBegin(rangesField);
      // Key type 11 and value type 12 match the writeString and nested write pair below, and the
      // size sent here must equal the number of pairs that follow. Enumeration order is
      // unspecified, so two equal groups can produce pairs in different orders.
      p.writeMapBegin(new MapDescriptor((byte) 11, (byte) 12, ranges.size()));
      Enumeration keys= ranges.keys();
      while (keys.hasMoreElements()) {
        String key= (String) keys.nextElement();
        p.writeString(key);
        TimeRange range= (TimeRange) ranges.get(key);
        range.write(p);
      }
      p.writeMapEnd();
      p.writeFieldEnd();
    }
    p.writeFieldStop();
    p.writeStructEnd();
  }

  @Override
  public void toJson(JSONObject o) throws ProtocolException {
    validate();
    try {
      Long ownerIdValue= new Long(ownerId);
      o.put(ownerIdField.getName(), ownerIdValue);
      Long ownerVersionValue= new Long(ownerVersion);
      o.put(ownerVersionField.getName(), ownerVersionValue);
      if (ranges != null) {
        JSONObject ranges_json= new JSONObject();
        Enumeration keys= ranges.keys();
        while (keys.hasMoreElements()) {
          String key= (String) keys.nextElement();
          TimeRange range= (TimeRange) ranges.get(key);
          JSONObject range_json= new JSONObject();
          range.toJson(range_json);
          ranges_json.put(key, range_json);
         }
        o.put(rangesField.getName(), ranges_json);
      }
    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  public void setOwnerVersionPresent(boolean p){
    presence[1]= p;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null || ! (o instanceof RangeGroup))
      return false;
    return isEqualTo((RangeGroup) o);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public void putRange(String key, TimeRange range) {
    if (ranges == null) {
      // The table is created lazily, so a group built with the no-arg constructor has no map until
      // the first put. Hashtable rejects a null key or value with NullPointerException.
      ranges= new Hashtable();
    }
    ranges.put(key, range);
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
          if (f.type == 10) {
            ownerId= p.readI64();
            setOwnerIdPresent(true);
          } else {
            FieldSkipper.skip(p, f.type);
          }
          break;
        }
        case 2: {
          if (f.type == 10) {
            ownerVersion= p.readI64();
            setOwnerVersionPresent(true);
          } else {
            FieldSkipper.skip(p, f.type);
          }
          break;
        }
        case 3: {
          if (f.type == 13) {
            MapDescriptor mapDesc= p.readMapBegin();
            // A negative count from the stream is refused before any allocation or loop.
            if (mapDesc.size < 0) {
              throw new ProtocolException(new IllegalArgumentException("Negative map size: " + mapDesc.size));
            }
            // A fresh table replaces any earlier map; if a key repeats in the stream, the last
            // value read is kept.
            ranges= new Hashtable();
            for (int i= 0; i < mapDesc.size; i++) {
              String key= p.readString();
              TimeRange range= new TimeRange();
              range.read(p);
              ranges.put(key, range);
            }
            p.readMapEnd();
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
      if (o.has(ownerIdField.getName())) {
        ownerId= o.optLong(ownerIdField.getName());
        setOwnerIdPresent(true);
      }
      if (o.has(ownerVersionField.getName())) {
        ownerVersion= o.optLong(ownerVersionField.getName());
        setOwnerVersionPresent(true);
      }
      if (o.has(rangesField.getName())) {
        // optJSONObject returns null when the value is not an object, so length() then throws and
        // the catch turns that into a ProtocolException.
        JSONObject ranges_json= o.optJSONObject(rangesField.getName());
        // Capacity is twice the key count. For example, 3 keys give 6 slots, which at Hashtable's
        // default 0.75 load factor hold 4 entries before a rehash, enough for all 3.
        ranges= new Hashtable(ranges_json.length() * 2);
        Iterator keyIterator= ranges_json.keys();
        while (keyIterator.hasNext()) {
          String key= (String) keyIterator.next();
          TimeRange range= new TimeRange();
          range.fromJson(ranges_json.optJSONObject(key));
          ranges.put(key, range);
        }
      }
    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  public void setOwnerIdPresent(boolean p) {
    presence[0]= p;
  }

  public boolean hasRanges() {
    return ranges != null;
  }

  public boolean isEqualTo(RangeGroup t) {
    boolean equal= false;
    if (t != null) {
      equal= (true);
      equal= equal && (ownerId == t.ownerId);
      equal= equal && (ownerVersion == t.ownerVersion);
      boolean ranges_equal= (hasRanges() == t.hasRanges());
      if ((hasRanges() || t.hasRanges())) {
        if ((hasRanges() && t.hasRanges())) {
          // Map equality uses Hashtable.equals, which compares each key's TimeRange through
          // TimeRange.equals and therefore through TimeRange.isEqualTo.
          ranges_equal= ranges_equal && (ranges.equals(t.ranges));
        }
      }
      equal= equal && ranges_equal;
    }
    return equal;
  }

}
