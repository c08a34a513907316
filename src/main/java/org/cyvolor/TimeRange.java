package org.cyvolor;

import org.json.JSONObject;

public class TimeRange implements JsonSerializable {

  private static final StructDescriptor structDesc = new StructDescriptor("");

  public static final FieldDescriptor startField = new FieldDescriptor("0F81A768EB8C217E292A31325B60841F", (byte) 10, (short) 1, KeyedCipher.getInstance() );

  public static final FieldDescriptor endField = new FieldDescriptor("FD0AD0FD21DFAF8E3FBDF94DF4CCD210", (byte) 10, (short) 2, KeyedCipher.getInstance() );

  public static final FieldDescriptor updatedField = new FieldDescriptor("067B9850AF6129FC465FF9E263998E59", (byte) 10, (short) 3, KeyedCipher.getInstance() );

  /**
   * Type code 8 pairs with writeI32/readI32 for the int count, while the other three fields use
   * code 10 with the 64-bit calls.
   */
  public static final FieldDescriptor countField = new FieldDescriptor("346142D1006B5DAC9AE32A2DDCFDF963", (byte) 8, (short) 4, KeyedCipher.getInstance() );

  private long startMillis;

  private long endMillis;

  private long updatedMillis;

  private int count;

  // one flag per field, set once the field has been assigned
  private boolean[] presence = new boolean[4];

  public TimeRange() {
    super();
  }

  /**
   * Sets all four presence flags because every value is supplied; nothing here checks that start
   * comes before end.
   */
  public TimeRange(long startMillis, long endMillis, long updatedMillis, int count) {
    this();
    this.startMillis= startMillis;
    setStartPresent(true);
    this.endMillis= endMillis;
    setEndPresent(true);
    this.updatedMillis= updatedMillis;
    setUpdatedPresent(true);
    this.count= count;
    setCountPresent(true);
  }

  @Override
  public void write(Protocol p) throws ProtocolException {
    validate();
    p.writeStructBegin(structDesc);
    p.writeFieldBegin(startField);
    p.writeI64(startMillis);
    p.writeFieldEnd();
    p.writeFieldBegin(endField);
    p.writeI64(endMillis);
    p.writeFieldEnd();
    p.writeFieldBegin(updatedField);
    p.writeI64(updatedMillis);
    p.writeFieldEnd();
    // Fields go out in id order 1 to 4, but read accepts them in any order through its switch.
    p.writeFieldBegin(countField);
    p.writeI32(count);
    p.writeFieldEnd();
    p.writeFieldStop();
    p.writeStructEnd();
  }

  @Override
  public void toJson(JSONObject o) throws ProtocolException {
    validate();
    try {
      Long startMillisValue= new Long(startMillis);
      o.put(startField.getName(), startMillisValue);
      Long endMillisValue= new Long(endMillis);
      o.put(endField.getName(), endMillisValue);
      Long updatedMillisValue= new Long(updatedMillis);
      o.put(updatedField.getName(), updatedMillisValue);
      // Boxed as Integer for the int field, so the JSON holds it as a plain number like the three
      // longs.
      Integer countValue= new Integer(count);
      o.put(countField.getName(), countValue);
    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  public void setEndPresent(boolean p){
    presence[1]= p;
  }

  public void setCountPresent(boolean p){
    presence[3]= p;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null || ! (o instanceof TimeRange))
      return false;
    return isEqualTo((TimeRange) o);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public void validate() {
  }

  @Override
  public void read(Protocol p) throws ProtocolException {
    p.readStructBegin();
    while (true) {
      // Unknown ids, and known ids with the wrong type code, go to FieldSkipper so the reader
      // stays aligned with the next header. For example, id 4 arriving with type 10 is skipped and
      // count stays unchanged.
      FieldDescriptor f= p.readFieldBegin();
      // field type 0 marks the end of the struct
      if (f.type == 0) {
        break;
      }
      switch (f.id) {
        case 1: {
          if (f.type == 10) {
            startMillis= p.readI64();
            setStartPresent(true);
          } else {
            FieldSkipper.skip(p, f.type);
          }
          break;
        }
        case 2: {
          if (f.type == 10) {
            endMillis= p.readI64();
            setEndPresent(true);
          } else {
            FieldSkipper.skip(p, f.type);
          }
          break;
        }
        case 3: {
          if (f.type == 10) {
            updatedMillis= p.readI64();
            setUpdatedPresent(true);
          } else {
            FieldSkipper.skip(p, f.type);
          }
          break;
        }
        case 4: {
          if (f.type == 8) {
            count= p.readI32();
            setCountPresent(true);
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
      if (o.has(startField.getName())) {
        // optLong falls back to 0 for a value it cannot read as a number, and the flag is still
        // set.
        startMillis= o.optLong(startField.getName());
        setStartPresent(true);
      }
      if (o.has(endField.getName())) {
        endMillis= o.optLong(endField.getName());
        setEndPresent(true);
      }
      if (o.has(updatedField.getName())) {
        updatedMillis= o.optLong(updatedField.getName());
        setUpdatedPresent(true);
      }
      if (o.has(countField.getName())) {
        // optInt likewise falls back to 0 for a non-numeric value while the count flag is still
        // set.
        count= o.optInt(countField.getName());
        setCountPresent(true);
      }
    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  /**
   * Index 0 is start, 1 end, 2 updated and 3 count; each setter writes only its own slot.
   */
  public void setStartPresent(boolean p) {
    presence[0]= p;
  }

  /**
   * The four value comparisons are joined with &&, and a null argument gives false. For example,
   * two ranges that match except for count 3 versus 4 fail at the last step.
   */
  public boolean isEqualTo(TimeRange t) {
    boolean equal= false;
    if (t != null) {
      equal= (true);
      equal= equal && (startMillis == t.startMillis);
      equal= equal && (endMillis == t.endMillis);
      equal= equal && (updatedMillis == t.updatedMillis);
      equal= equal && (count == t.count);
    }
    return equal;
  }

  public void setUpdatedPresent(boolean p){
    presence[2]= p;
  }

}
