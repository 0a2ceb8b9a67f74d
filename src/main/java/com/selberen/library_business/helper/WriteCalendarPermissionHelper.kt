/*
 * Checks and requests read and write calendar access together for a Fragment or FragmentActivity.
 * request resolves a Context and calls hasPermission, which replaces the RxPermissions instance
 * shared in the companion. request then uses that instance to ask for both permissions, showing
 * the caller's tip until a result arrives. destroy clears the held instance.
 */
package com.selberen.library_business.helper

import android.Manifest
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selberen.library_common.helper.PermissionTipHelper
import com.tbruyelle.rxpermissions3.RxPermissions

class WriteCalendarPermissionHelper {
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
            val isGranted1 = mPermissions?.isGranted(Manifest.permission.READ_CALENDAR) ?: false
            val isGranted2 = mPermissions?.isGranted(Manifest.permission.WRITE_CALENDAR) ?: false
            // Both must be granted; read access alone returns false.
            return isGranted1 && isGranted2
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
                onHasPermission(false)
            } else {
                val showPermissionTip = PermissionTipHelper.showPermissionTip(context, tip)
                // One combined result is emitted, true only when both are granted, so
                // onHasPermission(true) means the user granted both in this dialog. The tip is
                // dismissed first.
                mPermissions?.request(
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR
                )?.subscribe { granted ->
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
