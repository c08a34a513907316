/*
 * Record of three optional strings (key, value and label) that converts to a tagged binary field
 * stream through write and read and to a flat JSONObject through toJson and fromJson, with null
 * meaning absent in both forms. Writing omits null fields. Reading assigns only the fields it
 * finds and skips anything else, so values already held are kept. LeaseRequest nests one of these
 * as a struct field and compares it through isEqualTo.
 */
package org.cyvolor;

import org.json.JSONObject;

public class NamedPair implements JsonSerializable {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    /**
     * Field ids are 1, 3 and 4; read assigns nothing for id 2, so a stream field with that id
     * falls to the default case and is skipped.
     */
    public static final FieldDescriptor KEY_FIELD = new FieldDescriptor("34D86BAFFD7109368DC82283D3BE9F39", (byte) 11, (short) 1, SecretKeyHolder.getInstance());
    public static final FieldDescriptor VALUE_FIELD = new FieldDescriptor("6906E9A41FE27C2E8245B7E017A608B8", (byte) 11, (short) 3, SecretKeyHolder.getInstance());
    public static final FieldDescriptor LABEL_FIELD = new FieldDescriptor("C1F0A0F14D6F7205DA1C6EE332F20251", (byte) 11, (short) 4, SecretKeyHolder.getInstance());
    private String key;
    private String label;
    private String value;

    public NamedPair() {
    }

    public NamedPair(String key, String value, String label) {
        this();
        this.key = key;
        this.value = value;
        this.label = label;
    }

    /**
     * Emits fields in id order, leaving out nulls, then the stop marker that ends read's loop; a
     * pair with all three fields null writes only the begin, stop and end.
     */
    @Override
    public void write(Protocol protocol) throws ProtocolException {
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        if (this.key != null) {
            protocol.writeFieldBegin(KEY_FIELD);
            protocol.writeString(this.key);
            protocol.writeFieldEnd();
        }
        if (this.value != null) {
            protocol.writeFieldBegin(VALUE_FIELD);
            protocol.writeString(this.value);
            protocol.writeFieldEnd();
        }
        if (this.label != null) {
            protocol.writeFieldBegin(LABEL_FIELD);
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
            if (this.key != null) {
                json.put(KEY_FIELD.getName(), this.key);
            }
            if (this.value != null) {
                json.put(VALUE_FIELD.getName(), this.value);
            }
            if (this.label != null) {
                json.put(LABEL_FIELD.getName(), this.label);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public boolean hasValue() {
        return this.value != null;
    }

    public void validate() {
    }

    @Override
    public boolean equals(Object other) {
        return other != null && (other instanceof NamedPair) && isEqualTo((NamedPair) other);
    }

    /**
     * One constant for every pair, so pairs that are equal always share a hash.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Stops at a field of type 0 and takes ids 1, 3 and 4 only when their type code is 11.
     * Everything else is skipped so the stream stays aligned. Nothing is reset first, so fields
     * missing from the stream keep their prior values.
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
                        if (field.type != (byte) 11) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.key = protocol.readString();
                        break;
                    case (short) 3:
                        if (field.type != (byte) 11) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        }
                        this.value = protocol.readString();
                        break;
                    case (short) 4:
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

    /**
     * Sets only the fields whose keys json has. A null json makes has() throw, which comes back as
     * a ProtocolException; LeaseRequest.fromJson can pass a null when its info key does not hold
     * an object.
     */
    @Override
    public void fromJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            if (json.has(KEY_FIELD.getName())) {
                this.key = json.optString(KEY_FIELD.getName());
            }
            if (json.has(VALUE_FIELD.getName())) {
                this.value = json.optString(VALUE_FIELD.getName());
            }
            if (json.has(LABEL_FIELD.getName())) {
                this.label = json.optString(LABEL_FIELD.getName());
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public boolean hasKey() {
        return this.key != null;
    }

    /**
     * Null-aware on every field: two absent values match, but an absent value never matches a
     * present one. For example, key "a" with a null label is unequal to key "a" with label "".
     */
    public boolean isEqualTo(NamedPair other) {
        if (other == null || !((!hasKey() && !other.hasKey()) || (hasKey() && other.hasKey() && this.key.equals(other.key)))) {
            return false;
        }
        if (!((!hasValue() && !other.hasValue()) || (hasValue() && other.hasValue() && this.value.equals(other.value)))) {
            return false;
        }
        // Written differently from the two checks above but equivalent: it fails when exactly one
        // label is present, or when both are present and differ.
        if ((hasLabel() || other.hasLabel()) && (!hasLabel() || !other.hasLabel() || !this.label.equals(other.label))) {
            return false;
        }
        return true;
    }

    public boolean hasLabel() {
        return this.label != null;
    }
}
