/*
 * Builds notifications for the "ble_audio_service" channel that reopen MainActivity when tapped,
 * and cancels them by ID. createNotificationChannel registers that channel on Android O and later.
 * It should run before a notification from buildNotification is posted, because the builder uses
 * the same channel ID string. The NotificationManager is fetched once from the application context
 * and shared by all methods.
 */
package com.fenvolia.train.app.utils.ble

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.fenvolia.train.mvp.ui.activity.MainActivity
import com.fenvolia.traintravel.R

class NotificationUtil(private val context: Context) {
  val notificationManager: NotificationManager =
          context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

  companion object: SingletonHolder<NotificationUtil,Context>(::NotificationUtil)

  /**
   * 创建前台service的通知渠道
   *
   * @return NotificationManager
   */
  fun createNotificationChannel(): NotificationManager {
    val notificationManager = notificationManager
    /**
     * Notification channels exist only from API 26, so on older versions the manager is returned
     * unchanged. Registering an existing ID again does not create a second channel.
     */
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel = NotificationChannel(
              "ble_audio_service",
              "前台service通知", NotificationManager.IMPORTANCE_DEFAULT)
      notificationManager.createNotificationChannel(channel)
    }
    return notificationManager
  }

  fun buildNotification(title: String, text: String): Notification {
    val b = Bundle()
    // FLAG_BLE with value 0 reaches MainActivity as an intent extra.
    b.putInt("FLAG_BLE", 0)
    val mainIntent = Intent(context.applicationContext, MainActivity::class.java)
    mainIntent.putExtras(b)
    // Together, CLEAR_TOP and SINGLE_TOP bring an existing MainActivity forward and finish the
    // activities above it, and it receives this intent instead of being recreated.
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent, whose
    // extras are replaced by the latest ones.
    val contentIntent = PendingIntent.getActivity(context.applicationContext,
            0,
            mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT)
    return NotificationCompat
            .Builder(context.applicationContext, "ble_audio_service")
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(contentIntent)
            .build()
  }

  /**
   * The id must match the one used when the notification was posted.
   */
  fun cancelNotification(id: Int) {
    val notificationManager = notificationManager
    notificationManager.cancel(id)
  }
}
