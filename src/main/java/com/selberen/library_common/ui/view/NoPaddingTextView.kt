package com.selberen.library_common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * @desc   : 去除上下留白的TextView
 * A text view whose height ends at the glyphs themselves: the font's blank space above the
 * tallest glyph of the first line and below the lowest glyph of the last line is cut off, so the
 * text lines up exactly with neighbouring views.
 */
class NoPaddingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    private val mBounds = Rect()

    /** Blank pixels above the first line's glyphs, measured from the top of the layout. */
    private var mTopGap = 0

    /** Blank pixels below the last line's glyphs, measured to the bottom of the layout. */
    private var mBottomGap = 0

    init {
        // Set before the first measure so the layout starts at the font ascent and the gaps below
        // are measured from there.
        includeFontPadding = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val textLayout = layout
        // With no layout or no text, the gaps are zero and the normal TextView size stays.
        if (textLayout == null || text.isEmpty()) {
            mTopGap = 0
            mBottomGap = 0
            return
        }
        val str = text.toString()

        val firstLine = 0
        // With a baseline at 30, a glyph top of -22 and a line top of 0, the top gap is 30 - 22 -
        // 0 = 8px.
        paint.getTextBounds(
            str,
            textLayout.getLineStart(firstLine),
            textLayout.getLineEnd(firstLine),
            mBounds
        )
        // mBounds.top is relative to the baseline and negative above it.
        mTopGap = (textLayout.getLineBaseline(firstLine) + mBounds.top - textLayout.getLineTop(firstLine))
            .coerceAtLeast(0)

        val lastLine = textLayout.lineCount - 1
        paint.getTextBounds(
            str,
            textLayout.getLineStart(lastLine),
            textLayout.getLineEnd(lastLine),
            mBounds
        )
        // Negative gaps, from glyphs reaching past the line box, are clamped to 0 so the view
        // never grows.
        mBottomGap = (textLayout.height - (textLayout.getLineBaseline(lastLine) + mBounds.bottom))
            .coerceAtLeast(0)

        // An exact height from the layout is kept; the glyphs are then placed by the vertical
        // gravity in onDraw.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(measuredWidth, measuredHeight - mTopGap - mBottomGap)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The layout is drawn directly: TextView's own drawing would place it by the full font
        // height and clip it to the shortened view, cutting off the bottom of the glyphs.
        val textLayout = layout ?: return
        // Set by hand because TextView's own onDraw, which would do this, is not called.
        paint.color = currentTextColor
        paint.drawableState = drawableState

        val boxHeight = height - extendedPaddingTop - extendedPaddingBottom
        val glyphHeight = textLayout.height - mTopGap - mBottomGap
        // Only matters for an exact height taller than the glyphs.
        val offset = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.BOTTOM -> boxHeight - glyphHeight
            Gravity.CENTER_VERTICAL -> (boxHeight - glyphHeight) / 2
            else -> 0
        }
        canvas.save()
        // Shifting up by mTopGap puts the top of the glyphs on the top padding plus the gravity
        // offset.
        canvas.translate(
            compoundPaddingLeft.toFloat(),
            (extendedPaddingTop + offset - mTopGap).toFloat()
        )
        textLayout.draw(canvas)
        canvas.restore()
    }
}
