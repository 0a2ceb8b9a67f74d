/*
 * Draws a radar (spider-web) chart: concentric polygon rings, optional spokes from the center,
 * optional titles beside each vertex, and a filled or outlined polygon through the data values.
 * Settings come either from XML attributes through initView or from the long programmatic
 * constructor, and both paths end in initPaint, which builds the three paints from the current
 * fields. onSizeChanged sets the center and radius that every draw step reads, so nothing
 * meaningful is drawn before the first size change. onDraw paints in a fixed order, so the values
 * sit on top of the web and the titles. Vertex 0 lies to the right of the center and later
 * vertices go clockwise, because canvas y grows downward.
 */
package com.selberen.library_common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.selberen.library_common.R
import com.selberen.library_common.util.FontUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.sp2px
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * 雷达图，蜘蛛网图
 */
class RadarMapView : View {

    /**
     * Stroke paint shared by the rings and the spokes. It is lateinit and is assigned in
     * initPaint, which both constructor paths call before any drawing.
     */
    private lateinit var mRadarPaint: Paint

    /**
     * Reused for both the value dots and the value area. drawValues switches its color, style and
     * stroke width while drawing, so its state only stays valid inside that method.
     */
    private lateinit var mValuePaint: Paint

    private lateinit var mTextPaint: Paint

    /**
     * mRadius, mCenterX and mCenterY stay 0 until onSizeChanged runs.
     */
    private var mRadius = 0f

    private var mCenterX = 0f

    private var mCenterY = 0f

    /**
     * 是否绘制网格中心位置的连线 放射状直线
     */
    private var mIsDrawLine = true

    /**
     * 是否绘制数值的区域背景
     */
    private var mIsDrawValueBackground = true

    /**
     * 雷达网格及连线颜色
     */
    private var mRadarLineColor = Color.BLUE

    /**
     * Used as the stroke width of the web and, in drawValues, of the value polygon outline.
     */
    private var mRadarLineWidth = dp2px(2f)

    /**
     * 标题列表
     */
    private var mTitles: List<String> = emptyList()

    /**
     * 标题颜色
     */
    private var mTitleColor = Color.BLUE

    /**
     * 标题字体大小
     */
    private var mTitleTextSize = 12f

    /**
     * 标题绘制到中心点位置的边距
     */
    private var mTitleMargin = dp2px(1f)

    /**
     * 数值列表
     */
    private var mValues: List<Float> = emptyList()

    /**
     * 数值区域背景
     */
    private var mValueBgColor = Color.parseColor("#7F0000FF")

    /**
     * 数值点位颜色
     */
    private var mValuePointColor = Color.BLUE

    /**
     * Radius of each value dot. Nothing in this class reassigns it, so it stays at 3dp.
     */
    private var mPointRadius = dp2px(3f)

    /**
     * 是否绘制标题文字
     */
    private var mIsDrawTitle = true

    /**
     * 雷达图顶点数量
     */
    private var mRadarPointCount = 8

    /**
     * Delegates to this(context), which runs initView with null attrs and builds paints from the
     * defaults. The fields are then overwritten, and initPaint runs again so the paints pick up
     * the passed colors and widths.
     */
    constructor(
        context: Context,
        titles: List<String>,
        isDrawTitle: Boolean,
        isDrawLine: Boolean,
        isDrawValueBackground: Boolean,
        webColor: Int,
        valueColor: Int,
        valueBgColor: Int,
        titleColor: Int,
        titleMargin: Float,
        radarLineWidth: Float,
        titleTextSize: Float = 12f
    ) : this(context) {
        this.mTitles = titles
        this.mIsDrawTitle = isDrawTitle
        this.mIsDrawLine = isDrawLine
        this.mIsDrawValueBackground = isDrawValueBackground
        this.mRadarLineColor = webColor
        this.mValuePointColor = valueColor
        this.mValueBgColor = valueBgColor
        this.mTitleColor = titleColor
        this.mTitleMargin = titleMargin
        this.mRadarLineWidth = radarLineWidth
        // The vertex count follows the number of titles. Titles are only placed when there are 8
        // or 10 of them, and an empty list gives 0 vertices, so no rings, spokes or values are
        // drawn.
        this.mRadarPointCount = titles.size
        this.mTitleTextSize = titleTextSize
        initPaint()
    }

