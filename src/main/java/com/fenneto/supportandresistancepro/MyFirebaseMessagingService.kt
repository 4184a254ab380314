/*
 * Turns each incoming Firebase Cloud Messaging message that carries a notification payload into a
 * system notification. onMessageReceived pulls out the body and passes it to showNotification,
 * which builds a notification that opens SupAndResisActivity when tapped.
 */
package com.fenneto.supportandresistancepro

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.support.v4.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Messages with no notification payload are ignored here, and a null body is shown as empty
     * text.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.let {
            showNotification(it.body.orEmpty())
        }
    }

    private fun showNotification(body: String) {
        val intent = Intent(this, SupAndResisActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets the pending intent fire once only. CLEAR_TOP reuses an existing
        // SupAndResisActivity instead of stacking a new one.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        // The same channel id is used both by the builder and by the channel created below, so on
        // Oreo and later the notification lands in that channel.
        val channelId = getString(R.string.default_notification_channel_id)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_launcher_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since Android Oreo, notification channels are needed
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // If a channel with this id already exists, creating it again keeps the importance it
            // already has, so this call can run on every message.
            val channel = NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 means each new message replaces the notification already shown instead of
        // adding another one.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
