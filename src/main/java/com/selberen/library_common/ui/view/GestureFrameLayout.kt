/*
 * Watches every touch that passes through this frame and, when a finger lifts, reports a flip in
 * one of four directions if the swipe was fast enough. dispatchTouchEvent records the down
 * position and feeds each event into a VelocityTracker that lives for one gesture. On the up event
 * it picks the dominant axis and sign, measures the velocity along that axis against the system
 * fling thresholds, and then clears the per-gesture state. The frame never consumes events itself,
 * so children keep receiving all touches and the listener only observes.
 */
package com.selberen.library_common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class GestureFrameLayout : FrameLayout{
    private var mLastY = 0f
    private var mLastX = 0f
    /**
     * Both thresholds come from ViewConfiguration in pixels per second: the minimum decides
     * whether a swipe counts, and the maximum caps the computed velocity.
     */
    private var mScaledMinimumFlingVelocity = 0
    private var mScaledMaximumFlingVelocity = 0

    private var mListener: IOnGestureFlipListener? = null

    private var mVelocityTracker : VelocityTracker? =null

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defRes: Int):super(context,attrs,defStyle,defRes){
        initView(context,attrs)
    }

    constructor(context: Context,attrs: AttributeSet?,defStyle: Int): this(context,attrs,defStyle,0)

    constructor(context: Context,attrs: AttributeSet?): this(context,attrs,0)

    constructor(context: Context): this(context,null)


    private fun initView(context: Context,attrs: AttributeSet?){
        // Being clickable lets this view's own onTouchEvent take the down when no child does, so
        // the rest of the gesture, including the up, still reaches dispatchTouchEvent.
        isClickable = true
        mScaledMinimumFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
        mScaledMaximumFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    }


    interface IOnGestureFlipListener{
        fun onGestureFlip(direction: GestureFlipDirection)
    }

    enum class GestureFlipDirection{
        LEFT_RIGHT,
        RIGHT_LEFT,
        TOP_BOTTOM,
        BOTTOM_TOP
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?:run{
            return super.dispatchTouchEvent(ev)
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        // The event is added before branching, so the up event also contributes to the velocity.
        mVelocityTracker!!.addMovement(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastX = ev.x;
                mLastY = ev.y;
            }

            MotionEvent.ACTION_UP -> {
                var isProgressed = false
                var direction = GestureFlipDirection.LEFT_RIGHT
                var isNeedCalVelocity = false
                // A tie between the two axes goes to the horizontal branch. For example, a down at
                // (100,100) and an up at (160,130) give dx 60 and dy 30, so the swipe is
                // horizontal and, with x increasing, LEFT_RIGHT.
                if (abs(ev.y - mLastY) > abs(ev.x - mLastX)){
                    direction = if (ev.y >= mLastY){
                        GestureFlipDirection.TOP_BOTTOM
                    }else{
                        GestureFlipDirection.BOTTOM_TOP
                    }
                    isNeedCalVelocity = true

                }else{
                    direction = if (ev.x >= mLastX){
                        GestureFlipDirection.LEFT_RIGHT
                    }else{
                        GestureFlipDirection.RIGHT_LEFT
                    }
                    isNeedCalVelocity = true
                }
                // A flip only counts when the fling along the main axis is fast enough
                if (isNeedCalVelocity){
                    // Units of 1000 give pixels per second, matching the ViewConfiguration
                    // thresholds.
                    mVelocityTracker?.computeCurrentVelocity(1000,mScaledMaximumFlingVelocity.toFloat())
                    isProgressed = if (direction == GestureFlipDirection.LEFT_RIGHT || direction == GestureFlipDirection.RIGHT_LEFT){
                        abs(mVelocityTracker!!.xVelocity) >= mScaledMinimumFlingVelocity
                    }else{
                        abs(mVelocityTracker!!.yVelocity) >= mScaledMinimumFlingVelocity
                    }
                }
                // Resetting here means the next gesture starts from zero state, and a new tracker
                // is obtained on its first event.
                mLastX = 0f
                mLastY = 0f
                mVelocityTracker?.recycle()
                mVelocityTracker?.clear()
                mVelocityTracker = null
                // The listener runs before the up event is passed on to children.
                if (isProgressed){
                    mListener?.onGestureFlip(direction)
                }
            }
        }
        // Every event, with or without a detected flip, goes on to the normal dispatch, and its
        // result is returned unchanged.
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    fun setOnGestureFlipListener(listener:IOnGestureFlipListener){
        mListener = listener
    }
}
