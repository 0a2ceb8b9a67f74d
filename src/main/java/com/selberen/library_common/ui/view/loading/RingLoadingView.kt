/*
 * Draws a circular progress indicator: a faint full ring, a coloured arc over it whose sweep
 * matches a 0 to 100 percentage, and that percentage as text in the centre. Callers push values
 * through setProgress, which clamps them and redraws only on change; the view has no animation of
 * its own. Stroke widths are recomputed from the current width on every draw, and a progress of 0
 * draws nothing at all.
 */
package com.selberen.library_common.ui.view.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.selberen.library_common.R
import com.selberen.library_common.util.FontUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.sp2px
import kotlin.math.abs

class RingLoadingView : View {
    private var mProgress = 0
    private val mCirclePaint = Paint()
    private val mArcPaint = Paint()
    /**
     * Fixed semi-transparent grey track colour. Unlike the arc and text colours, it is not read
     * from attributes.
     */
    private val mCircleColor = Color.parseColor("#38e6e6e6")
    private var mArcColor = Color.GREEN
    /**
     * Starting value only; onDraw replaces it with the width divided by RING_WIDTH_RATIO.
     */
    private var mCircleStrokeWidth = 20f
    private var mProgressTextPaint = Paint()
    private var mProgressColor = Color.WHITE

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context, attributeSet, 0
    )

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
            val array = context.obtainStyledAttributes(it, R.styleable.RingLoadingView)
            mArcColor = array.getColor(R.styleable.RingLoadingView_ring_color, Color.GREEN)
            mProgressColor = array.getColor(R.styleable.RingLoadingView_progress_color, Color.WHITE)
            array.recycle()
        }

        mCirclePaint.isAntiAlias = true
        mCirclePaint.style = Paint.Style.STROKE
        mCirclePaint.color = mCircleColor

        mArcPaint.isAntiAlias = true
        mArcPaint.style = Paint.Style.STROKE
        mArcPaint.strokeCap = Paint.Cap.ROUND
        mArcPaint.color = mArcColor

        mProgressTextPaint.color = mProgressColor
        mProgressTextPaint.textSize = sp2px( 14f)
    }

    fun setProgress(progress: Int) {
        // Out-of-range input is clamped, so 150 becomes 100 and -5 becomes 0. An unchanged value
        // skips the invalidate.
        val value = progress.coerceIn(0, 100)

        if (mProgress != value) {
            mProgress = value
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // If both sides are wrap_content, the view becomes a RING_LOADING_SIZE square. Otherwise,
        // if neither side is unspecified, the smaller of the two sizes is used for both so the
        // ring stays round. If a side is unspecified, the size from super stays.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(RING_LOADING_SIZE, RING_LOADING_SIZE)
        } else if (widthMode != MeasureSpec.UNSPECIFIED && heightMode != MeasureSpec.UNSPECIFIED) {
            val suitableSize = minOf(widthSize, heightSize)

            setMeasuredDimension(suitableSize, suitableSize)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // At 0 the view stays blank, with neither track nor text.
        if (mProgress == 0) return

        // This uses integer division, so a 100 px wide view gets a 12 px stroke.
        mCircleStrokeWidth = (width / RING_WIDTH_RATIO).toFloat()
        mCirclePaint.strokeWidth = mCircleStrokeWidth
        mArcPaint.strokeWidth = mCircleStrokeWidth

        // Insetting the bounds by half the stroke keeps the whole stroke inside the view, so it is
        // not clipped at the edges.
        val defaultRectF = RectF(
            mCircleStrokeWidth / 2,
            mCircleStrokeWidth / 2,
            width - mCircleStrokeWidth / 2,
            height - mCircleStrokeWidth / 2
        )
        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            width / 2 - mCircleStrokeWidth / 2,
            mCirclePaint
        )
        // The sweep starts at the top (-90 degrees) and runs clockwise. Integer maths gives 25
        // percent a sweep of 90 degrees.
        canvas.drawArc(
            defaultRectF, -90f, (mProgress * 360 / 100).toFloat(), false, mArcPaint
        )
        val progress = "$mProgress%"
        // If either helper returns null, the track and arc are still drawn but the text is
        // skipped.
        val textBounds = FontUtil.getTextBounds(progress, mProgressTextPaint) ?: return
        val fontMetrics = FontUtil.getFontMetrics(mProgressTextPaint) ?: return
        // The baseline is the vertical centre plus half the font's top-to-bottom height minus its
        // bottom, which centres the line's box on the view's middle.
        val progressTop = abs(fontMetrics.top) + fontMetrics.bottom
        canvas.drawText(
            progress,
            (width / 2 - textBounds.width() / 2).toFloat(),
            height / 2 + (progressTop / 2 - fontMetrics.bottom),
            mProgressTextPaint
        )
    }

    companion object {
        private val RING_LOADING_SIZE = dp2px(100)
        private val RING_WIDTH_RATIO = 8
    }
}
