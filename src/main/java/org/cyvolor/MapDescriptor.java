package org.cyvolor;

/**
 * The map header under the name some records use for it.
 */
public class MapDescriptor extends MapHeader {
    public MapDescriptor(byte keyType, byte valueType, int size) {
        super(keyType, valueType, size);
    }
}
