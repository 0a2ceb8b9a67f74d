/*
 * Checks and requests location permission for a Fragment or FragmentActivity and reports the
 * outcome through callbacks. request resolves a Context, stops with onGpsNotEnabled when the GPS
 * provider is off, then calls hasPermission, which also replaces the RxPermissions instance held
 * in the companion. The later request call relies on that instance. When permission is missing and
 * asking is allowed, a tip stays on screen until the system dialog returns a result. destroy
 * clears the held instance.
 */
package com.selberen.library_business.helper

import android.Manifest
import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selberen.library_common.helper.PermissionTipHelper
import com.tbruyelle.rxpermissions3.RxPermissions

class LocationPermissionHelper {
    companion object {

        /**
         * Shared by every caller: hasPermission sets it and request reads it, so hasPermission
         * must run first for it to be non-null.
         */
        private var mPermissions: RxPermissions? = null

        @JvmStatic
        fun destroy() {
            mPermissions = null
        }

        @JvmStatic
        fun <T> hasPermission(t: T): Boolean {
            // Any other type leaves the field unchanged, so the check uses whatever instance an
            // earlier call left, or yields false if there is none.
            when (t) {
                is Fragment -> mPermissions = RxPermissions(t)
                is FragmentActivity -> mPermissions = RxPermissions(t)
            }
            val coarseLocation = mPermissions?.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ?: false
            val fineLocation = mPermissions?.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ?: false
            // Both coarse and fine must be granted; holding only coarse returns false.
            return coarseLocation && fineLocation
        }

        @JvmStatic
        fun isGpsEnabled(context: Context): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        @JvmStatic
        fun <T> request(t: T,
                        isRequestPermission: Boolean,
                        onHasPermission: (auto: Boolean) -> Unit,
                        onNoPermission: () -> Unit,
                        onGpsNotEnabled: () -> Unit) {
            // Any other type returns without calling any callback.
            val context: Context = when (t) {
                is Fragment -> t.requireContext()
                is FragmentActivity -> t
                else -> return
            }

            /**
             * 检查GPS是否没有开启
             */
            if (!isGpsEnabled(context)) {
                onGpsNotEnabled()
                return
            }

            if (hasPermission(t)) {
                // false tells the caller the permission was already held and no dialog was shown.
                onHasPermission(false)
            } else {
                if (isRequestPermission) {
                    val showPermissionTip = PermissionTipHelper.showPermissionTip(context, "我们需要获取您的位置权限，用于展示天气信息")
                    // Asking for both together emits one combined result, true only when both are
                    // granted; the tip is dismissed before either callback runs.
                    mPermissions?.request(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                        ?.subscribe { granted ->
                            showPermissionTip?.dismiss()
                            if (granted) {
                                onHasPermission(true)
                            } else {
                                onNoPermission()
                            }
                        }
                } else {
                    // When asking is not allowed, a missing permission goes straight to
                    // onNoPermission.
                    onNoPermission()
                }
            }
        }
    }
}
