/*
 * Builds notifications for a foreground Service and passes them to Service.startForeground. The
 * public createForegroundNotification first registers a notification channel on API 26 and later.
 * It then delegates to a private overload of the same name, which assembles the Notification with
 * NotificationCompat, so a caller never names a channel that was not created. The expected order
 * is createForegroundNotification, then startForeground with the returned Notification and a
 * notification id chosen by the caller.
 */
package com.selberen.library_common.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat

class NotificationUtil {

    companion object {

        @JvmStatic
        fun createForegroundNotification(
            context: Service,
            icon: Int,
            title: String,
            msg: String,
            channelId: String,
            channelName: String,
            channelDesc: String,
            intent: Intent,
            showBadge: Boolean,
            onGoing: Boolean,
            autoCancel: Boolean,
            progress: Int,
            channelPriority: Int,
            notificationPriority: Int
        ): Notification {
            // On API 26 and later the channel must exist before a notification naming it is
            // posted, so it is created before the notification is built; channelPriority becomes
            // the channel importance.
            createNotificationChannel(
                context,
                channelId,
                channelName,
                channelDesc,
                showBadge,
                channelPriority
            )
            return createForegroundNotification(
                context,
                icon,
                title,
                msg,
                channelId,
                intent,
                onGoing,
                autoCancel,
                progress,
                notificationPriority
            )
        }

        @JvmStatic
        fun startForeground(
            context: Service,
            notificationId: Int,
            notification: Notification
        ) {
            context.startForeground(
                notificationId,
                notification
            )
        }

        /**
         * Gives the system NotificationManager from the service, for example to update or cancel
         * the notification posted through startForeground by its id.
         */
        fun getNotificationManager(
            context: Service
        ): NotificationManager {
            return context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
        }

        @JvmStatic
        private fun createNotificationChannel(
            context: Context,
            channelId: String,
            name: String,
            desc: String,
            showBadge: Boolean,
            priority: Int
        ) {
            val mNotificationManager =
                context.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
            // Channels exist only from API 26; on older releases nothing is created, and the
            // builder's channel id has no effect there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel(
                    channelId,
                    name,
                    priority
                ).apply {
                    description = desc
                    setShowBadge(showBadge)

                    // Lights are turned on in red, while vibration is switched off and given a
                    // single zero-length pattern, so notifications in this channel do not vibrate.
                    enableLights(true)
                    lightColor = Color.RED
                    vibrationPattern = longArrayOf(0L)
                    enableVibration(false)
                }.run {
                    mNotificationManager.createNotificationChannel(this)
                }
            }
        }

        @JvmStatic
        private fun createForegroundNotification(
            context: Context,
            icon: Int,
            title: String,
            msg: String,
            channelId: String,
            intent: Intent,
            ongoing: Boolean,
            autoCancel: Boolean,
            progress: Int,
            priority: Int
        ): Notification {
            val builder = NotificationCompat.Builder(context, channelId)
            // The request code is fixed at 1 and FLAG_UPDATE_CURRENT is set, so a later call with
            // an equivalent intent reuses the same PendingIntent and replaces its extras with
            // those of the new intent.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    1,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            builder
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(msg)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
            // This priority governs display only below API 26; from API 26 the channel importance
            // set in createNotificationChannel applies instead.
            builder.priority = priority
            builder
                .setOngoing(ongoing)
                .setAutoCancel(autoCancel)
                .setVibrate(longArrayOf(0))
            // Only a positive value adds a determinate bar out of 100: 40 shows as 40 percent,
            // while 0 or a negative value leaves the notification without a bar.
            if (progress > 0) {
                builder.setProgress(100, progress, false)
            }
            return builder.build()
        }

    }

}
