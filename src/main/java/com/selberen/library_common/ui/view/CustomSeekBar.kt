/*
 * SeekBar whose setProgressDrawable keeps the bounds of the drawable being replaced, so a new
 * progress style takes the old position instead of starting unsized.
 */
package com.selberen.library_common.ui.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.SeekBar

class CustomSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SeekBar(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * 替换进度条样式时保留原有的边界
     */
    override fun setProgressDrawable(d: Drawable?) {
        // Null is ignored, so the progress drawable cannot be cleared through this method.
        if (null == d) return
        val bounds: Rect
        if (progressDrawable != null) {
            bounds = progressDrawable.bounds
            super.setProgressDrawable(d)
            progressDrawable.bounds = bounds
        } else {
            super.setProgressDrawable(d)
        }
    }
}
