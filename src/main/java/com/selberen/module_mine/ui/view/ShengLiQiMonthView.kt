/*
 * Paints each day cell of a calendar month grid, drawing in layers from back to front. First comes
 * a filled circle when ShengLiQiHolder.isJq matches the date. Next is a scaled icon when
 * isPaiLuanDay matches, or else a small dot when isYiYunDay matches. Last, the day number is
 * centred in the cell. Paints and the icon bitmap are built once in init and shared by every cell,
 * so the text colour is reset for each cell before its number is drawn. The scheme and selection
 * hooks draw nothing.
 */
package com.selberen.module_mine.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import com.selberen.library_business.holder.ShengLiQiHolder
import com.selberen.library_calendar.calendarview.Calendar
import com.selberen.library_calendar.calendarview.MonthView
import com.selberen.library_common.util.FontUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.sp2px
import com.selberen.module_mine.R
import kotlin.math.min

class ShengLiQiMonthView(context: Context) : MonthView(context) {

    private lateinit var mTextPaint: Paint
    private val mTextColor = Color.parseColor("#625E5E")
    private lateinit var mJqBgPaint: Paint
    private val mJqTextColor = Color.WHITE
    private val mOtherMonthTextColor: Int = Color.parseColor("#DEDEDE")
    private val mJqBgColor: Int = Color.parseColor("#F99CB2")
    private val mTodayBgRadius = dp2px(11f)

    private val mCurrentDayColor: Int = Color.parseColor("#CE3434")
    private val mCurrentDayStrokeWidth = dp2px(1f)
    private lateinit var mCurrentDayBgPaint: Paint

    private val mTextSize = sp2px(20f)
    /**
     * Inset in pixels kept between the drawn background shape and the cell edges.
     */
    private val mItemGap = dp2px(1.5f)

    private val mPaiLuanResId = R.mipmap.mine_icon_pailuan
    private var mPaiLuanBitmap: Bitmap? = null
    /**
     * Target pixel size of the icon, applied once when it is scaled in init.
     */
    private var mPaiLuanBitmapWidth = dp2px(10)
    private var mPaiLuanBitmapHeight = dp2px(10)
    private var mYiYunRadius = dp2px(2.5f)
    private lateinit var mYiYunBgPaint: Paint
    private var mYiYunBgColor = Color.parseColor("#CB6BE0")

    init {
        mTextPaint = Paint()
        mTextPaint.isAntiAlias = true
        mTextPaint.textSize = mTextSize
        mTextPaint.color = mTextColor
        mTextPaint.isFakeBoldText = true

        mJqBgPaint = Paint()
        mJqBgPaint.isAntiAlias = true
        mJqBgPaint.color = mJqBgColor

        mYiYunBgPaint = Paint()
        mYiYunBgPaint.isAntiAlias = true
        mYiYunBgPaint.color = mYiYunBgColor

        mCurrentDayBgPaint = Paint()
        mCurrentDayBgPaint.isAntiAlias = true
        mCurrentDayBgPaint.style = Paint.Style.STROKE
        mCurrentDayBgPaint.strokeWidth = mCurrentDayStrokeWidth
        mCurrentDayBgPaint.color = mCurrentDayColor

        // The resource is decoded once and scaled to 10dp square without filtering, so each cell
        // can draw it without decoding again.
        mPaiLuanBitmap =
            BitmapFactory.decodeResource(resources, mPaiLuanResId)
                .run {
                    Bitmap.createScaledBitmap(
                        this, mPaiLuanBitmapWidth, mPaiLuanBitmapHeight, false
                    )
                }
    }

