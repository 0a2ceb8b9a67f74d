/*
 * Draws a horizontally scrollable daily weather chart in which each day has a fixed-width column
 * holding the date, an icon, the condition text, the weekday near the bottom, and points on two
 * polylines for high and low temperatures with number labels. Data comes in through setWeather and
 * setTemperatures. onMeasure sizes the bands and the scroll limit, onLayout turns temperatures
 * into PointF positions, and onDraw paints everything shifted by mScrollX. Dragging changes
 * mScrollX directly, a Scroller fling advances it after release, and onDraw clamps it to the range
 * from -mMaxScrollX to 0.
 */
package com.selberen.module_weather.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.Scroller

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.FontUtil
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.sp2px
import com.selberen.module_weather.R
import com.selberen.module_weather.bean.Weather15DaysBean

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Description 最近15天天气预报折线图
 */
class Recent15DaysWeatherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defRes: Int = 0
) : View(context, attrs, defStyle, defRes) {

    /** 最高温度点画笔 */
    private lateinit var mMaxPointPaint: Paint
    /** 最高温度线画笔 */
    private lateinit var mMaxLinePaint: Paint
    /** 最高温度折线 */
    private lateinit var mMaxPath: Path
    /** 最低温度点画笔 */
    private lateinit var mMinPointPaint: Paint
    /** 最低温度线画笔 */
    private lateinit var mMinLinePaint: Paint
    /** 最低温度折线 */
    private lateinit var mMinPath: Path
    /** 监听器 */
    private var mListener: IOnDisallowInterceptListener? = null
    /** 滚动支持 */
    private lateinit var mScroller: Scroller
    /** 上次惯性滑动的x位置 */
    private var mLastFlingX = 0
    /** 触摸最小速度 */
    private var mScaledMinimumFlingVelocity: Int = 0
    /** 触摸最大速度 */
    private var mScaledMaximumFlingVelocity: Int = 0
    /** 速度追踪器 */
    private var mVelocityTracker: VelocityTracker? = null
    /** 滑动触发范围 */
    private var mScaledTouchSlop = 0
    /** 本次触摸事件按下点x */
    private var mLastDownX = 0f
    /** 本次触摸事件按下点y */
    private var mLastDownY = 0f
    /** 上次触摸点x */
    private var mTouchX = 0f
    /** x轴移动距离 */
    private var mScrollX = 0f
    /** 最大滑动距离 */
    private var mMaxScrollX = 0f
    /** 最高气温列表 */
    private var mMaxPoints: List<Int> = ArrayList<Int>()
    /** 最低气温列表 */
    private var mMinPoints: List<Int> = ArrayList<Int>()
    /** 最高气温折线区域高度 */
    private var mMaxHeight = 0f
    /** 每个点的高度 */
    private var mPerPointHeight = dp2px(10f)
    /** 线条粗细 */
    private var mLineWidth = dp2px(2f)
    /** 最大温度点颜色 */
    private var mMaxPointColor = Color.GREEN
    /** 最大温度线颜色 */
    private var mMaxLineColor = Color.GREEN
    /** 最小温度点颜色 */
    private var mMinPointColor = Color.BLUE
    /** 最小温度线颜色 */
    private var mMinLineColor = Color.BLUE
    /** 点的半径 */
    private var mPointRadius = dp2px(5f)
    /** 每个item宽度 */
    private var mItemWidth = dp2px(50f)
    /** 最高温度数字颜色 */
    private var mMaxTemperatureTextColor = Color.WHITE
    /** 最低温度数字颜色 */
    private var mMinTemperatureTextColor = Color.WHITE
    /** 气温文字大小 */
    private var mTemperatureTextSize = sp2px(12f)
    /** 月日文字颜色 */
    private var mTextColor = Color.WHITE
    /** 月日文字大小 */
    private var mMonthDayTextSize = sp2px(12f)
    /** 天气字号 */
    private var mWeatherTextSize = sp2px(12f)
    /** 星期字体大小 */
    private var mDayOfWeekTextSize = sp2px(12f)
    /** 星期距离底部的间距 */
    private var mDayOfWeekMarginBottom = dp2px(22f)
    /** 上面预留空间显示月日 天气和气温 */
    private var mTopViewHeight = dp2px(120)
    /** 下面预留空间显示星期 */
    private var mBottomViewHeight = dp2px(55)
    /** 最高点位置列表 */
    private val mMaxDrawPoints = ArrayList<PointF>()
    /** 最低点位置列表 */
    private val mMinDrawPoints = ArrayList<PointF>()
    /** 天气数据源 */
    private var mWeathers: List<Weather15DaysBean> = ArrayList<Weather15DaysBean>()
    /** 天气图标大小 */
    private var mWeatherImgSize: Float = dp2px(42f)
    /** 每日对应天气图片列表 */
    private var mWeatherBitmaps = ArrayList<Bitmap?>()
    /** 天气图片顶部间距 */
    private val mBitmapTop = dp2px(5)
    /** 天气图片底部间距 */
    private val mBitmapBottom = dp2px(5)
    /** 最高与最低气温折线之间的间距 */
    private val mLineSpacing = dp2px(10)

    init {
        // initView runs from init, so every lateinit paint and path exists before any measure,
        // touch or draw call reads it.
        initView(context, attrs)
    }

    /**
     * 初始化view的值
     *
     * @param context 上下文
     * @param attrs 属性
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        // Being clickable makes the default View.onTouchEvent return true for ACTION_DOWN, which
        // is what keeps the MOVE and UP events of a gesture coming to this view.
        isClickable = true
        // 初始化
        mScaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // These limits are in pixels per second, and startAnimation uses them to drop or cap the
        // release velocity.
        mScaledMinimumFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
        mScaledMaximumFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
        // 滚动的使用
        mScroller = Scroller(context, DecelerateInterpolator())

        // A view built in code has no attrs, so the field defaults (10dp per point, green highs,
        // blue lows, 2dp lines, 5dp radius, 50dp columns) stay in force.
        if (null != attrs) {
            // 加载自定义属性
            val array = context.obtainStyledAttributes(attrs, R.styleable.Recent15DaysWeatherView)
            // getDimension returns pixels already, the same unit as the dp2px defaults, so both
            // feed the same arithmetic.
            mPerPointHeight = array.getDimension(R.styleable.Recent15DaysWeatherView_recent_15days_weather_per_point_height, dp2px(10f))
            mMaxPointColor = array.getColor(R.styleable.Recent15DaysWeatherView_recent_15days_weather_max_point_color, Color.GREEN)
            mMaxLineColor = array.getColor(R.styleable.Recent15DaysWeatherView_recent_15days_weather_max_line_color, Color.GREEN)
            mMinPointColor = array.getColor(R.styleable.Recent15DaysWeatherView_recent_15days_weather_min_point_color, Color.BLUE)
            mMinLineColor = array.getColor(R.styleable.Recent15DaysWeatherView_recent_15days_weather_min_line_color, Color.BLUE)
            mLineWidth = array.getDimension(R.styleable.Recent15DaysWeatherView_recent_15days_weather_line_width, dp2px(2f))
            mPointRadius = array.getDimension(R.styleable.Recent15DaysWeatherView_recent_15days_weather_point_radius, dp2px(5f))
            mItemWidth = array.getDimension(R.styleable.Recent15DaysWeatherView_recent_15days_weather_item_width, dp2px(50f))
            // The TypedArray goes back to its pool here, so nothing may read from it after this
            // line.
            array.recycle()
        }

        // 最高温度点画笔
        mMaxPointPaint = Paint().apply {
            isAntiAlias = true
            color = mMaxPointColor
            strokeWidth = mLineWidth
            // The point paints fill so drawCircle gives solid dots. The line paints below stroke
            // so drawPath does not fill the area the polyline encloses.
            style = Paint.Style.FILL
        }
        // 最高温度折线画笔
        mMaxLinePaint = Paint().apply {
            isAntiAlias = true
            color = mMaxLineColor
            strokeWidth = mLineWidth
            style = Paint.Style.STROKE
        }
        // 最低温度点画笔
        mMinPointPaint = Paint().apply {
            isAntiAlias = true
            color = mMinPointColor
            strokeWidth = mLineWidth
            style = Paint.Style.FILL
        }
        // 最低温度折线画笔
        mMinLinePaint = Paint().apply {
            isAntiAlias = true
            color = mMinLineColor
            strokeWidth = mLineWidth
            style = Paint.Style.STROKE
        }
        // 字体画笔
        mTextPaint = Paint().apply {
            isAntiAlias = true
            color = mTextColor
            // This size is only a starting value, because onDraw sets textSize again before each
            // kind of text.
            textSize = mMonthDayTextSize
        }
        // 气温数字画笔
        mTemperatureTextPaint = Paint().apply {
            isAntiAlias = true
            // onDraw sets this colour again before every label, since the same paint serves both
            // the high and low numbers.
            color = mMaxTemperatureTextColor
            textSize = mTemperatureTextSize
        }
        // 初始化折线path
        mMaxPath = Path()
        // Both paths are reused on every draw and reset first, so no Path is allocated per frame.
        mMinPath = Path()
    }

    /** 字体画笔 */
    private lateinit var mTextPaint: Paint
    /** 气温数字画笔 */
    private lateinit var mTemperatureTextPaint: Paint

    /**
     * 传入展示天气数据
     *
     * @param weathers [List<Weather15DaysBean>] 天气数据
     */
    fun setWeather(weathers: List<Weather15DaysBean>) {
        // Neither setter asks for layout or a redraw, so heights and point positions stay as the
        // last measure and layout pass left them until the hierarchy runs another pass.
        mWeathers = weathers
        // Old bitmaps are dropped here. A load that finishes late for an old URL is rejected in
        // onGlideLoadSuccess, so it does not land in the new list.
        mWeatherBitmaps.clear() // 清除先前存储的图片
        val size = weathers.size
        for (i in 0 until size) {
            // 每天占一个位置 保证图片下标与天数对应
            mWeatherBitmaps.add(null)
            val weatherImgUrl = weathers[i].weatherImgUrl
            // A null or empty URL leaves that day's slot null, and onDraw then skips the icon for
            // that column only.
            if (null == weatherImgUrl || 0 == weatherImgUrl.length) {
                continue
            }
            // 获取每天的天气图片
            getWeatherItemBitmap(i, weatherImgUrl)
        }
    }

    /**
     * 传入展示数据
     *
     * @param maxTemperatures 最高气温列表
     * @param minTemperatures 最低气温列表
     */
    fun setTemperatures(maxTemperatures: List<Int>, minTemperatures: List<Int>) {
        // The lists are kept by reference. For example, highs [30, 28, 31] and lows [20, 19, 22]
        // with three weather entries pass checkWeather, but two lows would not.
        mMaxPoints = maxTemperatures
        mMinPoints = minTemperatures
    }

    /**
     * 检查数据源是否可用
     *
     * @return [Boolean] true 可用 false 不可用
     */
    private fun checkWeather() =
        0 != mMaxPoints.size
            && 0 != mMinPoints.size
            && mMaxPoints.size == mMinPoints.size
            && mWeathers.size == mMaxPoints.size

    /**
     * 测量控件大小
     *
     * @param widthMeasureSpec X轴状态
     * @param heightMeasureSpec Y轴状态
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super sets the measured size from the specs first, and the scroll limit below reads
        // measuredWidth from that result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthModle = MeasureSpec.getMode(widthMeasureSpec)
        val heightModle = MeasureSpec.getMode(heightMeasureSpec)
        // Invalid data leaves super's size and the old band heights in place. Otherwise the high
        // band becomes (max − min + 1) × mPerPointHeight; for example, highs from 25 to 31 with
        // 10px per point give 7 × 10 = 70px, one slot per degree.
        if (!checkWeather()) {
            return
        }
        // 最高气温折线区域高度 = (最高气温最大差值+1) * 每个点的高度
        mMaxHeight = (mMaxPoints.max() - mMaxPoints.min() + 1) * mPerPointHeight
        // 最低气温折线区域高度 = (最低气温最大差值+1) * 每个点的高度
        val minHeight = (mMinPoints.max() - mMinPoints.min() + 1) * mPerPointHeight
        // The scroll limit is computed only once, on the first pass where it is still 0. It is
        // content width minus the width that super measured, for example 15 * 150px - 1080px =
        // 1170px.
        if (0f == mMaxScrollX) {
            // 整个控件最大尺寸 - 控件实际显示宽度
            mMaxScrollX = mItemWidth * mMaxPoints.size - measuredWidth
        }
        // When either dimension is exact, the size from super is kept.
        if (widthModle == MeasureSpec.EXACTLY || heightModle == MeasureSpec.EXACTLY) {
            return
        }
        // 宽度等于item宽度*数据源个数 高度等于两块折线区域+中间空间+顶部和底部预留空间
        setMeasuredDimension(
            (mItemWidth * mMaxPoints.size).toInt(),
            (mMaxHeight + mLineSpacing + minHeight + mTopViewHeight + mBottomViewHeight).toInt()
        )
    }

    /**
     * 计算折线点位置
     *
     * @param changed true 控件长或宽发生改变 false 未发生改变
     * @param left 左侧位置
     * @param top 顶部位置
     * @param right 右侧位置
     * @param bottom 底部位置
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Point positions depend on mMaxHeight from onMeasure, so a measure pass with the same
        // lists must come before this.
        super.onLayout(changed, left, top, right, bottom)
        if (!checkWeather()) {
            return
        }
        // The list is rebuilt on each layout. x is the column centre, for example 150 × 2.5 =
        // 375px for i = 2 with 150px columns. y puts the warmest day at the top of the band: with
        // a top area of 360px, a maximum of 31, a value of 28 and 30px per point, y = 360 + 3 × 30
        // + 15 = 465.
        mMaxDrawPoints.clear()
        for (i in mMaxPoints.indices) {
            // 当前气温与最高气温的差值
            val scale = mMaxPoints.max() - mMaxPoints[i]
            // 当前气温显示是距离顶部预留的高度再加上差值高度再加上半个点高度
            mMaxDrawPoints.add(PointF(
                mItemWidth * (i + 0.5f),
                mTopViewHeight + scale * mPerPointHeight + (mPerPointHeight / 2)
            ))
        }
        // The low band starts below the high band plus mLineSpacing, so the two polylines never
        // overlap whatever the temperatures are.
        mMinDrawPoints.clear()
        for (i in mMinPoints.indices) {
            // 当前气温与最高气温的差值
            val scale = mMinPoints.max() - mMinPoints[i]
            // 当前气温显示是距离顶部预留的高度加上最高气温区域和间距再加上差值高度再加上半个点高度
            mMinDrawPoints.add(PointF(
                mItemWidth * (i + 0.5f),
                mTopViewHeight + mMaxHeight + mLineSpacing + scale * mPerPointHeight + (mPerPointHeight / 2)
            ))
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The tracker is obtained on the first event of a gesture and released on UP or CANCEL, so
        // each gesture measures its own velocity.
        if (null == mVelocityTracker) {
            // 获取一个速度追踪器
            mVelocityTracker = VelocityTracker.obtain()
        }
        // Every event is fed in, so the velocity read at release reflects the whole drag.
        mVelocityTracker?.addMovement(event)
        when (event.action) {
            // The down point is the fixed reference for the direction test, while mTouchX moves
            // with each event so that MOVE adds only that step's distance.
            MotionEvent.ACTION_DOWN -> {
                // 返回按下点坐标
                mLastDownX = event.x
                mLastDownY = event.y
                // 初始按下移动
                mTouchX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Direction is judged from the down point, not the last event. For example, 40px
                // right and 10px down counts as horizontal and scrolls.
                if ((abs(event.x - mLastDownX) > abs(event.y - mLastDownY))) { // x位移大于Y位移
                    // Dragging right adds a positive delta and dragging left a negative one.
                    // Because onDraw clamps mScrollX to zero or below, dragging left reveals later
                    // days.
                    mScrollX += event.x - mTouchX
                    // 移动之后记录当前的位置
                    mTouchX = event.x
                    // 满足滑动条件
                    if (abs(mScrollX) > mScaledTouchSlop) {
                        // 禁止父布局拦截事件
                        mListener?.onDisallowIntercept(this, true)
                        // Once the offset is past the touch slop, the parent is told not to
                        // intercept, and the event is consumed with a redraw at the new offset.
                        invalidate()
                        return true
                    } else {
                        // Under the slop the parent is allowed to take the gesture, so small
                        // jitters do not block its own scrolling.
                        mListener?.onDisallowIntercept(this, false)
                    }
                } else {
                    // 允许父布局拦截事件
                    mListener?.onDisallowIntercept(this, false)
                }
            }
            // The fling has to start before the tracker is recycled, because startAnimation reads
            // its velocity.
            MotionEvent.ACTION_UP -> {
                // 开始平滑滑动
                startAnimation()
                try {
                    if (null != mVelocityTracker) {
                        mVelocityTracker?.recycle()
                    }
                    // Clearing the reference makes the next gesture's first event obtain a fresh
                    // tracker instead of touching a recycled one.
                    mVelocityTracker = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // UP is consumed here, so it never reaches the default click handling in super.
                return true
            }
            // Cancel releases the tracker without starting a fling, then falls through to the
            // default handling.
            MotionEvent.ACTION_CANCEL -> {
                try {
                    // 释放速度追踪器
                    if (null != mVelocityTracker) {
                        mVelocityTracker?.recycle()
                    }
                    mVelocityTracker = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Down, small or vertical moves, and cancel all end here, and the clickable default keeps
        // the gesture delivered.
        return super.onTouchEvent(event)
    }

    /**
     * 开始惯性动画
     */
    private fun startAnimation() {
        // With no tracker nothing flings. Otherwise the Scroller starts at x = 0 with unbounded
        // limits, so only how currX changes between frames matters, and the clamp in onDraw is
        // what stops the content at either end.
        if (null == mVelocityTracker) {
            return
        }
        // 设置初速度的单位 1000像素/单位时间
        mVelocityTracker?.computeCurrentVelocity(1000, mScaledMaximumFlingVelocity.toFloat())
        // 获取 x 方向上的 速度
        val xVelocity = mVelocityTracker!!.xVelocity.toInt() // x方向上的速度
        // 速度的范围设置到 最大/小速度范围内
        val initialXVelocity =
            if (abs(xVelocity) < mScaledMinimumFlingVelocity) {
                // A release slower than the system minimum fling speed becomes a zero-velocity
                // fling, which adds no extra movement.
                0
            } else {
                // The velocity is capped on both sides; for example, −9000 px/s with a maximum of
                // 8000 becomes −8000.
                max(-mScaledMaximumFlingVelocity, min(xVelocity, mScaledMaximumFlingVelocity))
            }
        // 重置记录
        mLastFlingX = 0
        // 设置参数
        mScroller.fling(
            0, // 开始点 x
            0, // 开始点 y
            initialXVelocity, // x方向的速度 xVelocity
            0, // y方向的速度
            Int.MIN_VALUE, // 最小的x
            Int.MAX_VALUE, // 最大的x
            Int.MIN_VALUE, // 最小的y
            Int.MAX_VALUE // 最大的y
        )
        // 刷新页面
        invalidate()
    }

    /**
     * 使计算生效
     */
    private fun computeScrollOffset() {
        // 返回 true  -> 滑动未完成
        if (mScroller.computeScrollOffset()) {
            // 需要滑动到的点
            val currX = mScroller.currX
            // 平滑滑动到指定位置
            mScrollX += (currX - mLastFlingX).toFloat()
            //记录此刻的x
            mLastFlingX = currX
            // Each frame adds only the change since the last frame; for example, currX going 0,
            // 120, 210 adds 120 and then 90 to mScrollX. postInvalidate schedules the next draw,
            // which calls computeScroll again until the Scroller finishes.
            postInvalidate()
        }
    }

    /**
     * View.draw calls computeScroll on each frame, so this hook is what advances the fling.
     */
    override fun computeScroll() {
        super.computeScroll()
        // The fling moves mScrollX and does not call scrollTo, so the platform's own scroll offset
        // stays at zero and onDraw applies the shift itself.
        computeScrollOffset()
    }

    /**
     * 获取每天天气图标
     *
     * @param idx 位置下标
     * @param imgUrl 图片路径
     *
     * @return [Bitmap] 天气图片
     */
    private fun getWeatherItemBitmap(idx: Int, imgUrl: String): Bitmap? {
        // 通过ImageView当做控件去加载图片
        val imageView = ImageView(context)
        // The ImageView is never attached to a window. Its layout params and the manual layout
        // call below give it the icon size needed for the snapshot.
        imageView.layoutParams = ViewGroup.LayoutParams(mWeatherImgSize.toInt(), mWeatherImgSize.toInt())
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // DiskCacheStrategy.NONE skips Glide's disk cache, so each call fetches the image again,
        // and the result arrives through the listener.
        GlideUtil.loadNetImageListener(imgUrl, imageView, false, DiskCacheStrategy.NONE, object : GlideUtil.IOnGlideLoadListener {
            override fun onGlideLoadSuccess(bitmap: Bitmap) {
                // idx points at the null slot reserved in setWeather for this day, unless a later
                // setWeather has given that day another image, or no such day.
                if (mWeathers.getOrNull(idx)?.weatherImgUrl != imgUrl) return
                // The slot exists because setWeather adds a null for every day before asking for
                // that day's icon.
                mWeatherBitmaps[idx] = bitmap
                // A redraw makes the icon appear as soon as it arrives, without waiting for
                // another touch or layout.
                invalidate()
            }
        })
        // Laying out at 0, 0 gives the detached view real bounds so that view2Bitmap can render
        // it.
        imageView.layout(0, 0, mWeatherImgSize.toInt(), mWeatherImgSize.toInt())
        // 将ImageView生成bitmap返回
        val rect = Rect()
        rect.left = 0
        rect.top = 0
        rect.right = mWeatherImgSize.toInt()
        rect.bottom = mWeatherImgSize.toInt()
        // The snapshot covers the icon square at scale 1, taken from the view's current content.
        return BitmapUtil.view2Bitmap(imageView, rect, 1f)
    }

    /**
     * 绘制
     *
     * @param canvas 画布
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!checkWeather()) {
            return
        }

        // save here and restore at the end keep the scroll translation from leaking into drawing
        // that follows this view.
        canvas.save()
        // The clamp writes back to mScrollX, so any fling or drag past an edge is dropped there.
        // For example, with a limit of 1170, an offset of −1300 becomes −1170.
        if (mScrollX > 0) { // 没有达到指定宽度的左边缩回到最边上
            mScrollX = 0f
        }
        if (mScrollX < -1 * mMaxScrollX) { // 所有文字显示完全后将右侧也收缩回去
            mScrollX = -1 * mMaxScrollX
        }
        // 把画面平移
        canvas.translate(mScrollX, 0f)
        // 绘制数据 月/日
        // 绘制图片
        // 绘制天气文字
        // 画星期
        for (i in mWeathers.indices) {
            // Each column draws its text rows with the shared mTextPaint, setting its size first
            // for each row.
            val weather = mWeathers[i]
            // 统一字体 便于后期测量高度一致性
            mTextPaint.textSize = mMonthDayTextSize
            // 显示月/日
            val monthDayString = "${weather.month}/${weather.day}"
            // 根据字体和字符串计算字符串长度
            val textWidth = FontUtil.measureText(monthDayString, mTextPaint)
            // 字体高度
            var fontMetrics = FontUtil.getFontMetrics(mTextPaint)
            // Text is centred in its column at i × width + (width − textWidth) / 2; for example,
            // column 3 with 150px columns and 60px of text starts at 450 + 45 = 495.
            canvas.drawText(
                monthDayString,
                i.toFloat() * mItemWidth + (mItemWidth - textWidth) / 2,
                (fontMetrics.bottom - fontMetrics.top) / 2 + fontMetrics.bottom,
                mTextPaint
            )
            // 绘制天气图片
            if ((i < mWeatherBitmaps.size) && (null != mWeatherBitmaps[i])) {
                // The icon sits one date-text height plus mBitmapTop below the top and is centred
                // horizontally with the same formula as the text.
                val weatherBitmap = mWeatherBitmaps[i]!!
                canvas.drawBitmap(
                    weatherBitmap,
                    i.toFloat() * mItemWidth + (mItemWidth - mWeatherImgSize) / 2,
                    fontMetrics.bottom - fontMetrics.top + mBitmapTop,
                    null
                )
            }
            // 统一字体 便于后期测量高度一致性
            mTextPaint.textSize = mWeatherTextSize
            // 显示文字
            val weatherTextWidth = FontUtil.measureText(weather.weather, mTextPaint)
            // 字体高度
            val weatherFontMetrics = FontUtil.getFontMetrics(mTextPaint)
            // The condition text baseline comes below the date row, the icon and mBitmapBottom,
            // plus half of its own text height.
            canvas.drawText(
                weather.weather,
                i.toFloat() * mItemWidth + (mItemWidth - weatherTextWidth) / 2,
                fontMetrics.bottom - fontMetrics.top + mBitmapTop + mWeatherImgSize + mBitmapBottom
                + (weatherFontMetrics.bottom - weatherFontMetrics.top) / 2 + weatherFontMetrics.bottom,
                mTextPaint
            )
            // 统一字体 便于后期测量高度一致性
            mTextPaint.textSize = mDayOfWeekTextSize
            // 根据年月日取日历
            val calendar = DateUtil.yearMonthDay2Calendar(weather.year, weather.month, weather.day)
            // 根据日历取星期
            val dayOfWeek = "周${DateUtil.getDayOfWeekByCalendar(calendar)}"
            // fontMetrics is read again for the weekday size, so its baseline sits
            // mDayOfWeekMarginBottom plus the descent above the bottom edge.
            val dayOfWeekMeasureText = FontUtil.measureText(dayOfWeek, mTextPaint)
            // 字体高度
            fontMetrics = FontUtil.getFontMetrics(mTextPaint)
            canvas.drawText(
                dayOfWeek,
                i.toFloat() * mItemWidth + (mItemWidth - dayOfWeekMeasureText) / 2,
                height - fontMetrics.bottom - mDayOfWeekMarginBottom,
                mTextPaint
            )
        }
        // 画最大气温折线
        mMaxPath.reset()
        // The path is rebuilt on every draw from the layout points: the first point starts a
        // moveTo and the rest join with lineTo.
        for (i in mMaxDrawPoints.indices) {
            if (0 == i) {
                mMaxPath.moveTo(mMaxDrawPoints[i].x, mMaxDrawPoints[i].y)
            } else {
                mMaxPath.lineTo(mMaxDrawPoints[i].x, mMaxDrawPoints[i].y)
            }
        }
        // The line is drawn before the dots, so each circle covers the joint where two segments
        // meet.
        canvas.drawPath(mMaxPath, mMaxLinePaint)
        // 画最大气温点
        for (i in mMaxDrawPoints.indices) {
            // Each dot's label baseline is the dot's y minus the radius minus the font's bottom
            // metric, so the text stays above the circle.
            canvas.drawCircle(mMaxDrawPoints[i].x, mMaxDrawPoints[i].y, mPointRadius, mMaxPointPaint)
            // 画温度数字 统一颜色
            mTemperatureTextPaint.setColor(mMaxTemperatureTextColor)
            val textMaxScore = mMaxPoints[i].toString() // 最高气温文字
            val scoreTextWidth = FontUtil.measureText(textMaxScore, mTemperatureTextPaint)
            val temperatureFontMetrics = FontUtil.getFontMetrics(mTemperatureTextPaint)
            canvas.drawText(
                textMaxScore,
                i.toFloat() * mItemWidth + (mItemWidth - scoreTextWidth) / 2,
                mMaxDrawPoints[i].y - mPointRadius - temperatureFontMetrics.bottom,
                mTemperatureTextPaint
            )
        }
        // 画最低气温折线
        mMinPath.reset()
        // The low polyline is built the same way as the high one, from points placed below the
        // high band.
        for (i in mMinDrawPoints.indices) {
            if (0 == i) {
                mMinPath.moveTo(mMinDrawPoints[i].x, mMinDrawPoints[i].y)
            } else {
                mMinPath.lineTo(mMinDrawPoints[i].x, mMinDrawPoints[i].y)
            }
        }
        // As with the highs, the line goes down first so the dots are painted over it.
        canvas.drawPath(mMinPath, mMinLinePaint)
        // 画最低气温点
        for (i in mMinDrawPoints.indices) {
            canvas.drawCircle(mMinDrawPoints[i].x, mMinDrawPoints[i].y, mPointRadius, mMinPointPaint)
            // 画温度数字 统一颜色
            mTemperatureTextPaint.setColor(mMinTemperatureTextColor)
            val textMaxScore = mMinPoints[i].toString() // 最低气温文字
            val scoreTextWidth = FontUtil.measureText(textMaxScore, mTemperatureTextPaint)
            val temperatureFontMetrics = FontUtil.getFontMetrics(mTemperatureTextPaint)
            // The label sits above the low dot by the same rule as the high labels.
            canvas.drawText(
                textMaxScore,
                i.toFloat() * mItemWidth + (mItemWidth - scoreTextWidth) / 2,
                mMinDrawPoints[i].y - mPointRadius - temperatureFontMetrics.bottom,
                mTemperatureTextPaint
            )
        }
        // This restores the state saved at the start of the method and drops the translation.
        canvas.restore()
    }

    /**
     * 设置是否拦截事件监听器
     *
     * @param listener [IOnDisallowInterceptListener] 是否拦截事件监听类
     */
    fun setOnDisallowInterceptListener(listener: IOnDisallowInterceptListener) {
        // Only one listener is kept. Without one the view still scrolls but never signals the
        // parent about intercepting.
        mListener = listener
    }

    /**
     * 父布局是否禁止拦截事件监听
     */
    interface IOnDisallowInterceptListener {
        /**
         * It is called with true once a horizontal drag passes the slop, and with false for
         * vertical movement or a drag still within the slop.
         */
        fun onDisallowIntercept(view: View, disallowIntercept: Boolean)
    }
}
