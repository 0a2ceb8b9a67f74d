/*
 * A tap-to-strike widget that builds its child views in code: a centered image, a stick image at
 * its left edge, and two hidden labels. Each call to strikeWoodenFish plays cached animations on
 * the image, the stick and the first label, and may play a sound. The call also updates a streak
 * counter from the time since the previous strike and reports it to an optional listener. The
 * listener is called once right away and again when the label animation ends, which also hides
 * both labels. Every touch is intercepted, so the children never receive touch events.
 */
package com.selberen.module_memo.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.selberen.library_common.helper.MediaPlayerHelper
import com.selberen.library_common.util.dp2px
import com.selberen.module_memo.R

class WoodenFishView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    //木鱼
    private lateinit var mIvWoodenFish: ImageView
    private val mWoodenFishWidth = dp2px(172)
    private val mWoodenFishHeight = dp2px(136)

    private lateinit var mIvStick: ImageView
    private val mStickWidth = dp2px(168)
    private val mStickHeight = dp2px(70)

    private var mWoodenFishMarginTop = dp2px(0)
    /**
     * Used only by the stick's bottomMargin to lift the stick to this fraction of the fish image's
     * height above center.
     */
    private var mWoodenFishHeightRatio = 0.8 //木鱼高度比例，木棒会根据木鱼的高度来设置 layout_marginBottom

    private lateinit var mTvGongDe: TextView
    private val mTvGongDeTextSize = 20f
    private val mTvGongDeTextColor = Color.parseColor("#D99D55")
    private val mTvGongDeMarginTop = dp2px(150)

    private lateinit var mTvContinuousStrike: TextView
    private val mTvContinuousStrikeTextSize = 30f
    private val mTvContinuousStrikeTextColor = Color.parseColor("#D99D55")
    private val mTvContinuousStrikeMarginTop = dp2px(100)
    private val mTvContinuousStrikeMarginRight = dp2px(15)

    private var mStickAnimation: Animation? = null
    private var mWoodenFishAnimation: Animation? = null
    private var mGongDeAnimation: Animation? = null

    private var mIsContinueStrike = false //是否连敲
    private var mContinuousStrikeCount = 0 //连敲次数
    /**
     * Starts at 0, so the first strike always falls outside the streak window and the count starts
     * at 1.
     */
    private var mLastStrikeTime = 0L //上次敲击时间

    private var mStrikeWoodenFishListener: IStrikeWoodenFishListener? = null

    companion object {
        //连敲次数统计重新计算的时间间隔
        const val CONTINUOUS_STRIKE_TIME_INTERVAL = 800
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        initWoodenFish()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * 敲木鱼
     */
    fun strikeWoodenFish() {
        //木鱼动画
        if (mWoodenFishAnimation == null) {
            // Each animation is created on first use and then reused, so later strikes restart the
            // same instance.
            mWoodenFishAnimation =
                AnimationUtils.loadAnimation(context, R.anim.memo_anim_muyu_scale)
        }
        mIvWoodenFish.startAnimation(mWoodenFishAnimation)
        //木棒动画
        if (mStickAnimation == null) {
            mStickAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.memo_anim_stick_rotate)
        }
        mIvStick.startAnimation(mStickAnimation)
        //功德文字动画
        if (mGongDeAnimation == null) {
            // Moves the label up by half its top margin: with the 150 dp margin, it rises 75 dp
            // over 500 ms.
            mGongDeAnimation = TranslateAnimation(
                0f, 0f, 0f, -mTvGongDeMarginTop * 0.5f
            ).apply {
                duration = 500
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        mTvGongDe.visibility = VISIBLE
                    }

                    // Hiding both labels here ties the streak label's lifetime to this animation,
                    // so it stays up only while strikes keep restarting it.
                    override fun onAnimationEnd(animation: Animation) {
                        mTvGongDe.visibility = GONE
                        mTvContinuousStrike.visibility = GONE
                        mStrikeWoodenFishListener?.onStrikeWoodenFishEnd(
                            mContinuousStrikeCount, mIsContinueStrike
                        )
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
        }
        mTvGongDe.startAnimation(mGongDeAnimation)

        //当前敲击时间和上一次敲击时间进行比较，如果时间超出 CONTINUOUS_STRIKE_TIME_INTERVAL
        //则重置敲击次数为 1
        if (System.currentTimeMillis() - mLastStrikeTime < CONTINUOUS_STRIKE_TIME_INTERVAL) {
            mContinuousStrikeCount++
            mIsContinueStrike = true
        } else {
            mContinuousStrikeCount = 1
            mIsContinueStrike = false
        }

        //连敲次数大于等于三次就显示文本
        if (mContinuousStrikeCount >= 3) {
            mTvContinuousStrike.visibility = View.VISIBLE
        }
        // The text is refreshed on every strike, even when the label stays hidden below three
        // strikes.
        mTvContinuousStrike.text = "\u8fde\u6572x$mContinuousStrikeCount"

        //播放敲木鱼音效
        if (isStrikeVoiceEnabled) {
            MediaPlayerHelper.playMp3(context, R.raw.memo_mp3_strike_muyu)
        }
        // Stored only after the comparison above, so the next strike measures its gap from this
        // one.
        mLastStrikeTime = System.currentTimeMillis()

        // Called after the counter update, so it receives the same values that
        // onStrikeWoodenFishEnd later reports.
        mStrikeWoodenFishListener?.onStrikeWoodenFishStar(
            mContinuousStrikeCount, mIsContinueStrike
        )
    }

    private fun initWoodenFish() {
        // Clears any earlier children before adding four new ones. Their add order sets the
        // drawing order: the fish first, then the stick and the labels on top of it.
        removeAllViews()

        //木鱼
        mIvWoodenFish = ImageView(context).apply {
            val params = LayoutParams(mWoodenFishWidth, mWoodenFishHeight)
            setImageResource(R.mipmap.memo_bg_muyu)
            params.gravity = Gravity.CENTER
            params.topMargin = mWoodenFishMarginTop
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = params
            addView(this)
        }

        //木棒
        mIvStick = ImageView(context).apply {
            val params = LayoutParams(mStickWidth, mStickHeight)
            // Example: if dp2px(136) returns 272, then 272 × 0.8 = 217.6, which truncates to 217
            // px of bottom margin, minus the top margin (0 here).
            params.bottomMargin = (mWoodenFishHeight * mWoodenFishHeightRatio).toInt() - mWoodenFishMarginTop
            // A negative margin pushes the stick slightly past the container's left edge.
            params.leftMargin = -dp2px(15)
            setImageResource(R.mipmap.memo_bg_stick)
            params.gravity = Gravity.CENTER_VERTICAL or Gravity.START
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = params
            addView(this)
        }

        //功德 +1
        mTvGongDe = TextView(context).apply {
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            params.topMargin = mTvGongDeMarginTop
            params.gravity = Gravity.CENTER_HORIZONTAL
            textSize = mTvGongDeTextSize
            setTextColor(mTvGongDeTextColor)
            layoutParams = params
            text = "\u529f\u5fb7+1\n\u70e6\u607c-1"
            visibility = GONE
            addView(this)
        }

        //连敲 x1
        mTvContinuousStrike = TextView(context).apply {
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            params.topMargin = mTvContinuousStrikeMarginTop
            params.rightMargin = mTvContinuousStrikeMarginRight
            params.gravity = Gravity.END
            textSize = mTvContinuousStrikeTextSize
            setTextColor(mTvGongDeTextColor)
            layoutParams = params
            text = "\u8fde\u6572x1"
            visibility = GONE
            addView(this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Because this returns true, touches never reach the child views and go to this container
        // instead.
        return true // 拦截所有触摸事件，防止子控件消耗事件
    }

    /**
     * 是否开启敲木鱼声音
     */
    var isStrikeVoiceEnabled = true

    /**
     * Kotlin runs initializers in declaration order, so this block runs after every dimension
     * field above is set. The lateinit views are assigned here, before any call to
     * strikeWoodenFish.
     */
    init {
        initView(context, attrs)
    }

    interface IStrikeWoodenFishListener {
        /**
         * Called at the start of each strike with the updated count and whether it continues a
         * streak.
         */
        fun onStrikeWoodenFishStar(continuousStrikeCount: Int, isContinueStrike: Boolean)
        fun onStrikeWoodenFishEnd(continuousStrikeCount: Int, isContinueStrike: Boolean)
    }

    fun setStrikeWoodenFishListener(listener: IStrikeWoodenFishListener) {
        this.mStrikeWoodenFishListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Called whenever the view leaves the window; if strikes happen after reattachment, the
        // helper is called again.
        MediaPlayerHelper.destroy()
    }
}
