/*
 * Splits one byte into five booleans: flagN is set when bit N is set, for bits 7 down to 3; bits 2
 * to 0 are dropped.
 */
package com.elderio;

public class ByteFlags {

    public boolean flag7;
    public boolean flag6;
    public boolean flag5;
    public boolean flag4;
    public boolean flag3;

    public ByteFlags(byte b) {
        flag7 = (b & 0x80) == 0x80;
        flag6 = (b & 0x40) == 0x40;
        flag5 = (b & 0x20) == 0x20;
        flag4 = (b & 0x10) == 0x10;
        flag3 = (b & 0x08) == 0x08;
    }

}
