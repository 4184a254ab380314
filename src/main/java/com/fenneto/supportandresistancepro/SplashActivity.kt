package com.fenneto.supportandresistancepro

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import b.a.a.a.a.b.i
import com.fenneto.supportandresistancepro.customs.LocaleHelper
import com.d.b.a_2
import com.scottyab.rootbeer.RootBeer

class SplashActivity : AppCompatActivity() {

    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)


        // When i.g(this) holds, the only way out is the dialog's Ok button, which finishes the
        // activity, so SupAndResisActivity is never started.
        if (i.g(this)) {
            //builder variable used for alert dialog to alert user if his device is rooted
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Theme_Material_Dialog_Alert exists only from API 21 (Lollipop); older devices
                // fall back to the default dialog theme.
                AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
            } else {
                AlertDialog.Builder(this)
            }

            // Not cancelable, so back and outside taps cannot dismiss it; together with the empty
            // onBackPressed, Ok is the only exit.
            builder.setTitle("Rooted device")
                    .setMessage("Sorry this app doesn't support rooted devices, Thanks for understanding.")
                    .setIcon(android.R.drawable.ic_menu_close_clear_cancel)
                    .setCancelable(false)
            // Add the buttons
            builder.setPositiveButton("Ok", DialogInterface.OnClickListener { dialog, id ->
                //finish activity if is rooted device
                finish()
            })
            builder.show()

        } else {


            // Reached only when i.g(this) is false; either check being true blocks the app with
            // the same dialog.
            if (a_2.a() || RootBeer(this).isRooted) {

                val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                } else {
                    AlertDialog.Builder(this)
                }
                builder.setTitle("Rooted device")
                        .setMessage("Sorry this app doesn't support rooted devices, Thanks for understanding.")
                        .setIcon(android.R.drawable.ic_menu_close_clear_cancel)
                        .setCancelable(false)
                builder.setPositiveButton("Ok") { _, _ -> finish() }

                builder.show()


            } else {


                // The 2000 ms delay keeps the splash layout on screen before moving on; this
                // Handler runs on the main thread's looper because onCreate does.
                handler.postDelayed({
                    if (PreferenceHelper(this).firstRun) {

                        var items = arrayOf("English", "العربية")
                        // Defaults to English (0) when the saved language is neither "en" nor
                        // "ar". The list callback updates it and the Ok handler reads it.
                        var selectedOpt = 0
                        if (LocaleHelper.getSavedLanguage(this) == "en") {
                            selectedOpt = 0
                        } else if (LocaleHelper.getSavedLanguage(this) == "ar") {
                            selectedOpt = 1
                        }

                        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                        } else {
                            AlertDialog.Builder(this)
                        }


                        builder.setTitle(getString(R.string.change_lang))
                                // Specify the list array, the item selected by default,
                                // and the listener through which to receive callbacks when items are selected
                                .setSingleChoiceItems(items,
                                        selectedOpt,
                                        { _, which -> selectedOpt = which })
                        builder.setPositiveButton(getString(R.string.ok)) { _, _ ->

                            if (selectedOpt == 0) {
                                LocaleHelper.applyLocale(this, "en")
                            } else if (selectedOpt == 1) {
                                LocaleHelper.applyLocale(this, "ar")
                            }
                            //Update preference value so the language dialog is not shown again

                            PreferenceHelper(this).saveFirstRun(false)

                            val mIntent = Intent(this, SupAndResisActivity::class.java)
                            startActivity(mIntent)
                            // Finishing removes the splash from the back stack, so back from
                            // SupAndResisActivity leaves the app.
                            finish()
                        }
                        // The user must pick a language with Ok before continuing.
                        builder.setCancelable(false)
                        builder.show()

                    } else {
                        val mIntent = Intent(this, SupAndResisActivity::class.java)
                        startActivity(mIntent)
                        finish()
                    }
                }, 2000)
            }
        }


    }

    //To prevent user press back button and come back to splash activity again while splash activity still runing
    override fun onBackPressed() {}

    // A screen recreated during the delay posts its own task, so this one's is dropped.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
