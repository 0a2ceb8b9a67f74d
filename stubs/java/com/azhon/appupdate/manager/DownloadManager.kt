/*
 * Stand-in for AppUpdate's DownloadManager (io.github.azhon:appupdate, whose AAR needs its own
 * merged manifest, absent here): asks the user in a dialog, downloads the new APK with
 * HttpURLConnection into the cache dir while a notification shows the progress, then hands the
 * APK to the system installer through a PackageInstaller session (the app's manifest needs
 * android.permission.REQUEST_INSTALL_PACKAGES for the installer to accept it).
 */
package com.azhon.appupdate.manager

import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.os.Handler
import android.os.Looper
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.content.pm.PackageInfoCompat
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * One update offer: [download] shows the dialog, and the user's "升级" starts the download.
 */
class DownloadManager private constructor(private val builder: Builder) {

    private val context: Context = builder.activity.applicationContext

    private val mainHandler = Handler(Looper.getMainLooper())

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** The upgrade button of the dialog; a forced upgrade shows the progress on it. */
    private var upgradeButton: Button? = null

    private var downloading = false

    /**
     * Offers the update in a dialog. A forced upgrade has no cancel button and the dialog stays
     * until the APK is installed; otherwise the dialog closes and the download runs on in the
     * notification.
     */
    fun download() {
        // Unlike the real library, which won't start with an empty apkUrl or an apkName not ending
        // in ".apk", nothing is checked here.
        val message = StringBuilder()
        if (builder.apkSize.isNotEmpty()) {
            message.append("新版本大小：").append(builder.apkSize).append("\n\n")
        }
        message.append(builder.apkDescription)
        val dialogBuilder = AlertDialog.Builder(builder.activity)
            .setTitle("发现新版本 " + builder.apkVersionName)
            .setMessage(message)
            .setCancelable(!builder.forcedUpgrade)
            .setPositiveButton("升级", null)
        if (!builder.forcedUpgrade) {
            dialogBuilder.setNegativeButton("取消", null)
        }
        val dialog = dialogBuilder.show()
        // Set after show so that a click doesn't close a forced dialog.
        val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button.setOnClickListener {
            if (builder.forcedUpgrade) {
                upgradeButton = button
            } else {
                dialog.dismiss()
            }
            start()
        }
    }

