package com.selberen.library_business.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PermissionUtil {

    companion object {
        /**
         * Opens this app's page in the system settings, where the user can grant a permission
         * that was refused for good.
         */
        @JvmStatic
        fun toPermissionSetting(context: Context) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package URI opens this app's own details page instead of the general list.
            intent.data = Uri.fromParts("package", context.packageName, null)
            // No FLAG_ACTIVITY_NEW_TASK is added, so pass an Activity context.
            context.startActivity(intent)
        }
    }

}
