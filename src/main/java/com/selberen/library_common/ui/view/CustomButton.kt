/*
 * A Button that builds its own rounded, state-aware background and clips its drawing to the same
 * rounded shape. The constructors read the XML attributes into fields: colors, border, per-side or
 * uniform corner radii, and whether text color and size were given. initDrawable turns those
 * fields into a StateListDrawable with pressed, enabled and disabled layers. That drawable is
 * either a left-to-right gradient or solid colors. onLayout rebuilds the background on every
 * layout and derives the clip path from the radii that initDrawable just computed. The public
 * setters change the color fields and rebuild the background at once.
 */
package com.selberen.library_common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button

import com.selberen.library_common.R
import com.selberen.library_common.util.AlgorithmUtil
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.dp2px

/**
 * @desc   : 自定义button(继承Button,可选背景为渐变色,可选背景可点击水波纹)
 */
class CustomButton : Button {

    /**
     * 构造方法
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(
        context,
        attrs,
        defStyle,
        0
    )

    /**
     * Every shorter constructor ends here, so initView runs once per instance, after the super
     * constructor has already applied the XML background and text attributes that initView
     * inspects.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defRes: Int) : super(
        context,
        attrs,
        defStyle,
        defRes
    ) {
        initView(context, attrs)
    }

    /** 背景颜色 */
    private var mBackgroundColor: Int = Color.WHITE

    /** 按钮按下时的颜色 */
    private var mPressColor: Int = 0

    /** 按钮禁用时的颜色 */
    private var mDisableColor: Int = Color.GRAY

    /** 边框宽度 */
    private var mBorderWidth: Float = 0f

    /** 边框颜色 */
    private var mBorderColor: Int = 0

    /** 渐变开始颜色 */
    private var mStartColor: Int = 0

    /** 渐变中间颜色 */
    private var mMiddleColor: Int = 0

    /** 渐变结束颜色 */
    private var mEndColor: Int = 0

    /** 是否有textColor */
    private var mHasTextColor: Boolean = false

    /** 是否有textSize */
    private var mHasTextSize: Boolean = false

    /** 文字颜色 */
    private var mTextColor: Int = Color.WHITE

    /** 圆角大小 左 上 右 下 */
    private var mRadius = FloatArray(4)

    /** 圆角大小 左上 右上 右下 左下 (有顺序) */
    private var mRadii = FloatArray(8)

    /** 绘制裁切圆角路径 */
    private var mPath = Path()

    /**
     * 初始化
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        // Drops the font's extra top and bottom padding so the text sits at the true vertical
        // center once gravity is set to CENTER below.
        includeFontPadding = false
        if (null == attrs) {
            // With no attributes, only the background color is set; radii, border and gradient
            // colors keep their zero defaults, so initDrawable draws a square, solid, borderless
            // background.
            mBackgroundColor = ColorUtil.getResourceColor(context, R.color.btn_color)
        } else {
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.CustomButton
            )
            // A press color of 0 means "not given" here and is replaced by the background color
            // further down.
            mPressColor = array.getColor(
                R.styleable.CustomButton_btn_press_color,
                0
            )
            mDisableColor = array.getColor(
                R.styleable.CustomButton_btn_disable_color,
                ColorUtil.getResourceColor(context, R.color.btn_color_disable)
            )
            mBorderWidth = array.getDimension(
                R.styleable.CustomButton_btn_border_width,
                0f
            )
            mBorderColor = array.getColor(
                R.styleable.CustomButton_btn_border_color,
                Color.WHITE
            )
            // The gradient stops default to 0, and initDrawable treats 0 as "not set", so a fully
            // transparent color can't serve as a stop.
            mStartColor = array.getColor(
                R.styleable.CustomButton_btn_start_color,
                0
            )
            mMiddleColor = array.getColor(
                R.styleable.CustomButton_btn_middle_color,
                0
            )
            mEndColor = array.getColor(
                R.styleable.CustomButton_btn_end_color,
                0
            )

            // This looks only at attributes written directly on the tag in the android namespace,
            // so a textColor or textSize that comes from a style is not detected and still gets
            // overridden below.
            mHasTextColor = attrs.getAttributeValue(
                "http://schemas.android.com/apk/res/android",
                "textColor"
            ) != null
            mHasTextSize = attrs.getAttributeValue(
                "http://schemas.android.com/apk/res/android",
                "textSize"
            ) != null

            // By now the super constructor has applied any android:background; a plain color
            // yields a ColorDrawable, and its color becomes the solid fill. Any other drawable is
            // discarded in favor of the resource color.
            val tempDrawable = background
            mBackgroundColor = if (tempDrawable != null && tempDrawable is ColorDrawable) {
                tempDrawable.color
            } else {
                ColorUtil.getResourceColor(context, R.color.btn_color)
            }
            val left = array.getDimension(
                R.styleable.CustomButton_btn_left_radius,
                0f
            )
            val top = array.getDimension(
                R.styleable.CustomButton_btn_top_radius,
                0f
            )
            val right = array.getDimension(
                R.styleable.CustomButton_btn_right_radius,
                0f
            )
            val bottom = array.getDimension(
                R.styleable.CustomButton_btn_bottom_radius,
                0f
            )
            val radius = array.getDimension(
                R.styleable.CustomButton_btn_radius,
                0f
            )
            // A uniform radius wins over the per-side values. For example, btn_radius=8dp with
            // btn_left_radius=4dp gives all four sides 8dp; the per-side values apply only when
            // btn_radius is 0 or absent.
            if (radius > 0) {
                mRadius[0] = radius // 左
                mRadius[1] = radius // 上
                mRadius[2] = radius // 右
                mRadius[3] = radius // 下
            } else {
                mRadius[0] = left // 左
                mRadius[1] = top // 上
                mRadius[2] = right // 右
                mRadius[3] = bottom // 下
            }
            array.recycle()
        }

        gravity = Gravity.CENTER
        // White text and the default size apply only when the tag didn't set them.
        if (!mHasTextColor) {
            setTextColor(Color.WHITE)
        }
        if (!mHasTextSize) {
            textSize = DEFAULT_TEXTSIZE
        }
        if (mPressColor == 0) {
            // With no separate press color, the pressed layer matches the normal one, so only the
            // ripple foreground shows a press.
            mPressColor = mBackgroundColor
        }

        // 添加水波纹
        val array = context.obtainStyledAttributes(
            attrs,
            androidx.appcompat.R.styleable.AppCompatTheme
        )
        // Reads the theme's selectableItemBackground through the AppCompatTheme styleable and sets
        // it as the foreground, so the ripple draws over the custom background without replacing
        // it.
        foreground = array.getDrawable(
            androidx.appcompat.R.styleable.AppCompatTheme_selectableItemBackground
        )
        array.recycle()
    }

    /**
     * 设置渐变开始颜色
     */
    fun setStartColor(color: Int) {
        mStartColor = color
        // Zeroing the solid color means the fallback branch in initDrawable paints a transparent
        // fill until a gradient branch applies, which needs the end color set too (e.g. via
        // setEndColor).
        mBackgroundColor = 0
        initDrawable()
    }

