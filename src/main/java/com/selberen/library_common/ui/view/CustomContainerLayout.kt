/*
 * Draws a FrameLayout's background as a GradientDrawable with per-corner radii, either a two-color
 * linear gradient or a solid color, plus a border stroke, and clips drawing to the same rounded
 * outline. Style attributes are read once in initView. Every setter writes its field and then
 * rebuilds the whole drawable through initDrawable, so settings affect each other; for example, a
 * gradient hides the solid background color. initDrawable also derives mRadii from mRadius, and
 * initClipPath, run after each layout and after setRadius, turns mRadii and the current size into
 * the clip path used by onDraw.
 */
package com.selberen.library_common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.selberen.library_common.R
import com.selberen.library_common.util.AlgorithmUtil

/**
 * 部分属性为全局相互影响
 * 基础属性为:
 *      圆角(浮点数组和浮点)
 *      单背景色
 *      渐变背景(两色)
 *      框线(宽,色)
 */
class CustomContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {
    //圆角数组
    private var mRadius = FloatArray(4)
    //圆角路径
    private var mClipPath: Path? = null
    //渐变方向: 1左到右, 2右到左, 3上到下, 4下到上
    private var mGradientOrientation = 1
    /**
     * Gradient colors: the gradient is used only while both are non-zero, so 0 (also
     * Color.TRANSPARENT) means unset.
     */
    private var mStartColor = 0
    private var mEndColor = 0
    //背景色
    private var mBackgroundColor = 0
    //由圆角数组转换得到的8位圆角半径
    private var mRadii = FloatArray(8)
    //边框色
    private var mBorderColor = Color.BLACK
    //边框宽度
    private var mBorderWidth = 0F
    private var mOriginChild: View? = null
    private var mOriginPaddingLeft = 0
    private var mOriginPaddingTop = 0
    private var mOriginPaddingRight = 0
    private var mOriginPaddingBottom = 0
    private var mIsAdd = false

    init {
        initView(context, attrs)
    }

    /**
     * Reads the style attributes, resolves the four corner radii and builds the first background;
     * the clip path is not built here because the view has no size yet, it comes with the first
     * onLayout.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        // ViewGroups skip onDraw by default; turning that off lets onDraw apply the clip path.
        setWillNotDraw(false)
        setBackgroundColor(Color.TRANSPARENT)
        var leftRadius = 0f
        var topRadius = 0f
        var rightRadius = 0f
        var bottomRadius = 0f
        var radius = 0f
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomContainerLayout)
            //背景色
            mBackgroundColor = typedArray.getColor(R.styleable.CustomContainerLayout_container_background_color, Color.TRANSPARENT)
            //渐变开始色
            mStartColor = typedArray.getColor(R.styleable.CustomContainerLayout_container_start_color, Color.TRANSPARENT)
            //渐变结束色
            mEndColor = typedArray.getColor(R.styleable.CustomContainerLayout_container_end_color, Color.TRANSPARENT)
            //渐变方向
            mGradientOrientation = typedArray.getInt(R.styleable.CustomContainerLayout_container_gradient_orientation, 1)
            //边框宽度
            mBorderWidth = typedArray.getDimension(R.styleable.CustomContainerLayout_container_border_width, 0F)
            //边框颜色
            mBorderColor = typedArray.getColor(R.styleable.CustomContainerLayout_container_border_color, Color.TRANSPARENT)
            //圆角
            radius =typedArray.getDimension(R.styleable.CustomContainerLayout_container_radius, 0F)
            leftRadius =typedArray.getDimension(R.styleable.CustomContainerLayout_container_left_radius, 0F)
            topRadius =typedArray.getDimension(R.styleable.CustomContainerLayout_container_top_radius, 0F)
            rightRadius =typedArray.getDimension(R.styleable.CustomContainerLayout_container_right_radius, 0F)
            bottomRadius =typedArray.getDimension(R.styleable.CustomContainerLayout_container_bottom_radius, 0F)
            typedArray.recycle()
        }
        // A positive uniform radius overrides the per-corner ones: radius 8 with left 4 gives 8 on
        // all four corners; only with radius 0, the default, are left, top, right and bottom used,
        // in that order.
        if(radius > 0) {
            mRadius[0] = radius
            mRadius[1] = radius
            mRadius[2] = radius
            mRadius[3] = radius
        } else {
            mRadius[0] = leftRadius
            mRadius[1] = topRadius
            mRadius[2] = rightRadius
            mRadius[3] = bottomRadius
        }
        initDrawable()
    }

    /**
     * 设置边框属性
     * @param borderColor 边框颜色
     * @param borderWidth 边框宽度
     */
    fun setBorder(borderColor: Int, borderWidth: Float) {
        // Unchanged values return early, so no new drawable is created and set.
        if(this.mBorderColor == borderColor && this.mBorderWidth == borderWidth)
            return
        this.mBorderColor = borderColor
        this.mBorderWidth = borderWidth
        initDrawable()
    }

