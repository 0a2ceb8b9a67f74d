/*
 * Text view whose width is set on every measure pass to the width of its text plus 1sp. The text
 * is measured with a paint created on the first non-empty measure.
 */
package com.selberen.library_common.ui.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.selberen.library_common.util.sp2px

class AutoWidthItalicTextView : AppCompatTextView {

	private var mPaint: Paint? = null

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		initView()
	}

	private fun initView() {
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// Empty text falls back to normal measurement.
		if (text.toString().isEmpty()) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec)
			return
		}
		if (mPaint == null) {
			mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
			// Copies the text size and bold flag, so the measured width matches the drawn text.
			mPaint!!.textSize = textSize
			mPaint!!.isFakeBoldText = typeface?.isBold == true
		}
		// setWidth pins both the minimum and maximum width, so super.onMeasure then uses this
		// width.
		width = mPaint!!.measureText(text.toString()).toInt() + sp2px(1)
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
	}
}
