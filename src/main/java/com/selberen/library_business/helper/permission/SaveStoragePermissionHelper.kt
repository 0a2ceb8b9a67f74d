/*
 * Checks and requests the one permission needed to save images. It uses READ_MEDIA_IMAGES on
 * TIRAMISU and newer and WRITE_EXTERNAL_STORAGE on older versions. hasPermission stores a fresh
 * RxPermissions in the shared field and maps the grant and rationale state to a PermissionResult
 * code. request acts on that code and shows the caller's tip text while the system prompt is open.
 * A stored storage flag stops the user from being asked more than once.
 */
package com.selberen.library_business.helper.permission

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selberen.library_common.helper.PermissionTipHelper
import com.selberen.library_common.helper.SharedPreferenceHelper
import com.tbruyelle.rxpermissions3.RxPermissions

/**
 * 判断图片保存权限
 */
class SaveStoragePermissionHelper {

    companion object {
        /**
         * Replaced on every hasPermission call and read by request afterwards. destroy sets it
         * back to null.
         */
        private var mPermissions: RxPermissions? = null

        /**
         * 销毁
         */
        @JvmStatic
        fun destroy() {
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
            // A host that is neither a Fragment nor a FragmentActivity leaves this null, so the
            // method returns and block is never called.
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
            // request repeats this same SDK check, so the two choices must be changed together.
            val permission = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.READ_MEDIA_IMAGES
            else
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            mPermissions?.shouldShowRequestPermissionRationale(
                requireActivity,
                permission)?.subscribe({
                    //是否授权
                                       if (mPermissions?.isGranted(permission) == true) {
                                           block(PermissionResult.PERMISSION_GRANTED)
                                       } else {
                                           if (it) {//当前权限被拒绝的时候,需要给用户解释此次权限的用途
                                               block(PermissionResult.PERMISSION_FOREVER_DENY)
                                           } else {
                                               // request sets this flag before its first prompt. A
                                               // user who was asked once and refused with no
                                               // rationale due is then reported as denied, not
                                               // askable.
                                               if (SharedPreferenceHelper.getBoolean("permission","storage")) {//是否准许申请
                                                   block(PermissionResult.PERMISSION_FOREVER_DENY)
                                               } else {
                                                   block(PermissionResult.PERMISSION_ASK)
                                               }
                                           }
                                       }
                                   }) { }
        }

        /**
         * 申请权限
         * onHasPermission————————isGranted 是否个人授权
         */
        @SuppressLint("CheckResult")
        @JvmStatic
        fun <T> request(
            t: T,
            tip: String,
            onHasPermission: (isGranted: Boolean) -> Unit,
            onPermissionDeny: () -> Unit
        ) {
            val context: Context? = when (t) {
                is Fragment -> t.requireContext()
                is FragmentActivity -> t
                else -> null
            }
            if (context == null) return
            hasPermission(t) {
                when (it) {
                    // There is no opt-out parameter here, so ASK always shows the tip and the
                    // system prompt.
                    PermissionResult.PERMISSION_ASK -> {//申请
                        val permissionTipDialog = PermissionTipHelper.showPermissionTip(context, tip)
                        //记录是否准许申请
                        SharedPreferenceHelper.setBoolean("permission","storage",true)
                        mPermissions?.request(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            Manifest.permission.READ_MEDIA_IMAGES
                        else
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)?.subscribe { granted ->
                            permissionTipDialog?.dismiss()
                            if (granted) {
                                // true means this prompt granted the permission, while the GRANTED
                                // branch passes false.
                                onHasPermission.invoke(true)
                            } else {
                                onPermissionDeny.invoke()
                            }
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
