/*
 * Draws each day cell of a month grid by overriding MonthView's onDrawSelected and onDrawText,
 * which receive the cell's top-left corner x, y. Inside a cell of mItemWidth by mItemHeight it
 * draws, in order: a background, the Slq markers, the holiday/work badge, the day number, and a
 * caption that shows the lunar day, a term or a festival. Per-day data comes from static lookups
 * on CalendarViewDataHolder and ShengLiQiHolder, keyed by year, month and day. All Paints and the
 * scaled PaiLuan bitmap are built once in init and shared by every cell, so colors are reassigned
 * right before each use. setDrawTextColor must run before the day number and drawFestival are
 * drawn, because both read the colors it leaves on mTextPaint and mLunarTextPaint.
 */
package com.selberen.module_home.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import com.selberen.library_business.bean.calendar.TermsFestivalBean
import com.selberen.library_business.holder.ShengLiQiHolder
import com.selberen.library_calendar.calendarview.Calendar
import com.selberen.library_calendar.calendarview.LunarConvertUtil
import com.selberen.library_calendar.calendarview.MonthView
import com.selberen.library_common.util.FontUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.sp2px
import com.selberen.library_picker.pickerview.utils.LunarDateUtil
import com.selberen.module_home.R
import com.selberen.module_home.holder.CalendarViewDataHolder

/**
 * Cell geometry mItemWidth, mItemHeight and mTextBaseLine come from MonthView. The x, y passed to
 * each draw method is the cell's top-left corner, and every text position is an offset from y +
 * mTextBaseLine.
 */
class MyMonthView(context: Context) : MonthView(context) {

    //文字颜色
    private val mTextColor = Color.parseColor("#625E5E")
    /**
     * In setDrawTextColor, weekend takes precedence over the current-month and other-month colors,
     * so a weekend day outside the month still gets this color.
     */
    private val mWeekendTextColor = Color.parseColor("#CE3434")
    private val mSolarTermOrFestivalTextColor = Color.parseColor("#CE3434")
    private val mOtherMonthTextColor = Color.parseColor("#D9D9D9")

    //选中背景
    private val mSelectBgColor = Color.parseColor("#DC5252")
    private val mSelectTextColor = Color.WHITE
    /**
     * The selected, Jiri and today shapes all use the same 11dp radius, so they match in size and
     * only differ in fill or stroke.
     */
    private val mSelectBgRadius = dp2px(11f)

    //吉日背景
    private val mJiriBgColor = Color.parseColor("#F5E2BD")
    private val mJiriTextColor = Color.parseColor("#A47A3D")
    private val mJiriBgRadius = dp2px(11f)

    //当天背景
    private val mTodayBgRadius = dp2px(11f)
    private val mCurrentDayTextColor = Color.parseColor("#CE3434")
    /**
     * The today shape is drawn with a STROKE paint, so it is a ring of this width, not a fill.
     */
    private val mCurrentDayStrokeWidth = dp2px(1f)

    //文字大小
    private val mTextSize = sp2px(22f)
    private val mLunarTextSize = sp2px(11f)
    private val mHolidayTextSize = sp2px(9f)

    //假日文字颜色
    private val mHolidayTextColor = Color.WHITE
    //假日背景颜色
    private val mHolidayBgColor = Color.parseColor("#538466")

    /**
     * The badge is a circle of diameter mHolidayBgHeight. mHolidayBgWidth only locates its
     * horizontal center and its text offset.
     */
    private val mHolidayBgWidth = dp2px(11f)
    private val mHolidayBgHeight = dp2px(11f)

    //工作日
    private val mWorkBgColor = Color.parseColor("#CE3434")

    private val mCurDayClipPath = Path()

    /**
     * Inset from the cell edges shared by the backgrounds, the badges and the Slq markers.
     */
    private val mItemGap = dp2px(1.5f)

