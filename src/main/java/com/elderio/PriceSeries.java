/*
 * Holds price records in the order they are added, through two addRecord overloads, and returns
 * them by zero-based index; getRecord throws for an index outside 0 to getSize() - 1.
 */
package com.elderio;

import java.util.ArrayList;
import java.util.Calendar;

public class PriceSeries {
    private ArrayList<PriceRecord> records = new ArrayList<PriceRecord>();

    public final void addRecord(Calendar date, float open, float high, float low, float close, float volume, float openInterest) {

        // The constructor gets close in second place and open in fifth, the reverse of this
        // method's parameter order.
        PriceRecord pr = new PriceRecord(date, close, high, low, open, volume, openInterest);
        records.add(pr);
    }

    public final void addRecord(Calendar date, float open, float value1, float value2, float value3, float value4, float value5, float high) {

        PriceRecord pr = new PriceRecord(date, open, value4, value2, value3, value1, value5, high);
        records.add(pr);
    }

    public final int getSize() {
        return records.size();
    }

    public final PriceRecord getRecord(int index) {
        return records.get(index);
    }

}
