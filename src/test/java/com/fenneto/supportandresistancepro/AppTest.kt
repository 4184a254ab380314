/*
 * Robolectric tests of the app's screens and push service: the first-run language dialog on the
 * splash, the screenshot screen's PNG share, the tutorial opened from the main screen, and
 * notifications from incoming messages. Each test drives activities through their controllers and
 * reads results from shadows of started intents, dialogs and the notification manager.
 */
package com.fenneto.supportandresistancepro

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.fenneto.supportandresistancepro.customs.LocaleHelper
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The default Locale is JVM-wide and outlives a test, so it is put back to English after each
     * one, whatever a test switched it to.
     */
    @After
    fun resetLocale() = Locale.setDefault(Locale.ENGLISH)

    @Test
    fun splashAsksLanguageOnFirstRunOnly() {
        val splash = Robolectric.setupActivity(SplashActivity::class.java)
        // Moves the clock past the splash's delay so its pending work runs and the dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(context.getString(R.string.change_lang), shadowOf(dialog).title)
        // Item 1 is Arabic, as the saved language checked below shows.
        shadowOf(dialog).clickOnItem(1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("ar", LocaleHelper.getSavedLanguage(context))
        assertFalse(PreferenceHelper(context).firstRun)
        assertEquals(SupAndResisActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)

        // Turned during the delay: the main screen opens once.
        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().recreate().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(SupAndResisActivity::class.java.name, shadowOf(later).nextStartedActivity.component?.className)
        // A second poll returns null, so the recreated splash started the main screen only once.
        assertNull(shadowOf(later).nextStartedActivity)
        // No new dialog shows on the later run, so the latest one is the first run's, now
        // dismissed.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun screenShotWritesPngAndShares() {
        val levels = floatArrayOf(9f, 8f, 7f, 11f, 12f, 13f, 10f)
        val intent = Intent(context, ScreenShotActivity::class.java).putExtra("ticker", "ACME").putExtra("name", "Acme")
                .putExtra("close", "10.00").putExtra("stockchange", "٠٫٠٠").putExtra("changePerc", "0.00%")
                .putExtra("status", "1").putExtra("srData", levels).putExtra("srcData", levels).putExtra("srcpData", levels)
        val activity = Robolectric.buildActivity(ScreenShotActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, activity.findViewById<ImageView>(R.id.StockStatImg).visibility)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share is a chooser wrapping an intent whose EXTRA_STREAM Uri is read here as a file
        // path, so the PNG must exist there with content.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(File(shared.path!!).length() > 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tutorialButtonOpensTutorialThatCloses() {
        val main = Robolectric.setupActivity(SupAndResisActivity::class.java)
        main.findViewById<View>(R.id.tutorial).performClick()
        val started = shadowOf(main).nextStartedActivity
        // Started from the intent the main screen sent, the way the system would launch it.
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, started).setup().get()
        tutorial.findViewById<View>(R.id.closeAct).performClick()

        assertFalse(PreferenceHelper(context).firstRun)
        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun pushMessagePostsNotificationThatOpensMainScreen() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // A message with only a sender has no notification part and must post nothing.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "sender") }))
        assertEquals(0, notifications.allNotifications.size)

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // These gcm.n keys make the message a notification with that body, which the service
            // posts.
            putString("gcm.n.e", "1")
            putString("gcm.n.body", "Levels updated")
        }))
        val notification = notifications.allNotifications.single()
        assertEquals("Levels updated", notification.extras.getString("android.text"))
        // Tapping the notification opens the main screen: its PendingIntent wraps an intent for
        // SupAndResisActivity.
        assertEquals(SupAndResisActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }
}
