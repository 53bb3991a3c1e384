/*
 * Builds notifications on the "ble_audio_service" channel whose tap opens HomeActivity with
 * FLAG_BLE set to 0. The activity class is looked up by name at runtime. Reading
 * notificationManager creates the channel on Android O and later. Callers therefore read that
 * property before posting, so the channel exists when the notification is shown.
 */
package com.fenvolia.train.card.app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.fenvolia.train.card.R

class NotificationUtil(private val context: Context) {
    companion object : SingletonHolder<NotificationUtil, Context>(::NotificationUtil)

    private val manager: NotificationManager =
        context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun buildNotification(title: String, text: String): Notification {
        val bundle = Bundle().apply {
            putInt("FLAG_BLE", 0)
        }
        // Class.forName throws ClassNotFoundException if that class is not in the app.
        val c = Class.forName("com.fenvolia.train.home.activity.HomeActivity")
        val intent = Intent(context.applicationContext, c).apply {
            putExtras(bundle)
            // SINGLE_TOP with CLEAR_TOP brings back an existing HomeActivity and clears the
            // activities above it, instead of stacking a new copy.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val pendingIntent =
            PendingIntent.getActivity(
                context.applicationContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        return NotificationCompat.Builder(
            context.applicationContext,
            "ble_audio_service"
        )
            .setSmallIcon(R.drawable.card_logo).setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .build()
    }

    val notificationManager: NotificationManager get() {
        // Creating a channel whose id already exists does not make a second one, so running this
        // on each read is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "ble_audio_service",
                "前台service通知",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            manager.createNotificationChannel(channel)
        }
        return manager
    }

    fun cancelNotification(id: Int) {
        manager.cancel(id)
    }

}
