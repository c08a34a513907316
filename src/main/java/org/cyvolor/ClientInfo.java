/*
 * Holds three optional strings and a timestamp, and converts them to and from a field-tagged
 * binary Protocol stream and a JSONObject. write and toJson emit each string only when it is
 * non-null but always emit the timestamp. read and fromJson assign only the fields they find and
 * leave the others at their current values. Field ids, wire type codes and JSON keys all come from
 * the four static FieldDescriptors, so write, read and the JSON methods must stay in step with
 * them.
 */
package org.cyvolor;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class ClientInfo implements JsonSerializable {

  private static final StructDescriptor structDesc = new StructDescriptor("");

  /**
   * Type code 11 pairs with writeString/readString. read's switch uses the same ids 1, 2, 3 and 10
   * as these descriptors, so a change here must also be made there.
   */
  public static final FieldDescriptor idField = new FieldDescriptor("1EC9E356C36EFDD0BCF002126D6158A4", (byte) 11, (short) 1, KeyedCipher.getInstance() );

  public static final FieldDescriptor labelField = new FieldDescriptor("4F19996A09606741887239185328ADF8", (byte) 11, (short) 2, KeyedCipher.getInstance() );

  public static final FieldDescriptor tokenField = new FieldDescriptor("26CDF3C166E081C9D2B9B794D91036E2", (byte) 11, (short) 3, KeyedCipher.getInstance() );

  public static final FieldDescriptor timestampField = new FieldDescriptor("DD421C3005F6A35EC71C3A17EEDC2642", (byte) 10, (short) 10, KeyedCipher.getInstance() );

  private String token;

  private String label;

  private long timestamp;

  private String id;

  // presence flag of the timestamp field
  private boolean[] presence = new boolean[1];

  public void validate() {
  }

  @Override
  public void write(Protocol p) throws ProtocolException {
    validate();
    p.writeStructBegin(structDesc);
    // A null string is left out of the stream, so a reader sees no such field and keeps whatever
    // value it already had.
    if (id != null) {
      p.writeFieldBegin(idField);
      p.writeString(id);
      p.writeFieldEnd();
    }
    if (label != null) {
      p.writeFieldBegin(labelField);
      p.writeString(label);
      p.writeFieldEnd();
    }
    if (token != null) {
      p.writeFieldBegin(tokenField);
      p.writeString(token);
      p.writeFieldEnd();
    }
    // The timestamp has no null state, so it is written on every call, as 0 if it was never set.
    p.writeFieldBegin(timestampField);
    p.writeI64(timestamp);
    p.writeFieldEnd();
    // The stop marker ends the field list; read's loop exits on the type-0 header that it
    // produces.
    p.writeFieldStop();
    p.writeStructEnd();
  }

  @Override
  @SneakyThrows
  public void toJson(JSONObject o) {
    validate();
    try {
      if (id != null) {
        String idValue= id;
        o.put(idField.getName(), idValue);
      }
      if (label != null) {
        String labelValue= label;
        o.put(labelField.getName(), labelValue);
      }
      if (token != null) {
        String tokenValue= token;
        o.put(tokenField.getName(), tokenValue);
      }
      Long timestampValue= new Long(timestamp);
      o.put(timestampField.getName(), timestampValue);
    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  public boolean hasLabel() {
    return label != null;
  }

  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null || ! (o instanceof ClientInfo))
      return false;
    return isEqualTo((ClientInfo) o);
  }

  @Override
  public int hashCode() {
    return 0;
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
          if (f.type == 11) {
            id= p.readString();
          } else {
            FieldSkipper.skip(p, f.type);
          }
          break;
        }
        case 2: {
          if (f.type == 11) {
            label= p.readString();
          } else {
            FieldSkipper.skip(p, f.type);
          }
          break;
        }
        case 3: {
          if (f.type == 11) {
            token= p.readString();
          } else {
            FieldSkipper.skip(p, f.type);
          }
          break;
        }
        case 10: {
          if (f.type == 10) {
            timestamp= p.readI64();
            setTimestampPresent(true);
          } else {
            FieldSkipper.skip(p, f.type);
          }
          break;
        }
        // Unknown ids are skipped by type, as are known ids carrying the wrong type code, so the
        // stream stays aligned at the next field header.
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
      // has is checked first so that an absent key leaves the current value alone instead of
      // overwriting it with an opt default.
      if (o.has(idField.getName())) {
        id= o.optString(idField.getName());
      }
      if (o.has(labelField.getName())) {
        label= o.optString(labelField.getName());
      }
      if (o.has(tokenField.getName())) {
        token= o.optString(tokenField.getName());
      }
      if (o.has(timestampField.getName())) {
        // optLong falls back to 0 for a value it cannot read as a number, and the presence flag is
        // still set in that case.
        timestamp= o.optLong(timestampField.getName());
        setTimestampPresent(true);
      }
    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  public void setTimestampPresent(boolean p){
    presence[0]= p;
  }

  public boolean hasId() {
    return id != null;
  }

  /**
   * For each string, both sides must be null, or both non-null and equal. The timestamp is
   * compared by value, and a null argument gives false. For example, id "a" against a null id
   * makes id_equal false at once, so the inner equals is never reached.
   */
  public boolean isEqualTo(ClientInfo t) {
    boolean equal= false;
    if (t != null) {
      equal= (true);
      boolean id_equal= (hasId() == t.hasId());
      if ((hasId() || t.hasId())) {
        if ((hasId() && t.hasId())) {
          id_equal= id_equal && (id.equals(t.id));
        }
      }
      equal= equal && id_equal;
      boolean label_equal= (hasLabel() == t.hasLabel());
      if ((hasLabel() || t.hasLabel())) {
        if ((hasLabel() && t.hasLabel())) {
          label_equal= label_equal && (label.equals(t.label));
        }
      }
      equal= equal && label_equal;
      boolean token_equal= (hasToken() == t.hasToken());
      if ((hasToken() || t.hasToken())) {
        if ((hasToken() && t.hasToken())) {
          token_equal= token_equal && (token.equals(t.token));
        }
      }
      equal= equal && token_equal;
      equal= equal && (timestamp == t.timestamp);
    }
    return equal;
  }

  public boolean hasToken() {
    return token != null;
  }

}
