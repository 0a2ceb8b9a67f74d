/*
 * A RecyclerView whose isCollapse flag can stop it from handling touches and turn off its nested
 * scrolling. The isCollapse setter, onInterceptTouchEvent and onTouchEvent share mCanTouch.
 * Setting the flag clears mCanTouch, the next ACTION_DOWN sets it again, and onTouchEvent rejects
 * events while it is clear. Clearing isCollapse turns nested scrolling back on.
 */
package com.selberen.library_business.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class CustomDisableNestedScrollRecyclerView : RecyclerView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        this.initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
    }

    // While collapsed, touches are ignored until the next ACTION_DOWN; nested scrolling is disabled on that down event.
    var isCollapse = false
        set(isCollapse) {
            field = isCollapse
            if (isCollapse) {
                mCanTouch = false
            } else {
                if (!isNestedScrollingEnabled) {
                    isNestedScrollingEnabled = true
                }
            }
        }

    /**
     * Starts true, so touches are handled normally until isCollapse is first set.
     */
    private var mCanTouch = true

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            if (isCollapse && isNestedScrollingEnabled) {
                isNestedScrollingEnabled = false
            }
            // Re-arming here, before super runs, lets onTouchEvent accept this down event and the
            // rest of its gesture.
            mCanTouch = true
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Returning false leaves the event unhandled, so RecyclerView does not scroll from it.
        if (isCollapse && !mCanTouch) {
            return false;
        }
        return super.onTouchEvent(e)
    }
}
