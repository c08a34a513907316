package org.cyvolor;

public class ByteUtils {

    /**
     * Reads four bytes at offset as a big-endian int.
     */
    public static int readInt(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFF) << 24) | ((buffer[offset + 1] & 0xFF) << 16)
                | ((buffer[offset + 2] & 0xFF) << 8) | (buffer[offset + 3] & 0xFF);
    }
}
