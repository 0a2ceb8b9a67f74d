/*
 * Stand-in for SVGAPlayer's SVGAImageView (com.github.yyued:SVGAPlayer-Android, served only from
 * JitPack): an ImageView that plays an SVGADrawable. This stand-in decodes no SVGA movie, so
 * there is never a frame to play and the view simply shows whatever drawable it holds.
 */
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * ImageView for SVGA animations, inflated from layouts like any ImageView.
 */
class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr) {

    /** True while an animation is playing; never set here, as no movie has frames to play. */
    var isAnimating = false
        private set

    /**
     * Plays the held [SVGADrawable]. Drawables of this stand-in have no frames, so playing ends
     * at once and [isAnimating] stays false.
     */
    fun startAnimation() {
        isAnimating = false
    }

    fun stopAnimation() {
        isAnimating = false
    }
}
