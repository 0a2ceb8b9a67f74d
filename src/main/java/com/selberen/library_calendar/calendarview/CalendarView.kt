package com.selberen.library_calendar.calendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selberen.library_calendar.R

/**
 * Month calendar: a week bar over a pager of month pages, one page a month from min_year /
 * min_year_month to max_year / max_year_month. One day is selected at a time; today is selected
 * at start.
 *
 * The month page class is named by the month_view attribute (a [MonthView] subclass, required) and
 * the week bar by week_bar_view (a [WeekBar] subclass, [WeekBar] itself when absent).
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    internal val mCalendarItemHeight: Int
    internal val mCalendarPaddingLeft: Int
    internal val mCalendarPaddingRight: Int
    internal val mDayTextSize: Float
    internal val mWeekStart: Int
    internal val mMonthViewShowMode: Int
    private val mMonthViewAutoSelectDay: Int
    private val mMinYear: Int
    private val mMinYearMonth: Int
    private val mMinYearDay: Int
    private val mMaxYear: Int
    private val mMaxYearMonth: Int
    private val mMaxYearDay: Int
    private val mMonthViewClass: Class<*>

    /**
     * The current date, today unless set by [updateCurrentDate].
     */
    internal var mCurrentDate: Calendar

    /**
     * The selected day.
     */
    internal var mSelectedCalendar: Calendar

    private val mMonthPager: ViewPager
    private val mWeekBar: WeekBar

    /**
     * Year of the month page on show, for telling year changes.
     */
    private var mShowYear: Int

    private var mCalendarSelectListener: OnCalendarSelectListener? = null
    private var mMonthChangeListener: OnMonthChangeListener? = null
    private var mYearChangeListener: OnYearChangeListener? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        val density = resources.displayMetrics.density
        // Defaults to 56dp per row, converted with the screen density.
        mCalendarItemHeight = array.getDimensionPixelSize(
            R.styleable.CalendarView_calendar_height, (56 * density).toInt()
        )
        val calendarPadding = array.getDimensionPixelSize(R.styleable.CalendarView_calendar_padding, 0)
        // Each side falls back to calendar_padding, then to 0.
        mCalendarPaddingLeft = array.getDimensionPixelSize(
            R.styleable.CalendarView_calendar_padding_left, calendarPadding
        )
        mCalendarPaddingRight = array.getDimensionPixelSize(
            R.styleable.CalendarView_calendar_padding_right, calendarPadding
        )
        mDayTextSize = array.getDimension(
            R.styleable.CalendarView_day_text_size,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
        )
        mWeekStart = array.getInt(R.styleable.CalendarView_week_start_with, WEEK_START_WITH_SUN)
        mMonthViewShowMode = array.getInt(R.styleable.CalendarView_month_view_show_mode, MODE_ALL_MONTH)
        mMonthViewAutoSelectDay = array.getInt(
            R.styleable.CalendarView_month_view_auto_select_day, FIRST_DAY_OF_MONTH
        )
        mMinYear = array.getInt(R.styleable.CalendarView_min_year, MIN_YEAR)
        mMinYearMonth = array.getInt(R.styleable.CalendarView_min_year_month, 1)
        mMinYearDay = array.getInt(R.styleable.CalendarView_min_year_day, 1)
        mMaxYear = array.getInt(R.styleable.CalendarView_max_year, MAX_YEAR)
        mMaxYearMonth = array.getInt(R.styleable.CalendarView_max_year_month, 12)
        // -1 stands for the last day of max_year_month.
        val maxYearDay = array.getInt(R.styleable.CalendarView_max_year_day, -1)
        // Resolved against the max year and month, so the default range ends on the last day, e.g.
        // 31 for December 2099.
        mMaxYearDay =
            if (maxYearDay == -1) CalendarUtil.getMonthDaysCount(mMaxYear, mMaxYearMonth) else maxYearDay
        val monthViewClassName = array.getString(R.styleable.CalendarView_month_view)
            ?: throw IllegalStateException("CalendarView needs the month_view attribute")
        // The month page class must extend MonthView and have a public constructor taking only a
        // Context, since instantiateItem builds it that way.
        mMonthViewClass = Class.forName(monthViewClassName)
        val weekBarClassName = array.getString(R.styleable.CalendarView_week_bar_view)
        val weekBarHeight = array.getDimensionPixelSize(
            R.styleable.CalendarView_week_bar_height, (40 * density).toInt()
        )
        val weekBackground = array.getColor(R.styleable.CalendarView_week_background, Color.WHITE)
        val weekTextColor = array.getColor(R.styleable.CalendarView_week_text_color, 0xFF333333.toInt())
        val weekTextSize = array.getDimension(
            R.styleable.CalendarView_week_text_size,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        )
        val weekLineBackground = array.getColor(
            R.styleable.CalendarView_week_line_background, Color.TRANSPARENT
        )
        val weekLineMargin = array.getDimensionPixelSize(R.styleable.CalendarView_week_line_margin, 0)
        // Every attribute is read before recycle; later steps use only the locals taken above.
        array.recycle()

        // Attaches the layout to this view, so frameContent, line and vp_month are found on it.
        LayoutInflater.from(context).inflate(R.layout.cv_layout_calendar_view, this, true)
        val frameContent = findViewById<LinearLayout>(R.id.frameContent)

        mWeekBar = if (weekBarClassName == null) {
            WeekBar(context)
        } else {
            // A custom week bar needs a public Context-only constructor and must extend WeekBar,
            // or the cast throws.
            Class.forName(weekBarClassName).getConstructor(Context::class.java)
                .newInstance(context) as WeekBar
        }
        mWeekBar.setup(
            weekBackground, weekTextColor, weekTextSize, mCalendarPaddingLeft, mCalendarPaddingRight
        )
        // The week bar is told the week start only once; mWeekStart is fixed after construction.
        mWeekBar.onWeekStartChange(mWeekStart)
        // Index 0 puts the week bar above the rest of the inflated column.
        frameContent.addView(
            mWeekBar, 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, weekBarHeight)
        )

        val line = findViewById<View>(R.id.line)
        line.setBackgroundColor(weekLineBackground)
        val lineParams = line.layoutParams as LinearLayout.LayoutParams
        lineParams.leftMargin = weekLineMargin
        lineParams.rightMargin = weekLineMargin

        // Today in the device's default time zone.
        val today = java.util.Calendar.getInstance()
        mCurrentDate = Calendar(
            today.get(java.util.Calendar.YEAR),
            today.get(java.util.Calendar.MONTH) + 1,
            today.get(java.util.Calendar.DAY_OF_MONTH)
        )
        // Today may fall outside min/max, so the first selection is moved onto the nearest end.
        mSelectedCalendar = clampToRange(mCurrentDate)
        // Starting from the selected year means the first page does not count as a year change.
        mShowYear = mSelectedCalendar.year

        mMonthPager = findViewById(R.id.vp_month)
        mMonthPager.adapter = MonthPagerAdapter()
        val position = getMonthPosition(mSelectedCalendar.year, mSelectedCalendar.month)
        // The jump has no smooth scroll and the page listener is added afterwards, so the first
        // page fires no month or year event.
        mMonthPager.setCurrentItem(position, false)
        // The height is set per month because the row count varies unless month_view_show_mode is
        // mode_all.
        updatePagerHeight(mSelectedCalendar.year, mSelectedCalendar.month)
        mMonthPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onMonthPageSelected(position)
            }
        })
    }

    /**
     * Year of the selected day.
     */
    val curYear: Int
        get() = mSelectedCalendar.year

    /**
     * Month (1-12) of the selected day.
     */
    val curMonth: Int
        get() = mSelectedCalendar.month

    /**
     * Day of month of the selected day.
     */
    val curDay: Int
        get() = mSelectedCalendar.day

    /**
     * Sets the current date (the day flagged isCurrentDay) from a timestamp and redraws.
     */
    fun updateCurrentDate(timeInMillis: Long) {
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        mCurrentDate = Calendar(
            calendar.get(java.util.Calendar.YEAR),
            calendar.get(java.util.Calendar.MONTH) + 1,
            calendar.get(java.util.Calendar.DAY_OF_MONTH)
        )
        // Only the month pages attached to the pager right now are refreshed here.
        for (index in 0 until mMonthPager.childCount) {
            (mMonthPager.getChildAt(index) as MonthView).refreshItems()
        }
    }

    /**
     * Selects the current date and shows its month.
     */
    fun scrollToCurrent() {
        scrollToCalendar(mCurrentDate.year, mCurrentDate.month, mCurrentDate.day)
    }

    /**
     * Shows the previous month; the first page stays.
     */
    fun scrollToPre() {
        val position = mMonthPager.currentItem
        // Position 0 is the min month, so there is nothing before it.
        if (position > 0) {
            mMonthPager.setCurrentItem(position - 1, true)
        }
    }

    /**
     * Shows the next month; the last page stays.
     */
    fun scrollToNext() {
        val position = mMonthPager.currentItem
        if (position < getMonthCount() - 1) {
            mMonthPager.setCurrentItem(position + 1, true)
        }
    }

    /**
     * Selects a day and shows its month; a day outside the range is ignored.
     */
    fun scrollToCalendar(year: Int, month: Int, day: Int) {
        val calendar = Calendar(year, month, day)
        // Out-of-range days are dropped with no out-of-range callback, unlike a tap.
        if (!isInRange(calendar)) {
            return
        }
        // Selecting before the page moves means onMonthPageSelected finds the month already
        // matching and keeps this day.
        selectCalendar(calendar, false)
        mMonthPager.setCurrentItem(getMonthPosition(year, month), true)
    }

    /**
     * Redraws the month pages, e.g. after data read by the month view changed.
     */
    fun update() {
        for (index in 0 until mMonthPager.childCount) {
            // Redraw only; unlike updateCurrentDate, refreshItems is not called.
            mMonthPager.getChildAt(index).invalidate()
        }
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        mCalendarSelectListener = listener
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) {
        mMonthChangeListener = listener
    }

    fun setOnYearChangeListener(listener: OnYearChangeListener?) {
        mYearChangeListener = listener
    }

    /**
     * A tap on a day cell: days outside the range are reported as out of range, others are
     * selected and their month shown.
     */
    internal fun onDayClick(calendar: Calendar) {
        if (!isInRange(calendar)) {
            mCalendarSelectListener?.onCalendarOutOfRange(calendar)
            return
        }
        // Selected before scrolling, so a tapped day of a neighbouring month is kept when its page
        // comes in.
        selectCalendar(calendar, true)
        mMonthPager.setCurrentItem(getMonthPosition(calendar.year, calendar.month), true)
    }

    /**
     * Number of grid rows of a month page.
     */
    internal fun getLineCount(year: Int, month: Int): Int {
        // mode_all always takes 6 rows, enough for any month. The other modes take 4 to 6.
        return if (mMonthViewShowMode == MODE_ALL_MONTH) {
            6
        } else {
            CalendarUtil.getMonthViewLineCount(year, month, mWeekStart)
        }
    }

    private fun selectCalendar(calendar: Calendar, isClick: Boolean) {
        // A fresh copy, because the tapped cell's flags describe its page. The copy is marked as
        // in its month and re-checked against the current date.
        val selected = Calendar(calendar.year, calendar.month, calendar.day)
        selected.isCurrentMonth = true
        selected.isCurrentDay = selected == mCurrentDate
        mSelectedCalendar = selected
        // Pages are invalidated before the listener is told.
        update()
        mCalendarSelectListener?.onCalendarSelect(selected, isClick)
    }

    /**
     * A new month page came into view. When the selected day is not in that month, the page's
     * first day is selected, or the current date when the page is the current month (or, with
     * month_view_auto_select_day set to last_select_day, the same day of month as before). Then
     * the month listener and, on a new year, the year listener are told.
     */
    private fun onMonthPageSelected(position: Int) {
        // Position 0 is min_year_month of min_year. For example, with min 2024-11, position 3
        // gives (10 + 3) / 12 = 1 year on and 13 % 12 + 1 = month 2, so 2025-02.
        val year = mMinYear + (mMinYearMonth - 1 + position) / 12
        val month = (mMinYearMonth - 1 + position) % 12 + 1
        updatePagerHeight(year, month)
        // A scroll to the selected day's own month keeps the selection.
        if (mSelectedCalendar.year != year || mSelectedCalendar.month != month) {
            val day = when {
                // Any value other than first-day keeps the day of month, capped to the new month's
                // length: 31 January becomes 29 February 2024.
                mMonthViewAutoSelectDay != FIRST_DAY_OF_MONTH ->
                    minOf(mSelectedCalendar.day, CalendarUtil.getMonthDaysCount(year, month))
                mCurrentDate.year == year && mCurrentDate.month == month -> mCurrentDate.day
                else -> 1
            }
            // Clamped so the first or last month of the range never selects a day outside
            // min_year_day / max_year_day.
            selectCalendar(clampToRange(Calendar(year, month, day)), false)
        }
        // The month listener fires on every page change. The year listener fires only when the
        // year differs from the last page shown.
        mMonthChangeListener?.onMonthChange(year, month)
        if (year != mShowYear) {
            mShowYear = year
            mYearChangeListener?.onYearChange(year)
        }
    }

    private fun updatePagerHeight(year: Int, month: Int) {
        val params = mMonthPager.layoutParams
        // Rows times row height, e.g. 5 rows of 56dp give 280dp.
        params.height = getLineCount(year, month) * mCalendarItemHeight
        mMonthPager.layoutParams = params
    }

    private fun getMonthCount(): Int {
        // Inclusive count: 1901-01 to 2099-12 gives 198 * 12 + 12 = 2388 pages.
        return (mMaxYear - mMinYear) * 12 + mMaxYearMonth - mMinYearMonth + 1
    }

    private fun getMonthPosition(year: Int, month: Int): Int {
        // Inverse of the position maths in onMonthPageSelected and instantiateItem; the min month
        // is 0.
        return (year - mMinYear) * 12 + month - mMinYearMonth
    }

    private fun isInRange(calendar: Calendar): Boolean {
        // Both ends are inclusive and checked down to the day, not just the month.
        return CalendarUtil.compareTo(
            calendar.year, calendar.month, calendar.day, mMinYear, mMinYearMonth, mMinYearDay
        ) >= 0 && CalendarUtil.compareTo(
            calendar.year, calendar.month, calendar.day, mMaxYear, mMaxYearMonth, mMaxYearDay
        ) <= 0
    }

    /**
     * A new Calendar is made only when clamping; an in-range date is returned as the same object
     * with its flags.
     */
    private fun clampToRange(calendar: Calendar): Calendar {
        if (CalendarUtil.compareTo(
                calendar.year, calendar.month, calendar.day, mMinYear, mMinYearMonth, mMinYearDay
            ) < 0
        ) {
            return Calendar(mMinYear, mMinYearMonth, mMinYearDay)
        }
        if (CalendarUtil.compareTo(
                calendar.year, calendar.month, calendar.day, mMaxYear, mMaxYearMonth, mMaxYearDay
            ) > 0
        ) {
            return Calendar(mMaxYear, mMaxYearMonth, mMaxYearDay)
        }
        return calendar
    }

    /**
     * Builds one month page per position.
     */
    private inner class MonthPagerAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return getMonthCount()
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            // instantiateItem returns the page view itself as its key.
            return view === any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val year = mMinYear + (mMinYearMonth - 1 + position) / 12
            val month = (mMinYearMonth - 1 + position) % 12 + 1
            // A new page is built every time a position is created.
            val monthView = mMonthViewClass.getConstructor(Context::class.java)
                .newInstance(context) as MonthView
            // setup runs before addView, so the page knows its month before it is attached.
            monthView.setup(this@CalendarView, year, month)
            container.addView(monthView)
            return monthView
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            // The page is dropped, not reused; instantiateItem builds a fresh one.
            container.removeView(any as View)
        }
    }

    /**
     * Day selection events.
     */
    interface OnCalendarSelectListener {

        /**
         * A day outside min/max range was tapped.
         */
        fun onCalendarOutOfRange(calendar: Calendar)

        /**
         * A day was selected.
         *
         * @param isClick true when the user tapped the day, false when the program or a month
         * change selected it
         */
        fun onCalendarSelect(calendar: Calendar, isClick: Boolean)
    }

    /**
     * Called when another month comes into view; month is 1-12.
     */
    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    /**
     * Called when a month of another year comes into view.
     */
    fun interface OnYearChangeListener {
        fun onYearChange(year: Int)
    }

    companion object {
        /**
         * Defaults for min_year and max_year.
         */
        internal const val MIN_YEAR = 1901
        internal const val MAX_YEAR = 2099

        /**
         * week_start_with values, as java.util.Calendar numbers the days.
         */
        internal const val WEEK_START_WITH_SUN = 1

        /**
         * month_view_show_mode values: mode_all shows 6 rows with the neighbouring months' days,
         * mode_only_current only the month's rows without them, mode_fix the month's rows with them.
         */
        internal const val MODE_ALL_MONTH = 0
        /**
         * getLineCount treats this and mode_fix alike: both use the month's own row count.
         */
        internal const val MODE_ONLY_CURRENT_MONTH = 1

        /**
         * month_view_auto_select_day value that selects a month's first day on a month change.
         */
        internal const val FIRST_DAY_OF_MONTH = 0
    }
}
