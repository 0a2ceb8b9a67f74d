/*
 * Stand-in for SVGAPlayer's SVGADrawable (com.github.yyued:SVGAPlayer-Android, served only from
 * JitPack). Movies aren't decoded by this stand-in, so the drawable has no frames and draws
 * nothing.
 */
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Drawable for one [SVGAVideoEntity], shown by an [SVGAImageView].
 */
class SVGADrawable(val videoItem: SVGAVideoEntity) : Drawable() {

    /**
     * Draws nothing; the real drawable paints the current frame.
     */
    override fun draw(canvas: Canvas) {
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }
}
