/*
 * Describes one price-data file named by an index entry and turns its fixed-length records into a
 * PriceSeries. A constructor checks that the file exists and copies symbol, dates, field count,
 * record length, period and flags from either a MASTER/EMASTER pair or an XMASTER entry. load()
 * must then be called; it reads the whole file, decodes each record's MBF float fields, and uses
 * the period type and flag bits to choose which fields become the date, prices, volume and open
 * interest. Until load has run, getRecordCount works from the file size.
 */
package com.elderio;

import com.elderio.reader.emaster.ExtendedMasterRecord;
import com.elderio.reader.master.SecurityMasterRecord;
import com.elderio.reader.xmaster.SecurityIndexRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;

public class Security {

    // security related properties

    public PriceSeries series = new PriceSeries();
    /**
     * Public so that SecurityDatabase.findSecurity can read it directly and compare it ignoring
     * case.
     */
    public String symbol = "";
    private String name;
    private int securityType;
    private boolean hidden = false;
    private String periodType;
    private short periodCode;
    private Calendar startDate;
    private Calendar endDate;
    private boolean hasVolume;
    private float minValue;
    private float maxValue;
    private String sourceTitle = "";
    private String description = "";
    private int recordLength;

    private String filePath;
    private ByteFlags flags;
    /**
     * Stays -1 until load runs; the series can end up holding fewer records than this.
     */
    private int recordCount = -1;
    private short numFields;
    private String fileType;

    private boolean useDates = false;
    private boolean extended = false;
    private boolean loaded = false;
    private long fileOffset = 0L;
    private int lastIndex = -1;


    /**
     * Creates new security
     *
     * @param filePath path to elderio file containing one security record (min 1 record) !
     * @param sm       security master record
     * @param em       extended master record
     */
    public Security(String filePath, SecurityMasterRecord sm, ExtendedMasterRecord em) {
        File file = new File(filePath);
        // A missing data file fails construction even when the index entry is valid;
        // SecurityDatabase catches this and records it as an error.
        if (!file.isFile()) {
            throw new RuntimeException("File not found: " + filePath);
        }
        // Record length must be above zero because load divides the file size by it and steps
        // through the buffer by it.
        if (sm.recordLength > 0) {
            this.filePath = filePath;
            this.recordLength = sm.recordLength;
            this.numFields = sm.numFields;
            this.fileType = em.fileType;
            this.symbol = sm.symbol;
            this.startDate = sm.startDate;
            this.endDate = sm.endDate;
            this.securityType = sm.securityType;
            this.periodType = sm.periodType;
            this.periodCode = sm.periodCode;
            this.hasVolume = sm.hasVolume;
            this.name = sm.name;
            this.sourceTitle = em.sourceTitle.toString();
            this.minValue = em.minValue;
            this.maxValue = em.maxValue;
            this.useDates = sm.useDates;
            this.extended = false;
            this.flags = em.flags;
            this.description = em.description;
        } else {
            throw new RuntimeException("RecordLength must be greater or equal to zero");
        }
    }

    /**
     * Creates new security
     *
     * @param filePath path to elderio file containing one security record (min 1 record) !
     * @param xm       security index record
     */
    public Security(String filePath, SecurityIndexRecord xm) {
        File file = new File(filePath);
        if (!file.isFile()) {
            throw new RuntimeException("File not found: " + filePath);
        }
        // Unlike the MASTER path, this one sets no sourceTitle, description or min and max values,
        // so they keep their defaults of empty strings and zero.
        if (xm.recordLength > 0) {
            this.extended = true;
            this.filePath = filePath;
            this.recordLength = xm.recordLength;
            this.numFields = xm.numFields;
            this.fileType = xm.fileType;
            this.symbol = xm.symbol;
            this.startDate = xm.startDate;
            this.endDate = xm.endDate;
            this.securityType = xm.securityType;
            this.periodType = xm.periodType;
            this.periodCode = xm.periodCode;
            this.hasVolume = xm.hasVolume;
            this.name = xm.name;
            this.useDates = xm.useDates;
            this.flags = xm.flags;
        } else {
            throw new RuntimeException("RecordLength must bu greater or equal to zero");
        }
    }