    private val mPaiLuanResId = R.mipmap.home_icon_pailuan
    /**
     * Target size used when init scales the bitmap. drawSlq places the icon by the scaled bitmap's
     * own width and height.
     */
    private var mPaiLuanBitmapWidth = dp2px(10)
    private var mPaiLuanBitmapHeight = dp2px(10)

    //宜孕日
    private var mYiYunRadius = dp2px(2.5f)
    private var mYiYunBgColor = Color.parseColor("#CB6BE0")

    //经期
    private var mJingQiRadius = dp2px(2.5f)
    private var mJingQiBgColor = Color.parseColor("#F99CB2")

    /**
     * The Slq markers sit with their bottom edge mSlqMarginBottom above the day-number baseline
     * and their right edge mSlqMarginRight inside the inset cell edge.
     */
    private val mSlqMarginBottom = dp2px(15f)
    private val mSlqMarginRight = dp2px(2f)

    //日期文字Paint
    private lateinit var mTextPaint: Paint

    //日期文字下方农历文字Paint
    private lateinit var mLunarTextPaint: Paint

    //背景Paint
    private lateinit var mSelectBgPaint: Paint
    private lateinit var mJiriBgPaint: Paint
    private lateinit var mCurrentDayBgPaint: Paint

    //（休/班）文字Paint
    private lateinit var mHolidayTextPaint: Paint
    /**
     * Shared by drawHoliday and drawWork. Each sets its own color before drawing, so neither
     * depends on the color the other left behind.
     */
    private lateinit var mHolidayBgPaint: Paint
    private var mHolidayRectF: RectF
    private var mHolidayTextWidth = 0f
    /**
     * Offsets computed in init so that the badge text is centered on the badge circle both
     * horizontally and vertically.
     */
    private var mHolidayWidthOffset = 0f
    private var mHolidayFm: Paint.FontMetrics
    private var mHolidayHeightOffset = 0f

    //农历文字FontMetrics
    private var mLunarFm: Paint.FontMetrics

    private lateinit var mYiYunBgPaint: Paint
    private lateinit var mJingQiBgPaint: Paint

    /**
     * drawSlq draws the icon only when this is non-null.
     */
    private var mPaiLuanBitmap: Bitmap? = null

