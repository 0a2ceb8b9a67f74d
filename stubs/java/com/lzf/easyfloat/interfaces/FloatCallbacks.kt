/*
 * Stand-in for EasyFloat's FloatCallbacks (com.github.princekin-f:EasyFloat, served only from
 * JitPack): the callbacks a float registers through EasyFloat.Builder.registerCallback { }.
 */
package com.lzf.easyfloat.interfaces

import android.view.MotionEvent
import android.view.View

/**
 * Touch callbacks of one float view.
 */
class FloatCallbacks {

    internal var touchEvent: ((View, MotionEvent) -> Unit)? = null

    internal var drag: ((View, MotionEvent) -> Unit)? = null

    /**
     * Receiver of the registerCallback { } block.
     */
    inner class Builder {

        /**
         * Gets every touch event of the float view, drags included.
         */
        fun touchEvent(action: (View, MotionEvent) -> Unit) {
            this@FloatCallbacks.touchEvent = action
        }

        /**
         * Gets the move events once the finger has moved past the touch slop, i.e. while the
         * float is dragged.
         */
        fun drag(action: (View, MotionEvent) -> Unit) {
            this@FloatCallbacks.drag = action
        }
    }
}
