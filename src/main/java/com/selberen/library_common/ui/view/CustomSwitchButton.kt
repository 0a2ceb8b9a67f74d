/*
 * Draws a fixed-size pill switch whose selected fill and white knob slide with an animated
 * fraction, mValue, between 0 (unselected) and 1 (selected). A finger release or setSelect calls
 * startAnimation, which animates mValue from the current state toward the other one and redraws on
 * each frame. Only when the animation ends does mIsSelect flip and the listener receive the new
 * state, along with whether the user caused it. mIsAnimating blocks new touches while an animation
 * runs.
 */
package com.selberen.library_common.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.selberen.library_common.R
import com.selberen.library_common.util.AlgorithmUtil
import com.selberen.library_common.util.dp2px

class CustomSwitchButton: View {

    /**
     * Shared by all instances and computed once; the knob radius is reduced by twice this value.
     */
    companion object {
        //按钮的外边距
        val BUTTON_MARGIN = dp2px(2)
    }

    interface IOnSelectListener {
        fun onSelect(isSelect: Boolean, isFromUser: Boolean)
    }

    private val SB_WIDTH = dp2px(60F)
    private val SB_HEIGHT = dp2px(24F)

    //未选中颜色
    private var mUnSelectBackGroundColor = Color.parseColor("#f2f2f2")
    //选中的颜色
    private var mSelectBackGroundColor = Color.GREEN
    //是否已选中
    private var mIsSelect = false
    //选中与未选中动画时间间隔
    private val ANIMATION_DURATIONS: Long = 500
    //动画执行标志
    private var mIsAnimating = false
    private var mAnimator: ValueAnimator? = null
    //比例值
    private var mValue = 0f
    //监听器
    private var mOnSelectListener: IOnSelectListener? = null

    private val mBgPaint = Paint()
    private val mSelectBgPaint = Paint()
    private val mBtnPaint = Paint()

    constructor(context: Context): super(context) {
        initView(context, null)
    }

    @JvmOverloads
    constructor(context: Context,
                attrs: AttributeSet, defStyleAttr: Int = 0,
                defStyleRes: Int = 0): super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    /**
     * Without attributes the unselected color stays #f2f2f2; with attributes its fallback is
     * Color.GRAY. The paints copy both colors once, here.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        isClickable = true
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSwitchButton)
            mUnSelectBackGroundColor = typedArray.getColor(R.styleable.CustomSwitchButton_sb_unselect_background, Color.GRAY)
            mSelectBackGroundColor = typedArray.getColor(R.styleable.CustomSwitchButton_sb_select_background, Color.GREEN)
            typedArray.recycle()
        }
        mBgPaint.style = Paint.Style.FILL
        mBgPaint.color = mUnSelectBackGroundColor
        mSelectBgPaint.style = Paint.Style.FILL
        mSelectBgPaint.color = mSelectBackGroundColor
        mBtnPaint.style = Paint.Style.FILL
        mBtnPaint.color = Color.WHITE
    }

    /**
     * The measure specs are ignored: whatever super sets is replaced by SB_WIDTH by SB_HEIGHT,
     * truncated to whole pixels.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(SB_WIDTH.toInt(), SB_HEIGHT.toInt())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Only a release toggles; while an animation runs it returns false, so the tap is neither
     * toggled nor queued. Other actions go to the default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                if(mIsAnimating) {
                    return false
                }
                startAnimation(true)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    fun setSelect(isSelect: Boolean) {
        // The state changes only when the animation ends, so isSelect() keeps returning the old
        // value for the 500ms of the animation. A running animation is ended first, so its state
        // is settled before another one starts.
        if (mAnimator?.isStarted == true) mAnimator?.end()
        if(isSelect == mIsSelect) return
        startAnimation(false)
    }

    private fun startAnimation(isFromUser: Boolean) {
        // mIsAnimating is flipped here and again in onAnimationEnd, so the two must stay paired;
        // the direction comes from mIsSelect, which still holds the old state: selected animates 1
        // to 0, unselected 0 to 1.
        mIsAnimating = !mIsAnimating
        val animator: ValueAnimator
        if (mIsSelect) {
            animator = ValueAnimator.ofFloat(1f, 0f)
        } else {
            animator = ValueAnimator.ofFloat(0f, 1f)
        }
        animator.duration = ANIMATION_DURATIONS
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            mValue = animatedValue
            invalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            // Runs after the 500ms run, or at once when setSelect calls end(); isFromUser is true
            // from touch and false from setSelect.
            override fun onAnimationEnd(animation: Animator) {
                mIsAnimating = !mIsAnimating
                mIsSelect = !mIsSelect
                invalidate()
                mOnSelectListener?.onSelect(mIsSelect, isFromUser)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        animator.interpolator = DecelerateInterpolator()
        mAnimator = animator
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With a width of 60 and a height of 24, distance is 36: the knob centre moves from 12 at
        // mValue 0 to 48 at 1, each half a height from an end, and at 0.5 it sits at 30 while the
        // fill is 30 wide.
        val distance: Float = SB_WIDTH - SB_HEIGHT
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, SB_WIDTH, SB_HEIGHT), AlgorithmUtil.formatRadiiFloatArray(floatArrayOf(SB_HEIGHT/2, SB_HEIGHT/2, SB_HEIGHT/2, SB_HEIGHT/2)), Path.Direction.CW)
        // Clipping to the pill keeps the growing fill, whose corners are rounded to half the
        // height, inside the rounded track even while it is narrower than the height.
        canvas.clipPath(path)
        canvas.drawRoundRect(RectF(0f, 0f, SB_WIDTH, SB_HEIGHT), SB_HEIGHT/2, SB_HEIGHT/2, mBgPaint)
        canvas.drawRoundRect(RectF(0f, 0f, SB_WIDTH * mValue, SB_HEIGHT), SB_HEIGHT/2, SB_HEIGHT/2, mSelectBgPaint)
        // Knob radius is half the height minus two BUTTON_MARGINs, leaving a ring of track visible
        // around it.
        canvas.drawCircle(SB_HEIGHT/2 + distance * mValue, SB_HEIGHT/2, SB_HEIGHT/2 - BUTTON_MARGIN*2, mBtnPaint)
    }

    fun isSelect(): Boolean {
        return mIsSelect
    }

    /**
     * Only one listener is kept; a new one replaces the previous one.
     */
    fun setOnSelectListener(onSelectListener: IOnSelectListener) {
        this.mOnSelectListener = onSelectListener
    }

}
