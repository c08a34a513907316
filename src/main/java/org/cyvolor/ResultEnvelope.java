package org.cyvolor;

import org.json.JSONObject;

public class ResultEnvelope implements JsonSerializable {

  private static final StructDescriptor structDesc = new StructDescriptor("");

  public static final FieldDescriptor headerField = new FieldDescriptor("419591A32508AB18809EB4451B48464E", (byte) 12, (short) 1, KeyedCipher.getInstance() );

  /**
   * The snapshot uses tag 10, not 2; read's switch matches on the same number, so the two must
   * change together.
   */
  public static final FieldDescriptor snapshotField = new FieldDescriptor("AF8D9EB7B4619F5686CCD9570208C115", (byte) 12, (short) 10, KeyedCipher.getInstance() );

  private RecordEnvelope header;

  private SyncSnapshot snapshot;

  public ResultEnvelope() {
    super();
  }

  public ResultEnvelope(RecordEnvelope header, SyncSnapshot snapshot) {
    this();
    this.header= header;
    this.snapshot= snapshot;
  }

  @Override
  public void write(Protocol p) throws ProtocolException {
    validate();
    p.writeStructBegin(structDesc);
    if (header != null) {
      p.writeFieldBegin(headerField);
      // The nested struct writes its own fields and stop marker between this field's begin and end
      // calls.
      header.write(p);
      p.writeFieldEnd();
    }
    if (snapshot != null) {
      p.writeFieldBegin(snapshotField);
      snapshot.write(p);
      p.writeFieldEnd();
    }
    p.writeFieldStop();
    p.writeStructEnd();
  }

  @Override
  public void toJson(JSONObject o) throws ProtocolException {
    validate();
    try {
      if (header != null) {
        // Each member becomes its own nested JSONObject under its descriptor's key, filled by the
        // member's toJson.
        JSONObject header_json= new JSONObject();
        header.toJson(header_json);
        o.put(headerField.getName(), header_json);
      }
      if (snapshot != null) {
        JSONObject snapshot_json= new JSONObject();
        snapshot.toJson(snapshot_json);
        o.put(snapshotField.getName(), snapshot_json);
      }
    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  public boolean hasSnapshot() {
    return snapshot != null;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null || ! (o instanceof ResultEnvelope))
      return false;
    return isEqualTo((ResultEnvelope) o);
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
          if (f.type == 12) {
            // A new instance is created for each occurrence, so if the field repeats, only the
            // last one read is kept.
            header= new RecordEnvelope();
            header.read(p);
          } else {
            FieldSkipper.skip(p, f.type);
          }
          break;
        }
        case 10: {
          if (f.type == 12) {
            snapshot= new SyncSnapshot();
            snapshot.read(p);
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
      if (o.has(headerField.getName())) {
        header= new RecordEnvelope();
        header.fromJson(o.optJSONObject(headerField.getName()));
      }
      if (o.has(snapshotField.getName())) {
        snapshot= new SyncSnapshot();
        snapshot.fromJson(o.optJSONObject(snapshotField.getName()));
      }
    } catch (Exception e) {
      throw new ProtocolException(e);
    }
  }

  public boolean hasHeader() {
    return header != null;
  }

  /**
   * A null argument gives false. Each member must be absent on both sides, or present on both and
   * equal by its own comparison method.
   */
  public boolean isEqualTo(ResultEnvelope t) {
    boolean equal= false;
    if (t != null) {
      equal= (true);
      boolean header_equal= (hasHeader() == t.hasHeader());
      if ((hasHeader() || t.hasHeader())) {
        // When exactly one side has a header, header_equal is already false and the && stops
        // before equalsRecord, so a null header is never dereferenced. When neither side has one,
        // the outer if skips the call.
        header_equal= header_equal && (header.equalsRecord(t.header));
      }
      equal= equal && header_equal;
      boolean snapshot_equal= (hasSnapshot() == t.hasSnapshot());
      if ((hasSnapshot() || t.hasSnapshot())) {
        snapshot_equal= snapshot_equal && (snapshot.isEqualTo(t.snapshot));
      }
      equal= equal && snapshot_equal;
    }
    return equal;
  }

  public void validate() {
  }

}
