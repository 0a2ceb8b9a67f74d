/*
 * Converts between px, dp and sp and reads display metrics, screen size and window brightness. The
 * conversions and the no-argument getters read the shared LibraryCommon.context, so it must be set
 * before they run; the Context overloads use the context passed in. Top-level Int and Float
 * extensions wrap the Float conversions, with the Int versions truncating, and plain-call forms
 * wrap those extensions. getScreenHeight relies on isAllScreenDevice to decide whether to use the
 * real display height.
 */
package com.selberen.library_common.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.view.WindowManager
import com.selberen.library_common.LibraryCommon

class ScreenUtil {

    companion object {

        @JvmStatic
        fun px2dp(pxValue: Float): Float {
            // Zero returns exactly 0, because the +0.5f offset below would otherwise turn it into
            // 0.5. For example, px2dp(100f) at density 3 gives 33.33 + 0.5 = 33.83f.
            if (pxValue == 0f) return 0f
            val scale = LibraryCommon.context.resources.displayMetrics.density
            return pxValue / scale + 0.5f

        }

        @JvmStatic
        fun sp2px(spValue: Float): Float {
            if (spValue == 0f) return 0f
            val scale = LibraryCommon.context.resources.displayMetrics.scaledDensity
            // The 0.5f offset makes the truncating Int extensions round positive results to the
            // nearest whole number: sp2px(14) at scaledDensity 2.75 gives 38.5 + 0.5 = 39.0f, so
            // 39.
            return spValue * scale + 0.5f
        }

        @JvmStatic
        fun px2sp(pxValue: Float): Float {
            if (pxValue == 0f) return 0f
            val fontScale = LibraryCommon.context.resources.displayMetrics.scaledDensity
            return pxValue / fontScale + 0.5f
        }

        @JvmStatic
        fun dp2px(dpValue: Float): Float {
            if (dpValue == 0f) return 0f
            val scale = LibraryCommon.context.resources.displayMetrics.density
            // For example, dp2px(10f) at density 2.75 gives 27.5 + 0.5 = 28.0f, and 10.dp2px()
            // gives 28.
            return dpValue * scale + 0.5f
        }

        /**
         * Int overloads of the conversions above; they give the same Float result as passing the
         * value as a Float.
         */
        @JvmStatic
        fun px2dp(pxValue: Int): Float = px2dp(pxValue.toFloat())

        @JvmStatic
        fun sp2px(spValue: Int): Float = sp2px(spValue.toFloat())

        @JvmStatic
        fun px2sp(pxValue: Int): Float = px2sp(pxValue.toFloat())

        @JvmStatic
        fun dp2px(dpValue: Int): Float = dp2px(dpValue.toFloat())

        @JvmStatic
        fun getDensity(): Float {
            return LibraryCommon.context.resources.displayMetrics.density
        }

        @JvmStatic
        fun getScaleDensity(): Float {
            return LibraryCommon.context.resources.displayMetrics.scaledDensity
        }

        @JvmStatic
        fun getDensityDpi(): Int {
            return LibraryCommon.context.resources.displayMetrics.densityDpi
        }

        @JvmStatic
        fun getFontScale(): Float {
            // fontScale is the user's text-size setting from the configuration, which is separate
            // from the density values above.
            return LibraryCommon.context.resources.configuration.fontScale
        }

        @JvmStatic
        fun getScreenWidth(): Int {
            return getScreenWidth(
                LibraryCommon.context
            )
        }

        @JvmStatic
        fun getScreenHeight(): Int {
            return getScreenHeight(
                LibraryCommon.context
            )
        }

        @JvmStatic
        fun getScreenRealHeight(): Int {
            // getRealSize includes the system bars, so y is the full display height in the current
            // rotation, unlike displayMetrics.heightPixels.
            val mWindowManager =
                LibraryCommon.context.getSystemService(
                    Context.WINDOW_SERVICE
                ) as WindowManager
            val defaultDisplay = mWindowManager.defaultDisplay
            val point = Point()
            defaultDisplay.getRealSize(point)
            return point.y
        }

        @JvmStatic
        fun getScreenWidth(
            context: Context
        ): Int {
            return context.resources.displayMetrics.widthPixels
        }

        @JvmStatic
        fun getScreenHeight(
            context: Context
        ): Int {
            // Displays with a long-to-short side ratio of at least 1.97 use the real display
            // height minus StatusBarUtil.getBottomBarHeight(); all other displays use
            // displayMetrics.heightPixels.
            if (isAllScreenDevice(
                    context
                )
            ) {
                val points = arrayOfNulls<Point>(2)
                val index = if (context.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) 0 else 1
                if (points[index] == null) {
                    val mWindowManager =
                        context.getSystemService(
                            Context.WINDOW_SERVICE
                        ) as WindowManager
                    val defaultDisplay = mWindowManager.defaultDisplay
                    val point = Point()
                    defaultDisplay.getRealSize(point)
                    points[index] = point
                }
                // y is the vertical extent in the current rotation, so in landscape it is the
                // short side of the display.
                return points[index]!!.y - StatusBarUtil.getBottomBarHeight()
            }
            return context.resources.displayMetrics.heightPixels
        }

        @JvmStatic
        fun setScreenBrightness(
            context: Activity,
            brightness: Float
        ) {
            // Values outside 0 to 1 are ignored and leave the brightness unchanged, while 0 and 1
            // themselves are accepted.
            if (brightness < 0 || brightness > 1) return
            val window = context.window
            val layoutParams = window.attributes
            layoutParams.screenBrightness = brightness
            // Assigning the attributes back is what makes the window apply the new brightness.
            window.attributes = layoutParams
        }

        @JvmStatic
        fun setAutoBrightness(
            context: Activity
        ) {
            val window = context.window
            val layoutParams = window.attributes
            // BRIGHTNESS_OVERRIDE_NONE removes the window's own override, so the system brightness
            // setting applies again.
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            window.attributes = layoutParams
        }

        @JvmStatic
        fun isAllScreenDevice(
            context: Context
        ): Boolean {
            val mWindowManager =
                context.getSystemService(
                    Context.WINDOW_SERVICE
                ) as WindowManager
            val defaultDisplay = mWindowManager.defaultDisplay
            val point = Point()
            defaultDisplay.getRealSize(point)
            var width = 0
            var height = 0
            // The shorter side is taken as width and the longer as height, so the result does not
            // depend on rotation.
            if (point.x < point.y) {
                width = point.x
                height = point.y
            } else {
                width = point.y
                height = point.x
            }
            // For example, 1080 x 2340 gives about 2.17 and counts as all-screen, while 1080 x
            // 1920 gives about 1.78 and does not.
            if (height.toFloat() / width >= 1.97f) {
                return true
            }
            return false
        }

    }

}

