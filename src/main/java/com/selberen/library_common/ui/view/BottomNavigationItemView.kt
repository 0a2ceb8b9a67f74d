/*
 * Builds one tab of a bottom navigation bar as a vertical, centred LinearLayout that shows either
 * a built-in icon above a title or a view returned by a caller's builder lambda. Styling is read
 * from XML attributes at construction and can be replaced through the setters, each of which
 * rebuilds the icon and title children. BottomNavigationView drives the tab through onSelect and
 * onUnSelect. In built-in mode these swap the icon and the title's colour, size and weight; in
 * custom mode they hand the existing child back to the lambda.
 */
package com.selberen.library_common.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selberen.library_common.R
import com.selberen.library_common.ui.view.listener.IOnBottomNavigationItemSelectListener
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.px2sp
import com.selberen.library_common.util.sp2px

class BottomNavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    mCustomViewListener: ((LinearLayout, Boolean, View?) -> View)? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    IOnBottomNavigationItemSelectListener {

    /**
     * Created only in addIconTitle, so in custom-view mode it stays uninitialised and only the
     * lambda branches of onSelect and onUnSelect can run.
     */
    private lateinit var mIVIcon: ImageView
    private var mIconNormal = 0
    private var mIconSelected = 0
    private lateinit var mTvTitle: TextView
    /**
     * Sizes are held in pixels; text sizes are turned back into sp with px2sp because
     * TextView.setTextSize reads its argument as sp.
     */
    private var mIconSize = 28f.dp2px()

    private var mTitle = ""

    private var mTextSizeNormal = 14f.sp2px()
    private var mTextSizeSelected = 16f.sp2px()

    private var mTitleColorNormal = Color.BLACK
    private var mTitleColorSelected = Color.BLACK

    private var mTitleMarginTop = 4f.dp2px()

    /**
     * Free-form label that BottomNavigationView reads when this tab becomes current and passes on
     * to its item-change listener.
     */
    var TAG = ""

    //自定义view监听，由使用者创建并返回view，回调当前选中状态，参数3为已创建的view（创建时为null）
    private var mCustomViewListener: ((LinearLayout, Boolean, View?) -> View)? = null

    init {
        // The constructor parameter shadows the property, and this copy runs after the property's
        // null initialiser, so the order of that declaration and this block matters.
        this.mCustomViewListener = mCustomViewListener
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        setWillNotDraw(false)
        attrs?.let {
            // Each attribute falls back to the same value its field starts with, so a view without
            // these attributes looks like one built in code.
            val attrsArray = context.obtainStyledAttributes(it, R.styleable.BottomNavigationItemView)

            mIconSize = attrsArray.getDimension(
                R.styleable.BottomNavigationItemView_bottom_navigation_item_icon_size,
                28f.dp2px()
            )

            mIconNormal = attrsArray.getResourceId(
                R.styleable.BottomNavigationItemView_bottom_navigation_item_icon_normal,
                0
            )
            mIconSelected = attrsArray.getResourceId(
                R.styleable.BottomNavigationItemView_bottom_navigation_item_icon_selected,
                0
            )

            mTitle = attrsArray.getString(R.styleable.BottomNavigationItemView_bottom_navigation_item_title) ?: ""

            mTextSizeNormal = attrsArray.getDimension(
                R.styleable.BottomNavigationItemView_bottom_navigation_item_title_textSize_normal,
                14f.sp2px()
            )
            mTextSizeSelected = attrsArray.getDimension(
                R.styleable.BottomNavigationItemView_bottom_navigation_item_title_textSize_selected,
                16f.sp2px()
            )

            mTitleColorNormal = attrsArray.getColor(
                R.styleable.BottomNavigationItemView_bottom_navigation_item_title_color_normal,
                Color.BLACK
            )
            mTitleColorSelected = attrsArray.getColor(
                R.styleable.BottomNavigationItemView_bottom_navigation_item_title_color_selected,
                Color.BLACK
            )

            mTitleMarginTop = attrsArray.getDimension(
                R.styleable.BottomNavigationItemView_bottom_navigation_item_title_marginTop,
                4f.dp2px()
            )

            // The typed array must be recycled once all values are read.
            attrsArray.recycle()
        }
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The lambda is called with selected = false and no existing view, and the view it returns
        // becomes the only child.
        if (mCustomViewListener != null) {
            addView(mCustomViewListener?.invoke(this, false, null))
        } else {
            addIconTitle()
        }
    }

    /**
     * Rebuilding the children means any selected styling already shown reverts to the normal look.
     */
    fun setTitleMarginTop(marginTop: Float) {
        mTitleMarginTop = marginTop
        addIconTitle()
    }

    /**
     * Creates fresh icon and title views from the current fields in their unselected look and
     * replaces all children with them, so onSelect must be called again to show the selected look.
     */
    fun addIconTitle() {
        mIVIcon = ImageView(context)
        mTvTitle = TextView(context)

        val layoutParamsIcon = LinearLayout.LayoutParams(mIconSize.toInt(), mIconSize.toInt())
        mIVIcon.layoutParams = layoutParamsIcon
        val layoutParamsTitle = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        mTvTitle.layoutParams = layoutParamsTitle
        mIVIcon.setImageResource(mIconNormal)
        mTvTitle.text = mTitle
        mTvTitle.setTextSize(mTextSizeNormal.px2sp())
        mTvTitle.setTextColor(mTitleColorNormal)
        (mTvTitle.layoutParams as LayoutParams).topMargin = mTitleMarginTop.toInt()

        removeAllViews()
        addView(mIVIcon)
        addView(mTvTitle)
    }

    /**
     * Both sizes are in pixels; the new values take effect through the rebuild.
     */
    fun setTitle(
        title: String,
        textSizeNormal: Float,
        textColorNormal: Int,
        textSizeSelected: Float,
        textColorSelected: Int
    ) {
        this.mTitle = title
        this.mTextSizeNormal = textSizeNormal
        this.mTextSizeSelected = textSizeSelected
        this.mTitleColorNormal = textColorNormal
        this.mTitleColorSelected = textColorSelected
        addIconTitle()
    }

    /**
     * iconSize is in pixels and is truncated to whole pixels for the layout params, e.g. 28.9f
     * becomes 28.
     */
    fun setIcon(iconSize: Float, iconResIdNormal: Int, iconResIdSelected: Int) {
        this.mIconSize = iconSize
        this.mIconNormal = iconResIdNormal
        this.mIconSelected = iconResIdSelected
        addIconTitle()
    }

    override fun onSelect() {
        if (mCustomViewListener != null) {
            // The lambda gets the view it built earlier so it can restyle it; its return value is
            // ignored.
            mCustomViewListener?.invoke(this, true, getChildAt(0))
        } else {
            mIVIcon.setImageResource(mIconSelected)
            mTvTitle.setTextColor(mTitleColorSelected)
            mTvTitle.setTextSize(mTextSizeSelected.px2sp())
            mTvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    override fun onUnSelect() {
        if (mCustomViewListener != null) {
            mCustomViewListener?.invoke(this, false, getChildAt(0))
        } else {
            mIVIcon.setImageResource(mIconNormal)
            mTvTitle.setTextColor(mTitleColorNormal)
            mTvTitle.setTextSize(mTextSizeNormal.px2sp())
            mTvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

    }
}
