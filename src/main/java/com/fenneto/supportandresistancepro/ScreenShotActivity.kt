/*
 * Shows a stock's price data and its support, resistance and pivot levels, taken from Intent
 * extras, then captures the laid-out content as an image and offers it for sharing.
 * ScreenShotActivity sets the layout direction from the saved language and fills the views through
 * the showLevels extension. It then waits for the first global layout, so the ScrollView's child
 * has real sizes before ScreenshotHelper.captureView is called. It starts the share chooser and
 * finishes right away. showLevels reads float arrays through the private index constants, and
 * convertArabicDigits turns localized digit strings into text that toFloat can parse.
 */
package com.fenneto.supportandresistancepro

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.fenneto.supportandresistancepro.customs.LocaleHelper
import com.fenneto.supportandresistancepro.customs.ScreenshotHelper

class ScreenShotActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_screen_shot)
        // Only the saved language "ar" gives right-to-left; any other value gives left-to-right.
        if (LocaleHelper.getSavedLanguage(this) == "ar") {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        // The views are filled here, before the first layout pass, so the layout and the capture
        // below already see the final texts.
        showLevels(intent)

        findViewById<ScrollView>(R.id.scrollView).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Only run once, after the first layout pass
                findViewById<ScrollView>(R.id.scrollView).viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The height and width of the ScrollView's single child are passed, not those of
                // the ScrollView itself, so the full content size is given even when it is taller
                // than the visible area. The returned file's absolute path becomes the shared Uri.
                val imageUri = Uri.parse(ScreenshotHelper.captureView(this@ScreenShotActivity, findViewById<ScrollView>(R.id.scrollView), findViewById<ScrollView>(R.id.scrollView).getChildAt(0).getHeight(), findViewById<ScrollView>(R.id.scrollView).getChildAt(0).getWidth()).getAbsolutePath())

                val intent = Intent(Intent.ACTION_SEND)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                intent.putExtra(Intent.EXTRA_TEXT, "Check out : https://play.google.com/store/apps/details?id=$packageName")
                // The MIME type lets receiving apps see that the stream is a PNG image.
                intent.type = "image/png"
                // createChooser makes the system show the app picker each time instead of going to
                // a default app.
                startActivity(Intent.createChooser(intent, "Share with"))

                // then close this activity

                finish()
            }
        })

    }

    /**
     * Wrapping the base context here, before onCreate, means the layout and string lookups use the
     * context that LocaleHelper.wrapContext returns.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(base))
    }
}

/**
 * These indexes apply to all three float arrays: supports at 0 to 2, resistances at 3 to 5 and the
 * pivot at 6. Each array therefore needs at least seven entries.
 */
private val supp1Index = 0
private val supp2Index = 1
private val supp3Index = 2
private val resis1Index = 3
private val resis2Index = 4
private val resis3Index = 5
private val pivotIndex = 6

/**
 * Shows the levels that the extras carry in the views of layout levels, which ScreenShotActivity
 * and the main screen both hold.
 */
