/*
 * Reads four bytes at an offset as a little-endian int, lowest byte first, and can reinterpret
 * those same bits as an IEEE single-precision float.
 */
package com.elderio;

final public class LittleEndianReader {

    public static int readInt(byte[] buffer, int offset) {

        return (buffer[offset] & 0xFF)
                + ((buffer[offset + 1] & 0xFF) << 8)
                + ((buffer[offset + 2] & 0xFF) << 16)
                + ((buffer[offset + 3] & 0xFF) << 24);
    }

    public static float readFloat(byte[] buffer, int offset) {

        return Float.intBitsToFloat(readInt(buffer, offset));
    }

}