    /**
     * Installs the APK already in the cache when it is this version; otherwise downloads it.
     */
    private fun start() {
        if (downloading) return
        val apk = File(context.externalCacheDir ?: context.cacheDir, builder.apkName)
        val cachedVersionCode = if (apk.exists()) {
            context.packageManager.getPackageArchiveInfo(apk.path, 0)
                ?.let { PackageInfoCompat.getLongVersionCode(it) }
        } else {
            null
        }
        if (cachedVersionCode == builder.apkVersionCode.toLong()) {
            install(apk)
            return
        }
        downloading = true
        createNotificationChannel()
        Thread {
            try {
                fetch(apk)
                mainHandler.post {
                    downloading = false
                    notificationManager.cancel(NOTIFICATION_ID)
                    upgradeButton?.apply {
                        text = "安装"
                        isEnabled = true
                    }
                    install(apk)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                apk.delete()
                mainHandler.post {
                    downloading = false
                    notify("下载失败，请稍后重试", 0, false)
                    upgradeButton?.apply {
                        text = "重试"
                        isEnabled = true
                    }
                }
            }
        }.start()
    }

    /**
     * Writes the APK at apkUrl to [apk], reporting each whole percent.
     */
    private fun fetch(apk: File) {
        val connection = URL(builder.apkUrl).openConnection() as HttpURLConnection
        connection.connectTimeout = 30_000
        connection.readTimeout = 30_000
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("HTTP " + connection.responseCode + " for " + builder.apkUrl)
            }
            val total = connection.contentLengthLong
            val temp = File(apk.path + ".tmp")
            connection.inputStream.use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    var lastPercent = -1
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        done += count
                        val percent = if (total > 0) (done * 100 / total).toInt() else 0
                        if (percent != lastPercent) {
                            lastPercent = percent
                            mainHandler.post { onProgress(percent) }
                        }
                    }
                }
            }
            temp.renameTo(apk)
        } finally {
            connection.disconnect()
        }
    }

    private fun onProgress(percent: Int) {
        notify("正在下载新版本 $percent%", percent, true)
        upgradeButton?.apply {
            text = "下载中 $percent%"
            isEnabled = false
        }
    }

    private fun createNotificationChannel() {
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW)
        )
    }

    private fun notify(text: String, percent: Int, ongoing: Boolean) {
        val notification = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(builder.smallIcon)
            .setContentTitle(builder.apkName)
            .setContentText(text)
            .setProgress(if (ongoing) 100 else 0, percent, false)
            .setOngoing(ongoing)
            .build()
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Streams the APK into an installer session and commits it; the system then asks the user
     * to confirm, which the status receiver opens.
     */
    private fun install(apk: File) {
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        val sessionId = installer.createSession(params)
        installer.openSession(sessionId).use { session ->
            session.openWrite(builder.apkName, 0, apk.length()).use { output ->
                apk.inputStream().use { it.copyTo(output) }
                session.fsync(output)
            }
            ContextCompat.registerReceiver(
                context,
                InstallStatusReceiver(),
                IntentFilter(ACTION_INSTALL_STATUS),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            val statusIntent = Intent(ACTION_INSTALL_STATUS).setPackage(context.packageName)
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                sessionId,
                statusIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            session.commit(pendingIntent.intentSender)
        }
    }

    /**
     * Opens the system's confirmation screen when the installer asks for the user's consent.
     */
    private class InstallStatusReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
            if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                val confirm = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_INTENT, Intent::class.java)
                if (confirm != null) {
                    confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(confirm)
                }
            } else {
                context.unregisterReceiver(this)
            }
        }
    }

    /**
     * What the update is: where to get it and what the dialog says about it.
     */
    class Builder(internal val activity: Activity) {

        internal var apkUrl = ""
        internal var apkName = ""
        internal var smallIcon = 0
        internal var apkVersionCode = 0
        internal var apkVersionName = ""
        internal var apkSize = ""
        internal var apkDescription = ""
        internal var forcedUpgrade = false

        fun apkUrl(apkUrl: String): Builder {
            this.apkUrl = apkUrl
            return this
        }

        /** File name of the APK in the cache dir, e.g. "com.example.apk". */
        fun apkName(apkName: String): Builder {
            this.apkName = apkName
            return this
        }

        /** Icon of the progress notification. */
        fun smallIcon(smallIcon: Int): Builder {
            this.smallIcon = smallIcon
            return this
        }

        /** An APK of this version already in the cache is installed without downloading. */
        fun apkVersionCode(apkVersionCode: Int): Builder {
            this.apkVersionCode = apkVersionCode
            return this
        }

        fun apkVersionName(apkVersionName: String): Builder {
            this.apkVersionName = apkVersionName
            return this
        }

        /** Size text shown in the dialog, e.g. "25.6MB". */
        fun apkSize(apkSize: String): Builder {
            this.apkSize = apkSize
            return this
        }

        fun apkDescription(apkDescription: String): Builder {
            this.apkDescription = apkDescription
            return this
        }

        /** A forced upgrade can't be cancelled. */
        fun forcedUpgrade(forcedUpgrade: Boolean): Builder {
            this.forcedUpgrade = forcedUpgrade
            return this
        }

        fun build(): DownloadManager {
            return DownloadManager(this)
        }
    }

    companion object {
        private const val CHANNEL_ID = "appUpdate"

        private const val NOTIFICATION_ID = 1011

        private const val ACTION_INSTALL_STATUS = "com.azhon.appupdate.INSTALL_STATUS"
    }
}
