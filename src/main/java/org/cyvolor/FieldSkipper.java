/*
 * skip consumes one value of the given type code by calling the matching Protocol read and
 * dropping the result. It recurses for structs, maps and lists, so their nested values are
 * consumed too.
 */
package org.cyvolor;

/**
 * Reads past a value of a type code that a record does not expect, so the stream stays aligned.
 */
public class FieldSkipper {
    public static void skip(Protocol protocol, byte type) throws ProtocolException {
        switch (type) {
            case 2:
                protocol.readBool();
                break;
            case 4:
                protocol.readDouble();
                break;
            case 8:
                protocol.readI32();
                break;
            case 10:
                protocol.readI64();
                break;
            case 11:
                protocol.readString();
                break;
            case 12:
                protocol.readStructBegin();
                while (true) {
                    FieldDescriptor field = protocol.readFieldBegin();
                    // A field of type 0 ends the struct, and no readFieldEnd follows it.
                    if (field.type == 0) {
                        break;
                    }
                    skip(protocol, field.type);
                    protocol.readFieldEnd();
                }
                protocol.readStructEnd();
                break;
            case 13:
                MapHeader map = protocol.readMapBegin();
                // A map of size 3 with key type 11 and value type 8 reads a string and then an
                // int, three times in turn.
                for (int i = 0; i < map.size; i++) {
                    skip(protocol, map.keyType);
                    skip(protocol, map.valueType);
                }
                protocol.readMapEnd();
                break;
            case 15:
                ListHeader list = protocol.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skip(protocol, list.elemType);
                }
                protocol.readListEnd();
                break;
            // Any other code reads nothing and leaves the stream where it was.
            default:
                break;
        }
    }
}
