package com.fenneto.supportandresistancepro

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fenneto.supportandresistancepro.customs.LocaleHelper

class TutorialActivity : AppCompatActivity() {




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        //Check if Language is Arabic so to set direction of activity right to left, or if it English so to set left to right
        if (LocaleHelper.getSavedLanguage(this) == "ar") {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

    }

    /**
     * Writes the same "firstRun" key as PreferenceHelper.saveFirstRun(false), which also stops the
     * splash language dialog.
     */
    fun CloseActivity(view: View) {
        //Update preference value so the tutorial is not shown again

        PreferenceHelper(this).preferences.edit().putBoolean("firstRun", false).apply()
        finish()
    }

    /**
     * The base context is replaced before onCreate, so the layout and strings load through the
     * wrapped context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(base))
    }
}
