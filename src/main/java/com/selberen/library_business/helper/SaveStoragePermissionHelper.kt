/*
 * Checks and requests the permission needed to save images, choosing READ_MEDIA_IMAGES on API 33
 * and above and WRITE_EXTERNAL_STORAGE below that. request resolves a Context from a Fragment or
 * FragmentActivity and calls hasPermission, which replaces the companion's shared RxPermissions.
 * Only then does it use that instance to ask, showing the caller's tip until the result arrives.
 * destroy clears the held instance.
 */
package com.selberen.library_business.helper

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selberen.library_common.helper.PermissionTipHelper
import com.tbruyelle.rxpermissions3.RxPermissions

class SaveStoragePermissionHelper {
    companion object {

        private var mPermissions: RxPermissions? = null

        @JvmStatic
        fun destroy() {
            mPermissions = null
        }

        @JvmStatic
        fun <T> hasPermission(t: T): Boolean {
            when (t) {
                is Fragment -> mPermissions = RxPermissions(t)
                is FragmentActivity -> mPermissions = RxPermissions(t)
            }
            // For example, on API 34 only READ_MEDIA_IMAGES is checked, while on API 30 only
            // WRITE_EXTERNAL_STORAGE is checked.
            return if (Build.VERSION.SDK_INT >= 33) {
                mPermissions?.isGranted(Manifest.permission.READ_MEDIA_IMAGES) ?: false
            } else {
                mPermissions?.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) ?: false
            }
        }

        @JvmStatic
        fun <T> request(t: T,
                        tip: String,
                        onHasPermission: (auto: Boolean) -> Unit,
                        onNoPermission: () -> Unit) {
            // Any other type returns without calling any callback.
            val context: Context = when (t) {
                is Fragment -> t.requireContext()
                is FragmentActivity -> t
                else -> return
            }
            if (hasPermission(t)) {
                // false means the permission was already granted and no dialog was shown.
                onHasPermission(false)
            } else {
                val showPermissionTip = PermissionTipHelper.showPermissionTip(context, tip)
                // This uses the same SDK test as hasPermission, so the permission asked for
                // matches the one checked. Unlike the location helper, there is no option to skip
                // asking.
                mPermissions?.request(if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ?.subscribe { granted ->
                        showPermissionTip?.dismiss()
                        if (granted) {
                            onHasPermission(true)
                        } else {
                            onNoPermission()
                        }
                    }
            }
        }
    }
}
