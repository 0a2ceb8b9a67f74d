/*
 * Shows a red-backed frame whose content pulses, shrinking from full size to 80 percent over 500
 * ms and starting again, once the view is attached to a window. The constructor only paints the
 * background, while attachment starts a repeating scale animation on the view itself, so any child
 * inside pulses with it. Measure, layout and draw pass straight through to the frame layout.
 */
package com.selberen.module_mine.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout

class ScaleStartTestBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defRes: Int = 0,
) : FrameLayout(context, attrs, defStyle, defRes) {
    init {
        initView(
            context,
            attrs
        )
    }

    private fun initView(
        context: Context,
        attrs: AttributeSet?,
    ) {
        setBackgroundColor(Color.RED)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        super.onLayout(
            changed,
            l,
            t,
            r,
            b
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Started here rather than in init so the animation runs only once the view is in a
        // window, and each reattachment starts a fresh animation that replaces the previous one.
        startBtnAnimation(this)
    }

    private fun startBtnAnimation(childView: View) {
        // Pivots of 0.5 relative to self put the scale centre in the middle of the view, so a 200
        // px wide view shrinks to 160 px with 20 px trimmed from each side.
        val scaleAnimation = ScaleAnimation(
            1.0f,
            0.8f,
            1.0f, 0.8f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 500
        // INFINITE with the default restart mode snaps back to full size after each shrink instead
        // of reversing.
        scaleAnimation.repeatCount = Animation.INFINITE
        childView.startAnimation(scaleAnimation)
    }
}
