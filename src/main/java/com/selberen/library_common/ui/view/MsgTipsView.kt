package com.selberen.library_common.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.selberen.library_common.R
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.dp2px

/**
 * @desc   : 消息提示（红点/数字角标）
 * A round badge: with a number above 0 it shows the number in white on a capsule of
 * tips_background_color; with 0 it is a plain dot. Text size comes from setTextSize (sp), as on
 * any TextView.
 */
class MsgTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    /** Height of the badge and its smallest width, in px, unless the layout or tips_ sizes fix them. */
    private var mDefaultSize = dp2px(16f)

    /** Fixed width in px from tips_width; 0 means the width follows the text. */
    private var mTipsWidth = 0

    /** Fixed height in px from tips_height; 0 means mDefaultSize is used. */
    private var mTipsHeight = 0

    private val mBackgroundDrawable = GradientDrawable()

    init {
        var backgroundColor = ColorUtil.getResourceColor(context, R.color.msg_tips)
        var num = 0
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.MsgTipsView)
            backgroundColor =
                array.getColor(R.styleable.MsgTipsView_tips_background_color, backgroundColor)
            mDefaultSize =
                array.getDimension(R.styleable.MsgTipsView_tips_default_size, mDefaultSize)
            mTipsWidth = array.getDimensionPixelSize(R.styleable.MsgTipsView_tips_width, 0)
            mTipsHeight = array.getDimensionPixelSize(R.styleable.MsgTipsView_tips_height, 0)
            num = array.getInt(R.styleable.MsgTipsView_tips_num, 0)
            array.recycle()
        }

        // Text colour and size from XML win; otherwise white 10sp fits the 16dp default badge.
        if (attrs?.getAttributeValue(ANDROID_NS, "textColor") == null) {
            setTextColor(Color.WHITE)
        }
        if (attrs?.getAttributeValue(ANDROID_NS, "textSize") == null) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        }
        gravity = Gravity.CENTER
        // Without font padding, the glyphs rather than the font's extra space are centred in the
        // small height.
        includeFontPadding = false
        maxLines = 1
        // 4dp on each side keeps the digits off the rounded ends.
        setPadding(4.dp2px(), 0, 4.dp2px(), 0)

        mBackgroundDrawable.shape = GradientDrawable.RECTANGLE
        mBackgroundDrawable.setColor(backgroundColor)
        // The GradientDrawable is kept in a field so onSizeChanged can set its corner radius.
        background = mBackgroundDrawable

        setNum(num)
    }

    /**
     * Shows num on the badge; 0 or less leaves it as a dot without text.
     */
    fun setNum(num: Int) {
        // Empty text leaves only the 8dp of padding as the measured width. That is under the 16dp
        // default height, so the badge becomes a circle.
        text = if (num > 0) num.toString() else ""
    }

    /**
     * Sets the badge height (and smallest width) in px; exact layout sizes and tips_width/tips_height
     * still win.
     */
    fun setDefaultSize(size: Float) {
        mDefaultSize = size
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first so measuredWidth and measuredHeight hold the text's own size
        // for the branches below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Exact sizes from the layout are kept; otherwise the tips_ sizes or the default apply.
        val height = when {
            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY -> measuredHeight
            mTipsHeight > 0 -> mTipsHeight
            else -> mDefaultSize.toInt()
        }
        // One digit gives a circle; more digits stretch it into a capsule.
        val width = when {
            MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY -> measuredWidth
            mTipsWidth > 0 -> mTipsWidth
            else -> maxOf(height, measuredWidth)
        }
        // With the 16dp default, text narrower than 16dp including its padding yields a 16x16
        // badge. Wider text keeps its own width at 16dp high.
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the shorter side rounds the ends fully. 16x16 gives a circle of radius 8, and 28x16
        // gives a capsule with radius 8.
        mBackgroundDrawable.cornerRadius = minOf(w, h) / 2f
    }

    companion object {
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