    init {
        // The lunar and badge text sizes are divided by this font scale. The day-number size
        // mTextSize is not divided.
        val fontScale = ScreenUtil.getFontScale()

        //日期文字Paint
        mTextPaint = Paint()
        mTextPaint.isAntiAlias = true
        mTextPaint.textSize = mTextSize
        mTextPaint.color = mTextColor
        mTextPaint.isFakeBoldText = true

        //日期文字下方农历文字Paint
        mLunarTextPaint = Paint()
        mLunarTextPaint.isAntiAlias = true
        mLunarTextPaint.textSize = mLunarTextSize / fontScale
        mLunarTextPaint.color = mTextColor
        mLunarTextPaint.isFakeBoldText = false

        mSelectBgPaint = Paint()
        mSelectBgPaint.isAntiAlias = true
        mSelectBgPaint.color = mSelectBgColor

        mJiriBgPaint = Paint()
        mJiriBgPaint.isAntiAlias = true
        mJiriBgPaint.color = mJiriBgColor

        mCurrentDayBgPaint = Paint()
        mCurrentDayBgPaint.isAntiAlias = true
        mCurrentDayBgPaint.style = Paint.Style.STROKE
        mCurrentDayBgPaint.strokeWidth = mCurrentDayStrokeWidth
        mCurrentDayBgPaint.color = mCurrentDayTextColor

        mHolidayTextPaint = Paint()
        mHolidayTextPaint.isAntiAlias = true
        mHolidayTextPaint.textSize = mHolidayTextSize / fontScale
        mHolidayTextPaint.color = mHolidayTextColor

        mHolidayBgPaint = Paint()
        mHolidayBgPaint.isAntiAlias = true
        mHolidayBgPaint.color = mHolidayBgColor

        mHolidayRectF = RectF()

        mHolidayTextWidth = FontUtil.measureText(HOLIDAY_TEXT, mHolidayTextPaint)
        // drawHoliday places the text at x + mItemWidth - textWidth - offset, which equals the
        // circle center minus half the text width. Example: bgWidth 33, textWidth 27 and gap 4.5
        // give an offset of 7.5. With a cell right edge of 300, the text spans 265.5 to 292.5 and
        // is centered on the circle center at 279.
        mHolidayWidthOffset = (mHolidayBgWidth - mHolidayTextWidth) / 2 + mItemGap
        mHolidayFm = FontUtil.getFontMetrics(mHolidayTextPaint)
        // The baseline becomes the circle center plus (bottom - top)/2 - bottom, which centers the
        // glyph box on the circle. Example: with top -20 and bottom 5, the baseline is center +
        // 7.5, so the box spans center - 12.5 to center + 12.5.
        mHolidayHeightOffset = (mHolidayFm.bottom - mHolidayFm.top) / 2 - mHolidayFm.bottom + mItemGap

        // Its descent minus ascent is the line step for the second caption line in drawFestival.
        mLunarFm = FontUtil.getFontMetrics(mLunarTextPaint)

        mYiYunBgPaint = Paint()
        mYiYunBgPaint.isAntiAlias = true
        mYiYunBgPaint.color = mYiYunBgColor

        mJingQiBgPaint = Paint()
        mJingQiBgPaint.isAntiAlias = true
        mJingQiBgPaint.color = mJingQiBgColor

        //排卵日图标
        val bitmap = BitmapFactory.decodeResource(getResources(), mPaiLuanResId)
        // Scaled with filter false, so no bilinear filtering is applied. Only the scaled copy is
        // kept in a field.
        mPaiLuanBitmap = Bitmap.createScaledBitmap(
            bitmap, mPaiLuanBitmapWidth, mPaiLuanBitmapHeight, false
        )

    }

    /**
     * Draws a rounded rect centered in the cell. The longer side is trimmed to match the shorter
     * one, and the other axis is inset by mItemGap. The sizes are integers, so an odd difference
     * truncates: a 101 by 80 cell gives gap 10, and the rect spans x+10 to x+91 and y+mItemGap to
     * y+80-mItemGap.
     */
    private fun drawRoundRect(c: Canvas, x: Int, y: Int, radius: Float, paint: Paint) {
        val rectF: RectF
        if (mItemWidth > mItemHeight) {
            val gap = (mItemWidth - mItemHeight) / 2
            rectF = RectF(
                x.toFloat() + gap,
                y.toFloat() + mItemGap,
                x.toFloat() + mItemWidth - gap,
                y.toFloat() + mItemHeight - mItemGap
            )
        } else if (mItemWidth < mItemHeight) {
            val gap = (mItemHeight - mItemWidth) / 2
            rectF = RectF(
                x.toFloat() + mItemGap,
                y.toFloat() + gap,
                x.toFloat() + mItemWidth - mItemGap,
                y.toFloat() + mItemHeight - gap
            )
        } else rectF = RectF(
            x.toFloat() + mItemGap,
            y.toFloat() + mItemGap,
            x.toFloat() + mItemWidth - mItemGap,
            y.toFloat() + mItemHeight - mItemGap
        )
        c.drawRoundRect(rectF, radius, radius, paint)
    }

    /**
     * Paints only the selected fill. The white text for the selected day is set later in
     * setDrawTextColor.
     */
    override fun onDrawSelected(
        canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean
    ): Boolean {
        drawRoundRect(canvas, x, y, mSelectBgRadius, mSelectBgPaint)
        return false
    }

    /**
     * 吉日
     */
    private fun isJiri(cal: Calendar): Boolean {
        return CalendarViewDataHolder.isJiri(cal.year, cal.month, cal.day)
    }

