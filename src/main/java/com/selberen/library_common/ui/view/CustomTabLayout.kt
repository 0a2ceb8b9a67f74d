/*
 * A horizontally scrolling tab strip bound to a ViewPager, with one inflated tab view per adapter
 * page, all held in one LinearLayout. The strip paints the selected-tab background and the
 * indicator on its own canvas. initView reads the styled attributes once. setViewPager must run
 * before any tab exists, because addTab reads titles from the pager's adapter. Page-scroll
 * callbacks store the scroll fraction and rebuild mIndicatorBounds for onDraw, while page
 * selection restyles tabs through selectTab, scrolls the chosen tab toward the center and notifies
 * the listener.
 */
package com.selberen.library_common.ui.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.selberen.library_common.R
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.FontUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.px2sp

/**
 * Constructor arguments go straight to HorizontalScrollView, and all setup happens in initView,
 * called from the init block.
 */
class CustomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defRes: Int = 0
) : HorizontalScrollView(context, attrs, defStyle, defRes) {

    /**
     * Single direct child of this scroll view; a tab's child index equals its page index, and
     * showTips, selectTab and the bounds calculations all rely on that.
     */
    private lateinit var mTabsContainer: LinearLayout
    /**
     * Fixed tab width in pixels from tab_width; any positive value turns even widths off in
     * initView.
     */
    private var mTabWidth = 0f
    private var mTabHeight = 0f
    private var mTitleSize = 0f
    private var mTitleSelectSize = 0f
    private var mTitleColor: Int = Color.BLACK
    private var mTitleSelectColor: Int = Color.BLACK
    private var mTabSelectBackGroundColor = 0
    private var mTabBackGroundColor = 0
    private var mEvenWidth = true
    /**
     * Keeps the raw even_width attribute, while mEvenWidth holds the effective flag after
     * tab_width is applied.
     */
    private var mEvenWidthAttr = true
    private var mTabsContainerHeight = 0

    /**
     * Selected page index; it changes only in onPageSelected when the new page differs.
     */
    private var mCurrentPosition = 0
    /**
     * Scroll fraction from onPageScrolled; calculateIndicatorBounds multiplies it by the tab width
     * to slide the indicator between tabs.
     */
    private var mPositionOffset = 0f
    /**
     * Set from the adapter count in setViewPager; while it is zero, onDraw and both bound
     * calculations do nothing.
     */
    private var mTabCount = 0

    private var mIndicatorMarginTop = 0f
    private var mIndicatorMarginBottom = 0f
    private var mIndicatorHeight = 0f
    private var mIndicatorWidth = 0f
    private var mIndicatorRadius = 0f

    private var mTitles: MutableList<String> = ArrayList()

    private var mViewPager: ViewPager? = null

    /**
     * Text size in pixels that the inflated tab layout gives its title; it is the fallback when
     * title sizes are not set.
     */
    private var mDefaultTextSize = 0f

    private var mPageChangeListener: ((Int) -> Unit)? = null

    private var mShowIndicator = true

    private var mIndicatorDrawable = GradientDrawable()
    private var mSelectBackGroundDrawable = GradientDrawable()
    private var mIndicatorWidthEqualTitle = true
    private var mIndicatorBounds: Rect = Rect()
    private var mSelectBackGroundBounds: Rect = Rect()
    /**
     * When non-null, onDraw draws this bitmap in place of the colored GradientDrawable indicator.
     */
    private var mIndicatorBitmap: Bitmap? = null

    /**
     * In dp, converted with dp2px when the indicator is shown but has no height attribute.
     */
    private var mDefaultIndicatorHeight = 6f

    private var mIndicatorColor: Int = Color.BLUE

    private var mTipsDefaultSize = 16f

    private var mTipsTextSize = 12f

    private var mTabPaddingLeft = 0f

    private var mTabPaddingRight = 0f

    private var mLandWidthSize = 0

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {

        // Lets onDraw run on this view, where the selected background and indicator are painted.
        setWillNotDraw(false)

        if (attrs != null) {

            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout)

            //tab的宽度是否平分，默认是平分，除非设置tabWidth
            mEvenWidthAttr = typedArray.getBoolean(R.styleable.CustomTabLayout_even_width, true)

            // Even widths start from the attribute, but a positive tab_width below overrides them
            // to false.
            mEvenWidth = mEvenWidthAttr

            mTabWidth = typedArray.getDimension(R.styleable.CustomTabLayout_tab_width, 0f)

            if (mTabWidth > 0) {
                mEvenWidth = false
            }

            //tab的高度,默认是标题的高度
            mTabHeight = typedArray.getDimension(R.styleable.CustomTabLayout_tab_height, 0f)

            mTitleColor =
                typedArray.getColor(R.styleable.CustomTabLayout_title_color, Color.BLACK)

            mTitleSelectColor =
                typedArray.getColor(R.styleable.CustomTabLayout_title_select_color, Color.BLACK)

            mTitleSize =
                typedArray.getDimension(R.styleable.CustomTabLayout_title_size, 0f)

            mTitleSelectSize =
                typedArray.getDimension(R.styleable.CustomTabLayout_title_select_size, 0f)

            mTabBackGroundColor =
                typedArray.getColor(R.styleable.CustomTabLayout_tab_background_color, 0)

            mTabSelectBackGroundColor = typedArray.getColor(
                R.styleable.CustomTabLayout_tab_select_background_color,
                0
            )

            mShowIndicator = typedArray.getBoolean(R.styleable.CustomTabLayout_show_indicator, true)

            mIndicatorHeight =
                typedArray.getDimension(R.styleable.CustomTabLayout_indicator_height, 0f)

            // A shown indicator never has zero height; without an attribute it takes the 6dp
            // default.
            if (mShowIndicator && mIndicatorHeight == 0f) {
                mIndicatorHeight = dp2px(mDefaultIndicatorHeight)
            }

            mIndicatorRadius =
                typedArray.getDimension(R.styleable.CustomTabLayout_indicator_radius, 0f)

            mIndicatorMarginTop =
                typedArray.getDimension(R.styleable.CustomTabLayout_indicator_marginTop, 0f)

            mIndicatorMarginBottom =
                typedArray.getDimension(R.styleable.CustomTabLayout_indicator_marginBottom, 0f)

            mIndicatorWidth =
                typedArray.getDimension(R.styleable.CustomTabLayout_indicator_width, 0f)

            mIndicatorWidthEqualTitle = typedArray.getBoolean(
                R.styleable.CustomTabLayout_indicator_width_equal_title,
                true
            )

            // An explicit indicator width always wins over the width-equals-title option.
            if (mIndicatorWidth > 0) {
                mIndicatorWidthEqualTitle = false
            }

            mIndicatorColor = typedArray.getColor(
                R.styleable.CustomTabLayout_indicator_color,
                ColorUtil.getResourceColor(context, R.color.indicator)
            )

            mTipsDefaultSize = typedArray.getDimension(
                R.styleable.CustomTabLayout_tab_tips_default_size,
                dp2px(16f)
            )

            mTipsTextSize = typedArray.getDimension(
                R.styleable.CustomTabLayout_tab_tips_text_size,
                dp2px(12f)
            )


            mTabPaddingLeft =
                typedArray.getDimension(R.styleable.CustomTabLayout_tab_padding_left, 0f)

            mTabPaddingRight =
                typedArray.getDimension(R.styleable.CustomTabLayout_tab_padding_right, 0f)

            var drawable =
                typedArray.getDrawable(R.styleable.CustomTabLayout_tab_indicator_resource)
            // The resource drawable becomes a bitmap scaled to indicator width by indicator
            // height, fixed once here.
            if (drawable != null) {
                mIndicatorBitmap = Bitmap.createScaledBitmap(
                    BitmapUtil.drawable2Bitmap(drawable)!!,
                    mIndicatorWidth.toInt(),
                    mIndicatorHeight.toInt(),
                    false
                )
            }


            typedArray.recycle()
        }

        // Container fills the width and wraps its height; tabs are centered when they do not fill
        // it.
        mTabsContainer = LinearLayout(context)

        val params =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        mTabsContainer.layoutParams = params

        mTabsContainer.gravity = Gravity.CENTER

        addView(mTabsContainer)

    }


    public fun showTips(position: Int, num: Int) {

        // Positions outside 0..childCount-1 are ignored; every tab layout must contain a
        // MsgTipsView with id common_mtv.
        if (position >= 0 && position <= mTabsContainer.childCount - 1) {

            val msgTipsView: MsgTipsView =
                mTabsContainer.getChildAt(position).findViewById(R.id.common_mtv)

            msgTipsView.visibility = View.VISIBLE

            msgTipsView.setNum(num)
        }
    }

    public fun hideTips(position: Int) {

        // Same range check as showTips; the badge is set to GONE, so it takes no space.
        if (position >= 0 && position <= mTabsContainer.childCount - 1) {

            val msgTipsView: MsgTipsView =
                mTabsContainer.getChildAt(position).findViewById(R.id.common_mtv)

            msgTipsView.visibility = View.GONE
        }
    }

    public fun setViewPager(vp: ViewPager) {

        // Both a missing adapter and, below, an empty adapter throw before any state changes.
        if (vp.adapter == null) {
            throw Throwable("viewpager adapter can not be null")
        }

        val adapter = vp.adapter

        mTabCount = adapter!!.count


        if (mTabCount == 0) {
            throw Throwable("viewpager adapter count can not be zero")
        }

        mViewPager = vp

        // Starts at the pager's current item, so a pager already on page 2 binds with tab 2 as
        // current.
        mCurrentPosition = vp.currentItem

        // Titles and tab views are cleared so that binding again rebuilds the strip from the
        // adapter.
        mTitles.clear()

        mTabsContainer.removeAllViews()

        // addTab reads mViewPager's adapter, so mViewPager must be assigned before this loop.
        for (index in 0 until mTabCount) {
            addTab(index)
        }

        vp.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // When the pager is laid out again, the indicator is recomputed for the current
                // tab using the last stored offset.
                calculateIndicatorBounds(mCurrentPosition)

                invalidate()
            }
        })

        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

                // Stored before the bounds are computed, because calculateIndicatorBounds reads
                // it. Example: position 1, offset 0.5, tab width 200 gives an indicator 100px to
                // the right of tab 1.
                mPositionOffset = positionOffset

                // At rest on the first page, tab 0 is restyled on a later frame.
                if (position == 0 && positionOffset == 0f) {
                    post {
                        selectTab(0)
                    }
                }

                calculateIndicatorBounds(position)

                invalidate()
            }

            override fun onPageSelected(position: Int) {

                // Repeated selection of the same page neither restyles nor notifies the listener.
                if (mCurrentPosition != position) {

                    mCurrentPosition = position

                    selectTab(mCurrentPosition)

                    scrollToMiddle()

                    mPageChangeListener?.invoke(mCurrentPosition)
                }

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // With no exact height and a set tab height, the measured size becomes the spec width by
        // the tab height; otherwise super's measurement stands.
        if (heightMode != MeasureSpec.EXACTLY) {
            if (mTabHeight > 0) {
                setMeasuredDimension(widthSize, mTabHeight.toInt())
            }
        }

        if (mTabsContainer.childCount > 0) {

            if (mEvenWidth) {

                // Integer division drops the remainder: a width of 1083 over 4 tabs gives 270
                // each, leaving 3px unused.
                val evenWidth = widthSize / mTabsContainer.childCount

                // Every tab is measured to this view's measured height, so tabs fill the strip
                // vertically.
                val childHeightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)

                for (i in 0 until mTabsContainer.childCount) {

                    val view = mTabsContainer.get(i)

                    val params: ViewGroup.LayoutParams = view.layoutParams

                    params.width = evenWidth

                    view.measure(
                        MeasureSpec.makeMeasureSpec(
                            evenWidth,
                            MeasureSpec.EXACTLY
                        ), childHeightMeasureSpec
                    )
                }

                val childWidthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY)

                mTabsContainer.measure(
                    childWidthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
                )

            } else if (mTabWidth > 0) {

                for (i in 0 until mTabsContainer.childCount) {

                    mTabsContainer.get(i).measure(
                        MeasureSpec.makeMeasureSpec(
                            mTabWidth.toInt(),
                            MeasureSpec.EXACTLY
                        ),
                        MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
                    )
                }

                // The container is exactly the sum of fixed widths, for example 5 tabs of 120px
                // give 600px, and it scrolls when that exceeds the view.
                mTabsContainer.measure(
                    MeasureSpec.makeMeasureSpec(
                        (mTabWidth * mTabsContainer.childCount).toInt(),
                        MeasureSpec.EXACTLY
                    ),
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
                )

            } else {

                var contentWidth = 0f

                for (i in 0 until mTabsContainer.childCount) {

                    val view = mTabsContainer.get(i)

                    val tabTv: TextView? =
                        view.findViewById(R.id.common_tv_tab_title)

                    // Width is measured at the selected title size, so a tab keeps its width when
                    // its title grows on selection.
                    val textWidth: Float = FontUtil.measureText(
                        tabTv!!.text.toString(),
                        null,
                        mTitleSelectSize,
                        true
                    )

                    // Example: text 90px plus left and right padding of 12px each gives a 114px
                    // tab.
                    val tabTvWidth = textWidth + mTabPaddingLeft + mTabPaddingRight

                    view.measure(
                        MeasureSpec.makeMeasureSpec(
                            tabTvWidth.toInt(),
                            MeasureSpec.EXACTLY
                        ),
                        MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
                    )

                    contentWidth += tabTvWidth

                }

                mTabsContainer.measure(
                    MeasureSpec.makeMeasureSpec(contentWidth.toInt(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
                )

            }
        }

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {

        super.onSizeChanged(w, h, oldw, oldh)

        // Posted so that tab positions from the coming layout pass exist before the indicator
        // reads view.left and view.width.
        post {
            calculateIndicatorBounds(mCurrentPosition)
            invalidate()
        }

    }

    private fun scrollToMiddle() {

        // Guards against a current position past the last tab, for example while tabs are being
        // rebuilt.
        if (mTabsContainer.childCount - 1 < mCurrentPosition) {
            return
        }

        if (mViewPager != null) {

            val view = mTabsContainer.get(mCurrentPosition)

            // Centers the tab in the view: tab left 600, tab width 200 and view width 800 give a
            // scroll of 600 - 400 + 100 = 300; smoothScrollTo clamps to the scroll range.
            smoothScrollTo(
                view.left - (width / 2) + (view.width / 2),
                0
            )
        }
    }

    private fun getTab(index: Int): View? {
        // Returns null for any index past the last child.
        if (mTabsContainer.childCount - 1 >= index) {
            return mTabsContainer.get(index)
        }
        return null
    }

    private fun addTab(index: Int) {

        // Inflated against the container only for its layout params; addView at the end attaches
        // it.
        var view = LayoutInflater.from(context).inflate(
            R.layout.common_item_custom_tab,
            mTabsContainer,
            false
        )

        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val rl_tab: ConstraintLayout =
            view.findViewById(R.id.common_rl_tab)

        val tabTv: TextView = view.findViewById(R.id.common_tv_tab_title)

        val msgTips: MsgTipsView = view.findViewById(R.id.common_mtv)

        // Tab padding is applied to the inner ConstraintLayout, matching the padding added to text
        // width in onMeasure.
        rl_tab.setPadding(
            mTabPaddingLeft.toInt(),
            0,
            mTabPaddingRight.toInt(),
            0
        )

        msgTips.setTextSize(px2sp(mTipsTextSize))

        msgTips.setDefaultSize(mTipsDefaultSize)

        // Each tab comes from the same layout, so every call overwrites this with the same value.
        mDefaultTextSize = tabTv.textSize

        if (mTabWidth > 0f) {
            val layoutParams: ViewGroup.LayoutParams =
                view.layoutParams

            layoutParams.width = mTabWidth.toInt()

            view.layoutParams = layoutParams
        }

        if (mTabHeight > 0f) {
            val layoutParams: ViewGroup.LayoutParams =
                view.layoutParams

            layoutParams.height = mTabHeight.toInt()

            view.layoutParams = layoutParams
        } else {

            // Without a tab height, the height comes from the title's font metrics at the selected
            // size, or at the default size.
            val fontMetrics = FontUtil.getFontMetrics(
                null,
                if (mTitleSelectSize > 0) {
                    mTitleSelectSize
                } else {
                    mDefaultTextSize
                },
                true
            )

            var fontMetricsHeight = (fontMetrics.bottom - fontMetrics.top)

            val tvTabTitle: TextView = view.findViewById(R.id.common_tv_tab_title)

            fontMetricsHeight = if (mShowIndicator) {
                // Space for the indicator stack is added twice, keeping the title centered.
                // Example: metrics height 40 and indicator 6 + 4 + 0 give 40 + 20 = 60.
                fontMetricsHeight + ((mIndicatorHeight + mIndicatorMarginTop + mIndicatorMarginBottom) * 2).toInt()
            } else {
                fontMetricsHeight
            }

            val layoutParams: ViewGroup.LayoutParams =
                view.layoutParams

            layoutParams.height = fontMetricsHeight.toInt()

            view.layoutParams = layoutParams
        }

        mTabsContainerHeight = view.layoutParams.height

        // Needs mViewPager set; a null page title shows as the text "null".
        val title: CharSequence? = mViewPager!!.adapter!!.getPageTitle(index)

        mTitles.add("${title}")

        tabTv.text = title.toString()

        tabTv.setTextColor(mTitleColor)

        if (mTitleSize > 0f) {
            tabTv.setTextSize(px2sp(mTitleSize))
        }

        // A click on the tab already current is ignored; otherwise selectTab moves the pager,
        // which fires onPageSelected.
        view.setOnClickListener {

            if (mViewPager != null) {

                if (mViewPager!!.currentItem == index) {
                    return@setOnClickListener
                }
            }

            selectTab(index)
        }


        if (mTitleSize > 0) {
            tabTv.setTextSize(px2sp(mTitleSize))
        }

        mTabsContainer.addView(view)
    }

    fun selectTab(index: Int) {

        // Negative indexes and indexes past the last tab are ignored.
        if (index < 0) {
            return
        }

        if (mTabsContainer.childCount - 1 < index) {
            return
        }

        var view: View = mTabsContainer.get(index)

        // The selected tab's own background is cleared; its highlight comes from onDraw using
        // mSelectBackGroundBounds.
        view.setBackgroundColor(Color.TRANSPARENT)

        calculateSelectBackgroundBounds(index)

        var tabTv: TextView = view.findViewById(R.id.common_tv_tab_title)

        // Setting the item fires onPageSelected, which updates mCurrentPosition, scrolls and
        // notifies the listener.
        mViewPager?.currentItem = index

        tabTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        tabTv.setTextColor(mTitleSelectColor)

        if (mTitleSelectSize > 0f) {
            tabTv.setTextSize(px2sp(mTitleSelectSize))
        }

        // Loops over the adapter count, but only tabs that exist in the container are reset.
        val adapter: PagerAdapter = mViewPager!!.adapter!!


        for (i in 0 until adapter.count) {

            if (i != index) {

                if (mTabsContainer.childCount - 1 >= i) {

                    view = mTabsContainer.get(i)

                    view.setBackgroundColor(mTabBackGroundColor)

                    tabTv = view.findViewById(R.id.common_tv_tab_title)

                    tabTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                    tabTv.setTextColor(mTitleColor)


                    if (mTitleSize > 0f) {
                        tabTv.setTextSize(px2sp(mTitleSize))
                    } else {
                        // Unselected tabs fall back to the layout's own size when no title size
                        // was given.
                        tabTv.setTextSize(px2sp(mDefaultTextSize))
                    }

                }

            }
        }

    }

    private fun calculateSelectBackgroundBounds(position: Int) {

        // A zero color means no selected background, so the bounds are left as they were.
        if (mTabSelectBackGroundColor == 0 || mTabCount == 0) {
            return
        }

        // The tab's rect is in container coordinates; the container sits at 0,0 in the scrolled
        // content, so onDraw can use it directly.
        val view = mTabsContainer.get(position)

        var left = view.left

        var top = view.top

        var right = view.right

        var bottom = view.bottom

        mSelectBackGroundBounds.left = left

        mSelectBackGroundBounds.top = top

        mSelectBackGroundBounds.right = right

        mSelectBackGroundBounds.bottom = bottom

    }

    private fun calculateIndicatorBounds(position: Int) {

        // Nothing is computed when the indicator is hidden or no pager is bound.
        if (!mShowIndicator || mTabCount == 0) {
            return
        }

        val view = mTabsContainer.get(position)

        val tvTabTitle: TextView? = view.findViewById(R.id.common_tv_tab_title)

        // The paint uses the selected size with fake bold, so the bounds match how the selected
        // title is drawn.
        val paint = Paint()

        paint.textSize = if (mTitleSelectSize > 0) {
            mTitleSelectSize
        } else {
            mDefaultTextSize
        }

        paint.isFakeBoldText = true

        // The selected-title bounds are measured for this tab's own title, so the indicator width
        // follows each tab's title.
        var rect = FontUtil.getTextBounds(tvTabTitle!!.text.toString(), paint) ?: return

        // Places the top just below the vertically centered title, plus the top margin. Example:
        // tab height 60 and text height 30 give 60 - 15 + 4 = 49, and the bottom is 49 + 6 = 55.
        var indicatorTop =
            (view.height - ((view.height - (rect.bottom - rect.top)) / 2) + mIndicatorMarginTop).toInt()

        var indicatorBottom = (indicatorTop + mIndicatorHeight).toInt()

        var indicatorLeft: Int
        var indicatorRight: Int

        // The indicator takes the title's width, else a fixed width, else zero width; both widths
        // are centered in the tab.
        if (mIndicatorWidthEqualTitle) {
            indicatorLeft = (view.width - (rect.right - rect.left)) / 2
            indicatorRight = indicatorLeft + (rect.right - rect.left)
        } else if (mIndicatorWidth > 0) {
            indicatorLeft = ((view.width.toFloat() - mIndicatorWidth) / 2).toInt()
            indicatorRight = indicatorLeft + mIndicatorWidth.toInt()
        } else {
            indicatorLeft = 0
            indicatorRight = 0
        }

        // Offset pixels use this tab's width: tab width 200 and offset 0.25 move the indicator
        // 50px.
        val positionOffsetPixels = (view.width * mPositionOffset).toInt()

        // Adding view.left moves the tab-relative position into container coordinates.
        mIndicatorBounds.left = indicatorLeft + (view.left + positionOffsetPixels)

        mIndicatorBounds.top = indicatorTop

        mIndicatorBounds.right = indicatorRight + (view.left + positionOffsetPixels)

        mIndicatorBounds.bottom = indicatorBottom

    }


    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)

        // Nothing is drawn before a pager with pages is bound.
        if (mTabCount <= 0) {
            return
        }

        //选中标签背景色
        if (mTabSelectBackGroundColor != 0) {

            val drawable = GradientDrawable()

            drawable.bounds = mSelectBackGroundBounds

            drawable.setColor(mTabSelectBackGroundColor)

            drawable.draw(canvas)

        }

        //指示器
        if (mShowIndicator) {

            // A negative left edge skips the indicator entirely.
            if (mIndicatorBounds.left < 0) return

            val bitmap = mIndicatorBitmap

            if (bitmap == null) {

                mIndicatorDrawable.bounds = mIndicatorBounds

                mIndicatorDrawable.setColor(mIndicatorColor)

                if (mIndicatorRadius > 0) {
                    mIndicatorDrawable.cornerRadius = mIndicatorRadius
                }

                mIndicatorDrawable.draw(canvas)

            } else {

                // The bitmap is drawn at the top-left corner of the bounds at its own pre-scaled
                // size, not stretched to them.
                canvas.drawBitmap(
                    bitmap,
                    mIndicatorBounds.left.toFloat(),
                    mIndicatorBounds.top.toFloat(),
                    null
                )

            }
        }
    }

    override fun onAttachedToWindow(){
        super.onAttachedToWindow()
        // Restyles the tabs for the pager's current page, or page 0 without a pager, when the view
        // enters a window.
        selectTab(mViewPager?.currentItem?:0)
    }

    override fun onDetachedFromWindow(){
        super.onDetachedFromWindow()
        // Runs the same restyling as attach, with the pager's current item or 0.
        selectTab(mViewPager?.currentItem?:0)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    fun getTabWidth(): Float {
        return mTabWidth
    }

    /**
     * The listener receives the new page index only when the page actually changes, after the tabs
     * have been restyled.
     */
    fun setOnPageChangeListener(listener: (Int) -> Unit) {
        mPageChangeListener = listener
    }
}