/**
 * Int
 */
fun Int.dp2px(): Int = ScreenUtil.dp2px(this).toInt()
/**
 * The Int extensions convert through the Float versions and truncate with toInt: 100.px2dp() at
 * density 3 gives 33.83f, then 33.
 */
fun Int.px2dp(): Int = ScreenUtil.px2dp(this).toInt()
fun Int.sp2px(): Int = ScreenUtil.sp2px(this).toInt()
fun Int.px2sp(): Int = ScreenUtil.px2sp(this).toInt()

/**
 * Float
 */
fun Float.dp2px(): Float = ScreenUtil.dp2px(this)
/**
 * The Float extensions return the converted value without rounding, so the 0.5 offset stays in the
 * result.
 */
fun Float.px2dp(): Float = ScreenUtil.px2dp(this)
fun Float.sp2px(): Float = ScreenUtil.sp2px(this)
fun Float.px2sp(): Float = ScreenUtil.px2sp(this)

/**
 * Plain-call forms, e.g. dp2px(75) or sp2px(12f), giving the same results as the extensions
 * above. Their JVM names differ because each would otherwise clash with the extension of the same
 * receiver type.
 */
@JvmName("dp2pxOf")
fun dp2px(dp: Int): Int = dp.dp2px()

/**
 * The plain-call forms delegate to the extensions, so they share the zero shortcut, the 0.5 offset
 * and, for Int, the truncation.
 */
@JvmName("dp2pxOf")
fun dp2px(dp: Float): Float = dp.dp2px()

@JvmName("px2dpOf")
fun px2dp(px: Int): Int = px.px2dp()

@JvmName("px2dpOf")
fun px2dp(px: Float): Float = px.px2dp()

@JvmName("sp2pxOf")
fun sp2px(sp: Int): Int = sp.sp2px()

@JvmName("sp2pxOf")
fun sp2px(sp: Float): Float = sp.sp2px()

/**
 * For example, px2sp(30f) at scaledDensity 3 gives 10 + 0.5 = 10.5f.
 */
@JvmName("px2spOf")
fun px2sp(px: Float): Float = px.px2sp()
