package com.selberen.library_common.util

/**
 * Int
 */
fun Int.dp2px(): Int = ScreenUtil.dp2px(this).toInt()
/**
 * Int variants truncate the Float result toward zero, so 1.5 px becomes 1 and small negative
 * results become 0.
 */
fun Int.px2dp(): Int = ScreenUtil.px2dp(this).toInt()
fun Int.sp2px(): Int = ScreenUtil.sp2px(this).toInt()
fun Int.px2sp(): Int = ScreenUtil.px2sp(this).toInt()

/**
 * Float
 */
fun Float.dp2px(): Float = ScreenUtil.dp2px(this)
fun Float.px2dp(): Float = ScreenUtil.px2dp(this)
fun Float.sp2px(): Float = ScreenUtil.sp2px(this)
fun Float.px2sp(): Float = ScreenUtil.px2sp(this)
