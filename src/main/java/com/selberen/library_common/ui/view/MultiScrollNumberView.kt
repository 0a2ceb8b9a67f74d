package com.selberen.library_common.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.selberen.library_common.R
import com.selberen.library_common.util.sp2px
import kotlin.math.ceil
import kotlin.math.floor

/**
 * @desc   : 多位滚动数字
 * Shows a whole number with one column per digit. When the number changes, each column rolls
 * upwards from its old digit to its new one (e.g. 3 -> 7 passes 4, 5, 6; 8 -> 2 passes 9, 0, 1).
 * msnv_primary_number is shown first and, if msnv_target_number differs, rolls to it.
 */
class MultiScrollNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var mNumberColor = Color.BLACK

    /** Digit text size in px. */
    private var mNumberSize = sp2px(20f)

    /** The number the columns show or are rolling to. */
    private var mNumber = 0

    private val mDigitViews = mutableListOf<ScrollDigitView>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        var primaryNumber = 0
        var targetNumber = 0
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.MultiScrollNumberView)
            mNumberColor =
                array.getColor(R.styleable.MultiScrollNumberView_msnv_number_color, mNumberColor)
            mNumberSize =
                array.getDimension(R.styleable.MultiScrollNumberView_msnv_number_size, mNumberSize)
            primaryNumber = array.getInt(R.styleable.MultiScrollNumberView_msnv_primary_number, 0)
            targetNumber = array.getInt(
                R.styleable.MultiScrollNumberView_msnv_target_number,
                primaryNumber
            )
            array.recycle()
        }

        // The first number is shown without rolling and then rolled to the target, so XML with
        // both numbers animates on first display.
        showNumber(primaryNumber)
        if (targetNumber != primaryNumber) {
            setNumber(targetNumber)
        }
    }

    /**
     * Rolls the shown number to number. Columns are matched from the right; a column that is new
     * starts from 0, and columns no longer needed are removed at once.
     */
    fun setNumber(number: Int) {
        val newDigits = number.toString()
        val oldDigits = mNumber.toString()
        mNumber = number
        // Lets accessibility and text-based screen readers see the number the columns draw.
        contentDescription = newDigits

        // Columns are resized first so mDigitViews has exactly one entry per new digit and index i
        // lines up.
        resizeColumns(newDigits.length)
        for (i in newDigits.indices) {
            // Index of the same place value in the old number, counted from the right.
            val oldIndex = oldDigits.length - newDigits.length + i
            // Example, 95 to 1203: oldIndex is -2, -1, 0, 1, so the columns roll 0 to 1, 0 to 2, 9
            // to 0 and 5 to 3.
            val from = if (oldIndex >= 0) oldDigits[oldIndex].digitOrZero() else 0
            mDigitViews[i].scroll(from, newDigits[i].digitOrZero())
        }
    }

    /** Shows number at once, without rolling. */
    private fun showNumber(number: Int) {
        val digits = number.toString()
        mNumber = number
        contentDescription = digits
        resizeColumns(digits.length)
        for (i in digits.indices) {
            mDigitViews[i].show(digits[i].digitOrZero())
        }
    }

    /** Adds or removes columns on the left so there is one per digit. */
    private fun resizeColumns(count: Int) {
        while (mDigitViews.size > count) {
            // Removing from the left keeps the right-hand columns, which hold the lower places and
            // their current state.
            removeView(mDigitViews.removeAt(0))
        }
        while (mDigitViews.size < count) {
            val view = ScrollDigitView(context)
            // Inserting at 0 in both the list and the layout keeps list order equal to child
            // order, left to right.
            mDigitViews.add(0, view)
            addView(view, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /** A non-digit (the minus sign of a negative number) is drawn as 0. */
    private fun Char.digitOrZero(): Int = if (isDigit()) this - '0' else 0

    /**
     * One digit column. While rolling it draws the current digit sliding up and the next one
     * coming in from below, clipped to one digit's height.
     */
    private inner class ScrollDigitView(context: Context) : View(context) {

        /**
         * Colour and size are read when a column is created. init sets them before showNumber
         * creates any column.
         */
        private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = mNumberColor
            textSize = mNumberSize
            textAlign = Paint.Align.CENTER
        }

        /** Digit the current roll started from. */
        private var mFrom = 0

        /** Digits passed since mFrom; the fraction is how far the next digit has come in. */
        private var mProgress = 0f

        private var mAnimator: ValueAnimator? = null

        fun show(digit: Int) {
            mAnimator?.cancel()
            mFrom = digit
            mProgress = 0f
            invalidate()
        }

        fun scroll(from: Int, to: Int) {
            // A column still rolling continues from the digit it shows now.
            val start = if (mAnimator?.isRunning == true) currentDigit() else from
            mAnimator?.cancel()
            mFrom = start
            mProgress = 0f
            // The roll always goes upward. 8 to 2 gives (2 - 8 + 10) % 10 = 4 steps, through 9, 0,
            // 1 and 2.
            val steps = (to - start + 10) % 10
            // Same digit: there is no animation, and the column just shows it.
            if (steps == 0) {
                invalidate()
                return
            }
            mAnimator = ValueAnimator.ofFloat(0f, steps.toFloat()).apply {
                // Every column uses the same duration, so all columns finish together and a column
                // with more steps rolls faster.
                duration = SCROLL_DURATION
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    mProgress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        }

        /**
         * With mFrom 8 and mProgress 2.3 this shows (8 + 2) % 10 = 0, with 0.3 of the 1 coming in.
         */
        private fun currentDigit(): Int = (mFrom + floor(mProgress).toInt()) % 10

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            var digitWidth = 0f
            // Uses the width of the widest digit, so the column keeps its width while rolling.
            for (d in 0..9) {
                digitWidth = maxOf(digitWidth, mPaint.measureText(d.toString()))
            }
            val fm = mPaint.fontMetrics
            setMeasuredDimension(
                ceil(digitWidth).toInt() + paddingLeft + paddingRight,
                ceil(fm.descent - fm.ascent).toInt() + paddingTop + paddingBottom
            )
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val fm = mPaint.fontMetrics
            val digitHeight = fm.descent - fm.ascent
            val fraction = mProgress - floor(mProgress)
            val digit = currentDigit()
            val x = width / 2f
            // The current digit moves up by the fraction of one digit height. With a height of 40
            // and a fraction of 0.25, it is 10px higher and the next digit sits 30px below its
            // resting place.
            val baseline = paddingTop - fm.ascent - fraction * digitHeight

            canvas.save()
            // The clip hides whatever part of a digit has left the column or not yet entered it.
            canvas.clipRect(0, paddingTop, width, height - paddingBottom)
            canvas.drawText(digit.toString(), x, baseline, mPaint)
            if (fraction > 0f) {
                canvas.drawText(((digit + 1) % 10).toString(), x, baseline + digitHeight, mPaint)
            }
            canvas.restore()
        }

        override fun onDetachedFromWindow() {
            // Jumps to the last digit so a column shown again is not left halfway.
            mAnimator?.end()
            super.onDetachedFromWindow()
        }
    }

    companion object {
        private const val SCROLL_DURATION = 800L
    }
}
