/*
 * Checks and requests the calendar read and write permissions through RxPermissions, and reduces
 * the result to a code for the caller: 1 for a first request, 2 when both permissions are held, 3
 * when they were denied. hasPermission builds a fresh RxPermissions for the Fragment or
 * FragmentActivity and stores it in the shared companion field. request then reuses that stored
 * instance to show the system prompt, so it must run after hasPermission. A preference flag,
 * written just before the first prompt, tells a first request apart from a later denial.
 */
package com.selberen.library_business.helper.permission

import android.Manifest
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selberen.library_common.helper.PermissionTipHelper
import com.selberen.library_common.helper.SharedPreferenceHelper
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlin.jvm.JvmStatic

class WriteCalendarPermissionHelper {

    companion object {
        /**
         * Overwritten by each hasPermission call and read later in the code 1 branch of request;
         * destroy clears it.
         */
        private var mPermissions: RxPermissions? = null

        @JvmStatic
        fun destroy() {
            mPermissions = null
        }

        @JvmStatic
        fun <T> hasPermission(target: T, block: (Int) -> Unit) {
            var activity: FragmentActivity? = null
            // A target of any other type leaves activity null, so the method returns without ever
            // calling block.
            when (target) {
                is Fragment -> {
                    mPermissions = RxPermissions(target)
                    activity = target.requireActivity()
                }

                is FragmentActivity -> {
                    mPermissions = RxPermissions(target)
                    activity = target
                }
            }
            if (activity == null) return
            try {
                // The emitted boolean is the RxPermissions rationale flag for both permissions
                // together; it only matters when the two are not both granted.
                mPermissions?.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR
                )?.subscribe({
                    val readCalendarGranted =
                        mPermissions?.isGranted(Manifest.permission.READ_CALENDAR) ?: false
                    val writeCalendarGranted =
                        mPermissions?.isGranted(Manifest.permission.WRITE_CALENDAR) ?: false
                    when {
                        readCalendarGranted && writeCalendarGranted -> {
                            // 有权限
                            block.invoke(2)
                        }

                        // A true rationale flag means the user denied before but can still be
                        // asked, which is reported as 3.
                        it -> {
                            //没有权限（之前申请过，只不过被拒绝，但没有彻底拒绝，并且还没有点击“不再询问”选项）
                            //存在一些情况，anyGranted=true 亦或者 allGranted=true。但不管哪一种情况，都没办法一次性判断几个权限的权限情况
                            //所以只能单个一个一个地去请求权限动态授权
                            block.invoke(3)
                        }

                        else -> {
                            // request sets this flag to true just before the first system prompt,
                            // so true here means an earlier request was denied. False means no
                            // request was made yet. Example: fresh install, both permissions
                            // ungranted, no rationale and flag false gives 1.
                            val isFirst = SharedPreferenceHelper.getBoolean(
                                "permission",
                                "calendar"
                            )
                            if (isFirst) {
                                //没有权限（之前申请过，彻底拒绝并且选择了“不再询问”选项）
                                block.invoke(3)
                            } else {
                                //第一次申请
                                block.invoke(1)
                            }
                        }
                    }
                }, {

                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun <T> request(
            target: T,
            tip: String,
            onHasPermission: (Boolean) -> Unit,
            onPermissionDeny: () -> Unit,
        ) {
            // The context is only used to show the tip dialog; any other target type returns
            // without calling either callback.
            var context: Context? = null
            when (target) {
                is Fragment -> {
                    context = target.requireContext()
                }

                is FragmentActivity -> {
                    context = target
                }
            }
            if (context == null) return

            // Codes come from hasPermission: 1 first request, 2 already granted, 3 denied.
            hasPermission(target) {
                when (it) {
                    1 -> { //申请权限
                        // The tip stays on screen while the system prompt is shown and is
                        // dismissed when the result arrives.
                        val loadingDialog = context?.let {
                            PermissionTipHelper.showPermissionTip(
                                it,
                                tip
                            )
                        }
                        // Written before requesting, so a later hasPermission can tell a denied
                        // request (3) from a first one (1).
                        SharedPreferenceHelper.setBoolean("permission", "calendar", true)
                        mPermissions?.request(
                            Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR
                        )?.subscribe { granted ->
                            loadingDialog?.dismiss()
                            // RxPermissions emits true here only when both permissions were
                            // granted in this request.
                            if (granted) {
                                //申请权限已同意
                                onHasPermission.invoke(true)
                            } else {
                                //申请权限已拒绝
                                onPermissionDeny.invoke()
                            }
                        }
                    }
                    2 -> { //有权限
                        // False tells the caller that no prompt was shown because both permissions
                        // were already held.
                        onHasPermission.invoke(false)
                    }

                    3 -> { //权限被拒绝, 跳转设置页面重新申请
                        onPermissionDeny.invoke()
                    }
                }
            }
        }
    }

}
