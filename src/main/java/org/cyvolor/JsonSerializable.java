package org.cyvolor;

import org.json.JSONObject;

/**
 * A record that goes to and from the field-tagged form and JSON.
 */
public interface JsonSerializable {
    void write(Protocol protocol) throws ProtocolException;

    void read(Protocol protocol) throws ProtocolException;

    void toJson(JSONObject object) throws ProtocolException;

    void fromJson(JSONObject object) throws ProtocolException;
}
