/*
 * Decides whether the app may use coarse and fine location and, when allowed, asks the user for
 * both. request resolves a Fragment or FragmentActivity to a context and calls hasPermission.
 * hasPermission stores a fresh RxPermissions in the shared mPermissions field and maps the grant
 * and rationale state to a PermissionResult code. request then reads that same field to open the
 * system prompt. A preference flag, written just before the first prompt, stops later checks from
 * asking again.
 */
package com.selberen.library_business.helper.permission

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selberen.library_common.helper.PermissionTipHelper
import com.selberen.library_common.helper.SharedPreferenceHelper
import com.tbruyelle.rxpermissions3.RxPermissions

/**
 * 位置权限申请帮助类
 */
class LocationPermissionHelper {

    companion object {

        /**
         * Each hasPermission call replaces this with an instance bound to the given host, and
         * request uses whichever instance was stored last.
         */
        private var mPermissions: RxPermissions? = null

        /**
         * 销毁
         */
        @JvmStatic
        fun destroy() {
            // Once null, a request that reaches PERMISSION_ASK shows the tip but never prompts,
            // since mPermissions?.request yields null.
            mPermissions = null
        }

        /**
         * 是否有权限
         */
        @SuppressLint("CheckResult")
        @JvmStatic
        fun <T> hasPermission(
            t: T,
            block: (Int) -> Unit
        ) {
            // Any host other than Fragment or FragmentActivity leaves this null, so the method
            // returns without calling block.
            var requireActivity: Activity? = null
            when (t) {
                is Fragment -> {
                    mPermissions = RxPermissions(t)
                    requireActivity = t.requireActivity()
                }
                is FragmentActivity -> {
                    mPermissions = RxPermissions(t)
                    requireActivity = t
                }
            }
            if (requireActivity == null) return
            mPermissions?.shouldShowRequestPermissionRationale(
                requireActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )?.subscribe({ shouldShowRequestPermissionRationale ->
                //是否授权
                val hasCoarseLocation = mPermissions?.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ?: false
                val hasFineLocation = mPermissions?.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ?: false
                // Both must be held. Holding only coarse location still falls through to the deny
                // or ask branches.
                if (hasCoarseLocation && hasFineLocation) {
                    block(PermissionResult.PERMISSION_GRANTED)
                } else {
                    if (shouldShowRequestPermissionRationale) {//当前权限被拒绝的时候,需要给用户解释此次权限的用途
                        block(PermissionResult.PERMISSION_FOREVER_DENY)
                    } else {
                        // request sets this flag before its first prompt, so a user already asked
                        // with no rationale due gets 3 rather than 1. Example: neither permission
                        // held, rationale false, flag set gives 3; with the flag unset it gives 1.
                        if (SharedPreferenceHelper.getBoolean("permission","location")) {//是否准许申请
                            block(PermissionResult.PERMISSION_FOREVER_DENY)
                        } else {
                            block(PermissionResult.PERMISSION_ASK)
                        }
                    }
                }
            }) { }
        }

        /**
         * GPS是否开启
         */
        @JvmStatic
        fun isGpsEnabled(context: Context): Boolean {
            // Only the GPS provider is checked, so a device with only network location enabled
            // reports false.
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        /**
         * 申请权限
         * onHasPermission————————isGranted 是否个人授权
         */
        @SuppressLint("CheckResult")
        @JvmStatic
        fun <T> request(
            t: T,
            isRequestPermission: Boolean,
            onHasPermission: (isGranted: Boolean) -> Unit,
            onNoPermission: () -> Unit,
            onPermissionDeny: () -> Unit,
            onGpsNotEnabled: () -> Unit
        ) {
            val context: Context? = when (t) {
                is Fragment -> t.requireContext()
                is FragmentActivity -> t
                else -> null
            }
            if (context == null) return
            hasPermission(t) {
                when (it) {
                    PermissionResult.PERMISSION_ASK -> {//申请
                        if (isRequestPermission) {//申请权限
                            // The tip stays on screen until the prompt's result arrives, and the
                            // subscriber dismisses it.
                            val permissionTipDialog = PermissionTipHelper.showPermissionTip(
                                context,
                                "我们需要获取您的位置权限，用于展示天气信息"
                            )
                            //记录是否准许申请
                            SharedPreferenceHelper.setBoolean("permission","location",true)
                            mPermissions?.request(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                                ?.subscribe { granted ->
                                    permissionTipDialog?.dismiss()
                                    if (granted) {
                                        // true marks a grant obtained by this prompt. The GRANTED
                                        // branch passes false for a grant that already existed.
                                        onHasPermission.invoke(true)
                                    } else {
                                        onPermissionDeny.invoke()
                                    }
                                }
                        } else { //不申请权限
                            // The flag stays unset here, so a later call with isRequestPermission
                            // true can still prompt.
                            onNoPermission.invoke()
                        }
                    }
                    PermissionResult.PERMISSION_GRANTED -> {//已经申请权限
                        onHasPermission.invoke(false)
                    }
                    PermissionResult.PERMISSION_FOREVER_DENY -> {//拒绝权限
                        onPermissionDeny.invoke()
                    }
                }
            }
        }

    }

}
