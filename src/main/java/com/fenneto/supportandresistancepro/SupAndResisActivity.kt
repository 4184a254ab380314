/*
 * Opens a folder of data files and shows pivot-based support and resistance levels for a company
 * picked from it. The open button builds a SecurityDatabase from the typed path, fills the company
 * field's suggestions and keeps the database in portfolio. Picking a suggestion calls loadSymbol,
 * which loads that security, computes levels from its last record and stores them as an Intent for
 * ScreenShotActivity. The share button only starts that stored Intent. The listener classes at the
 * end serve the dialogs, and the saved language sets both the locale and the layout direction.
 */
package com.fenneto.supportandresistancepro

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.elderio.SecurityDatabase
import com.fenneto.supportandresistancepro.customs.CustomAutoCompleteTextView
import com.fenneto.supportandresistancepro.customs.LocaleHelper
import com.fenneto.supportandresistancepro.customs.SecurityAdapter
import com.fenneto.supportandresistancepro.customs.SecurityItem
import kotlin.jvm.internal.Ref

/**
 * The main screen: opens a folder of data files, lists its companies and shows the support and
 * resistance levels of the one picked.
 */
class SupAndResisActivity : AppCompatActivity(), CustomAutoCompleteTextView.KeyImeChangeListener {

    /** Index in the database of the company asked for last. */
    var startComp = 0
    /**
     * Set only once a folder opens without throwing; while null, loadSymbol returns at once.
     */
    private var portfolio: SecurityDatabase? = null
    /** The shown company's levels, as ScreenShotActivity reads them. */
    private var levels: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sup_and_resis)
        // Any saved language other than "ar" lays the screen out left to right.
        if (LocaleHelper.getSavedLanguage(this) == "ar") {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        // Tapping the error hides it until showError shows it again.
        findViewById<TextView>(R.id.errorMsg).setOnClickListener(HideOnClickListener)
        val selectCompany = findViewById<CustomAutoCompleteTextView>(R.id.SelectCompany)
        selectCompany.setKeyImeChangeListener(this)
        selectCompany.setOnItemClickListener { parent, _, position, _ ->
            loadSymbol((parent.getItemAtPosition(position) as SecurityItem).getSymbol())
        }
        findViewById<Button>(R.id.openEldeRio).setOnClickListener { openFolder() }
        // Null until a company with at least two records has been shown, so the button does
        // nothing before that.
        findViewById<Button>(R.id.shareBtn).setOnClickListener { levels?.let { startActivity(it) } }
        findViewById<Button>(R.id.langChange).setOnClickListener { changeLanguage() }
        findViewById<Button>(R.id.tutorial).setOnClickListener { startActivity(Intent(this, TutorialActivity::class.java)) }
    }

    private fun openFolder() {
        // Clears any earlier error before the new attempt.
        findViewById<TextView>(R.id.errorMsg).visibility = View.GONE
        try {
            val database = SecurityDatabase(findViewById<EditText>(R.id.filePath).text.toString(), true)
            val items = ArrayList<SecurityItem>()
            for (i in 0 until database.securityCount) {
                val security = database.getSecurity(i)
                // An empty description shows as "No Name" in the list only; the Intent's name
                // extra still gets the raw description.
                items.add(SecurityItem(security.getSymbol(), if (security.description.isEmpty()) "No Name" else security.description))
            }
            findViewById<CustomAutoCompleteTextView>(R.id.SelectCompany).setAdapter(SecurityAdapter(this, R.layout.security_item, items))
            // Reached only if building the list did not throw, so a failed open keeps the previous
            // database; missing files still keep this one but show a warning.
            portfolio = database
            if (database.hasErrors()) {
                showError(getString(R.string.files_missing))
            }
        } catch (e: Exception) {
            showError(e.message)
        }
    }

    private fun showError(message: String?) {
        findViewById<TextView>(R.id.errorMsg).text = message
        findViewById<TextView>(R.id.errorMsg).visibility = View.VISIBLE
    }

    fun loadSymbol(symbol: String) {
        val database = portfolio ?: return
        val security = database.findSecurity(symbol) ?: return
        // Finds the index by identity; first throws if no index holds the returned object.
        startComp = (0 until database.securityCount).first { database.getSecurity(it) === security }
        if (!security.isLoaded) {
            security.load()
        }
        // Two records are needed because the close before the last one feeds the change figures.
        if (!security.isLoaded || security.recordCount < 2) {
            val builder = dialogBuilder().setMessage(getString(R.string.no_data))
            // Next is offered only when a later index exists, so NextSecurityListener stays in
            // range; a run of securities without data chains one dialog after another.
            if (startComp + 1 < database.securityCount) {
                builder.setPositiveButton(getString(R.string.next), NextSecurityListener(this, database))
            }
            builder.setNegativeButton(getString(R.string.cancel), NoOpClickListener).show()
            return
        }

        val series = security.series
        val last = series.getRecord(series.size - 1)
        val before = series.getRecord(series.size - 2).close
        val high = last.high
        val low = last.low
        val close = last.close
        // srData holds three supports, three resistances, then the pivot: with high 12, low 8 and
        // close 10 the pivot is 10 and srData is 8, 6, 4, 12, 14, 16, 10.
        val pivot = (high + low + close) / 3
        val srData = floatArrayOf(2 * pivot - high, pivot - (high - low), low - 2 * (high - pivot),
                2 * pivot - low, pivot + (high - low), high + 2 * (pivot - low), pivot)
        // Each level's distance from the close, then that as a fraction of it: -2, -4, -6, 2, 4,
        // 6, 0 and -0.2 … 0 for the example above; a close of 0 gives infinite or NaN fractions.
        val srcData = FloatArray(srData.size) { srData[it] - close }
        val srcpData = FloatArray(srData.size) { srcData[it] / close }
        var volume = 0f
        // Summed over every record, so avgvolume is the mean volume of the whole series.
        for (i in 0 until series.size) {
            volume += series.getRecord(i).volume
        }

        // status is "0" when the close sits in the upper half of the range, ties included (high
        // 12, low 8, close 10 gives "0"), else "1".
        levels = Intent(this, ScreenShotActivity::class.java)
                .putExtra("ticker", security.getSymbol())
                .putExtra("name", security.description)
                .putExtra("date", String.format("%tF", last.date))
                .putExtra("open", format(last.open))
                .putExtra("close", format(close))
                .putExtra("high", format(high))
                .putExtra("low", format(low))
                .putExtra("stockchange", format(close - before))
                .putExtra("changePerc", format((close - before) / before * 100) + "%")
                .putExtra("volume", format(last.volume))
                .putExtra("avgvolume", format(volume / series.size))
                .putExtra("status", if (close - low >= high - close) "0" else "1")
                .putExtra("srData", srData)
                .putExtra("srcData", srcData)
                .putExtra("srcpData", srcpData)
        showLevels(levels!!)
    }

    /**
     * Two decimals, using the default locale's number format.
     */
    private fun format(value: Float) = String.format("%.2f", value)

    private fun changeLanguage() {
        // A mutable int shared by the list listener and the Ok button.
        val selected = Ref.IntRef()
        selected.element = if (LocaleHelper.getSavedLanguage(this) == "ar") 1 else 0
        dialogBuilder().setTitle(getString(R.string.change_lang))
                .setSingleChoiceItems(arrayOf("English", "العربية"), selected.element, SelectionListener(selected))
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    LocaleHelper.applyLocale(this, if (selected.element == 1) "ar" else "en")
                    // Recreating reruns attachBaseContext and onCreate, so the new locale and
                    // layout direction take effect.
                    recreate()
                }
                .setNegativeButton(getString(R.string.cancel), NoOpClickListener)
                .show()
    }

    private fun dialogBuilder() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
    } else {
        AlertDialog.Builder(this)
    }

    // The back key takes the focus off the company field.
    override fun onKeyImeEvent(keyCode: Int, event: KeyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            findViewById<CustomAutoCompleteTextView>(R.id.SelectCompany).clearFocus()
        }
    }

    /**
     * Applies the saved locale before onCreate reads any resources.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(base))
    }
}


// Moves on to the next security of the portfolio and loads its symbol
class NextSecurityListener(private val activity: SupAndResisActivity, private val portfolio: SecurityDatabase) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Stays in range because this listener is attached only when startComp + 1 is below the
        // count; loadSymbol then recomputes startComp from the found security.
        activity.startComp = activity.startComp + 1
        val symbol: String = portfolio.getSecurity(activity.startComp).getSymbol()
        activity.loadSymbol(symbol)
    }
}


/**
 * Does nothing, so the dialog simply closes through the standard button handling.
 */
object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {}
}


object NoOpClickListener2 : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {}
}

object HideOnClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
        }
    }
}


object NoOpClickListener4 : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {}
}


class SelectionListener(private val selected: Ref.IntRef) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        // which is the tapped row's index: 0 for English and 1 for Arabic in changeLanguage.
        selected.element = which
    }
}

object NoOpClickListener5 : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {}
}
