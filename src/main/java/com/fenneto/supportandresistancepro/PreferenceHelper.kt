/*
 * Reads and writes a first-run flag kept in the app's default shared preferences.
 */
package com.fenneto.supportandresistancepro

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class PreferenceHelper(private val context: Context) {
    val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Read once at construction and defaults to true; saveFirstRun does not change it.
     */
    var firstRun = preferences.getBoolean("firstRun",true)
        private set

    fun saveFirstRun(firstRunVal : Boolean) {
        preferences.edit().putBoolean("firstRun", firstRunVal).apply()
    }
}
