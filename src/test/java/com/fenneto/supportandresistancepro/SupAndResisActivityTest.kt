/*
 * Drives the main screen against folders from ElderioFolder: opening a folder or showing its
 * error, filtering and picking companies, the levels and change figures of the last day, the
 * prompt when a company will not load, sharing, and switching to Arabic. Each test gets a fresh
 * activity built in the field initializer, and open types a folder path and presses the open
 * button, as a user would.
 */
package com.fenneto.supportandresistancepro

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.elderio.Company
import com.elderio.Day
import com.elderio.ElderioFolder
import com.fenneto.supportandresistancepro.customs.CustomAutoCompleteTextView
import com.fenneto.supportandresistancepro.customs.LocaleHelper
import com.fenneto.supportandresistancepro.customs.SecurityAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SupAndResisActivityTest {
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * rising closes up from 10 to 12 on its last day, falling down to 9; the last day's high, low
     * and close feed the levels.
     */
    private val rising = listOf(Day(20240114, 10f, 11f, 9f, 10f, 1000f), Day(20240115, 10f, 13f, 9f, 12f, 3000f))
    private val falling = listOf(Day(20240114, 10f, 11f, 9f, 10f, 1000f), Day(20240115, 10f, 11f, 8f, 9f, 3000f))
    /**
     * Built per test instance, so each test starts from a newly set-up activity; controller.get()
     * later returns whatever instance a recreate left.
     */
    private val controller: ActivityController<SupAndResisActivity> = Robolectric.buildActivity(SupAndResisActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun resetLocale() = Locale.setDefault(Locale.ENGLISH)

    private fun open(vararg companies: Company) {
        val dir = ElderioFolder.write(temp.newFolder(), companies.toList())
        activity.findViewById<EditText>(R.id.filePath).setText(dir.path)
        activity.findViewById<View>(R.id.openEldeRio).performClick()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun companies() = activity.findViewById<CustomAutoCompleteTextView>(R.id.SelectCompany).adapter as SecurityAdapter

    @Test
    fun opensFolderOrShowsItsError() {
        open(Company(1, "ACME", "Acme", rising), Company(2, "BETA", "Beta", falling))
        assertEquals(listOf("Acme - ACME", "Beta - BETA"), (0..1).map { companies().getSecurity(it).displayText })

        activity.findViewById<EditText>(R.id.filePath).setText(temp.root.resolve("none").path)
        activity.findViewById<View>(R.id.openEldeRio).performClick()
        val error = activity.findViewById<TextView>(R.id.errorMsg)
        assertEquals(View.VISIBLE, error.visibility)
        // The message shows the path with a trailing slash added.
        assertEquals("Path does not exist: " + temp.root.resolve("none").path + "/", error.text.toString())
        error.performClick()
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun typingFiltersAndPickingShowsCompany() {
        open(Company(1, "ACME", "Acme", rising), Company(2, "BETA", "Beta", falling))
        val field = activity.findViewById<CustomAutoCompleteTextView>(R.id.SelectCompany)
        // The lowercase bet still matches Beta, and the filter's result reaches the adapter only
        // after the main looper idles.
        field.setText("bet")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Beta - BETA"), (0 until companies().count).map { companies().getSecurity(it).displayText })

        field.showDropDown()
        shadowOf(Looper.getMainLooper()).idle()
        field.listSelection = 0
        // Completing with entry 0 of the filtered list picks Beta and shows its symbol.
        field.performCompletion()
        assertEquals("BETA", text(R.id.compSymbol))

        // A second pass before the first one's results are published leaves those results alone.
        val filter = companies().filter
        val (pass, publish) = listOf("performFiltering", "publishResults").map { name ->
            filter.javaClass.declaredMethods.single { it.name == name }.apply { isAccessible = true }
        }
        val first = pass.invoke(filter, "acm")
        pass.invoke(filter, "bet")
        publish.invoke(filter, "acm", first)
        assertEquals(listOf("Acme - ACME"), (0 until companies().count).map { companies().getSecurity(it).displayText })
    }

    @Test
    fun showsLevelsOfLastDay() {
        open(Company(1, "ACME", "Acme", rising), Company(2, "BETA", "Beta", falling))
        activity.loadSymbol("ACME")
        // high 13, low 9, close 12: pivot 34 / 3, S1 2 pivot - high, R1 2 pivot - low
        assertEquals(listOf("11.33", "9.67", "13.67"), listOf(text(R.id.pivotPointtxt), text(R.id.supp1), text(R.id.resis1)))
        // Worked from the last day against the first: change 12 - 10 = 2.00, 2 / 10 = 20.00%, and
        // average volume (1000 + 3000) / 2 = 2000.00.
        assertEquals("2.00", text(R.id.ChangeTxt))
        assertEquals("20.00%", text(R.id.ChangePercentTxt))
        assertEquals("2000.00", text(R.id.AvgVolTxt))
        assertEquals(activity.getString(R.string.accumulation), text(R.id.StatusTxt))
        assertEquals(activity.getColor(R.color.green), activity.findViewById<TextView>(R.id.ChangeTxt).currentTextColor)
        assertEquals(R.drawable.ic_arrowup, shadowOf(activity.findViewById<ImageView>(R.id.StockStatImg).drawable).createdFromResId)

        activity.loadSymbol("BETA")
        // BETA's last close of 9 is below the 10 before it, which turns status, colour and arrow
        // to their falling forms.
        assertEquals(activity.getString(R.string.distribution), text(R.id.StatusTxt))
        assertEquals(activity.getColor(R.color.red), activity.findViewById<TextView>(R.id.ChangeTxt).currentTextColor)
        assertEquals(R.drawable.ic_arrowdown, shadowOf(activity.findViewById<ImageView>(R.id.StockStatImg).drawable).createdFromResId)
    }

    @Test
    fun unloadedCompanyOffersNext() {
        open(Company(1, "ONE", "One day", rising.take(1)), Company(2, "BETA", "Beta", falling))
        // ONE has a single day, too few to load, so a dialog offers to move on; its positive
        // button shows the next company, BETA at index 1.
        activity.loadSymbol("ONE")
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("BETA", text(R.id.compSymbol))
        assertEquals(1, activity.startComp)
    }

    @Test
    fun shareStartsScreenShotWithShownCompany() {
        open(Company(1, "ACME", "Acme", rising))
        activity.loadSymbol("ACME")
        activity.findViewById<View>(R.id.shareBtn).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScreenShotActivity::class.java.name, started.component?.className)
        // Everything is sent as formatted text: the last day's date, close and change with two
        // decimals, and status 0 for the rising company.
        assertEquals(listOf("ACME", "Acme", "2024-01-15", "12.00", "2.00", "0"),
                listOf("ticker", "name", "date", "close", "stockchange", "status").map { started.getStringExtra(it) })
        // Index 6 of srData carries the pivot, 34 / 3 for ACME's last day.
        assertEquals(34f / 3, started.getFloatArrayExtra("srData")!![6], 0.001f)
    }

    @Test
    fun changesLanguageToArabic() {
        activity.findViewById<View>(R.id.langChange).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        shadowOf(dialog).clickOnItem(1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("ar", LocaleHelper.getSavedLanguage(activity))
        // Changing the language recreates the activity, so the controller now holds a new instance
        // while the activity field still points to the old one.
        val recreated = controller.get()
        assertNotSame(activity, recreated)
        // Arabic lays the window out right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, recreated.window.decorView.layoutDirection)
        assertEquals("تغيير اللغة", recreated.findViewById<TextView>(R.id.langChange).text.toString())
    }
}
