package org.cyvolor;

import org.json.JSONObject;

/**
 * Turns a record into JSON text and back through the record's own toJson and fromJson.
 */
public class JsonUtils {
    public static String toJson(JsonSerializable record) throws ProtocolException {
        JSONObject object = new JSONObject();
        record.toJson(object);
        return object.toString();
    }

    public static <T extends JsonSerializable> T fromJson(String text, Class<T> type) throws Exception {
        T record = type.getDeclaredConstructor().newInstance();
        record.fromJson(new JSONObject(text));
        return record;
    }
}
