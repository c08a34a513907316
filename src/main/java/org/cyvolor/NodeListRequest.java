/*
 * Wraps one NamedPair as field id 1 of a struct and converts it to and from a Protocol stream and
 * a JSON object under the key info. Field framing and the skipping of unknown fields happen here,
 * while NamedPair writes and reads the pair's own content.
 */
package org.cyvolor;

import org.json.JSONObject;

/**
 * Body of node/list: only the common request header (advertising id, package, version).
 */
public class NodeListRequest implements JsonSerializable {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    public static final FieldDescriptor INFO_FIELD = new FieldDescriptor("info", (byte) 12, (short) 1);
    private NamedPair info;

    public NodeListRequest() {
    }

    public NodeListRequest(NamedPair info) {
        this.info = info;
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        protocol.writeStructBegin(STRUCT_DESC);
        // A null info writes an empty struct holding only the stop field, and read then leaves
        // info null.
        if (info != null) {
            protocol.writeFieldBegin(INFO_FIELD);
            info.write(protocol);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        while (true) {
            FieldDescriptor field = protocol.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            // An id-1 field of any type other than 12 is skipped, not read, so info keeps its
            // current value.
            if (field.id == 1 && field.type == 12) {
                info = new NamedPair();
                info.read(protocol);
            } else {
                FieldSkipper.skip(protocol, field.type);
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
    }

    @Override
    public void toJson(JSONObject obj) throws ProtocolException {
        try {
            if (info != null) {
                JSONObject infoJson = new JSONObject();
                info.toJson(infoJson);
                obj.put(INFO_FIELD.getName(), infoJson);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void fromJson(JSONObject obj) throws ProtocolException {
        try {
            // Each call to fromJson or read creates a new NamedPair instead of filling the old
            // one. When the key is absent, the current info is kept.
            if (obj.has(INFO_FIELD.getName())) {
                info = new NamedPair();
                info.fromJson(obj.optJSONObject(INFO_FIELD.getName()));
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
}
