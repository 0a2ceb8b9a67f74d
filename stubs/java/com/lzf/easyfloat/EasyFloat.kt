/*
 * Stand-in for EasyFloat (com.github.princekin-f:EasyFloat, served only from JitPack): shows a
 * draggable float view over the current activity, added to the activity's decor view (the real
 * library's default "current activity" mode), and keeps it by tag until dismissed.
 */
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.interfaces.FloatCallbacks
import kotlin.math.abs

/**
 * Float views by tag: EasyFloat.with(activity).setLayout(...).show() adds one,
 * EasyFloat.dismiss(tag) removes it.
 */
class EasyFloat {

    companion object {
        /** Tag of a float built without setTag. */
        private const val DEFAULT_TAG = "default"

        private val floats = HashMap<String, View>()

        @JvmStatic
        fun with(activity: Activity): Builder {
            return Builder(activity)
        }

        /**
         * Removes the float with [tag] (a float built without a tag when null). [force] skips the
         * exit animation in the real library; floats here have none, so it changes nothing.
         */
        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null, force: Boolean = false) {
            val view = floats.remove(tag ?: DEFAULT_TAG) ?: return
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    /**
     * Settings of one float, shown by [show].
     */
    class Builder internal constructor(private val activity: Activity) {

        private var layoutId = 0

        private var x = 0

        private var y = 0

        private var tag: String? = null

        private val callbacks = FloatCallbacks()

        fun setLayout(layoutId: Int): Builder {
            this.layoutId = layoutId
            return this
        }

        /**
         * Top-left corner of the float in screen pixels.
         */
        fun setLocation(x: Int, y: Int): Builder {
            this.x = x
            this.y = y
            return this
        }

        fun setTag(tag: String?): Builder {
            this.tag = tag
            return this
        }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit): Builder {
            callbacks.Builder().builder()
            return this
        }

        /**
         * Inflates the layout over the activity's content at the location. A tag that is already
         * showing keeps its float and nothing new is shown, as one tag names one float.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun show() {
            val key = tag ?: DEFAULT_TAG
            if (floats.containsKey(key)) return
            val decorView = activity.window.decorView as FrameLayout
            val floatView = LayoutInflater.from(activity).inflate(layoutId, decorView, false)
            floatView.x = x.toFloat()
            floatView.y = y.toFloat()
            floatView.setOnTouchListener(DragTouchListener(callbacks))
            // A float leaves with its activity; the table then forgets it.
            floatView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    if (floats[key] === v) floats.remove(key)
                }
            })
            decorView.addView(
                floatView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            floats[key] = floatView
        }
    }

    /**
     * Moves the float with the finger, keeping it inside its parent, and reports the events to
     * the registered callbacks.
     */
    private class DragTouchListener(private val callbacks: FloatCallbacks) : View.OnTouchListener {

        private var lastX = 0f

        private var lastY = 0f

        private var downX = 0f

        private var downY = 0f

        private var dragging = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            callbacks.touchEvent?.invoke(view, event)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    lastX = event.rawX
                    lastY = event.rawY
                    dragging = false
                }

                MotionEvent.ACTION_MOVE -> {
                    val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
                    if (!dragging &&
                        (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop)
                    ) {
                        dragging = true
                    }
                    if (dragging) {
                        val parent = view.parent as View
                        view.x = (view.x + event.rawX - lastX)
                            .coerceIn(0f, (parent.width - view.width).toFloat().coerceAtLeast(0f))
                        view.y = (view.y + event.rawY - lastY)
                            .coerceIn(0f, (parent.height - view.height).toFloat().coerceAtLeast(0f))
                        callbacks.drag?.invoke(view, event)
                    }
                    lastX = event.rawX
                    lastY = event.rawY
                }
            }
            return true
        }
    }
}
