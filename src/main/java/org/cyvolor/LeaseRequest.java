package org.cyvolor;

import org.json.JSONObject;

/**
 * Record holding an optional request info NamedPair (id 1, type code 12 for a struct) and an
 * optional lease sid string (id 2). Null means absent for both.
 */
public class LeaseRequest implements JsonSerializable {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    public static final FieldDescriptor INFO_KEY = new FieldDescriptor("713921E9B97EE2CE2912567DCB4C6C00", (byte) 12, (short) 1, SecretKeyHolder.getInstance());
    public static final FieldDescriptor SID_KEY = new FieldDescriptor("5C620016F76B585763DACFF6DC4209BE", (byte) 11, (short) 2, SecretKeyHolder.getInstance());
    private NamedPair info;
    private String sid;

    public LeaseRequest() {
    }

    public LeaseRequest(NamedPair info, String sid) {
        this();
        this.info = info;
        this.sid = sid;
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        // Inside this field the nested pair writes its own struct begin, fields and stop marker.
        if (this.info != null) {
            protocol.writeFieldBegin(INFO_KEY);
            this.info.write(protocol);
            protocol.writeFieldEnd();
        }
        if (this.sid != null) {
            protocol.writeFieldBegin(SID_KEY);
            protocol.writeString(this.sid);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void toJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            if (this.info != null) {
                JSONObject infoJson = new JSONObject();
                this.info.toJson(infoJson);
                json.put(INFO_KEY.getName(), infoJson);
            }
            if (this.sid != null) {
                json.put(SID_KEY.getName(), this.sid);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public boolean hasSid() {
        return this.sid != null;
    }

    public String getSid() {
        return this.sid;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && (other instanceof LeaseRequest) && isEqualTo((LeaseRequest) other);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Each id 1 field creates a fresh NamedPair, so a repeated field replaces the earlier one
     * rather than merging with it. Unknown ids and mismatched types are skipped.
     */
    @Override
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        while (true) {
            FieldDescriptor field = protocol.readFieldBegin();
            // A field of type 0 marks the end of the struct
            if (field.type != (byte) 0) {
                switch (field.id) {
                    case (short) 1:
                        if (field.type != (byte) 12) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.info = new NamedPair();
                        this.info.read(protocol);
                        break;
                    case (short) 2:
                        if (field.type != (byte) 11) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.sid = protocol.readString();
                        break;
                    default:
                        FieldSkipper.skip(protocol, field.type);
                        break;
                }
                protocol.readFieldEnd();
            } else {
                protocol.readStructEnd();
                validate();
                return;
            }
        }
    }

    public void validate() {
    }

    /**
     * If the info key holds something other than a JSON object, optJSONObject yields null and
     * NamedPair.fromJson fails on it. That surfaces as a ProtocolException, and info has already
     * been replaced by an empty NamedPair.
     */
    @Override
    public void fromJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            if (json.has(INFO_KEY.getName())) {
                this.info = new NamedPair();
                this.info.fromJson(json.optJSONObject(INFO_KEY.getName()));
            }
            if (json.has(SID_KEY.getName())) {
                this.sid = json.optString(SID_KEY.getName());
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public boolean hasInfo() {
        return this.info != null;
    }

    /**
     * Nested pairs are compared by content through NamedPair.isEqualTo. The sid test is
     * equivalent to the null-aware form used elsewhere: both null, or both non-null and equal.
     */
    public boolean isEqualTo(LeaseRequest other) {
        if (other == null || !((!hasInfo() && !other.hasInfo()) || (hasInfo() && other.hasInfo() && this.info.isEqualTo(other.info)))) {
            return false;
        }
        if ((hasSid() || other.hasSid()) && (!hasSid() || !other.hasSid() || !this.sid.equals(other.sid))) {
            return false;
        }
        return true;
    }
}
