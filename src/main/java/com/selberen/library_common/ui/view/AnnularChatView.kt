/*
 * Draws a ring chart whose arcs are sized by each value's share of the total, each with a coloured
 * leader line and a title label. The three setters only store parallel lists of titles, values and
 * colours, and nothing here requests a redraw. onDraw builds a circle centred in the view,
 * measures its length with PathMeasure, and walks the arcs in list order. Each arc starts where
 * the last one ended, and its midpoint anchors the leader line and the label.
 */
package com.selberen.library_common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import com.selberen.library_common.R
import com.selberen.library_common.util.FontUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.sp2px
import kotlin.math.abs

/**
 * @className: AnnularChatView
 * @description: 环形图表
 */
class AnnularChatView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    View(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Defaults in pixels; initView replaces them with styled attribute values when an AttributeSet
     * is given.
     */
    private var mRadius = dp2px(80f)
    private var mAnnularStrokeWidth = dp2px(32f)
    private var mLineWidth = dp2px(10f)
    private var mLineStrokeWidth = dp2px(2f)
    private var mRightLineWidth = dp2px(15f)
    private var mTextColor = Color.BLACK
    private var mTextSize = sp2px(16f)
    /**
     * Upper bound on how far the leader line's end may move vertically from its start on the ring.
     */
    private var mMaxYOffset = dp2px(30f)

    private lateinit var mPaint: Paint
    private lateinit var mLinePaint: Paint
    private lateinit var mTextPaint: Paint

    private lateinit var mPath: Path
    private lateinit var mNewPath: Path

    private lateinit var mPathMeasure: PathMeasure
    private val mPos = FloatArray(2)
    private val mTan = FloatArray(2)

    /**
     * mTitles, mProgress and mColors are read by shared index, so onDraw needs all three to be the
     * same size.
     */
    private var mTitles: List<String> = arrayListOf()
    private var mProgress: List<Float> = arrayListOf()
    private var mColors: List<Int> = arrayListOf()

    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0)

    init {
        initView(context, attributeSet)
    }

    private fun initView(context: Context, attributeSet: AttributeSet?) {
        attributeSet?.let {
            // The TypedArray is recycled inside run once all values are read.
            context.obtainStyledAttributes(it, R.styleable.AnnularChatView).run {
                mRadius = getDimension(R.styleable.AnnularChatView_annular_radius, dp2px(80f))
                mAnnularStrokeWidth = getDimension(R.styleable.AnnularChatView_annular_stroke_width, dp2px(32f))
                mLineWidth = getDimension(R.styleable.AnnularChatView_annular_line_width, dp2px(10f))
                mLineStrokeWidth = getDimension(R.styleable.AnnularChatView_annular_line_stroke_width, dp2px(2f))
                mRightLineWidth = getDimension(R.styleable.AnnularChatView_annular_right_line_width, dp2px(15f))
                mTextColor = getColor(R.styleable.AnnularChatView_annular_text_color, Color.BLACK)
                mTextSize = getDimension(R.styleable.AnnularChatView_annular_text_size, sp2px(16f))
                mMaxYOffset = getDimension(R.styleable.AnnularChatView_annular_text_size, dp2px(30f))
                recycle()
            }
        }
        mPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = mAnnularStrokeWidth
            strokeCap = Paint.Cap.BUTT
        }
        mLinePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = mLineStrokeWidth
            color = Color.BLACK
        }
        mTextPaint = Paint().apply {
            isAntiAlias = true
            textSize = mTextSize
            color = mTextColor
        }
        mPath = Path()
        mNewPath = Path()
        mPathMeasure = PathMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws nothing if there are no titles, if the list sizes differ, or if the values sum to
        // zero or less.
        if (mTitles.size >= 1 && mProgress.size == mTitles.size && mColors.size == mTitles.size) {
            if (mProgress.sum() <= 0) {
                return
            }
            mPath.reset()
            mPaint.color = Color.TRANSPARENT
            // The circle's length, as PathMeasure reports it, is 2πr, so a radius of 80 gives a
            // length of about 502.7.
            mPath.addCircle((width / 2).toFloat(), (height / 2).toFloat(), mRadius, Path.Direction.CW)
            mPathMeasure.setPath(mPath, false)
            canvas.drawPath(mPath, mPaint)
            var index = 0f
            mProgress.forEachIndexed { pI, pD ->
                mNewPath.reset()
                // This arc's share of the circle. For values [1, 3] and a length of 400, the first
                // arc gets 100 and the second 300.
                val stop = (pD / (mProgress.sum() * 1.0f)) * mPathMeasure.length
                // index is the running start, so arcs follow one another with no gap or overlap.
                mPathMeasure.getSegment(index, stop + index, mNewPath, true)
                mPaint.color = mColors[pI]
                canvas.drawPath(mNewPath, mPaint)

                // leader line starts at the middle of the segment and follows the radius outwards
                mPathMeasure.getPosTan(index + stop / 2, mPos, mTan)
                // The arc midpoint, which becomes the leader line's start.
                val preX = mPos[0]
                val preY = mPos[1]
                var x = (width / 2 - mPos[0])
                var y = (height / 2 - mPos[1])
                // g is the slope of the line from the centre to the midpoint, so the line's end
                // stays on that radius.
                val g = y / x
                // Moves x outward by half the ring stroke plus mLineWidth, so the line clears the
                // ring. A midpoint exactly on the vertical centre line keeps its x.
                x = if (mPos[0] < (width / 2)) {
                    mPos[0] - (mAnnularStrokeWidth / 2 + mLineWidth).toInt()
                } else if (mPos[0] > (width / 2)) {
                    mPos[0] + (mAnnularStrokeWidth / 2 + mLineWidth).toInt()
                } else {
                    mPos[0]
                }
                // Recomputes y on the same radius line at the new x.
                y = (height / 2 - (x - width / 2) * g)
                val abs = abs(y - preY)
                // Near the top and bottom of the ring the slope is steep, so y is clamped to
                // within mMaxYOffset of preY.
                if (abs > mMaxYOffset) {
                    if (y - preY > 0) {
                        y = preY + mMaxYOffset
                    } else if (y - preY < 0) {
                        y = preY - mMaxYOffset
                    }
                }
                mLinePaint.color = mColors[pI]
                canvas.drawLine(preX, preY, x, y, mLinePaint)

                // The horizontal tail points away from the centre, left for arcs on the left and
                // right for arcs on the right.
                val endX = if (x < (width / 2)) {
                    x - mRightLineWidth
                } else if (x > (width / 2)) {
                    x + mRightLineWidth
                } else {
                    x
                }
                canvas.drawLine(x, y, endX, y, mLinePaint)

                // If bounds are null, the label is drawn at the tail end with its baseline on the
                // line.
                val textBounds = FontUtil.getTextBounds(mTitles[pI], mTextPaint)
                var textX = endX
                var textY = y
                textBounds?.let {
                    val width = it.width()
                    // Left-side labels end 5dp before the tail, right-side labels start 5dp after
                    // it, and centred ones are centred on it.
                    if (endX < this.width / 2) {
                        textX = endX - (width + dp2px(5))
                    } else if (endX > this.width / 2) {
                        textX = endX + dp2px(5)
                    } else {
                        textX = endX - (width / 2)
                    }

                    // Lowers the baseline by half the text height so the label sits roughly
                    // centred on the line. A y exactly at the centre keeps its baseline.
                    val height = it.height()
                    if (y < this.height / 2) {
                        textY = y + height / 2
                    } else if (y > this.height / 2) {
                        textY = y + height / 2
                    }
                }
                canvas.drawText(mTitles[pI], textX, textY, mTextPaint)
                // Advances the start for the next arc.
                index += stop
            }
        }
    }

    /**
     * Stores the list only. It must match the titles and values in size for anything to be drawn.
     */
    fun setColors(colors: List<Int>) {
        this.mColors = colors
    }

    fun setProgress(progress: List<Float>) {
        this.mProgress = progress
    }

    fun setTitles(titles: List<String>) {
        this.mTitles = titles
    }
}