    /**
     * Load security
     *
     * @throws IOException if the file cannot be read
     */
    public final void load() throws IOException {
        byte[] buffer;
        try {
            File file = new File(this.filePath);
            // The whole file is read into memory, in a buffer sized from File.length(); an
            // IOException from opening or reading propagates, and only runtime failures are
            // rewrapped below.
            FileInputStream in = new FileInputStream(file);
            // we need read whole file
            buffer = new byte[(int) file.length()];
            in.read(buffer);
            in.close();
        } catch (RuntimeException ex) {
            throw new RuntimeException("This Company file is missing !", ex);
        }

        // For example, 700 bytes with 28-byte records gives 700 / 28 - 2 = 23; a result of zero or
        // less leaves loaded false and the series empty.
        this.recordCount = (buffer.length / this.recordLength) - 2;
        if (this.recordCount > 0) {

            // we have archive - date + 7 fields (OHLCVOI)

            float[] f = new float[Math.min(this.numFields - 1, 7) + 1];

            // records
            for (int offset = this.recordLength; offset <= buffer.length - 1; offset += this.recordLength) {
                // fill fields
                for (int n = 0; n <= this.numFields - 1; n++) {
                    // Record slots start at offset recordLength, so the first block is skipped;
                    // field n is a 4-byte MBF float at offset + 4n, and f[0] holds the date.
                    f[n] = ElderioTypes.readMbfFloat(buffer, offset + n * 4);
                }
                // fill unexplored
                for (int n = this.numFields; n <= f.length - 1; n++) {
                    f[n] = 0;
                }

                // which fields are present depends on the security's flags
                if((this.periodType.equals("D"))){
                    // For daily data, flags 4 and 3 must both be set; flag6 decides whether f[6]
                    // goes in as volume, and flag5 decides whether f[1] goes in as close. Any
                    // other combination adds no record for that slot.
                    if(flags.flag4 & flags.flag3 & flags.flag6 & flags.flag5){
                        this.series.addRecord(ElderioTypes.parseDate(f[0]), f[4], f[2], f[3], f[1], f[6], f[5]);
                    }
                    else if(flags.flag4 & flags.flag3 & !flags.flag6 & flags.flag5){
                        this.series.addRecord(ElderioTypes.parseDate(f[0]), f[4], f[2], f[3], f[1], 0, f[5]);
                    }
                    else if(flags.flag4 & flags.flag3 & !flags.flag6 & !flags.flag5){
                        this.series.addRecord(ElderioTypes.parseDate(f[0]), f[4], f[2], f[3], 0, 0, f[5]);
                    }
                }
                else if((this.periodType.equals("I"))){
                    if(this.periodCode == 0){
                        this.series.addRecord(ElderioTypes.parseDate(f[0]), f[1], f[1], 0, 0, 0, 0, f[2]);
                    }
                    else if(flags.flag4 & flags.flag3 & flags.flag6 & flags.flag5){
                        this.series.addRecord(ElderioTypes.parseDate(f[0]), f[1], f[5], f[3], f[4], f[2], f[7], f[6]);
                    }
                    else if(flags.flag4 & flags.flag3 & !flags.flag6 & flags.flag5){
                        this.series.addRecord(ElderioTypes.parseDate(f[0]), f[1], f[5], f[3], f[4], f[2], 0, f[6]);
                    }
                    else if(flags.flag4 & flags.flag3 & !flags.flag6 & !flags.flag5){
                        this.series.addRecord(ElderioTypes.parseDate(f[0]), f[1], f[5], f[3], f[4], 0, 0, f[6]);
                    }
                }
            }
            // This depends only on recordCount, so it is set even when no slot matched the period
            // or flag rules.
            this.loaded = true;
        } else {
            this.loaded = false;
        }
    }

    public final String getDescription() {
        return description;
    }

    public final String getSymbol() {
        return symbol;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final int getRecordCount() throws IOException {
        if (loaded) {
            // Once the file is loaded, this counts the records actually added, not the slots in
            // the file.
            return series.getSize();
        } else {
            File file = new File(this.filePath);
            FileInputStream in = new FileInputStream(file);
            // we need read whole file
            byte[] buffer = new byte[(int) file.length()];
            in.read(buffer);
            in.close();
            // Counts every block after the first; for example, 700 bytes at 28 per record gives
            // 700 / 28 - 1 = 24.
            return (buffer.length / this.recordLength) - 1;
        }
    }
}
