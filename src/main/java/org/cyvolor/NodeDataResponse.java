/*
 * Moves a result code and an optional lease record through the field-tagged form and JSON. write
 * and toJson always emit the int code, and emit the lease only when it is non-null; read and
 * fromJson fill only what the input carries.
 */
package org.cyvolor;

import org.json.JSONObject;

/**
 * Reply of svc/acquire: a code (0 for success) and the leased node's connection details, absent
 * when null.
 */
public class NodeDataResponse implements JsonSerializable {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    public static final FieldDescriptor CODE_FIELD = new FieldDescriptor("code", (byte) 8, (short) 1);
    public static final FieldDescriptor DATA_FIELD = new FieldDescriptor("data", (byte) 12, (short) 2);
    private int code;
    private NodeLease data;

    public NodeDataResponse() {
    }

    public NodeDataResponse(int code, NodeLease data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public NodeLease getData() {
        return data;
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        protocol.writeStructBegin(STRUCT_DESC);
        // Written unconditionally, so a default 0 goes out as an explicit success code.
        protocol.writeFieldBegin(CODE_FIELD);
        protocol.writeI32(code);
        protocol.writeFieldEnd();
        if (data != null) {
            protocol.writeFieldBegin(DATA_FIELD);
            data.write(protocol);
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
            // Type 0 is the stop field ending the struct; a stream with no code field leaves code
            // at its earlier value, 0 on a fresh instance.
            if (field.type == 0) {
                break;
            }
            // The code must arrive as type 8 and is read with readI32; any other type for id 1 is
            // skipped and leaves code unchanged.
            if (field.id == 1 && field.type == 8) {
                code = protocol.readI32();
            } else if (field.id == 2 && field.type == 12) {
                // A repeated id 2 replaces the lease with a newly read one.
                data = new NodeLease();
                data.read(protocol);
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
            obj.put(CODE_FIELD.getName(), code);
            if (data != null) {
                JSONObject dataJson = new JSONObject();
                data.toJson(dataJson);
                obj.put(DATA_FIELD.getName(), dataJson);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void fromJson(JSONObject obj) throws ProtocolException {
        try {
            if (obj.has(CODE_FIELD.getName())) {
                // optInt yields 0 for a value it cannot read as a number, which cannot be told
                // apart from the success code.
                code = obj.optInt(CODE_FIELD.getName());
            }
            if (obj.has(DATA_FIELD.getName())) {
                data = new NodeLease();
                data.fromJson(obj.optJSONObject(DATA_FIELD.getName()));
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
}
