/*
 * Decodes one MASTER entry from the whole file buffer into public fields, reading bytes, shorts,
 * dates and text at fixed offsets through ElderioTypes; getFileName names the entry's .DAT data
 * file from its file number, 7 giving F7.DAT.
 */
package com.elderio.reader.master;

import com.elderio.ElderioTypes;

import java.util.Calendar;

/**
 * One 53-byte entry of MASTER; entry index starts after the header record.
 */
public class SecurityMasterRecord {
    private int fileNumber;
    public int securityType;
    public int recordLength;
    public short numFields;
    public String name;
    public boolean useDates;
    public Calendar startDate;
    public Calendar endDate;
    public String periodType;
    public short periodCode;
    public String symbol;
    public boolean hasVolume;

    public SecurityMasterRecord(byte[] buffer, short index) {
        // The first 53 bytes are the header, so index 0 reads from byte 53.
        int offset = (index + 1) * 53;
        // Read unsigned, so numbers run 0 to 255; a byte of 200 would otherwise give -56 and the
        // name F-56.DAT.
        fileNumber = buffer[offset] & 0xFF;
        securityType = ElderioTypes.readShort(buffer, offset + 1);
        recordLength = buffer[offset + 3] & 0xFF;
        numFields = (short) (buffer[offset + 4] & 0xFF);
        name = ElderioTypes.readArabicString(buffer, offset + 7, 15).trim();
        useDates = ElderioTypes.readChar(buffer, offset + 24).equals("Y");
        startDate = ElderioTypes.readDate(buffer, offset + 25);
        endDate = ElderioTypes.readDate(buffer, offset + 29);
        periodType = ElderioTypes.readChar(buffer, offset + 33);
        periodCode = (short) ElderioTypes.readShort(buffer, offset + 34);
        symbol = ElderioTypes.readTrimmedString(buffer, offset + 36, 14);
        hasVolume = numFields >= 6;
    }

    public String getFileName() {
        return "F" + fileNumber + ".DAT";
    }
}