    /**
     * Draws either a circle or a rounded rectangle inside the cell at (x, y). The rectangle trims
     * the longer side equally and insets the shorter side by mItemGap. For example, with width 100
     * and height 80, diffLeft is 10, so the rectangle spans x+10 to x+90 horizontally and y+gap to
     * y+80-gap vertically.
     */
    private fun drawRoundRect(
        canvas: Canvas,
        x: Int,
        y: Int,
        radius: Float?,
        paint: Paint,
        isCircle: Boolean = false,
    ) {
        val rect = if (mItemWidth > mItemHeight) {
            val diffLeft = (mItemWidth - mItemHeight) / 2
            RectF(
                x.toFloat() + diffLeft,
                y.toFloat() + mItemGap,
                x + mItemWidth - diffLeft.toFloat(),
                y + mItemHeight - mItemGap
            )
        } else if (mItemWidth < mItemHeight) {
            val diffTop = (mItemHeight - mItemWidth) / 2
            RectF(
                x.toFloat() + mItemGap,
                y.toFloat() + diffTop,
                x + mItemWidth - mItemGap,
                y + mItemHeight - diffTop.toFloat()
            )
        } else {
            RectF(
                x.toFloat() + mItemGap,
                y.toFloat() + mItemGap,
                x + mItemWidth - mItemGap,
                y + mItemHeight - mItemGap
            )
        }
        // The circle path ignores rect and the radius argument, and uses half the shorter side
        // minus the gap. For a 100 by 80 cell that gives 40 - mItemGap.
        if (isCircle) {
            val radius = min(mItemWidth, mItemHeight) / 2f - mItemGap
            canvas.drawCircle(
                x + mItemWidth / 2f,
                y + mItemHeight / 2f,
                radius,
                paint
            )
        } else {
            // Here radius must be non-null, so callers that pass null must also pass isCircle =
            // true.
            canvas.drawRoundRect(rect, radius!!, radius, paint)
        }
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // Paired with restore at the end, so canvas state changed while drawing this cell does not
        // leak into the next one.
        canvas.save()
        val year = calendar.year
        val month = calendar.month
        val day = calendar.day

        val isJq: Boolean = ShengLiQiHolder.isJq(year, month, day)
        val isCurrentDay: Boolean = calendar.isCurrentDay

        // Integer division, so an odd mItemWidth rounds the text centre down by half a pixel.
        val cx = x + mItemWidth / 2

        // Must run before drawText, because mTextPaint is shared and still holds the previous
        // cell's colour.
        setDrawTextColor(calendar, isSelected, isJq)

        if (isJq) {
            drawRoundRect(canvas, x, y, null, mJqBgPaint, true)
        }
        // 排卵的提示
        val isPaiLuan: Boolean = ShengLiQiHolder.isPaiLuanDay(year, month, day)
        // The icon is centred horizontally, with its bottom edge 5dp above the bottom of the cell.
        if (isPaiLuan) {
            mPaiLuanBitmap?.let {
                canvas.drawBitmap(
                    it,
                    x + (mItemWidth - it.width) / 2f,
                    y + mItemHeight - it.height - dp2px(5f),
                    null
                )
            }
        }
        // 易孕的提示
        val isYiYun: Boolean = ShengLiQiHolder.isYiYunDay(year, month, day)
        // The dot is skipped on days that show the icon, because both sit at the same spot 5dp
        // above the cell bottom.
        if (isYiYun && !isPaiLuan) {
            canvas.drawCircle(
                x + mItemWidth / 2f,
                y + mItemHeight - dp2px(5f) - mYiYunRadius,
                mYiYunRadius,
                mYiYunBgPaint
            )
        }

        val text = "$day"
        // The vertical position is the cell top plus the baseline offset held by MonthView.
        val cy = mTextBaseLine + y - 0
        // The x position is the centre minus half of the measured text width, which centres the
        // number horizontally.
        canvas.drawText(
            text,
            cx - FontUtil.measureText(text, mTextPaint) / 2,
            cy,
            mTextPaint
        )
        canvas.restore()
    }

    /**
     * Jq days get white text in any month. Other days are mTextColor inside the current month and
     * light grey outside it.
     */
    private fun setDrawTextColor(calendar: Calendar, isSelected: Boolean, isJq: Boolean) {
        mTextPaint.color = mTextColor
        if (calendar.isCurrentMonth) {
            if (isJq) {
                mTextPaint.color = mJqTextColor
            }
        } else {
            if (isJq) {
                mTextPaint.color = mJqTextColor
            } else {
                mTextPaint.color = mOtherMonthTextColor
            }
        }
    }

    /**
     * Left empty, so scheme markers draw nothing beyond what onDrawText paints.
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {

    }

    /**
     * Draws no selection highlight.
     */
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        return false
    }

    companion object

}