    override fun onDrawText(
        canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean
    ) {
        canvas.save()

        // The Jiri background is skipped for today and for the selected day. setDrawTextColor uses
        // the same condition to pick the Jiri text color, so the two conditions must stay in step.
        if (!calendar.isCurrentDay && !isSelected && isJiri(calendar)) {
            drawRoundRect(canvas, x, y, mJiriBgRadius, mJiriBgPaint)
        }

        // The today ring is skipped when the day is selected, so the selected fill is never
        // outlined.
        if (calendar.isCurrentDay && !isSelected) { //当天
            drawRoundRect(canvas, x, y, mTodayBgRadius, mCurrentDayBgPaint)
        }

        // The backgrounds are drawn first, then the markers and badges, and the text last so that
        // it paints over them.
        drawSlq(canvas, calendar, x, y)

        drawHoliday(canvas, calendar, x, y, isSelected)
        drawWork(canvas, calendar, x, y, isSelected)

        // Both the day number and the caption are centered on this x.
        val cx = x + mItemWidth / 2
        setDrawTextColor(calendar, isSelected)
        //绘制公历文字
        val text = calendar.day.toString()
        val dayDateTextWidth = FontUtil.measureText(text, mTextPaint) / 2
        // The day number is raised a sixth of the cell height above mTextBaseLine, and the caption
        // is lowered a tenth below it. With mItemHeight 120, that is 20 up and 12 down.
        canvas.drawText(
            text, cx - dayDateTextWidth,
            (mTextBaseLine + y - mItemHeight / 6).toFloat(), mTextPaint
        )

        //农历、节假日、节气等
        drawFestival(canvas, calendar, cx, y)

        canvas.restore()
    }

    private fun drawSlq(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        if (!ShengLiQiHolder.isShowInHome()) {
            //不显示
            return
        }
        //经期
        val isJingQi = ShengLiQiHolder.isJq(calendar.year, calendar.month, calendar.day)
        // The JingQi, PaiLuan and YiYun markers all share one anchor: right edge at x + mItemWidth
        // - mItemGap - mSlqMarginRight, bottom at y + mTextBaseLine - mSlqMarginBottom. The
        // PaiLuan icon is drawn after the JingQi circle, so it covers that circle when a day has
        // both.
        if (isJingQi) {
            canvas.drawCircle(
                x + mItemWidth - mItemGap - mJingQiRadius - mSlqMarginRight,
                y + mTextBaseLine - mSlqMarginBottom - mJingQiRadius,
                mJingQiRadius, mJingQiBgPaint
            )
        }

        //排卵日（优先展示）
        val isPaiLuanDay = ShengLiQiHolder.isPaiLuanDay(calendar.year, calendar.month, calendar.day)
        if (isPaiLuanDay) {
            mPaiLuanBitmap?.let {
                canvas.drawBitmap(
                    it, x + mItemWidth - mItemGap - it.width - mSlqMarginRight,
                    y + mTextBaseLine - mSlqMarginBottom - it.height, null
                )
            }
        }

        //宜孕日
        val isYiYunDay = ShengLiQiHolder.isYiYunDay(calendar.year, calendar.month, calendar.day)
        if (isYiYunDay && !isPaiLuanDay) { //如果既是宜孕日 又是排卵日 只显示排卵日 不显示宜孕日
            canvas.drawCircle(
                x + mItemWidth - mItemGap - mYiYunRadius - mSlqMarginRight,
                y + mTextBaseLine - mSlqMarginBottom - mYiYunRadius,
                mYiYunRadius, mYiYunBgPaint
            )
        }
    }

