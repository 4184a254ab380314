package com.elderio;

import java.nio.charset.Charset;
import java.util.Calendar;

final public class ElderioTypes {

    /**
     * Parses elderio basic date
     *
     * @param date date stored in float of YYYMMDD format (years counted from 1900)
     * @return date
     */
    public static Calendar parseDate(float date) {
        long lDate;
        short year;
        long month;
        long day;
        // Truncates to the whole YYYMMDD value. For example, 1230115 gives day 15, month 1 and
        // year 1900 + 123 = 2023.
        lDate = (long) date;
        if (lDate > 0) {
            day = lDate % 100L;
            lDate /= 100L;
            month = lDate % 100L;
            year = (short) (1900 + lDate / 100L);
        } else {
            // Negative values are shifted up by 1000000 so that the day and month remainders come
            // out non-negative. A zero date lands here and gives day 0 and month 0.
            long shifted = lDate + 1000000L;
            day = shifted % 100L;
            month = (shifted / 100L) % 100L;
            year = (short) (1900 + (lDate / 100L / 100L));
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, (int) month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, (int) day);
        return calendar;

    }

    /* 4 byte Intel little-endian reversed.
 * An MBF float is an 8-bit exponent, a 1-bit sign, and a 23-bit significand
 * (mantissa) in ordinary (IEEE) whole number format.  This is different than
 * the IEEE single precision floating point format to remain compatible with
 * Microsoft Basic for the Intel 8080, in which the exponent is biased by a
 * value of 128 rather than 127.  The leftmost significand bit is always a
 * binary one and is therefore not actually stored, providing one more bit of
 * precision.
 */
    public static float readMbfFloat(byte[] buffer, int offset) {
        int lowByte = buffer[offset] & 0xFF;
        int secondByte = buffer[offset+1] & 0xFF;
        int thirdByte = buffer[offset+2] & 0xFF;
        int highByte = buffer[offset+3] & 0xFF;

        // Joins the bytes little-endian: the exponent is in the top byte, the sign in bit 23 and
        // the fraction in bits 0 to 22.
        long mantissa = ((highByte << 24) | ((thirdByte << 16) | ((secondByte << 8) | lowByte)));
        float value;
        // All-zero bytes mean 0. They are handled apart because the implicit leading one would
        // otherwise give a nonzero result.
        if (!((lowByte == 0) & (secondByte == 0) & (thirdByte == 0) & (highByte == 0))) {
            // power of 2 for the exponent value.
            value = ((mantissa & 0x7FFFFFL) | 0x800000L) * (float) Math.pow(2, ((mantissa & 0xFF000000L) >> 24) - 2 - 150);
            // positive (+) or negative (-)
            value *= ((mantissa & 0x00800000L) == 0L) ? 1.0f : -1.0f;
        } else {
            value = 0.0F;
        }
        return value;
    }


    public static int readShort(byte[] buffer, int offset) {
        short firstByte = buffer[offset];
        short secondByte = buffer[offset+1];
        // Only the low byte is masked, so the high byte keeps its sign and the result is a signed
        // 16-bit value. For example, FF FF gives -1.
        return (firstByte & 0xFF) | (secondByte << 8);
    }

    /* 4 byte Intel little-endian reversed */
    public static float readFloat(byte[] buffer, int offset) {

        // Decodes the bytes as IEEE single precision, unlike readMbfFloat.
        return LittleEndianReader.readFloat(buffer, offset);
    }

    public static Calendar readDate(byte[] buffer, int offset) {
        float date = readMbfFloat(buffer, offset);
        return parseValidDate(date);
    }

    public static Calendar readIntDate(byte[] buffer, int offset) {
        int lowByte = buffer[offset] & 0xFF;
        int secondByte = buffer[offset+1] & 0xFF;
        int thirdByte = buffer[offset+2] & 0xFF;
        int highByte = buffer[offset+3] & 0xFF;

        // Here the date is a plain little-endian integer holding a full four-digit year, with no
        // 1900 offset. For example, 20230115 gives 2023, 01, 15.
        long mantissa = ((highByte << 24) | ((thirdByte << 16) | ((secondByte << 8) | lowByte)));

        long day = (mantissa % 100L);
        mantissa /= 100L;
        long month = (mantissa % 100L);
        short year = (short) (mantissa / 100L);
        // If any part is zero, the method returns the same fixed 1900 placeholder that
        // parseValidDate uses.
        if((year != 0) && (month != 0) && (day != 0)){
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, (int) month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, (int) day);
            return calendar;
        }
        else{
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, 1900);
            calendar.set(Calendar.MONTH, 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            return calendar;
        }
    }

    public static String readChar(byte[] buffer, int offset) {
        return String.valueOf((char) buffer[offset]);
    }

    /**
     * Parses elderio basic date, falling back to a fixed 1900 date when month or day is zero
     *
     * @param date date stored in float of YYYMMDD format (years counted from 1900)
     * @return date
     */
    public static Calendar parseValidDate(float date) {
        long lDate;
        short year;
        long month;
        long day;
        lDate = (long) date;
        if (lDate > 0) {
            day = lDate % 100L;
            lDate /= 100L;
            month = lDate % 100L;
            year = (short) (1900 + lDate / 100L);
        } else {
            long shifted = lDate + 1000000L;
            day = shifted % 100L;
            month = (shifted / 100L) % 100L;
            year = (short) (1900 + (lDate / 100L / 100L));
        }
        // A zero month or day, including an all-zero date, gives the fixed 1900 placeholder
        // instead of a real date.
        if((month != 0) && (day != 0)){
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, (int) month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, (int) day);
            return calendar;
        }
        else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, 1900);
            calendar.set(Calendar.MONTH, 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            return calendar;
        }
    }

    public static String readTrimmedString(byte[] buffer, int offset, int length) {
        String result = "";
        boolean stringEnded = false;

        // The loop still runs to length, but every byte after the first zero is skipped. Each byte
        // becomes a char through a signed cast, and surrounding whitespace is then trimmed.
        for (int n = 0; n < length; n++) {

            // stop at the first null char

            if(buffer[offset+n] == 0){
                stringEnded = true;
            }

            // get string (using null info)

            if (stringEnded){
                continue;
            }
            result += (char) buffer[offset+n];
        }

        result = result.trim();
        return result;
    }

    /**
     * Collects the nonzero bytes from offset to offset + length inclusive, each as a char from 0
     * to 255; a position past the buffer's end is skipped. It then re-encodes them as ISO-8859-1
     * and decodes the result as windows-1256, which is Arabic.
     */
    public static String readArabicString(byte[] buffer, int offset, int length) {
        String result = "";
        // walks backwards from offset + length down to offset
        while (length + 1 > 0) {
            int currPosition = offset + length;
            try {
                int checkPosition = currPosition == buffer.length ? currPosition - 1 : currPosition;
                if (checkPosition == currPosition && buffer[checkPosition] != 0)
                    result = ((char) (buffer[currPosition] & 0xFF)) + result;
                length--;
            }
            catch (RuntimeException ex){
                ex.printStackTrace();
                break;
            }
        }
        if(result == null){
            return null;
        }

        byte[] latin1ByteArray = result.getBytes(Charset.forName("ISO-8859-1"));
        return new String(latin1ByteArray, Charset.forName("windows-1256"));
    }
}