@SuppressLint("SetTextI18n")
fun AppCompatActivity.showLevels(intent: Intent) {
    // Every value arrives as display text. Only stockchange, close and status are parsed further;
    // the rest go straight into TextViews.
    val ticker = intent.getStringExtra("ticker")
    val compName = intent.getStringExtra("name")
    val compDate = intent.getStringExtra("date")
    val compOpen = intent.getStringExtra("open")
    val compClose = intent.getStringExtra("close")
    val compChangePerc = intent.getStringExtra("changePerc")
    val compChange = intent.getStringExtra("stockchange")
    val compHigh = intent.getStringExtra("high")
    val compLow = intent.getStringExtra("low")
    val volume = intent.getStringExtra("volume")
    val avgVolume = intent.getStringExtra("avgvolume")
    val status = intent.getStringExtra("status")
    val srData = intent.getFloatArrayExtra("srData")
    val srcData = intent.getFloatArrayExtra("srcData")
    val srcpData = intent.getFloatArrayExtra("srcpData")

    findViewById<TextView>(R.id.compSymbol).text = ticker
    findViewById<TextView>(R.id.compName).text = compName
    findViewById<TextView>(R.id.ClosePriceTxt).text = compClose
    findViewById<TextView>(R.id.ChangeTxt).text = compChange
    // A positive change gives green text and an up arrow, and a negative one gives red and a down
    // arrow. Exactly zero gives blue and hides the arrow. For example, "-1.50" parses to -1.5 and
    // takes the red branch. A NaN value matches no branch, so the colors stay as the layout sets
    // them.
    if (convertArabicDigits(compChange!!).toFloat() > 0) {
        findViewById<ImageView>(R.id.StockStatImg).visibility = View.VISIBLE
        findViewById<TextView>(R.id.ChangeTxt).setTextColor(resources.getColor(R.color.green))
        findViewById<TextView>(R.id.ChangePercentTxt).setTextColor(resources.getColor(R.color.green))
        findViewById<ImageView>(R.id.StockStatImg).setImageResource(R.drawable.ic_arrowup)
    } else if (convertArabicDigits(compChange).toFloat() < 0) {
        findViewById<ImageView>(R.id.StockStatImg).visibility = View.VISIBLE
        findViewById<TextView>(R.id.ChangeTxt).setTextColor(resources.getColor(R.color.red))
        findViewById<TextView>(R.id.ChangePercentTxt).setTextColor(resources.getColor(R.color.red))
        findViewById<ImageView>(R.id.StockStatImg).setImageResource(R.drawable.ic_arrowdown)
    } else if (convertArabicDigits(compChange).toFloat() == 0f) {
        findViewById<TextView>(R.id.ChangeTxt).setTextColor(resources.getColor(R.color.blue))
        findViewById<TextView>(R.id.ChangePercentTxt).setTextColor(resources.getColor(R.color.blue))
        findViewById<ImageView>(R.id.StockStatImg).visibility = View.GONE
    }
    findViewById<TextView>(R.id.ChangePercentTxt).text = compChangePerc
    findViewById<TextView>(R.id.DateTxt).text = compDate
    findViewById<TextView>(R.id.OpenPriceTxt).text = compOpen
    findViewById<TextView>(R.id.HighPriceTxt).text = compHigh
    findViewById<TextView>(R.id.LowPriceTxt).text = compLow
    findViewById<TextView>(R.id.VolumePriceTxt).text = volume
    findViewById<TextView>(R.id.AvgVolTxt).text = avgVolume
    // A status of 0 means accumulation, shown in green. Any other integer means distribution,
    // shown in red.
    val compStatus: String = if (status!!.toInt() == 0)
        getString(R.string.accumulation)
    else
        getString(R.string.distribution)
    findViewById<TextView>(R.id.StatusTxt).text = compStatus
    if (status.toInt() == 0)
        findViewById<TextView>(R.id.StatusTxt).setTextColor(resources.getColor(R.color.green))
    else
        findViewById<TextView>(R.id.StatusTxt).setTextColor(resources.getColor(R.color.red))

    // String.format uses the default locale, so the digits and decimal separator shown can follow
    // that locale.
    findViewById<TextView>(R.id.pivotPointtxt).text = String.format("%.2f", srData!![pivotIndex])
    val closingPrice = compClose?.let { convertArabicDigits(it) }?.toFloat()
    // The closing price is checked against the pivot. For example, a close of 10.5 against a pivot
    // of 10.2 shows the up arrow. An equal price clears the image by setting resource 0.
    if (closingPrice!! > srData[pivotIndex]) {
        findViewById<ImageView>(R.id.pivotPointImg).setImageResource(R.drawable.ic_arrowup)
    } else if (convertArabicDigits(compClose!!).toFloat() < srData[pivotIndex]) {
        findViewById<ImageView>(R.id.pivotPointImg).setImageResource(R.drawable.ic_arrowdown)
    } else {
        findViewById<ImageView>(R.id.pivotPointImg).setImageResource(0)
    }
    findViewById<TextView>(R.id.supp1).text = String.format("%.2f", srData[supp1Index])
    findViewById<TextView>(R.id.supp2).text = String.format("%.2f", srData[supp2Index])
    findViewById<TextView>(R.id.supp3).text = String.format("%.2f", srData[supp3Index])
    // srcData values are shown as they are, rounded to two decimals.
    findViewById<TextView>(R.id.supp1Change).text = String.format("%.2f", srcData!![supp1Index])
    findViewById<TextView>(R.id.supp2Change).text = String.format("%.2f", srcData[supp2Index])
    findViewById<TextView>(R.id.supp3Change).text = String.format("%.2f", srcData[supp3Index])
    // srcpData holds fractions, which are scaled by 100 here. For example, 0.0234 is shown as
    // "2.34%".
    findViewById<TextView>(R.id.supp1ChangePerc).text = String.format("%.2f", srcpData!![supp1Index] * 100) + "%"
    findViewById<TextView>(R.id.supp2ChangePerc).text = String.format("%.2f", srcpData[supp2Index] * 100) + "%"
    findViewById<TextView>(R.id.supp3ChangePerc).text = String.format("%.2f", srcpData[supp3Index] * 100) + "%"
    findViewById<TextView>(R.id.resis1).text = String.format("%.2f", srData[resis1Index])
    findViewById<TextView>(R.id.resis2).text = String.format("%.2f", srData[resis2Index])
    findViewById<TextView>(R.id.resis3).text = String.format("%.2f", srData[resis3Index])
    findViewById<TextView>(R.id.resis1Change).text = String.format("%.2f", srcData[resis1Index])
    findViewById<TextView>(R.id.resis2Change).text = String.format("%.2f", srcData[resis2Index])
    findViewById<TextView>(R.id.resis3Change).text = String.format("%.2f", srcData[resis3Index])
    findViewById<TextView>(R.id.resis1ChangePerc).text = String.format("%.2f", srcpData[resis1Index] * 100) + "%"
    findViewById<TextView>(R.id.resis2ChangePerc).text = String.format("%.2f", srcpData[resis2Index] * 100) + "%"
    findViewById<TextView>(R.id.resis3ChangePerc).text = String.format("%.2f", srcpData[resis3Index] * 100) + "%"

}

// Replaces Arabic-Indic digits and the Arabic decimal separator with ASCII ones
fun convertArabicDigits(input: String): String {
    // Each replace scans the whole string. Characters that are not listed, such as ASCII digits or
    // a minus sign, pass through unchanged, so input that is already ASCII comes back as it was.
    var result = input
    result = result.replace("٠", "0")
    result = result.replace("١", "1")
    result = result.replace("٢", "2")
    result = result.replace("٣", "3")
    result = result.replace("٤", "4")
    result = result.replace("٥", "5")
    result = result.replace("٦", "6")
    result = result.replace("٧", "7")
    result = result.replace("٨", "8")
    result = result.replace("٩", "9")
    result = result.replace("٫", ".")
    return result
}
