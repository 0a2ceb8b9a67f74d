/*
 * An ImageView that acts as a checkbox by swapping between a checked and an unchecked image. State
 * and images come from XML. A click toggles the state, refreshes the image and then notifies the
 * optional listener. setIsCheck changes the state without notifying it. The view is forced to a
 * fixed square size unless both dimensions are exact.
 */
package com.selberen.library_common.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import com.selberen.library_common.R
import com.selberen.library_common.util.dp2px

/**
 * @desc   : 自定义CheckBox
 */
class CustomCheckBox : ImageView {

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

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defRes: Int) : super(
        context,
        attrs,
        defStyle,
        defRes
    ) {
        // Every shorter constructor ends here, so the click handler and the first image are
        // installed once per instance.
        initView(context, attrs)
    }

    private var mIsCheck: Boolean = false

    private var mCheckImage: Drawable? = null

    private var mUnCheckImage: Drawable? = null

    /**
     * 初始化
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        scaleType = ScaleType.CENTER_CROP
        if (null != attrs) {
            val array =
                context.obtainStyledAttributes(attrs, R.styleable.CustomCheckBox)
            mIsCheck = array.getBoolean(
                R.styleable.CustomCheckBox_checkbox_ischeck,
                false
            )
            mCheckImage = array.getDrawable(
                R.styleable.CustomCheckBox_checkbox_check_image
            )
            mUnCheckImage = array.getDrawable(
                R.styleable.CustomCheckBox_checkbox_uncheck_image
            )
            array.recycle()
        }
        // This is the view's only click listener. Calling setOnClickListener from outside replaces
        // it and stops the toggling, so state changes should be observed through
        // setOnCheckListener instead.
        setOnClickListener {
            mIsCheck = !mIsCheck
            update()
            if (null != mListener) {
                mListener!!.onCheck(mIsCheck)
            }
        }
        update()
    }

    /**
     * A missing custom drawable falls back to the library's bundled checked or unchecked icon, so
     * the view always shows an image.
     */
    private fun update() {
        if (mIsCheck) {
            if (null != mCheckImage) {
                setImageDrawable(mCheckImage)
            } else {
                setImageResource(R.mipmap.common_icon_checked)
            }
        } else {
            if (null != mUnCheckImage) {
                setImageDrawable(mUnCheckImage)
            } else {
                setImageResource(R.mipmap.common_icon_uncheck)
            }
        }
    }

    fun setIsCheck(isCheck: Boolean) {
        // Only a real change refreshes the image, and the listener is never called from here, so
        // setting the state in code doesn't trigger a callback.
        if (isCheck != mIsCheck) {
            mIsCheck = isCheck
            update()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Unless both specs are EXACTLY, the result of super is overwritten with a square of
        // DEFAULT_SIZE. For example, wrap_content width with a fixed 40dp height still measures
        // 24dp by 24dp.
        if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
            setMeasuredDimension(DEFAULT_SIZE, DEFAULT_SIZE)
        }
    }

    fun isCheck(): Boolean {
        return mIsCheck
    }

    /**
     * 选中状态监听
     */
    interface IOnCheckListener {

        fun onCheck(isCheck: Boolean)
    }

    private var mListener: IOnCheckListener? = null

    /**
     * Only one listener is kept; a new one replaces the previous.
     */
    fun setOnCheckListener(listener: IOnCheckListener) {
        this.mListener = listener
    }

    companion object {

        private val DEFAULT_SIZE = 24.dp2px()
    }

}
