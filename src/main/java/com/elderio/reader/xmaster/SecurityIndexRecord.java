/*
 * Decodes one 150-byte XMASTER entry from the whole file buffer: symbol, name, period, file
 * number, flag byte and two dates at fixed offsets. The field count and record length are derived
 * from the flag byte rather than read, and getFileName names the entry's .MWD data file.
 */
package com.elderio.reader.xmaster;

import com.elderio.ByteFlags;
import com.elderio.ElderioTypes;

import java.util.Calendar;

/**
 * One 150-byte entry of XMASTER, which lists the securities past MASTER's 255.
 */
public class SecurityIndexRecord {
    private int fileNumber;
    public String symbol;
    public String name;
    public String periodType;
    public short periodCode;
    public ByteFlags flags;
    public short numFields;
    public int recordLength;
    public Calendar startDate;
    public Calendar endDate;
    public String fileType;
    public int securityType;
    public boolean hasVolume;
    public boolean useDates;

    public SecurityIndexRecord(byte[] buffer, short index) {
        int offset = (index + 1) * 150;
        symbol = ElderioTypes.readTrimmedString(buffer, offset + 1, 15);
        name = ElderioTypes.readArabicString(buffer, offset + 16, 45);
        periodType = ElderioTypes.readChar(buffer, offset + 62);
        // Masked to 0..65535 so file numbers above 32767 stay positive; 256 gives F256.MWD.
        fileNumber = ElderioTypes.readShort(buffer, offset + 65) & 0xFFFF;
        flags = new ByteFlags(buffer[offset + 70]);
        // One field per set bit, so 0x7F gives 7 fields and a 28-byte record; the 0xFF mask stops
        // a set top bit from sign-extending, which would count 32 bits for 0xFF instead of 8.
        numFields = (short) Integer.bitCount(buffer[offset + 70] & 0xFF);
        recordLength = 4 * numFields;
        startDate = ElderioTypes.readIntDate(buffer, offset + 104);
        endDate = ElderioTypes.readIntDate(buffer, offset + 116);
    }

    public String getFileName() {
        return "F" + fileNumber + ".MWD";
    }
}
