/*
 * Draws a filled region whose top edge is a moving wave, with the fill level set by a 0 to 100
 * percentage. setProgress clamps and stores the level. An endless float animator started on attach
 * moves mValue from 0 to 1 every 2000 ms, shifting the wave sideways and swapping its crests and
 * troughs; detaching cancels it. Each draw rebuilds one shared path from quadratic curves and
 * closes it along the bottom edge, and a progress of 0 draws nothing.
 */
package com.selberen.library_common.ui.view.loading

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.selberen.library_common.R
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.sp2px

class WaveLoadingView : View {
    private var mAnimator: ValueAnimator? = null
    private var mProgress = 0
    private var mValue = 0f
    private var mPaint: Paint = Paint()
    private var mPath: Path = Path()
    private var mProgressTextPaint = Paint()
    /**
     * Default fill colour, also used as the fallback when the wave_color attribute is absent.
     */
    private var mColor: Int = Color.parseColor("#6495ed")

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(
        context, attrs, defStyle, 0
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int,
        defRes: Int
    ) : super(context, attributeSet, defStyle, defRes) {
        initView(context, attributeSet)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.WaveLoadingView)
            mColor = array.getColor(R.styleable.WaveLoadingView_wave_color, Color.parseColor("#6495ed"))
            array.recycle()
        }

        mPaint.color = mColor
        mPaint.isAntiAlias = true

        mProgressTextPaint.color = Color.WHITE
        mProgressTextPaint.textSize = sp2px( 20f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // If either side is not exactly sized, the view becomes a 200 dp square.
        if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
            setMeasuredDimension(dp2px( 200) ,
                dp2px( 200))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }


    fun setProgress(progress: Int) {
        // Clamps the value to 0..100 and invalidates only when it changes.
        val value = progress.coerceIn(0, 100)

        if (mProgress != value) {
            mProgress = value
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (mProgress == 0) return

        createWave(canvas)
    }

    fun createWave(canvas: Canvas) {

        // The amplitude is a sixth of the height, so on a 200 px view the wave swings about 33 px
        // above and below the level.
        val A = height / 6 //振幅
        val waveNumber = WAVE_COUNT //波浪数量
        // For a 200 px width this is 300 px times mValue, so the path starts up to 1.5 widths to
        // the left of the view.
        val w = (waveNumber - 2) * width / 2 * mValue //波浪的x偏移量
        mPath.reset()
        // This is the level line measured from the top. Progress 40 on a 200 px height puts it at
        // 120, so the bottom 40 percent is filled.
        val startY = (height * (100 - mProgress) * 1.0 / 100).toFloat()

        //绘制贝塞尔曲线
        mPath.moveTo(0f - w, startY) //动画效果的关键，屏幕外的x坐标
        // Each segment is half a width long, with its control point at the segment's midpoint.
        // Five segments span 2.5 widths, so even after the full shift the last end point still
        // reaches x = width.
        for (i in 0 until waveNumber) {
            val cx = width / 4 + width / 2 * i - w
            val value = A * 2 * mValue //减去偏移效果
            // At mValue 0, even segments bend up and odd ones bend down. As mValue reaches 1, the
            // control offset changes by 2A, so crests and troughs swap places.
            val cy = if (i % 2 == 0) startY - A + value else A + startY - value
            val cx2 = width / 2 + width / 2 * i - w
            val cy2 = startY
            mPath.quadTo(cx, cy, cx2, cy2) //贝塞尔曲线的关键
        }
        // Running the path to the bottom-right and bottom-left corners and closing it turns the
        // curve into a filled area under the wave.
        mPath.lineTo(width.toFloat(), height.toFloat())
        mPath.lineTo(0f, height.toFloat())
        mPath.close()
        canvas.drawPath(mPath, mPaint)
    }

    /**
     * 开始动画
     */
    fun startAnimation() {
        // Values run linearly from 0 to 1 in each cycle and repeat forever, and every update
        // triggers a redraw.
        mAnimator = ValueAnimator.ofFloat(0f, 1f)
        mAnimator?.apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                mValue = animator.animatedValue as Float
                invalidate()
            }
            duration = ANIMATION_DURATION
            start()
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
        private const val WAVE_COUNT = 5
        private const val ANIMATION_DURATION = 2000L
    }
}