    /**
     * 绘制节日
     */
    private fun drawFestival(canvas: Canvas, calendar: Calendar, cx: Int, y: Int) {
        //阴历信息
        //0 阴历年
        //1 阴历月
        //2 阴历日
        var tf = LunarDateUtil.getChinaDayDate(
            LunarConvertUtil.solarToLunar(
                calendar.year, calendar.month, calendar.day
            )[2]
        )

        // 节气
        val term: TermsFestivalBean? = CalendarViewDataHolder.getTerms(
            calendar.year, calendar.month, calendar.day
        )
        // 传统节日
        val traditionFestival: TermsFestivalBean? =
            CalendarViewDataHolder.getTraditionFestival(calendar.year, calendar.month, calendar.day)


        // A null festival becomes an empty string, so the blank check below falls through to tf.
        val traditionFestivalValue: String =
            if (traditionFestival != null) traditionFestival.tf else ""

        //如果 节气 不为空 则 代替农历日期显示
        tf = term?.tf ?: tf

        // Caption precedence: a festival of type 3 wins, then a term, then the lunar day. Type 2
        // or any other type keeps the term or lunar text. Example: a day with a term and a type-2
        // festival shows the term.
        tf = if (traditionFestivalValue.isNotBlank()) {
            if (traditionFestival?.type == 2) {
                tf
            } else if (traditionFestival?.type == 3) {
                traditionFestivalValue
            } else {
                tf
            }
        } else {
            tf
        }
        // Nothing is drawn for an empty caption.
        if (tf.isEmpty()) return

        val height: Float = mLunarFm.descent - mLunarFm.ascent
        // The number of characters that fit within one cell width at the lunar text size.
        val len: Int = mLunarTextPaint.breakText(tf, false, mItemWidth.toFloat(), null)
        // Example with len 4: a caption of 4 characters is drawn on one line, 6 characters on two
        // lines (4 and 2), and 10 characters falls through to the truncating case.
        if (tf.length <= len) {
            canvas.drawText(
                tf, ((cx - (FontUtil.measureText(
                    tf, mLunarTextPaint
                )) / 2)).toFloat(),
                (mTextBaseLine + y + mItemHeight / 10).toFloat(), mLunarTextPaint
            )
            return
        }
        // The second line is placed one descent-to-ascent height below the first.
        if (tf.length <= len * 2) {
            canvas.drawText(
                tf.substring(0, len),
                (cx - (FontUtil.measureText(
                    tf.substring(0, len), mLunarTextPaint
                )) / 2).toFloat(),
                (mTextBaseLine + y + mItemHeight / 10).toFloat(),
                mLunarTextPaint
            )
            canvas.drawText(
                tf.substring(len, tf.length),
                (cx - (FontUtil.measureText(
                    tf.substring(len, tf.length), mLunarTextPaint
                )) / 2).toFloat(),
                (height + mTextBaseLine + y + mItemHeight / 10).toFloat(),
                mLunarTextPaint
            )
            return
        }
        canvas.drawText(
            tf.substring(0, len), (cx - (FontUtil.measureText(
                tf.substring(0, len), mLunarTextPaint
            )) / 2).toFloat(),
            (mTextBaseLine + y + mItemHeight / 10).toFloat(),
            mLunarTextPaint
        )
        // Takes len - 1 characters, leaving room for the ellipsis. With len 4 and 10 characters,
        // the second line is characters 4 to 6 plus "...". Its centering is measured on str1
        // without the ellipsis.
        val str1: String = tf.substring(len, len * 2 - 1)
        canvas.drawText(
            str1 + "...", (cx - (FontUtil.measureText(
                str1, mLunarTextPaint
            )) / 2).toFloat(),
            (height + mTextBaseLine + y + mItemHeight / 10).toFloat(),
            mLunarTextPaint
        )
    }

