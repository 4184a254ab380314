/*
 * Writes Elderio-format test folders: MASTER and EMASTER from the first company list, XMASTER only
 * when a second list is given, and a data file for each company with days, .DAT for the first list
 * and .MWD for the second. Every index and data file keeps a zeroed first entry as its header,
 * values are little-endian, and prices go through mbf.
 */
package com.elderio

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset

/** One day of a test company; date as YYYYMMDD. */
class Day(val date: Int, val open: Float, val high: Float, val low: Float, val close: Float, val volume: Float)

/** A company of a test folder: data file F<number>, none when days is null. */
class Company(val number: Int, val symbol: String, val name: String, val days: List<Day>?)

/** Writes data folders as shared/elderio-format.md lays them out, for the tests. */
object ElderioFolder {

    fun write(dir: File, master: List<Company>, xmaster: List<Company> = emptyList()): File {
        dir.mkdirs()
        dir.resolve("MASTER").writeBytes(index(53, master) { b, c ->
            b.put(0, c.number.toByte()).put(3, 28).put(4, 7).put(24, 'Y'.code.toByte()).put(33, 'D'.code.toByte())
            text(b, 7, c.name.padEnd(16))
            text(b, 36, c.symbol.padEnd(14))
        })
        dir.resolve("EMASTER").writeBytes(index(192, master) { b, c ->
            text(b, 0, "30")
            b.put(2, c.number.toByte()).put(6, 7).put(7, 0x7F).put(60, 'D'.code.toByte())
            text(b, 11, c.symbol)
            text(b, 139, c.name)
        })
        if (xmaster.isNotEmpty()) {
            dir.resolve("XMASTER").writeBytes(index(150, xmaster) { b, c ->
                text(b, 1, c.symbol)
                text(b, 16, c.name)
                b.put(62, 'D'.code.toByte()).putShort(65, c.number.toShort()).put(70, 0x7F)
            })
        }
        for ((companies, ending) in listOf(master to "DAT", xmaster to "MWD")) {
            for (c in companies) {
                val days = c.days ?: continue
                val b = ByteBuffer.allocate(28 * (days.size + 1)).order(ByteOrder.LITTLE_ENDIAN)
                for ((i, d) in days.withIndex()) {
                    // Dates are stored as YYYYMMDD minus 19000000, so 20240115 becomes 1240115;
                    // the sixth field is always 0.
                    val fields = floatArrayOf((d.date - 19000000).toFloat(), d.open, d.high, d.low, d.close, 0f, d.volume)
                    fields.forEachIndexed { n, f -> b.putInt(28 * (i + 1) + 4 * n, mbf(f)) }
                }
                dir.resolve("F${c.number}.$ending").writeBytes(b.array())
            }
        }
        return dir
    }

    /** The inverse of ElderioTypes.readMbfFloat. */
    fun mbf(value: Float): Int {
        if (value == 0f) return 0
        val bits = java.lang.Float.floatToIntBits(value)
        // Keeps the 23 mantissa bits, moves the sign to bit 23 and puts the exponent plus 2 in the
        // top byte: 12.5f is 0x41480000 and becomes 0x84480000, the bytes 00 00 48 84 in
        // little-endian order.
        return (bits and 0x7FFFFF) or ((bits ushr 31) shl 23) or ((((bits ushr 23) and 0xFF) + 2) shl 24)
    }

    private fun index(size: Int, companies: List<Company>, entry: (ByteBuffer, Company) -> Unit): ByteArray {
        val all = ByteBuffer.allocate(size * (companies.size + 1))
        for ((i, c) in companies.withIndex()) {
            // Each entry gets a little-endian slice over the shared array, so the lambda's offsets
            // count from the entry start; entry 0 sits at size, leaving the header zeroed.
            entry(ByteBuffer.wrap(all.array(), size * (i + 1), size).slice().order(ByteOrder.LITTLE_ENDIAN), c)
        }
        return all.array()
    }

    private fun text(b: ByteBuffer, offset: Int, value: String) {
        value.toByteArray(Charset.forName("windows-1256")).forEachIndexed { n, byte -> b.put(offset + n, byte) }
    }
}
