package com.selberen.library_common.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.selberen.library_common.R
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.dp2px

/**
 * @desc   : 可移动的指示器
 * Draws one rounded block, miv_indicator_width wide and as tall as the view, in
 * miv_background_color, and slides it horizontally with startMoveX.
 */
class MovableIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mRect = RectF()

    /** Width of the block in px. */
    private var mIndicatorWidth = dp2px(55f)

    /** Left edge of the block in px from the view's left. */
    private var mCurrentX = 0f

    private var mAnimator: ValueAnimator? = null

    init {
        var color = ColorUtil.getResourceColor(context, R.color.primary)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.MovableIndicatorView)
            color = array.getColor(R.styleable.MovableIndicatorView_miv_background_color, color)
            // getDimension returns px, so the attribute may be written in dp or any other unit.
            mIndicatorWidth = array.getDimension(
                R.styleable.MovableIndicatorView_miv_indicator_width,
                mIndicatorWidth
            )
            array.recycle()
        }
        mPaint.style = Paint.Style.FILL
        mPaint.color = color
    }

    /**
     * Slides the block's left edge from fromX to toX (px) over duration ms. A move still running
     * is stopped where it is and replaced; equal values just place the block.
     */
    fun startMoveX(fromX: Int, toX: Int, duration: Long) {
        // Cancelled first so the old animator's listener no longer writes mCurrentX.
        mAnimator?.cancel()
        // The block jumps to fromX at once, not from wherever a cancelled move had got to.
        mCurrentX = fromX.toFloat()
        mAnimator = ValueAnimator.ofFloat(fromX.toFloat(), toX.toFloat()).apply {
            this.duration = duration
            addUpdateListener {
                mCurrentX = it.animatedValue as Float
                invalidate()
            }
            start()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is half the height, so both ends are semicircles. A 30px high view gives a
        // radius of 15.
        mRect.set(mCurrentX, 0f, mCurrentX + mIndicatorWidth, height.toFloat())
        val radius = height / 2f
        canvas.drawRoundRect(mRect, radius, radius, mPaint)
    }

    override fun onDetachedFromWindow() {
        // Stops updates that would keep invalidating the view after it leaves the window.
        mAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
