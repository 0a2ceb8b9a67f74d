/*
 * Starts activities by class, and can optionally replace the whole task with the target activity.
 */
package com.selberen.library_common.util

import android.content.Context
import android.content.Intent

/**
 * 页面跳转工具类
 */
class JumpUtil {
    companion object {
        @JvmStatic
        fun toActivity(context: Context, cls: Class<*>) {
            val intent = Intent(context, cls)
            context.startActivity(intent)
        }

        @JvmStatic
        fun toActivityAndClearAll(context: Context, cls: Class<*>, isExitApp: Boolean = false) {
            val intent = Intent(context, cls).apply {
                // NEW_TASK combined with CLEAR_TASK clears the existing task so the target becomes
                // its root, and the is_exit extra is left for that activity to read.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            intent.putExtra("is_exit", isExitApp)
            context.startActivity(intent)
        }
    }
}
