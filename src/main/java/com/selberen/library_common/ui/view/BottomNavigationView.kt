/*
 * Lays out a horizontal, screen-wide bar of BottomNavigationItemView tabs and keeps the selected
 * tab in step with a ViewPager. setViewPager runs after the tabs are added: it applies the initial
 * tab states, installs click handlers that move the pager, and replaces the pager's page-change
 * listeners with one that calls select and reports the position and the tab's TAG.
 * mCurrentPosition is shared by select, the click handlers and that listener, and is written only
 * by select and setViewPager.
 */
package com.selberen.library_common.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.selberen.library_common.R
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.dp2px

class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Null until setViewPager; select and the click handlers then skip moving the pager.
     */
    private var mVp: ViewPager? = null

    /**
     * Fallback height in pixels, used when the parent gives no exact height.
     */
    private var NAVIGATION_DEFAULT_HEIGHT = 60.dp2px()

    private var mBackgroundColor = Color.WHITE

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.BottomNavigationView).apply {
                mBackgroundColor = getColor(
                    R.styleable.BottomNavigationView_bottom_navigation_backgroundColor,
                    Color.WHITE
                )
                recycle()
            }
        }
        setBackgroundColor(mBackgroundColor)
        orientation = HORIZONTAL
    }

    private var mCurrentPosition = 0

    /**
     * Uses the pager's current page when one is attached, else 0; runs on every attach to a
     * window.
     */
    fun selectCurrent() {
        mVp?.let {
            select(it.currentItem)
        } ?: select(0)
    }

    fun select(position: Int) {
        // Repeating the stored position does nothing, so no tab is restyled and the pager is not
        // moved.
        if (mCurrentPosition == position) {
            return
        }
        mCurrentPosition = position
        mVp?.currentItem = position
        for (indexChild in 0 until childCount) {
            val child = getChildAt(indexChild)
            // The child index is taken as the tab position; non-item children are skipped.
            if (child is BottomNavigationItemView) {
                if (indexChild == mCurrentPosition) {
                    child.onSelect()
                } else {
                    child.onUnSelect()
                }
            }
        }
    }

    private fun setItemOnclickListener(mTabMainSub: BottomNavigationItemView, position: Int) {
        mTabMainSub.setOnClickListener {
            if (mCurrentPosition == position) {
                return@setOnClickListener
            }
            // Moving the pager to a new page makes it report onPageSelected, whose select call
            // stores the position and emits the change event; the restyling below updates the
            // tapped tab at once.
            mVp?.currentItem = position
            mTabMainSub.onSelect()
            for (indexChild in 0 until childCount) {
                if (indexChild != position) {
                    val child = getChildAt(indexChild) as BottomNavigationItemView
                    child.onUnSelect()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Width is always the screen width; the height is the parent's exact value, otherwise the
        // 60 dp default, even under AT_MOST.
        if (heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(ScreenUtil.getScreenWidth(context), heightSize)
        } else {
            setMeasuredDimension(ScreenUtil.getScreenWidth(context), NAVIGATION_DEFAULT_HEIGHT)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (childCount < 1) {
            throw Throwable("BottomNavigationView must has 1 child at least")
        }
        if (childCount > 51) {
            throw Throwable("BottomNavigationView can only has 5 child at most")
        }

        // 按屏幕宽度平分子view
        val childWidth = ScreenUtil.getScreenWidth(context) / childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(i * childWidth, 0, (i + 1) * childWidth, measuredHeight)
        }
    }

    /**
     * 此方法至少需要调用1次
     */
    fun setViewPager(vp: ViewPager) {
        mCurrentPosition = vp.currentItem
        // The pager then keeps pages for up to childCount positions on each side of the current
        // one.
        vp.offscreenPageLimit = childCount
        mVp = vp

        for (i in 0 until childCount) {
            val mTabMainSub = getChildAt(i)
            if (mTabMainSub !is BottomNavigationItemView) {
                throw Throwable("BottomNavigationView child's type must be BottomNavigationView")
            }
            if (mCurrentPosition == i) {
                mTabMainSub.onSelect()
            } else {
                mTabMainSub.onUnSelect()
            }
            setItemOnclickListener(mTabMainSub, i)
        }

        val bottomNavFirst = getChildAt(0) as BottomNavigationItemView
        // mCurrentTag starts from the first tab's TAG and is refreshed only in onPageSelected.
        mCurrentTag = bottomNavFirst.TAG

        // Clearing first removes every other listener on the pager and stops repeated calls from
        // stacking listeners.
        mVp!!.clearOnPageChangeListeners()
        mVp!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                select(position)
                // The page index is used as a child index, so pages and tabs must match position
                // for position.
                val bottomNavSub = getChildAt(position) as BottomNavigationItemView
                mCurrentTag = bottomNavSub.TAG
                if (mItemChangeListener != null) {
                    mItemChangeListener!!.onBottomNavigationItemChange(
                        mCurrentPosition,
                        mCurrentTag
                    )
                }
            }

        })
    }

    private var mCurrentTag = ""


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        selectCurrent()
    }

    private var mItemChangeListener: IOnBottomNavigationItemChangeListener? = null

    fun setOnBottomNavigationItemChangeListener(listener: IOnBottomNavigationItemChangeListener) {
        this.mItemChangeListener = listener
    }

    /**
     * Called with the new tab index and that tab's TAG whenever the pager reports a newly selected
     * page, whether by swipe, tap or select.
     */
    interface IOnBottomNavigationItemChangeListener {
        /**
         *  position 下标值
         *  tag 对应BottomNavigationItemView的TAG
         */
        fun onBottomNavigationItemChange(position: Int, tag: String)
    }
}
