package com.selberen.library_common.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * @desc   : 禁止滑动的ViewPager
 * Swiping never turns the page: the pager neither intercepts nor handles touches, so they go to
 * the page content. Pages change only through setCurrentItem, e.g. from a bottom navigation bar.
 */
class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Never intercepting leaves horizontal swipes to the page's children.
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Touches on the pager itself are not consumed and pass back to its parent.
        return false
    }
}
