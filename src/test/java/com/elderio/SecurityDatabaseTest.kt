/*
 * Checks SecurityDatabase and ElderioTypes against folders written by ElderioFolder: securities
 * from MASTER and XMASTER together, loading a data file into a series, MBF, date and text
 * decoding, and missing or too-short data files.
 */
package com.elderio

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.util.Calendar

class SecurityDatabaseTest {
    @get:Rule
    val temp = TemporaryFolder()

    private val twoDays = listOf(Day(20240114, 10f, 11f, 9f, 10.5f, 1000f), Day(20240115, 10.5f, 12.25f, 10f, 12f, 3000f))

    @Test
    fun readsMasterAndXmasterCompanies() {
        val dir = ElderioFolder.write(temp.newFolder(), listOf(
                Company(1, "ACME", "Acme", twoDays), Company(2, "BNK", "البنك", twoDays)),
                listOf(Company(256, "X1", "", twoDays), Company(257, "X2", "", twoDays), Company(258, "X3", "", twoDays)))
        val database = SecurityDatabase(dir.path, true)

        // Two MASTER plus three XMASTER companies; findSecurity below matches the lowercase x3 to
        // symbol X3.
        assertEquals(5, database.securityCount)
        assertFalse(database.hasErrors())
        assertEquals("البنك", database.getSecurity(1).description)
        val security = database.findSecurity("x3")
        assertEquals("X3", security.symbol)
        security.load()
        assertTrue(security.isLoaded)
        assertEquals(2, security.series.size)
        // Index 1 is the second day written, 2024-01-15, so records keep file order.
        val last = security.series.getRecord(1)
        assertEquals(listOf(2024, Calendar.JANUARY, 15), listOf(last.date.get(Calendar.YEAR), last.date.get(Calendar.MONTH), last.date.get(Calendar.DAY_OF_MONTH)))
        assertEquals(listOf(10.5f, 12.25f, 10f, 12f, 3000f), listOf(last.open, last.high, last.low, last.close, last.volume))
    }

    @Test
    fun readsMbfFloatsDatesAndText() {
        val bytes = byteArrayOf(0, 0, 0x48, 0x84.toByte(), 0, 0, 0xC8.toByte(), 0x84.toByte(), 0, 0, 0, 0)
        // The bytes are the little-endian forms mbf gives for 12.5 and -12.5, and four zero bytes
        // read as 0.
        assertEquals(listOf(12.5f, -12.5f, 0f), listOf(0, 4, 8).map { ElderioTypes.readMbfFloat(bytes, it) })

        val date = ElderioTypes.parseValidDate(1240115f)
        assertEquals(listOf(2024, Calendar.JANUARY, 15), listOf(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)))
        // A zero month (1240015) or zero day (1240100) gives a date in 1900 instead of a 2024
        // date.
        assertEquals(1900, ElderioTypes.parseValidDate(1240015f).get(Calendar.YEAR))
        assertEquals(1900, ElderioTypes.parseValidDate(1240100f).get(Calendar.YEAR))
        // a field that ends with the buffer
        assertEquals("AB", ElderioTypes.readArabicString(byteArrayOf(0, 0x41, 0x42), 1, 2))
    }

    @Test
    fun missingAndShortDataFiles() {
        val partly = ElderioFolder.write(temp.newFolder(), listOf(
                Company(1, "GONE", "Gone", null), Company(2, "ONE", "One day", twoDays.take(1))))
        val database = SecurityDatabase(partly.path, true)
        assertTrue(database.hasErrors())
        // The company without a data file is dropped and flagged as an error; a single day of data
        // leaves the other one unloaded.
        assertEquals(1, database.securityCount)
        database.getSecurity(0).load()
        assertFalse(database.getSecurity(0).isLoaded)

        val empty = ElderioFolder.write(temp.newFolder(), listOf(Company(1, "GONE", "Gone", null)))
        // With every data file missing, the second argument decides between throwing and an empty
        // database.
        val thrown = runCatching { SecurityDatabase(empty.path, true) }.exceptionOrNull()
        assertEquals("All .DAT/.MWD Elderio files are missing.", thrown?.message)
        assertEquals(0, SecurityDatabase(empty.path, false).securityCount)
    }
}
