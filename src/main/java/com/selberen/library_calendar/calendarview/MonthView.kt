package com.selberen.library_calendar.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * One month page of [CalendarView]: a grid of 7 columns and 4 to 6 rows of day cells. Subclasses
 * draw the cells; CalendarView builds the class named by its month_view attribute through the
 * one-argument constructor.
 *
 * For each cell the selected background is drawn first (onDrawSelected), then the scheme when the
 * day has one and the selected drawing asked for it, then the text (onDrawText).
 */
abstract class MonthView(context: Context) : View(context) {

    /**
     * Cell width in px: the view width less the calendar padding, divided by 7.
     */
    protected var mItemWidth = 0

    /**
     * Cell height in px, the calendar_height attribute.
     */
    protected var mItemHeight = 0

    /**
     * Baseline of a day number vertically centred in a cell, measured from the cell top.
     */
    protected var mTextBaseLine = 0f

    /**
     * setup must run before the first measure, draw or touch; until then this property throws when
     * read.
     */
    private lateinit var mCalendarView: CalendarView

    internal var mYear = 0
    internal var mMonth = 0

    private var mItems: List<Calendar> = emptyList()
    private var mLineCount = 0

    /**
     * Finger movement up to this many pixels in either axis still counts as a tap.
     */
    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mDownX = 0f
    private var mDownY = 0f
    private var mIsClick = false

    /**
     * Binds the page to its calendar view and month.
     */
    internal fun setup(calendarView: CalendarView, year: Int, month: Int) {
        mCalendarView = calendarView
        mYear = year
        mMonth = month
        mItemHeight = calendarView.mCalendarItemHeight
        // This Paint only measures the font at the day text size; nothing is drawn with it.
        val paint = Paint()
        paint.textSize = calendarView.mDayTextSize
        val metrics = paint.fontMetrics
        // With a cell height of 100, a descent of 8 and a bottom - top of 40, the baseline is 50 -
        // 8 + 20 = 62.
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2f
        // mItemHeight is set before this call, so the layout requested here measures with the new
        // height.
        refreshItems()
    }

    /**
     * Rebuilds the cells, e.g. after the current date changed.
     */
    internal fun refreshItems() {
        // 4 to 6 rows. mItems then holds mLineCount * 7 cells, read as row * 7 + column.
        mLineCount = mCalendarView.getLineCount(mYear, mMonth)
        mItems = CalendarUtil.initCalendarForMonthView(
            mYear, mMonth, mCalendarView.mWeekStart, mLineCount, mCalendarView.mCurrentDate
        )
        // A different row count changes the height, so a layout pass is needed as well as a
        // redraw.
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is taken as given. Height is rows × cell height, e.g. 6 × 120 = 720, unless the
        // parent's spec limits it.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(mLineCount * mItemHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val paddingLeft = mCalendarView.mCalendarPaddingLeft
        // Integer division leaves up to 6 px unused at the right: (1080 - 20 - 20) / 7 = 148, with
        // 4 px spare. The width is only known from the first draw on.
        mItemWidth = (width - paddingLeft - mCalendarView.mCalendarPaddingRight) / 7
        val selected = mCalendarView.mSelectedCalendar
        for (row in 0 until mLineCount) {
            for (column in 0 until 7) {
                val calendar = mItems[row * 7 + column]
                // Hidden neighbouring-month cells get neither background nor text.
                if (!calendar.isCurrentMonth &&
                    mCalendarView.mMonthViewShowMode == CalendarView.MODE_ONLY_CURRENT_MONTH
                ) {
                    continue
                }
                val x = column * mItemWidth + paddingLeft
                val y = row * mItemHeight
                val isSelected = calendar == selected
                // No day carries a scheme in this calendar.
                val hasScheme = false
                if (isSelected) {
                    val drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme)
                    if (hasScheme && drawScheme) {
                        onDrawScheme(canvas, calendar, x, y)
                    }
                } else if (hasScheme) {
                    onDrawScheme(canvas, calendar, x, y)
                }
                // Text is drawn last so it stays on top of the background and the scheme.
                onDrawText(canvas, calendar, x, y, hasScheme, isSelected)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // actionMasked strips the pointer index bits, so the actions match even while several
        // fingers are down.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                mDownY = event.y
                mIsClick = true
            }
            MotionEvent.ACTION_MOVE -> {
                // Once the finger leaves the slop, the gesture stays a non-click even if it comes
                // back.
                if (abs(event.x - mDownX) > mTouchSlop || abs(event.y - mDownY) > mTouchSlop) {
                    mIsClick = false
                }
            }
            MotionEvent.ACTION_UP -> {
                if (mIsClick) {
                    // Runs click listeners and the accessibility click event before the tapped day
                    // is passed on.
                    performClick()
                    onClickAt(event.x, event.y)
                }
                mIsClick = false
            }
            MotionEvent.ACTION_CANCEL -> mIsClick = false
        }
        // Claims every event, including DOWN, so the view keeps receiving the MOVE and UP of the
        // gesture.
        return true
    }

    /**
     * Overridden together with onTouchEvent, which calls it on each tap.
     */
    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Passes the tapped day to the calendar view; taps outside the grid or on a hidden cell of a
     * neighbouring month are ignored.
     */
    private fun onClickAt(x: Float, y: Float) {
        // Both sizes are 0 until setup and the first onDraw; this check avoids dividing by them.
        if (mItemWidth <= 0 || mItemHeight <= 0) {
            return
        }
        // toInt truncates toward zero, so an x just left of the padding still yields column 0. The
        // explicit x check on the next step rejects it.
        val column = ((x - mCalendarView.mCalendarPaddingLeft) / mItemWidth).toInt()
        val row = (y / mItemHeight).toInt()
        // column > 6 rejects taps in the right padding and in the spare pixels after the seventh
        // column.
        if (x < mCalendarView.mCalendarPaddingLeft || column > 6 || row >= mLineCount) {
            return
        }
        val calendar = mItems[row * 7 + column]
        // Same rule as onDraw, so a hidden cell can never be tapped.
        if (!calendar.isCurrentMonth &&
            mCalendarView.mMonthViewShowMode == CalendarView.MODE_ONLY_CURRENT_MONTH
        ) {
            return
        }
        mCalendarView.onDayClick(calendar)
    }

    /**
     * Draws the selected background of a cell.
     *
     * @return true to draw the scheme on top when the day has one
     */
    protected abstract fun onDrawSelected(
        canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean
    ): Boolean

    /**
     * Draws the scheme mark of a cell.
     */
    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int)

    /**
     * Draws the texts of a cell; (x, y) is the cell's top-left corner.
     */
    protected abstract fun onDrawText(
        canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean
    )
}
