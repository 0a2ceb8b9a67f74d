package com.selberen.library_base.base

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Pages and dialogs get insets through this call as well as through the activity.
 */
interface IOnApplyWindowInsetsCall {
    /**
     * 除XXActivity里重写onApplyWindowInsets之外，还需要适配 弹窗(dialog)，页面片段(fragment)里的刘海屏、手势/底部虚拟导航按键栏
     * @param v 弹窗(dialog)，页面片段(fragment)里的根布局
     * @param insets WindowInsetsCompat 状态栏、虚拟导航按键栏等window insets包装类
     */
    fun onApplyWindowInsetsCall(v: View, insets: WindowInsetsCompat)
}