    /**
     * 设置渐变结束颜色
     */
    fun setEndColor(color: Int) {
        mEndColor = color
        mBackgroundColor = 0
        initDrawable()
    }

    /**
     * 按钮图层初始化
     */
    private fun initDrawable() {
        val pressedDrawable: Drawable
        val enabledDrawable: Drawable
        // The branch is chosen by which stops are nonzero. For example, start=red, middle=0,
        // end=blue gives a two-color gradient. Start and middle set with end=0 falls through to
        // the solid colors. Pressed and enabled gradients are identical, so a press is shown only
        // by the ripple.
        if (mStartColor != 0 && mMiddleColor != 0 && mEndColor != 0) {
            // 点击时：渐变色
            pressedDrawable = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = intArrayOf(
                    mStartColor, mMiddleColor, mEndColor
                )
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
            // 可点击时：渐变色
            enabledDrawable = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = intArrayOf(
                    mStartColor, mMiddleColor, mEndColor
                )
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
        } else if (mStartColor != 0 && mMiddleColor == 0 && mEndColor != 0) {
            // 点击时：渐变色
            pressedDrawable = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = intArrayOf(
                    mStartColor, mEndColor
                )
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
            // 可点击时：渐变色
            enabledDrawable = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = intArrayOf(
                    mStartColor, mEndColor
                )
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
        } else {
            // 点击时：背景色
            pressedDrawable = GradientDrawable().apply {
                setColor(mPressColor)
            }
            // 可点击时：背景色
            enabledDrawable = GradientDrawable().apply {
                setColor(mBackgroundColor)
            }
        }
        // 禁用时：背景色
        val disableDrawable = GradientDrawable()
        disableDrawable.setColor(mDisableColor)

        // 角度
        mRadii = AlgorithmUtil.formatRadiiFloatArray(mRadius)
        (pressedDrawable as GradientDrawable).cornerRadii = mRadii
        (enabledDrawable as GradientDrawable).cornerRadii = mRadii
        disableDrawable.cornerRadii = mRadii

        // 边框
        if (mBorderWidth > 0 && mBorderColor != 0) {
            pressedDrawable.setStroke(mBorderWidth.toInt(), mBorderColor)
            enabledDrawable.setStroke(mBorderWidth.toInt(), mBorderColor)
            disableDrawable.setStroke(mBorderWidth.toInt(), mBorderColor)
        }

        val stateDrawable = StateListDrawable()
        // StateListDrawable picks the first entry whose states all match, so the pressed+enabled
        // entry must come before the enabled-only one or it would never be chosen. The last entry
        // matches any view that isn't enabled.
        stateDrawable.addState(
            intArrayOf(
                android.R.attr.state_pressed,
                android.R.attr.state_enabled
            ), pressedDrawable
        )
        stateDrawable.addState(
            intArrayOf(android.R.attr.state_enabled), enabledDrawable
        )
        stateDrawable.addState(
            intArrayOf(-android.R.attr.state_enabled), disableDrawable
        )

        background = stateDrawable
    }

    /**
     * 设置按钮背景颜色
     */
    fun setBtnBackgroundColor(color: Int) {
        mBackgroundColor = color
        // Clearing the gradient stops forces the solid branch in initDrawable. The press color
        // equals the new background, so pressing changes only the ripple.
        mPressColor = color
        mStartColor = 0
        mEndColor = 0
        initDrawable()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // initDrawable must run before the path is built because it refreshes mRadii. Rebuilding
        // here also applies field changes made before the view was laid out.
        initDrawable() // 绘制按钮类型GradientDrawable背景图层
        val rectF = RectF(
            0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat()
        )
        mPath = Path()
        mPath.addRoundRect(rectF, mRadii, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // Clips the content drawn by super.onDraw to the rounded rectangle built in onLayout.
        canvas.clipPath(mPath)
        super.onDraw(canvas)
    }

    companion object {

        private val DEFAULT_PADDING = 10.dp2px()

        /**
         * Applied through the textSize setter, so the value is in sp.
         */
        private const val DEFAULT_TEXTSIZE = 15f
    }

}