    fun setRadius(radius: Float) {
        setRadius(floatArrayOf(radius))
    }

    /**
     * 设置圆角属性
     */
    fun setRadius(radius: FloatArray) {
        // initClipPath reads mRadii, which initDrawable refreshes, so the drawable is built first.
        this.mRadius = AlgorithmUtil.formatStyleFloatArray(radius)
        initDrawable()
        initClipPath()
    }

    /**
     * 设置背景色
     */
    fun setContainerBackgroundColor(backgroundColor: Int) {
        this.mBackgroundColor = backgroundColor
        initDrawable()
    }

    /**
     * 设置渐变开始色
     */
    fun setStartColor(startColor: Int) {
        this.mStartColor = startColor
        initDrawable()
    }

    /**
     * 设置渐变结束色
     */
    fun setEndColor(endColor: Int) {
        this.mEndColor = endColor
        initDrawable()
    }

    /**
     * Builds a fresh GradientDrawable on each call and sets it as background, so it must run after
     * any field it reads has changed; it also refreshes mRadii, which initClipPath reads.
     */
    private fun initDrawable() {
        var gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
        // Values other than 1 to 4 keep the LEFT_RIGHT default.
        when(mGradientOrientation) {
            1 -> gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT
            2 -> gradientOrientation = GradientDrawable.Orientation.RIGHT_LEFT
            3 -> gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM
            4 -> gradientOrientation = GradientDrawable.Orientation.BOTTOM_TOP
        }
        val drawable = GradientDrawable()
        if(0 != mStartColor && 0 != mEndColor) {
            drawable.orientation = gradientOrientation
            drawable.colors = intArrayOf(mStartColor, mEndColor)
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        } else {
            drawable.setColor(mBackgroundColor)
        }
        //左圆角, 上圆角, 右圆角, 下圆角
        mRadii = AlgorithmUtil.formatRadiiFloatArray(mRadius)
        // The width is truncated to whole pixels, so 1.7 becomes 1.
        drawable.setStroke(mBorderWidth.toInt(), mBorderColor)
        // cornerRadii and Path.addRoundRect both take an x and a y radius per corner, so mRadii
        // needs at least eight values.
        drawable.cornerRadii = mRadii
        background = drawable
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Uses the current width and height, so a call before the first layout gives a zero-size rect
     * that onLayout later replaces; it reads mRadius[0] to mRadius[3], so mRadius needs at least
     * four entries.
     */
    private fun initClipPath() {
        // All four corners zero means no clip: mClipPath is cleared and onDraw skips clipping.
        if (mRadius[0] == 0F
            && mRadius[1] == 0F
            && mRadius[2] == 0F
            && mRadius[3] == 0F) {
            mClipPath = null
            return
        }
        mClipPath = Path()
        val rectF = RectF(0F, 0F, width.toFloat(), height.toFloat())
        mClipPath!!.addRoundRect(rectF, mRadii, Path.Direction.CW)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Rebuilding after every layout keeps the clip matching the view's current size.
        initClipPath()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background is painted before onDraw runs, so this clip does not shape it; it narrows
        // what is drawn after it on this canvas in the same pass.
        mClipPath?.let {
            canvas.clipPath(it)
        }
    }
}
