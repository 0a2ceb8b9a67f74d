/*
 * Reads facts about the running app and about installed packages through PackageManager, and
 * compares dotted version strings. Every method is a static companion function that takes the
 * Context it needs and shares no state. The lookups for the app itself query the package named by
 * context.packageName.
 */
package com.selberen.library_common.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

class PackageUtil {

    companion object {
        @JvmStatic
        fun getPackageName(
            context: Context
        ): String {
            // Looks up the PackageInfo of the app's own package, so the name returned equals
            // context.packageName.
            return context.packageManager.getPackageInfo(
                context.packageName, 0
            ).packageName
        }

        @JvmStatic
        fun getPackageVersionCode(
            context: Context
        ): Int {
            return context.packageManager.getPackageInfo(
                context.packageName, 0
            ).versionCode
        }

        @JvmStatic
        fun getPackageVersionName(
            context: Context
        ): String {
            return context.packageManager.getPackageInfo(
                context.packageName, 0
            ).versionName
        }

        @JvmStatic
        fun getUmengChannelName(
            context: Context
        ): String {
            // Reads the string meta-data entry "UMENG_CHANNEL" from the app's manifest. A missing
            // meta-data bundle, a missing key or a failed package lookup each give an empty
            // string.
            var applicationInfo: ApplicationInfo? = null
            try {
                applicationInfo =
                    context.packageManager.getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA)
                return if (applicationInfo.metaData == null) {
                    ""
                } else applicationInfo.metaData.getString("UMENG_CHANNEL") ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return ""
        }

        @JvmStatic
        fun getAppName(context: Context): String {
            try {
                val info = context.applicationInfo
                // The label comes from the ApplicationInfo held by the context and is turned into
                // a String.
                return context.packageManager.getApplicationLabel(info).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return ""
        }
        @JvmStatic
        fun checkAppHasInstalled(
            context: Context, packageName: String
        ): Boolean {
            // GET_UNINSTALLED_PACKAGES also lists packages removed with their data kept, and from
            // Android 11 the list holds only packages visible to this app; names are then compared
            // one by one.
            val installedPackages =
                context.packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES)
            for (pi in installedPackages) {
                if (pi.packageName == packageName) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun versionCmp(
            version1: String,
            version2: String
        ): Int {
            return if (version1 == version2) {
                // 如果版本号相同
                0
            } else {
                try {
                    val version1Array = version1.split(".")
                    val version2Array = version2.split(".")
                    // Because && binds tighter than ||, this reads: major greater, or major equal
                    // and minor greater, or major and minor equal and patch greater. For "1.10.0"
                    // against "1.9.3", the majors are equal and 10 > 9, so the result is 1. Any
                    // other unequal pair gives -1, and a fourth part is never read.
                    if ((Integer.parseInt(version1Array[0]) > Integer.parseInt(version2Array[0]))
                        || (Integer.parseInt(version1Array[0]) == Integer.parseInt(version2Array[0]))
                        && (Integer.parseInt(version1Array[1]) > Integer.parseInt(version2Array[1]))
                        || (Integer.parseInt(version1Array[0]) == Integer.parseInt(version2Array[0]))
                        && Integer.parseInt(version1Array[1]) == Integer.parseInt(version2Array[1])
                        && Integer.parseInt(version1Array[2]) > Integer.parseInt(version2Array[2])
                    ) {
                        // 如果version1大于version2
                        1
                    } else { // 如果version1小于version2
                        -1
                    }
                } catch (e: Exception) {
                    // A non-numeric part, or too few parts where one is needed, throws and ends
                    // here with -1; for example, "1.2" against "1.2.5" fails when it reads the
                    // missing third part of "1.2".
                    e.printStackTrace()
                    -1
                }
            }

        }

    }

}