    /**
     * 设置绘制文字颜色
     */
    private fun setDrawTextColor(calendar: Calendar, isSelected: Boolean) {
        //设置日期文字颜色
        if (!calendar.isCurrentDay && !isSelected && isJiri(calendar)) {
            // Precedence: Jiri (when not today and not selected), then selected, then the weekend,
            // current-month and other-month rules. The Jiri and selected branches set both paints
            // and skip the term check.
            mTextPaint.color = mJiriTextColor
            mLunarTextPaint.color = mJiriTextColor
        } else {
            if (isSelected) {
                mTextPaint.color = mSelectTextColor
                mLunarTextPaint.color = mSelectTextColor
            } else {
                // This branch leaves the lunar color to the term/festival check below.
                if (calendar.isWeekend) {
                    mTextPaint.color = mWeekendTextColor
                } else if (calendar.isCurrentMonth) {
                    if (calendar.isCurrentDay) {
                        mTextPaint.color = mCurrentDayTextColor
                    } else {
                        mTextPaint.color = mTextColor
                    }
                    mLunarTextPaint.color = mTextColor
                } else {
                    mTextPaint.color = mOtherMonthTextColor
                }

                //节气
                val term: TermsFestivalBean? = CalendarViewDataHolder.getTerms(
                    calendar.year, calendar.month, calendar.day
                )
                // 传统节日
                val traditionFestival: TermsFestivalBean? =
                    CalendarViewDataHolder.getTraditionFestival(
                        calendar.year, calendar.month, calendar.day
                    )
                // && binds tighter than ||, so a term alone, or a festival of type 3, turns the
                // caption red. This matches the cases in which drawFestival shows that text.
                if (term != null || traditionFestival != null && traditionFestival.type == 3) {
                    mLunarTextPaint.color = mSolarTermOrFestivalTextColor
                } else {
                    // Otherwise the lunar color follows the same month rule as the day number.
                    if (calendar.isCurrentMonth) {
                        mLunarTextPaint.color = mTextColor
                    } else {
                        mLunarTextPaint.color = mOtherMonthTextColor
                    }
                }
            }
        }
    }

    //绘制假日
    private fun drawHoliday(
        canvas: Canvas, calendar: Calendar, x: Int, y: Int, isSelected: Boolean
    ) {
        // The badge sits in the top-right corner, with its circle center half the badge size plus
        // mItemGap in from the right and top edges.
        if (CalendarViewDataHolder.isHoliday(
                calendar.year, calendar.month, calendar.day
            )
        ) {
            mHolidayBgPaint.color = mHolidayBgColor
            canvas.drawCircle(
                (x + mItemWidth).toFloat() - mHolidayBgWidth / 2 - mItemGap,
                y + (mHolidayBgHeight / 2) + mItemGap, (mHolidayBgHeight / 2),
                mHolidayBgPaint
            )
            canvas.drawText(
                HOLIDAY_TEXT, x + mItemWidth - mHolidayTextWidth - mHolidayWidthOffset,
                y + mHolidayBgHeight / 2 + mHolidayHeightOffset, mHolidayTextPaint
            )
        }
    }

    //绘制工作日
    private fun drawWork(canvas: Canvas, calendar: Calendar, x: Int, y: Int, isSelected: Boolean) {
        if (CalendarViewDataHolder.isWork(
                calendar.year, calendar.month, calendar.day
            )
        ) {
            // Uses the same circle as drawHoliday with a different color. onDrawText calls
            // drawWork second, so a day that is both would show the work badge.
            mHolidayBgPaint.color = mWorkBgColor
            canvas.drawCircle(
                (x + mItemWidth).toFloat() - mHolidayBgWidth / 2 - mItemGap,
                y + (mHolidayBgHeight / 2) + mItemGap, (mHolidayBgHeight / 2),
                mHolidayBgPaint
            )
            // Centers WORK_TEXT using the width measured for HOLIDAY_TEXT in init.
            canvas.drawText(
                WORK_TEXT, x + mItemWidth - mHolidayTextWidth - mHolidayWidthOffset,
                y + mHolidayBgHeight / 2 + mHolidayHeightOffset, mHolidayTextPaint
            )
        }
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {

    }

    /**
     * Single-character badge labels used by drawHoliday and drawWork. init measures HOLIDAY_TEXT
     * for both.
     */
    companion object {
        const val HOLIDAY_TEXT = "休"
        const val WORK_TEXT = "班"
    }
}