    /**
     * Each value is a fraction of the outer radius; for example, 1.0 reaches the outermost ring.
     * The list must hold at least mRadarPointCount entries, because drawValues indexes it
     * directly. An empty list skips value drawing. invalidate schedules a redraw with the new
     * list.
     */
    fun setValues(values: List<Float>) {
        mValues = values
        invalidate()
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // attrs is null when the view is built in code; in that case the field defaults are kept.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.RadarMapView
            )
            mIsDrawLine =
                typedArray.getBoolean(R.styleable.RadarMapView_radarMap_isDrawLine, true)
            mIsDrawValueBackground =
                typedArray.getBoolean(R.styleable.RadarMapView_radarMap_isDrawValueBackground, true)
            mRadarLineColor =
                typedArray.getColor(R.styleable.RadarMapView_radarMap_webColor, Color.BLUE)
            mValuePointColor =
                typedArray.getColor(R.styleable.RadarMapView_radarMap_valueColor, Color.BLUE)
            mTitleColor =
                typedArray.getColor(R.styleable.RadarMapView_radarMap_titleColor, Color.BLUE)
            // With attributes present, the margin and line width default to 2dp. Without
            // attributes, the margin keeps its 1dp field default.
            mTitleMargin = typedArray.getDimension(R.styleable.RadarMapView_radarMap_titleMargin, dp2px(2f))
            mRadarLineWidth = typedArray.getDimension(R.styleable.RadarMapView_radarMap_radarLineWidth, dp2px(2f))
            // The values have already been copied into fields, so the TypedArray can be returned
            // to the pool.
            typedArray.recycle()
        }
        initPaint()
    }

    private fun initPaint() {
        mRadarPaint = Paint().apply {
            isAntiAlias = true
        }
        mRadarPaint.style = Paint.Style.STROKE
        mRadarPaint.strokeWidth = mRadarLineWidth
        mRadarPaint.color = mRadarLineColor

        // 文字画笔
        mTextPaint = Paint().apply {
            isAntiAlias = true
        }
        mTextPaint.color = mTitleColor
        // mTitleTextSize is stored in sp and converted here. It is not read from the XML
        // attributes, so inflated views use 12sp.
        mTextPaint.textSize = sp2px(mTitleTextSize)

        // 雷达图数值端点画笔
        mValuePaint = Paint().apply {
            isAntiAlias = true
        }
        // This initial color is overwritten per frame in drawValues, which sets both the point
        // color and the area color itself.
        mValuePaint.color= mValueBgColor // 绘制数值区域的背景色
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Integer division happens before the float multiply. For example, width 301 and height
        // 400 give 301 / 2 = 150, and 150 * 0.8 = 120f, which leaves a 20% margin for titles.
        mRadius = Math.min(width, height) / 2 * 0.8f
        mCenterX = width / 2f
        mCenterY = height / 2f
    }

    /**
     * Later calls paint over earlier ones. Reordering these calls changes which layer covers
     * which.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPolygon(canvas)
        drawLine(canvas)
        drawTitle(canvas)
        drawValues(canvas)
    }

    /**
     * 绘制多边形
     */
    private fun drawPolygon(canvas: Canvas) {
        val path = Path()
        // Spacing between rings. For example, with mRadius 120 and 5 rings, the rings have radii
        // 24, 48, 72, 96 and 120.
        val r = mRadius / RADAR_WEB_COUNT
        for (i in 0 until RADAR_WEB_COUNT) {
            val curR = r * (i + 1)
            // One Path object is reused for all rings, so it must be reset before each ring is
            // traced.
            path.reset()
            for (j in 0 until mRadarPointCount) {
                if (j == 0) {
                    // At j = 0 the angle is 0, so cos is 1 and sin is 0. This moveTo therefore
                    // gives the same point as the general formula below.
                    path.moveTo(mCenterX + curR, mCenterY)
                } else {
                    // Angle step 2π/n. With n = 8, j = 2 is at π/2, which is directly below the
                    // center in screen coordinates.
                    val x = mCenterX + curR * cos((2 * PI / mRadarPointCount).toFloat() * j)
                    val y = mCenterY + curR * sin((2 * PI / mRadarPointCount).toFloat() * j)
                    path.lineTo(x, y)
                }
            }
            path.close()
            canvas.drawPath(path, mRadarPaint)
        }
    }

    /**
     * 绘制直线
     */
    private fun drawLine(canvas: Canvas) {
        if (!mIsDrawLine) {
            return
        }
        for (i in 0 until mRadarPointCount) {
            // Spokes end at the outermost ring vertices, which are computed with the same angle
            // formula as drawPolygon.
            val x = mCenterX + mRadius * cos((2 * PI / mRadarPointCount).toFloat() * i)
            val y = mCenterY + mRadius * sin((2 * PI / mRadarPointCount).toFloat() * i)
            canvas.drawLine(mCenterX, mCenterY, x, y, mRadarPaint)
        }
    }

    /**
     * 绘制标题
     */
    private fun drawTitle(canvas: Canvas) {
        // When titles are present, the list must have at least mRadarPointCount entries, because
        // mTitles[i] is indexed directly.
        if (mTitles.isEmpty()) {
            return
        }
        if (!mIsDrawTitle) {
            return
        }
        for (i in 0 until mRadarPointCount) {
            val title = mTitles[i]
            // 其中x y为绘制文字的基点x y坐标
            val x = mCenterX + mRadius * cos((2 * PI / mRadarPointCount).toFloat() * i)
            var y = mCenterY + mRadius * sin((2 * PI / mRadarPointCount).toFloat() * i)

            // 文字中心线到基线的距离及文字宽度
            val fontMetrics = FontUtil.getFontMetrics(mTextPaint)
            var fontHeight = FontUtil.getCenterToBaseLine(fontMetrics)
            val fontWidth = FontUtil.measureText(title, mTextPaint)
            // Placement is hand-tuned only for 8 and 10 vertices. Any other count matches no
            // branch, and no titles are drawn.
            when (mRadarPointCount) {
                8 -> {
                    when (i) {
                        // Vertex 0 at 0° (right) and vertex 4 at 180° (left). Text starts after
                        // the vertex on the right, or ends before it on the left by subtracting
                        // the full width. fontHeight shifts the baseline down to center the text
                        // on the vertex.
                        0, 4 -> {
                            if (i == 0) {
                                canvas.drawText(
                                    title,
                                    x + mTitleMargin,
                                    y + fontHeight,
                                    mTextPaint
                                )
                            } else {
                                canvas.drawText(
                                    title,
                                    x - fontWidth - mTitleMargin,
                                    y + fontHeight,
                                    mTextPaint
                                )
                            }
                        }
                        // Vertex 1 at 45° (lower right) starts to the right, lowered like vertex
                        // 0. Vertex 5 at 225° (upper left) ends at the vertex with its baseline on
                        // the vertex, so the text sits above it.
                        1, 5 -> {
                            if (i == 1) {
                                canvas.drawText(
                                    title,
                                    x + mTitleMargin,
                                    y + fontHeight,
                                    mTextPaint
                                )
                            } else {
                                canvas.drawText(title, x - fontWidth - mTitleMargin, y, mTextPaint)
                            }
                        }
                        // Vertex 2 at 90° (bottom) is centered horizontally, with its baseline
                        // pushed below by the margin plus twice fontHeight. Vertex 6 at 270° (top)
                        // is centered with its baseline just above the vertex.
                        2, 6 -> {
                            if (i == 2) {
                                canvas.drawText(
                                    title,
                                    x - fontWidth / 2,
                                    y + mTitleMargin + fontHeight * 2,
                                    mTextPaint
                                )
                            } else {
                                canvas.drawText(
                                    title,
                                    x - fontWidth / 2,
                                    y - mTitleMargin,
                                    mTextPaint
                                )
                            }
                        }
                        // Vertex 3 at 135° (lower left) is right-aligned to the vertex and
                        // vertically centered. Vertex 7 at 315° (upper right) starts at the vertex
                        // with its baseline on the vertex.
                        3, 7 -> {
                            if (i == 3) {
                                canvas.drawText(
                                    title,
                                    x - fontWidth - mTitleMargin,
                                    y + fontHeight,
                                    mTextPaint
                                )
                            } else {
                                canvas.drawText(title, x + mTitleMargin, y, mTextPaint)
                            }
                        }
                    }
                }
                // With 10 vertices the angle step is 36°. Vertices 2 (72°) and 3 (108°) are both
                // near the bottom, and 7 (252°) and 8 (288°) are near the top, so those four are
                // centered horizontally.
                10 -> {
                    when (i) {
                        // Vertex 0 at 0° and vertex 5 at 180° mirror the 8-vertex horizontal case.
                        0, 5 -> {
                            if (i == 0) {
                                canvas.drawText(
                                    title,
                                    x + mTitleMargin,
                                    y + fontHeight,
                                    mTextPaint
                                )
                            } else {
                                canvas.drawText(
                                    title,
                                    x - fontWidth - mTitleMargin,
                                    y + fontHeight,
                                    mTextPaint
                                )
                            }
                        }
                        // Vertex 1 at 36° (lower right) is placed right of the vertex. Vertex 6 at
                        // 216° (upper left) ends at the vertex with its baseline on the vertex.
                        1, 6 -> {
                            if (i == 1) {
                                canvas.drawText(
                                    title,
                                    x + mTitleMargin,
                                    y + fontHeight,
                                    mTextPaint
                                )
                            } else {
                                canvas.drawText(title, x - fontWidth - mTitleMargin, y, mTextPaint)
                            }
                        }
                        2, 7 -> {
                            if (i == 2) {
                                canvas.drawText(
                                    title,
                                    x - fontWidth / 2,
                                    y + fontHeight * 2 + mTitleMargin,
                                    mTextPaint
                                )
                            } else {
                                canvas.drawText(
                                    title,
                                    x - fontWidth / 2,
                                    y - mTitleMargin,
                                    mTextPaint
                                )
                            }
                        }
                        3, 8 -> {
                            if (i == 3) {
                                canvas.drawText(
                                    title,
                                    x - fontWidth / 2,
                                    y + fontHeight * 2 + mTitleMargin,
                                    mTextPaint
                                )
                            } else {
                                canvas.drawText(
                                    title,
                                    x - fontWidth / 2,
                                    y - mTitleMargin,
                                    mTextPaint
                                )
                            }
                        }
                        // Vertex 4 at 144° (lower left) is right-aligned to the vertex. Vertex 9
                        // at 324° (upper right) starts at the vertex, above the baseline.
                        4, 9 -> {
                            if (i == 4) {
                                canvas.drawText(
                                    title,
                                    x - fontWidth - mTitleMargin,
                                    y + fontHeight,
                                    mTextPaint
                                )
                            } else {
                                canvas.drawText(title, x + mTitleMargin, y, mTextPaint)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 绘制数值
     */
    private fun drawValues(canvas: Canvas) {
        if (mValues.isEmpty()) {
            return
        }
        val valuePath = Path()
        valuePath.moveTo(mCenterX, mCenterY)
        for (i in 0 until mRadarPointCount) {
            val value = mValues[i]
            // Values are scaled by the outer radius and are not clamped. For example, value 0.5 at
            // i = 0 with mRadius 120 lands at (mCenterX + 60, mCenterY), and a value above 1 falls
            // outside the web.
            val valueX = mCenterX + value * mRadius * cos((2 * PI / mRadarPointCount).toFloat() * i)
            val valueY = mCenterY + value * mRadius * sin((2 * PI / mRadarPointCount).toFloat() * i)
            if (i == 0) {
                // The first value point starts the polygon and every later point extends it.
                // close() then joins the last point back to the first.
                valuePath.moveTo(valueX, valueY)
            } else {
                valuePath.lineTo(valueX, valueY)
            }
            // Each dot is drawn immediately, before the area, so the area drawn afterwards with
            // mValueBgColor covers the dots.
            mValuePaint.color = mValuePointColor // 绘制端点的颜色
            mValuePaint.style = Paint.Style.FILL
            canvas.drawCircle(valueX, valueY, mPointRadius, mValuePaint)
        }
        valuePath.close()
        // 绘制数值区域
        mValuePaint.color = mValueBgColor // 绘制数值区域的背景色
        mValuePaint.strokeWidth = mRadarLineWidth
        if (mIsDrawValueBackground) {
            // FILL_AND_STROKE paints the area plus an outline as wide as the web lines. STROKE
            // draws only that outline, in the same background color.
            mValuePaint.style = Paint.Style.FILL_AND_STROKE
        } else {
            mValuePaint.style = Paint.Style.STROKE
        }
        canvas.drawPath(valuePath, mValuePaint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    companion object {
        const val RADAR_WEB_COUNT = 5
    }
}
