/*
 * A custom View that draws a progress value from 0 to 100 in one of two shapes. The first is a
 * horizontal bar clipped to a pill shape. The second is a ring whose coloured arc length is
 * proportional to the progress. Its look comes from XML attributes read in init, or from setParams
 * and setBackground, and initPaint copies the stored fields into the reused Paint objects. After
 * every layout, initRect rebuilds the clip path and rectangles from the measured size, and onDraw
 * draws the chosen shape with optional progress text on top.
 */
package com.selberen.library_common.ui.view.loading

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.selberen.library_common.R
import com.selberen.library_common.util.AlgorithmUtil
import com.selberen.library_common.util.FontUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.sp2px
import kotlin.math.abs

/**
 * The four-argument View constructor used below needs API 21, and this annotation silences the
 * lint warning for it.
 */
@SuppressLint("NewApi")
class CustomProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defRes: Int = 0
) : View(context, attrs, defStyle, defRes) {

    /**
     * onMeasure uses these sizes for the bar shape when a dimension is not given exactly.
     */
    companion object {
        // 默认宽度
        private val PB_DEFAULT_WIDTH: Float = dp2px(150f)

        // 默认高度
        private val PB_DEFAULT_HEIGHT: Float = dp2px(20f)
    }

    // 进度条背景色
    private var mBackGroundColor: Int = Color.parseColor("#e6e6e6")

    // 进度颜色
    private var mProgressBackGroundColor: Int = -0xff0100

    // 进度条文字大小
    private var mTextSize: Float = sp2px(16f).toFloat()

    // 进度条文字颜色
    private var mTextColor: Int = -0x1

    // 进度
    private var mProgress: Float = 50f

    // 背景画笔
    private var mBgPaint: Paint = Paint()

    // 进度条背景画笔
    private var mProgressBgPaint: Paint = Paint()

    // 进度条文字画笔
    private var mProgressTextPaint: Paint = Paint()

    // 裁剪路径
    private var mSelectPath: Path = Path()

    // 背景区域矩形
    private var mBgRect: RectF = RectF()

    // 进度矩形
    private var mProgressBgRect: RectF = RectF()

    // 进度条是否为圆角
    private var mIsRoundCap = false

    // 是否显示进度文本
    private var mShowProgressText = false

    // 显示百分比
    private var mShowPercentage = true

    // 进度条文字是否跟随进度位置
    private var mIsProgressFollowPercent = false

    // 是否为圆形进度条
    private var mIsAnnular = false

    // 圆形进度半径
    private var mAnnularRadius = dp2px(40f)

    // 圆形进度条线宽
    private var mAnnularProgressStrokeWidth: Float = dp2px(10f)

    // 圆形进度条整条线
    private var mAnnularPath: Path = Path()

    // 圆形进度条比例线
    private var mAnnularProgressPath: Path = Path()

    // 圆形进度条路径测量
    private var mPathMeasure: PathMeasure = PathMeasure()

    // 进度条整条线画笔
    private var mAnnularBgPaint: Paint = Paint()

    // 进度条比例线画笔
    private var mAnnularProgressPaint: Paint = Paint()

    // 进度条旋转角度
    private var mAnnularRotateDegrees: Float = 0f

    /**
     * Runs after the property initializers above, so values read from XML replace those defaults.
     */
    init {
        initView(context, attrs)
    }

    /**
     * Without attrs, the field initializers stay in effect. In both cases the method ends in
     * initPaint so the paints match the fields.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar)
            // When inflated from XML, a missing attribute falls back to the default given here,
            // not to the field initializer, so progress starts at 0 rather than 50.
            mBackGroundColor = typedArray.getColor(
                R.styleable.CustomProgressBar_pb_background,
                Color.GRAY
            )

            mProgressBackGroundColor = typedArray.getColor(
                R.styleable.CustomProgressBar_pb_progress_background,
                Color.GREEN
            )
            mTextSize = typedArray.getDimension(
                R.styleable.CustomProgressBar_pb_text_size,
                sp2px(16f).toFloat()
            )

            mTextColor =
                typedArray.getColor(R.styleable.CustomProgressBar_pb_text_color, Color.WHITE)

            mIsRoundCap = typedArray.getBoolean(R.styleable.CustomProgressBar_pb_is_round_cap, false)

            mShowProgressText =
                typedArray.getBoolean(R.styleable.CustomProgressBar_pb_show_progress_text, false)

            mShowPercentage =
                typedArray.getBoolean(R.styleable.CustomProgressBar_pb_show_percentage, true)

            mIsProgressFollowPercent =
                typedArray.getBoolean(R.styleable.CustomProgressBar_pb_is_progress_follow_percent, false)

            mIsAnnular =
                typedArray.getBoolean(R.styleable.CustomProgressBar_pb_is_annular, false)

            mAnnularRadius =
                typedArray.getDimension(R.styleable.CustomProgressBar_pb_annular_radius, dp2px(40f))

            mAnnularProgressStrokeWidth =
                typedArray.getDimension(
                    R.styleable.CustomProgressBar_pb_annular_stroke_width,
                    dp2px(10f)
                )

            mAnnularRotateDegrees =
                typedArray.getFloat(R.styleable.CustomProgressBar_pb_annular_rotate_degrees, 0f)

            mProgress =
                typedArray.getFloat(R.styleable.CustomProgressBar_pb_progress, 0f)

            // Returns the TypedArray to the system once every attribute has been copied out.
            typedArray.recycle()
        }

        initPaint()
    }

    /**
     * Updates the colors and ring geometry and rebuilds the paints, but asks for neither a new
     * layout nor a redraw, so the new values show on the next measure and draw.
     */
    fun setParams(
        backgroundColor: Int, progressBackgroundColor: Int,
        isAnnular: Boolean,
        annularRadius: Float,
        annularProgressStrokeWidth: Float,  annularRotateDegrees: Float
    ){
        mBackGroundColor = backgroundColor
        mProgressBackGroundColor = progressBackgroundColor
        mIsAnnular = isAnnular
        mAnnularRadius = annularRadius
        mAnnularProgressStrokeWidth = annularProgressStrokeWidth
        mAnnularRotateDegrees = annularRotateDegrees
        initPaint()
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        mBgPaint.style = Paint.Style.FILL
        mBgPaint.color = mBackGroundColor

        // The stroke width is set later in initRect to the measured height, so a line drawn along
        // the vertical centre covers the whole bar.
        mProgressBgPaint.style = Paint.Style.STROKE
        // A round cap extends the line by half the stroke width beyond its end. The clip path in
        // drawLineProgressBar keeps that overhang inside the pill.
        if (mIsRoundCap) mProgressBgPaint.strokeCap = Paint.Cap.ROUND
        mProgressBgPaint.color = mProgressBackGroundColor

        mProgressTextPaint.color = mTextColor
        mProgressTextPaint.textSize = mTextSize

        // Both ring paints share one stroke width, and the full ring uses the background color.
        mAnnularBgPaint.isAntiAlias = true
        mAnnularBgPaint.style = Paint.Style.STROKE
        mAnnularBgPaint.strokeWidth = mAnnularProgressStrokeWidth
        mAnnularBgPaint.color = mBackGroundColor

        mAnnularProgressPaint.isAntiAlias = true
        mAnnularProgressPaint.style = Paint.Style.STROKE
        mAnnularProgressPaint.strokeWidth = mAnnularProgressStrokeWidth
        mAnnularProgressPaint.color = mProgressBackGroundColor
        if (mIsRoundCap) mAnnularProgressPaint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * EXACTLY keeps the size from the spec, while AT_MOST and UNSPECIFIED both fall back to a
     * default; the result of super.onMeasure is overwritten by setMeasuredDimension.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSize: Int
        var heightSize: Int
        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val widthSizeFinal: Int = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        val heightSizeFinal: Int = MeasureSpec.getSize(heightMeasureSpec)

        widthSize = widthSizeFinal
        heightSize = heightSizeFinal
        if(mIsAnnular){
            if (widthMode != MeasureSpec.EXACTLY) {
                // The size fits the outer half of the stroke, so with a 40dp radius and a 10dp
                // stroke it is 2 * (40 + 5) = 90dp, truncated by toInt.
                widthSize = (2 * (mAnnularRadius + mAnnularProgressStrokeWidth / 2)).toInt()
            }

            if (heightMode != MeasureSpec.EXACTLY) {
                heightSize =  (2 * (mAnnularRadius + mAnnularProgressStrokeWidth / 2)).toInt()
            }
        }else{
            if (widthMode != MeasureSpec.EXACTLY) {
                widthSize = PB_DEFAULT_WIDTH.toInt()
            }

            if (heightMode != MeasureSpec.EXACTLY) {
                heightSize = PB_DEFAULT_HEIGHT.toInt()
            }
        }


        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * 设置背景色及进度色
     */
    fun setBackground(backgroundColor: Int, progressColor: Int) {
        mBackGroundColor = backgroundColor
        mProgressBackGroundColor = progressColor

        // The rectangles depend on the measured size, so they are rebuilt along with the paints
        // before invalidate redraws.
        initPaint()
        initRect()

        invalidate()
    }

    /**
     * The corner radius is half the view height, so a 40px-high bar gets radius 20 and fully
     * rounded ends.
     */
    private fun initRect() {
        // 创建圆角矩形
        val mRadii = floatArrayOf(
            (height / 2).toFloat(), (height / 2).toFloat(),
            (height / 2).toFloat(), (height / 2).toFloat()
        )
        val mRectF = RectF(
            0f, 0f, measuredWidth.toFloat(),
            measuredHeight.toFloat()
        )
        mSelectPath.reset()
        // The path is reset first because addRoundRect appends to whatever the path already holds.
        mSelectPath.addRoundRect(mRectF, AlgorithmUtil.formatRadiiFloatArray(mRadii), Path.Direction.CW)

        mBgRect = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        mProgressBgRect = RectF(0f, 0f, 0f, measuredHeight.toFloat())
        // Together with the centred drawLine, a stroke as wide as the measured height paints the
        // full bar height up to the progress position.
        mProgressBgPaint.strokeWidth = measuredHeight.toFloat()
    }

    /**
     * Rebuilding after each layout keeps the clip and rectangles in step with size changes.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        initRect()
    }

    fun setProgress(progress: Int) {
        setProgress(progress.toFloat())
    }

    /**
     * Clamps to 0..100, so 120 becomes 100 and -5 becomes 0. It redraws only when the value
     * changes, and postInvalidate can also be called off the UI thread.
     */
    fun setProgress(progress: Float) {
        var progress = progress
        if (progress < 0) progress = 0f
        if (progress > 100) progress = 100f

        if (mProgress != progress) {
            this.mProgress = progress
            postInvalidate()
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if(mIsAnnular){
            drawAnnularProgressBar(canvas)
        }else{
            drawLineProgressBar(canvas)
        }

        // Drawn last so the text sits above either shape.
        drawProgressText(canvas)
    }

    private fun drawProgressText(canvas: Canvas) {
        // At progress 0 the text is hidden, even when text display is enabled.
        if (!mShowProgressText || mProgress <= 0) return
        // Float formatting gives text such as "50.0", or "50.0%" when the percentage option is on.
        var progressText = "$mProgress" //进度值

        if (mShowPercentage) progressText += "%"
        // If FontUtil yields no bounds or metrics, the text is skipped and the shape alone stays
        // drawn.
        val textBounds: Rect = FontUtil.getTextBounds(progressText, mProgressTextPaint) ?: return
        val fontMetrics = FontUtil.getFontMetrics(mProgressTextPaint) ?: return

        // textWidth holds the font's line height: top is negative, so top -30 and bottom 8 give
        // 38.
        val textWidth = abs(fontMetrics.top) + fontMetrics.bottom

        // The division is on Ints before the conversion to Float, so halves are truncated.
        val textStartX: Float = (width/2 - textBounds.width() / 2).toFloat()//文本起始X坐标

        // In follow mode, used only for the bar, the text's right edge sits at the progress point:
        // width 300 at 50% puts it at 150. The baseline height/2 + (38/2 - 8) = height/2 + 11
        // centres the text vertically.
        canvas.drawText(
            progressText,
            if (mIsAnnular || !mIsProgressFollowPercent) textStartX else width * mProgress / 100 - textBounds.width(),
            height/2 + (textWidth/ 2 - fontMetrics.bottom),
            mProgressTextPaint
        )
    }

    private fun drawLineProgressBar(canvas: Canvas) {
        // The clip is never restored, so both shapes and the text drawn later in this onDraw stay
        // inside the pill.
        canvas.clipPath(mSelectPath)
        canvas.drawRoundRect(
            mBgRect, (height / 2).toFloat(),
            (height / 2).toFloat(), mBgPaint
        )

        // The line runs from x = 0 to width * progress / 100, so width 300 at 25% ends at 75.
        canvas.drawLine(
            0f, (height / 2).toFloat(), (width * mProgress / 100),
            (height / 2).toFloat(), mProgressBgPaint
        )
    }

    /**
     * 绘制圆形进度条
     */
    private fun drawAnnularProgressBar(canvas: Canvas) {
        // save and restore confine the translate and rotate to the ring, so the text drawn
        // afterwards is neither moved nor rotated.
        canvas.save()
        canvas.translate(width/2.0f, height/2.0f)
        // Rotating the canvas moves the point where the progress arc starts around the ring.
        canvas.rotate(mAnnularRotateDegrees)
        mAnnularPath.reset()
        mAnnularPath.addCircle(0f, 0f, mAnnularRadius, Path.Direction.CW)
        canvas.drawPath(mAnnularPath, mAnnularBgPaint)

        // getSegment appends to its destination path, so the path is cleared first.
        mAnnularProgressPath.reset()
        mPathMeasure.setPath(mAnnularPath, false)

        // Path length is the circumference: radius 80 gives about 502.7, and 25% progress stops at
        // about 125.7.
        val stop = mProgress / 100 * mPathMeasure.length
        mPathMeasure.getSegment(0f, stop, mAnnularProgressPath, true)
        canvas.drawPath(mAnnularProgressPath, mAnnularProgressPaint)
        canvas.restore()
    }

    fun getProgress(): Float {
        return mProgress
    }
}
