package org.cyvolor;

import org.json.JSONObject;

/**
 * One node of the node list, as the node service sends it: id, name, type, ip, icon URL, image URL
 * and display name, all optional strings (null means absent). The delay is not sent; PingAllTask
 * measures it on the device.
 */
public class NodeInfo implements JsonSerializable {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    public static final FieldDescriptor ID_FIELD = new FieldDescriptor("id", (byte) 11, (short) 1);
    public static final FieldDescriptor NAME_FIELD = new FieldDescriptor("name", (byte) 11, (short) 2);
    public static final FieldDescriptor TYPE_FIELD = new FieldDescriptor("type", (byte) 11, (short) 3);
    public static final FieldDescriptor IP_FIELD = new FieldDescriptor("ip", (byte) 11, (short) 4);
    public static final FieldDescriptor ICON_URL_FIELD = new FieldDescriptor("icon", (byte) 11, (short) 5);
    public static final FieldDescriptor IMAGE_URL_FIELD = new FieldDescriptor("image", (byte) 11, (short) 6);
    public static final FieldDescriptor DISPLAY_NAME_FIELD = new FieldDescriptor("display_name", (byte) 11, (short) 7);
    /**
     * Indexed by field id - 1, like values.
     */
    private static final FieldDescriptor[] FIELDS = {ID_FIELD, NAME_FIELD, TYPE_FIELD, IP_FIELD,
            ICON_URL_FIELD, IMAGE_URL_FIELD, DISPLAY_NAME_FIELD};

    private final String[] values = new String[FIELDS.length];
    private int delay;

    public NodeInfo() {
    }

    public String getId() {
        return values[0];
    }

    public String getName() {
        return values[1];
    }

    public String getType() {
        return values[2];
    }

    public String getIp() {
        return values[3];
    }

    public String getIconUrl() {
        return values[4];
    }

    public String getImageUrl() {
        return values[5];
    }

    public String getDisplayName() {
        return values[6];
    }

    /**
     * Round-trip ms from the last ping; 0 until measured.
     */
    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * The server list shows the measured delay as the node's ping.
     */
    public int getPing() {
        return delay;
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        protocol.writeStructBegin(STRUCT_DESC);
        for (int i = 0; i < FIELDS.length; i++) {
            if (values[i] != null) {
                protocol.writeFieldBegin(FIELDS[i]);
                protocol.writeString(values[i]);
                protocol.writeFieldEnd();
            }
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /**
     * Unknown ids and unexpected types are skipped to keep the stream aligned.
     */
    @Override
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        while (true) {
            FieldDescriptor field = protocol.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            if (field.id >= 1 && field.id <= FIELDS.length && field.type == 11) {
                values[field.id - 1] = protocol.readString();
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
            for (int i = 0; i < FIELDS.length; i++) {
                if (values[i] != null) {
                    obj.put(FIELDS[i].getName(), values[i]);
                }
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void fromJson(JSONObject obj) throws ProtocolException {
        try {
            for (int i = 0; i < FIELDS.length; i++) {
                if (obj.has(FIELDS[i].getName())) {
                    values[i] = obj.optString(FIELDS[i].getName());
                }
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
}
