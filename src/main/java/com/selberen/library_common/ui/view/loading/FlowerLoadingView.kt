/*
 * Draws a spinning loading indicator of twelve rounded bars arranged in a circle, each one fainter
 * than the one before. onLayout sizes a single bar rectangle at the top centre, and onDraw stamps
 * that same rectangle twelve times, rotating the canvas around the view centre between bars.
 * Attaching to a window starts an endless integer animator that stores its current step in
 * mProgress and triggers a redraw, so the brightest bar jumps one position per step. Detaching
 * cancels the animator.
 */
package com.selberen.library_common.ui.view.loading

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.selberen.library_common.R
import com.selberen.library_common.util.dp2px

class FlowerLoadingView : View {
    private var mAnimator: ValueAnimator? = null
    /**
     * Set in initView, which both constructors call, so it exists before any draw.
     */
    private lateinit var mPaint: Paint
    private var mProgress = 0
    private var mRadius: Float = 0f
    private var mColor = Color.WHITE
    private var mRectF = RectF()

    private val ANIMATION_DURATION = 1200L

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : this(
        context, attributeSet, defStyle, 0
    )

    constructor(
        context: Context, attributeSet: AttributeSet, defStyle: Int, defRes: Int
    ) : super(context, attributeSet, defStyle, defRes) {
        initView(context, attributeSet)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.FlowerLoadingView)
            mColor = array.getColor(R.styleable.FlowerLoadingView_flower_color, Color.WHITE)
            array.recycle()
        }

        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.color = mColor
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // If either side is wrap_content or unspecified, the whole view becomes a DEFAULT_SIZE
        // square. The size from super is kept only when both sides are exact.
        if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
            setMeasuredDimension(DEFAULT_SIZE, DEFAULT_SIZE)
        }
    }

    override fun onLayout(
        changed: Boolean, left: Int, top: Int, right: Int, bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)

        // Each bar is one twelfth of the width wide and the measured height divided by 3.5 tall,
        // centred horizontally and touching the top. For a 120 px square this gives a bar 10 px
        // wide and about 34 px tall starting at x 55. A corner radius of half the width rounds the
        // bar's ends fully.
        val width = (measuredWidth / PETAL_COUNT).toFloat()
        val height = measuredHeight / 3.5
        val startX = (measuredWidth - width) / 2
        mRadius = width / 2

        mRectF = RectF(startX, 0f, startX + width, height.toFloat())
    }

    private fun startAnimation() {
        // Steps run from 0 to 11 over 1200 ms, so each step lasts about 100 ms and matches one 30
        // degree turn in onDraw.
        mAnimator = ValueAnimator.ofInt(0, PETAL_COUNT - 1)
        mAnimator?.let {
            it.repeatCount = -1
            it.duration = ANIMATION_DURATION
            it.interpolator = LinearInterpolator()
            it.addUpdateListener { animator ->
                mProgress = animator.animatedValue as Int
                invalidate()
            }
            it.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //动态旋转canvas旋转
        if (mProgress > 0) {
            // Rotating by 30 degrees times the step before drawing shifts the whole ring; step 4,
            // for example, turns it by 120 degrees.
            canvas.rotate(360 / PETAL_COUNT.toFloat() * mProgress, (width / 2).toFloat(), (height / 2).toFloat())
        }
        for (i in 0 until PETAL_COUNT) {
            //逐渐减淡颜色
            mPaint.alpha = 255 - PETAL_COUNT * i
            canvas.drawRoundRect(mRectF, mRadius, mRadius, mPaint)
            //旋转canvas
            canvas.rotate(360 / PETAL_COUNT.toFloat(), (width / 2).toFloat(), (height / 2).toFloat())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAnimator?.cancel()
    }

    companion object {
        private val DEFAULT_SIZE = dp2px( 32)
        private val PETAL_COUNT = 12
    }
}
