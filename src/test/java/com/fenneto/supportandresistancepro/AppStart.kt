/*
 * Runs the app's launch in Robolectric and prints what the first screen shows. It starts
 * SplashActivity with the launcher intent, advances the main looper two seconds, then prints the
 * showing dialog's title, message and list items, or else starts the activity the splash opened
 * and walks its view tree printing texts.
 */
package com.fenneto.supportandresistancepro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * The start (README): does the launcher's part, waits out the splash and prints what shows.
 * Its name keeps it out of the test command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        if (dialog != null && dialog.isShowing) {
            println("Dialog: " + shadowOf(dialog).title)
            shadowOf(dialog).message?.takeIf { it.isNotEmpty() }?.let { println("  $it") }
            val items = dialog.listView?.adapter
            // A dialog without a list view prints no items, which keeps items!! from being reached
            // with null.
            for (i in 0 until (items?.count ?: 0)) {
                println("  ( ) " + items!!.getItem(i))
            }
        } else {
            val opened = shadowOf(splash).nextStartedActivity
            println("Opened: " + opened.component?.className)
            // Built from the intent the splash sent, so the opened screen gets that intent's
            // extras.
            val screen: Activity = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<out Activity>, opened).setup().get()
            printTexts(screen.window.decorView)
        }
    }

    private fun printTexts(view: View) {
        // An invisible view hides its whole subtree, and empty fields print their hint in
        // brackets.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is TextView && view.text.isEmpty() && view.hint != null) println("  [" + view.hint + "]")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
