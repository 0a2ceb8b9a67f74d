/*
 * Draws a dashed half-circle arc over a dashed baseline, fills a slightly smaller half-circle
 * inside it, and places a sun or moon bitmap on the arc at a point set by progress. Styled
 * attributes are read once at construction, which also picks and scales the one bitmap; onLayout
 * then builds both arc rectangles from the measured width. Each attach to a window starts a
 * two-second animation whose fraction, multiplied by the progress from setProgress, picks the
 * point where onDraw places and rotates the bitmap, so the icon glides from the left end of the
 * arc to the progress point.
 */
package com.selberen.module_weather.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.selberen.library_common.util.dp2px
import com.selberen.module_weather.R

class SunUpMoonDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defRes: Int = 0
) : View(
    context, attrs, defStyle,
    defRes
) {

    private lateinit var mPaint: Paint
    private lateinit var mVerticalPaint: Paint

    private lateinit var mPath: Path
    private lateinit var mVerticalPath: Path
    /**
     * Filled by getPosTan in onDraw: mPos gets the point on the arc, mTan the tangent direction
     * there.
     */
    private var mPos = FloatArray(2)
    private var mTan = FloatArray(2)
    private lateinit var mPathMeasure: PathMeasure

    private lateinit var mPathEffect: PathEffect

    /**
     * Animated fraction from 0 to 1, written by startAnim's listener; it scales mProgress so the
     * icon moves out from the arc start.
     */
    private var mValue = 0f

    private var mDashColor = Color.RED

    private var mDashWidth = dp2px(2f)

    private var mRadius = dp2px(120f)

    private var mImgSize = dp2px(24f)

    private var mSunImgId = R.mipmap.weather_icon_sun

    private var mMoonImgId = R.mipmap.weather_icon_moon

    private lateinit var mResizeBitmap: Bitmap

    private lateinit var mRect: RectF

    private lateinit var mVerticalRect: RectF

    private lateinit var mBitmapMatrix: Matrix

    /**
     * Percentage of the arc length, from 0 to 100, which setProgress keeps in range.
     */
    private var mProgress = 0

    private var mMode = 1 //1.显示太阳 2.显示月亮

    /**
     * Integer pixels applied on both horizontal sides, so onMeasure adds twice this after
     * truncating the float part.
     */
    private var mMarginLeft = dp2px(10)

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Without attributes the defaults given in the field declarations stay.
        if (null != attrs){
            val typedArray =
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.SunUpMoonDownView)
            mSunImgId =
                typedArray.getResourceId(
                    R.styleable.SunUpMoonDownView_sumd_sun_image,
                    R.mipmap.weather_icon_sun)
            mMoonImgId =
                typedArray.getResourceId(
                    R.styleable.SunUpMoonDownView_sumd_moon_image,
                    R.mipmap.weather_icon_moon)
            mDashColor =
                typedArray.getColor(
                    R.styleable.SunUpMoonDownView_sumd_dash_color,
                    Color.RED
                )

            mRadius =
                typedArray.getDimension(
                    R.styleable.SunUpMoonDownView_sumd_radius,
                    dp2px(120f)
                )

            mImgSize =
                typedArray.getDimension(
                    R.styleable.SunUpMoonDownView_sumd_image_size,
                    dp2px(24f)
                )

            mDashWidth =
                typedArray.getDimension(
                    R.styleable.SunUpMoonDownView_sumd_dash_width,
                    dp2px(2f)
                )

            mMode =
                typedArray.getInt(
                    R.styleable.SunUpMoonDownView_sumd_mode,
                    1
                )

            typedArray.recycle()
        }

        //初始化画笔
        mPaint =
            Paint().apply {
                isAntiAlias = true
            }
        mPaint.color = mDashColor
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mDashWidth
        // Dashes of 10dp drawn with 5dp gaps, shared by both paints.
        mPathEffect = DashPathEffect(
            floatArrayOf(
                dp2px(10f),
                dp2px(5f)
            ), 0f
        )
        mPaint.pathEffect = mPathEffect


        mVerticalPaint =
            Paint().apply {
                isAntiAlias = true
            }
        mVerticalPaint.color = mDashColor
        // The inner half-circle is filled in the dash color rather than stroked.
        mVerticalPaint.style = Paint.Style.FILL
        mVerticalPaint.strokeWidth = mDashWidth
        mVerticalPaint.pathEffect = mPathEffect

        //初始化小球资源
        val bitmap = if (mMode == 1){
            BitmapFactory.decodeResource(context.resources,
                mSunImgId)
        } else {
            BitmapFactory.decodeResource(context.resources,
                mMoonImgId)
        }
        //缩放小球
        mResizeBitmap =
            Bitmap.createScaledBitmap(bitmap,
                mImgSize.toInt(),
                mImgSize.toInt(),
                false)

        mBitmapMatrix = Matrix()
        mPath = Path()
        mVerticalPath = Path()
        mPathMeasure = PathMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)

        // Used unless both dimensions are EXACTLY; with a 120dp radius, a 24dp image and a 10dp
        // margin this gives 284dp by 144dp.
        if (widthSpecMode != MeasureSpec.EXACTLY ||
            heightSpecMode != MeasureSpec.EXACTLY) {
            setMeasuredDimension((mRadius * 2 + mImgSize).toInt() + mMarginLeft * 2,
                (mRadius + mImgSize).toInt())
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        //弧范围
        mRect =
            RectF(
                mImgSize / 2 + mMarginLeft,
                mImgSize / 2,
                measuredWidth - mImgSize / 2 - mMarginLeft,
                mRadius * 2 + mImgSize / 2
            )

        // Inset by mDashWidth on every side, so the filled area sits inside the stroked arc.
        mVerticalRect =
            RectF(
                mImgSize / 2 + mMarginLeft + mDashWidth,
                mImgSize / 2 + mDashWidth,
                measuredWidth - mImgSize / 2 - mMarginLeft - mDashWidth,
                mRadius * 2 + mImgSize / 2 - mDashWidth
            )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        //根据圆弧范围构造
        mPath.reset()
        //起始位置
        mPath.moveTo(mImgSize / 2 + mMarginLeft,
            height -
                    mImgSize / 2)
        //draw arc
        mPath.arcTo(mRect, 180f, 180f)

        mVerticalPath.reset()
        mVerticalPath.moveTo(
            mImgSize / 2 + mMarginLeft + mDashWidth,
            height - mImgSize / 2 - mDashWidth
        )
        mVerticalPath.arcTo(mVerticalRect, 180f, 180f)
        //pathMeasure 跟随动画路径
        mPathMeasure.setPath(mPath, false)
        //根据进度调整曲线，progress最大是 100
        val maxProgress = mProgress
        // With mProgress 50 and mValue 1 this gives 0.5, the midpoint, which is the top of the
        // half-circle.
        val currentPro = maxProgress * mValue / 100f
        //mPos： 当前位置的坐标
        //mTan: 当前位置的正切值
        mPathMeasure.getPosTan(mPathMeasure.length * currentPro, mPos, mTan)

        // The baseline spans the full width at the level of the arc's ends.
        mPath.moveTo(0f, height - mImgSize / 2)
        mPath.lineTo(width * 1f, height - mImgSize / 2)
        //draw mPath
        canvas.drawPath(mPath, mPaint)
        canvas.drawPath(mVerticalPath, mVerticalPaint)

        //角度根据tanX，tanY求出
        val degrees =
            (Math.atan2(mTan[1].toDouble(), mTan[0].toDouble())
                    * 180.0 / Math.PI).toFloat()
        mBitmapMatrix.run {
            //重置矩阵
            reset()
            //旋转
            postRotate(degrees + 90,
                mImgSize / 2,
                mImgSize / 2)
            //位移
            postTranslate(mPos[0] -
                    mImgSize / 2,
                mPos[1] - mImgSize / 2)
            canvas.drawBitmap(mResizeBitmap, this, mPaint)

        }

        canvas.restore()
    }

    /*
    根据动画更新，并且刷新图形
     */
    private fun startAnim() {
        // Each call builds and starts a new animator, so every attach replays the glide from the
        // arc start.
        val valueAnimator =
            ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                interpolator = DecelerateInterpolator()
                duration = ANIM_DURATION
            }
        valueAnimator.addUpdateListener {
            mValue = it.animatedValue as Float
            invalidate()
        }
        valueAnimator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnim()
    }

    //设置进度
    fun setProgress(progress: Int) {
        // Values outside 0..100 and repeated values are ignored. A new value requests a redraw,
        // so it appears even after the animation has finished.
        if (progress in 0..100 && progress != mProgress) {
            mProgress = progress
            invalidate()
        }
    }

    companion object {

        /**
         * Length of the glide in milliseconds.
         */
        val ANIM_DURATION = 2000L
    }
}
