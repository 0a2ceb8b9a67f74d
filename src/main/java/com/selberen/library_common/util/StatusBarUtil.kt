/*
 * Adjusts an Activity's window for full-screen and transparent status-bar layouts, and reports
 * status and navigation bar heights in pixels. System UI visibility bits are written on the decor
 * view. Window flags and cutout mode are edited on the window's LayoutParams and take effect only
 * when that object is assigned back. setTransparentStatusBar and setStatusBarStyle merge into the
 * existing visibility bits. fullScreen overwrites them, so calling it afterwards drops a light
 * status bar.
 */
package com.selberen.library_common.util

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.selberen.library_common.LibraryCommon

class StatusBarUtil {
    companion object {

        /**
         * 显示范围延伸到刘海区域
         */
        @JvmStatic
        fun fullScreenForever(context: Activity) {
            val window: Window = context.window
            val attributes: WindowManager.LayoutParams = window.attributes
            // Two raw flag values are ORed onto the existing flags, so flags already set stay on.
            attributes.flags = attributes.flags or 0x08000000 or 0x00000400
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Assigning the attributes back is what makes the window apply the edited flags and
            // cutout mode.
            window.attributes = attributes
        }

        /**
         * 全屏页横屏时显示刘海
         */
        @JvmStatic
        fun fullScreen(context: Activity) {
            val window: Window = context.window
            val decorView: View = window.decorView
            // Plain assignment replaces every earlier visibility bit, including LIGHT_STATUS_BAR.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            val attributes: WindowManager.LayoutParams = window.attributes
            // Cutout mode exists only from Android P; on older versions the window attributes are
            // left untouched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = attributes
            }
        }


        /**
         * 设置透明状态栏
         */
        @JvmStatic
        fun setTransparentStatusBar(context: Activity) {
            val window: Window = context.window
            val decorView: View = window.decorView
            // ORing keeps existing bits; LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content lay out
            // behind the status bar.
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // statusBarColor only applies while the window draws system bar backgrounds, so the
            // flag is added before the color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        /**
         * @param isDark 是否為黑色
         */
        @JvmStatic
        fun setStatusBarStyle(context: Activity, isDark: Boolean) {
            val window: Window = context.window
            val decorView: View = window.decorView
            // true sets LIGHT_STATUS_BAR, which asks for dark icons; false clears only that bit
            // with the inverted mask.
            if (isDark) {
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }

            // Same flag-then-color pair as setTransparentStatusBar, so this call also makes the
            // status bar transparent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }


        @JvmStatic
        fun getStatusBarHeightByReflect(): Int {
            return try {
                // Reflection reads the status_bar_height resource id from the framework's internal
                // dimen class, then resolves it through LibraryCommon's context.
                val c = Class.forName("com.android.internal.R\$dimen")
                val obj = c.newInstance()
                val field = c.getField("status_bar_height")
                val x = field[obj].toString().toInt()
                LibraryCommon.context.resources.getDimensionPixelSize(x)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure in the reflection chain or the lookup returns 20.dp2px() instead of
                // throwing.
                20.dp2px()
            }
        }

        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val window = activity.window
            val rect = Rect()
            // First source is the top of the visible display frame, which is 0 when the frame does
            // not start below a status bar.
            window.decorView.getWindowVisibleDisplayFrame(rect)
            var statusBarHeight = rect.top
            // Tried only when the frame gave 0: the same reflection as
            // getStatusBarHeightByReflect, with the activity's resources and no fallback value.
            if (statusBarHeight == 0) {
                try {
                    val c = Class.forName("com.android.internal.R\$dimen")
                    val obj = c.newInstance()
                    val field = c.getField("status_bar_height")
                    val x = field[obj].toString().toInt()
                    statusBarHeight = activity.resources.getDimensionPixelSize(x)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Last source is the public identifier lookup; getIdentifier returns 0 for a missing
            // dimen, hence the > 0 check, and the result can still be 0.
            if (statusBarHeight == 0) {
                try {
                    val resourceId: Int = activity.resources.getIdentifier(
                        "status_bar_height", "dimen", "android"
                    )
                    if (resourceId > 0) {
                        statusBarHeight = activity.resources.getDimensionPixelSize(resourceId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return statusBarHeight
        }


        @JvmStatic
        fun getBottomBarHeight(): Int {
            return try {
                // Only reads the navigation_bar_height dimen, without checking whether a bar is
                // shown; a missing id or an exception gives 0.
                val resourceId = LibraryCommon.context.resources.getIdentifier(
                    "navigation_bar_height", "dimen", "android"
                )

                if (resourceId > 0) {
                    LibraryCommon.context.resources.getDimensionPixelSize(resourceId)
                } else {
                    0
                }
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }
    }
}
