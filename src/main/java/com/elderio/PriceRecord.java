/*
 * Holds one price bar: a date plus open, high, low, close and volume, set once by a constructor
 * and read back through getters. The intraday constructor only reorders its arguments and forwards
 * them to the daily one, so both argument orders fill the same fields.
 */
package com.elderio;

import java.util.Calendar;

/**
 * One day (or bar) of a security's prices.
 */
public class PriceRecord {
    private final Calendar date;
    private final float open;
    private final float high;
    private final float low;
    private final float close;
    private final float volume;

    public PriceRecord(Calendar date, float open, float high, float low, float close, float volume, float openInterest) {
        this.date = date;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.volume = volume;
    }

    /**
     * Intraday bar: the time of day comes before the prices, and open interest before volume.
     */
    public PriceRecord(Calendar date, float time, float open, float high, float low, float close, float openInterest, float volume) {
        // Passes volume and open interest into the daily constructor's slots in its own order, so
        // getVolume returns the volume whichever constructor built the record.
        this(date, open, high, low, close, volume, openInterest);
    }

    public Calendar getDate() {
        return date;
    }

    public float getOpen() {
        return open;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }

    public float getClose() {
        return close;
    }

    public float getVolume() {
        return volume;
    }
}
