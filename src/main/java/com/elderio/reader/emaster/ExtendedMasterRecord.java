/*
 * Decodes one 192-byte entry from a whole EMASTER buffer: a two-character file type, a flag byte
 * and two text fields, each read at a fixed offset through the ElderioTypes helpers.
 */
package com.elderio.reader.emaster;

import com.elderio.ByteFlags;
import com.elderio.ElderioTypes;

/**
 * One 192-byte entry of EMASTER, describing the same security as MASTER's entry of that index.
 */
public class ExtendedMasterRecord {
    public String fileType;
    public ByteFlags flags;
    public String sourceTitle;
    public String description;
    public float minValue;
    public float maxValue;

    public ExtendedMasterRecord(byte[] buffer, short index) {
        // Skips the 192-byte header, so index 0 starts at byte 192 and index 2 at byte 576.
        int offset = (index + 1) * 192;
        fileType = ElderioTypes.readTrimmedString(buffer, offset, 2);
        flags = new ByteFlags(buffer[offset + 7]);
        sourceTitle = ElderioTypes.readArabicString(buffer, offset + 32, 15);
        description = ElderioTypes.readArabicString(buffer, offset + 139, 52);
    }
}
