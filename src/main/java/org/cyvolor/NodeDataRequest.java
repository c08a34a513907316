/*
 * Carries a request header pair, a node name and an order record through the field-tagged form and
 * JSON. write emits ids 1 to 3 in ascending order and omits null members, and read rebuilds them
 * from a stream that may list fields in any order or repeat them. The JSON methods use the
 * descriptor names as keys and nest each record's own toJson or fromJson output as an object. The
 * members are plain fields shared by all four methods.
 */
package org.cyvolor;

import org.json.JSONObject;

/**
 * Body of svc/acquire: the common request header, the node asked for, and the order (null when no
 * purchase is selected). Null fields are absent.
 */
public class NodeDataRequest implements JsonSerializable {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    /**
     * Type 12 marks a nested struct and 11 a string; read accepts a field only when both its id
     * and its type match these descriptors.
     */
    public static final FieldDescriptor INFO_FIELD = new FieldDescriptor("info", (byte) 12, (short) 1);
    public static final FieldDescriptor NODE_NAME_FIELD = new FieldDescriptor("node", (byte) 11, (short) 2);
    public static final FieldDescriptor ORDER_FIELD = new FieldDescriptor("order", (byte) 12, (short) 3);
    private NamedPair info;
    private String nodeName;
    private BookRecord2 order;

    public NodeDataRequest() {
    }

    public NodeDataRequest(NamedPair info, String nodeName, BookRecord2 order) {
        this.info = info;
        this.nodeName = nodeName;
        this.order = order;
    }

    public String getNodeName() {
        return nodeName;
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        protocol.writeStructBegin(STRUCT_DESC);
        if (info != null) {
            protocol.writeFieldBegin(INFO_FIELD);
            info.write(protocol);
            protocol.writeFieldEnd();
        }
        if (nodeName != null) {
            protocol.writeFieldBegin(NODE_NAME_FIELD);
            protocol.writeString(nodeName);
            protocol.writeFieldEnd();
        }
        if (order != null) {
            protocol.writeFieldBegin(ORDER_FIELD);
            order.write(protocol);
            protocol.writeFieldEnd();
        }
        // The stop marker is what ends read's loop, so it must follow the last field and precede
        // writeStructEnd.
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
            // A repeated id builds a fresh record, replacing rather than merging the earlier one;
            // a known id with the wrong type falls through to the skip branch.
            if (field.id == 1 && field.type == 12) {
                info = new NamedPair();
                info.read(protocol);
            } else if (field.id == 2 && field.type == 11) {
                nodeName = protocol.readString();
            } else if (field.id == 3 && field.type == 12) {
                order = new BookRecord2();
                order.read(protocol);
            } else {
                FieldSkipper.skip(protocol, field.type);
            }
            // Called after every field, whether read or skipped, to keep begin and end calls
            // paired.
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
            if (nodeName != null) {
                obj.put(NODE_NAME_FIELD.getName(), nodeName);
            }
            if (order != null) {
                JSONObject orderJson = new JSONObject();
                order.toJson(orderJson);
                obj.put(ORDER_FIELD.getName(), orderJson);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void fromJson(JSONObject obj) throws ProtocolException {
        try {
            // Only keys present are applied, so members absent from the JSON keep their earlier
            // values.
            if (obj.has(INFO_FIELD.getName())) {
                info = new NamedPair();
                info.fromJson(obj.optJSONObject(INFO_FIELD.getName()));
            }
            if (obj.has(NODE_NAME_FIELD.getName())) {
                nodeName = obj.optString(NODE_NAME_FIELD.getName());
            }
            // As with info, a key whose value is not a JSON object passes null into the nested
            // fromJson.
            if (obj.has(ORDER_FIELD.getName())) {
                order = new BookRecord2();
                order.fromJson(obj.optJSONObject(ORDER_FIELD.getName()));
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
}
