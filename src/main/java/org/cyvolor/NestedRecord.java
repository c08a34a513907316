package org.cyvolor;

import org.json.JSONObject;

/**
 * Record holding an optional nested NamedPair (id 1, type code 12 for a struct) and an optional
 * label string (id 2). Null means absent for both.
 */
public class NestedRecord implements JsonSerializable {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    public static final FieldDescriptor NESTED_KEY = new FieldDescriptor("713921E9B97EE2CE2912567DCB4C6C00", (byte) 12, (short) 1, SecretKeyHolder.getInstance());
    public static final FieldDescriptor LABEL_KEY = new FieldDescriptor("5C620016F76B585763DACFF6DC4209BE", (byte) 11, (short) 2, SecretKeyHolder.getInstance());
    private NamedPair nested;
    private String label;

    public NestedRecord() {
    }

    public NestedRecord(NamedPair nested, String label) {
        this();
        this.nested = nested;
        this.label = label;
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        // Inside this field the nested pair writes its own struct begin, fields and stop marker.
        if (this.nested != null) {
            protocol.writeFieldBegin(NESTED_KEY);
            this.nested.write(protocol);
            protocol.writeFieldEnd();
        }
        if (this.label != null) {
            protocol.writeFieldBegin(LABEL_KEY);
            protocol.writeString(this.label);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void toJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            if (this.nested != null) {
                JSONObject nestedJson = new JSONObject();
                this.nested.toJson(nestedJson);
                json.put(NESTED_KEY.getName(), nestedJson);
            }
            if (this.label != null) {
                json.put(LABEL_KEY.getName(), this.label);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public boolean hasLabel() {
        return this.label != null;
    }

    public String getLabel() {
        return this.label;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && (other instanceof NestedRecord) && isEqualTo((NestedRecord) other);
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
                        this.nested = new NamedPair();
                        this.nested.read(protocol);
                        break;
                    case (short) 2:
                        if (field.type != (byte) 11) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.label = protocol.readString();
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
     * If the nested key holds something other than a JSON object, optJSONObject yields null and
     * NamedPair.fromJson fails on it. That surfaces as a ProtocolException, and nested has already
     * been replaced by an empty NamedPair.
     */
    @Override
    public void fromJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            if (json.has(NESTED_KEY.getName())) {
                this.nested = new NamedPair();
                this.nested.fromJson(json.optJSONObject(NESTED_KEY.getName()));
            }
            if (json.has(LABEL_KEY.getName())) {
                this.label = json.optString(LABEL_KEY.getName());
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public boolean hasNested() {
        return this.nested != null;
    }

    /**
     * Nested pairs are compared by content through NamedPair.isEqualTo. The label test is
     * equivalent to the null-aware form used elsewhere: both null, or both non-null and equal.
     */
    public boolean isEqualTo(NestedRecord other) {
        if (other == null || !((!hasNested() && !other.hasNested()) || (hasNested() && other.hasNested() && this.nested.isEqualTo(other.nested)))) {
            return false;
        }
        if ((hasLabel() || other.hasLabel()) && (!hasLabel() || !other.hasLabel() || !this.label.equals(other.label))) {
            return false;
        }
        return true;
    }
}
