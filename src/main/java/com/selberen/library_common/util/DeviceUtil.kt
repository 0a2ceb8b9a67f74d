/*
 * Reports device facts from Android APIs: a display name, a device identifier, and available
 * memory. The identifier falls back from the system setting to a stored value and finally to a new
 * UUID that is stored for later calls.
 */
package com.selberen.library_common.util

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.selberen.library_common.helper.SharedPreferenceHelper
import java.util.UUID

/**
 * 设备工具
 */

class DeviceUtil {
    companion object {
        @JvmStatic
        fun getDeviceName(): String {
            return try {
                // Joins brand, model and OS release with single spaces; any exception yields
                // "unknow".
                Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE
            } catch (e: Exception) {
                e.printStackTrace()
                "unknow"
            }
        }

        @JvmStatic
        fun getAndroidId(context: Context): String {
            // A non-blank system value wins; next, a non-empty value stored under "device" with
            // the ANDROID_ID key; otherwise a random UUID is saved there and returned, so later
            // calls reuse it.
            return Settings.System.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ).takeIf { it.isNullOrBlank() == false } ?: SharedPreferenceHelper.getString(
                "device",
                Settings.Secure.ANDROID_ID
            ).takeIf { it.isEmpty() == false } ?: kotlin.run {
                val uuid = UUID.randomUUID().toString()
                SharedPreferenceHelper.setString("device", Settings.Secure.ANDROID_ID, uuid)
                uuid
            }
        }

        @JvmStatic
        fun getAvailableMemory(context: Context): Long {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val outMemInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(outMemInfo)
            // availMem is in bytes; dividing by 1,048,576 gives whole mebibytes, e.g.
            // 3,221,225,472 becomes 3072.
            return (outMemInfo.availMem / (1024 * 1024))
        }
    }
}
