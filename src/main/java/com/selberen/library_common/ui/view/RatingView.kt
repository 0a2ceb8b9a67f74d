/*
 * Shows a horizontal row of five star images whose lit count follows a score, with the score
 * optionally set by tapping a star. The row is built from XML attributes when the view is inflated
 * and rebuilt by initImage when size, images or gap change. The images are only brought in line
 * with the score by updateScore, which runs on each layout pass and after each accepted score
 * change. A maximum score above five is scaled down, so several points map to one star.
 */
package com.selberen.library_common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.selberen.library_common.R
import com.selberen.library_common.util.dp2px

/***************
 *评分
 **************/
class RatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defRes: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    // 最大五颗星
    companion object {
        /**
         * The number of star views that are built; updateScore stops early unless exactly this
         * many children exist.
         */
        const val SCORE_COUNT = 5
    }

    /**
     * Delegating to this(context) runs initView with no attributes first, then the row is rebuilt
     * with the given size and score.
     */
    constructor(
        context: Context, size: Float, score: Int, unStarBorder: Boolean = false
    ) : this(context) {
        mScoreSize = size
        mScoreNum = score
        mUnStarBorder = unStarBorder
        initImage()
    }

    private var mScoreSize = dp2px(24f).toFloat()
    private var mScoreNum = 1
    private var mCanEvaluate = false
    private var mUnStarBorder: Boolean = false
    private var mStarResId = R.mipmap.common_icon_star //亮星图片
    private var mUnStarResId = R.mipmap.common_icon_unstar //暗星图片
    private var mUnStarBorderResId = R.mipmap.common_icon_unstar_border //边框
    /**
     * A 72 px star with the default 0.25 gets an 18 px right margin in initImage; the last star
     * gets none.
     */
    private var mGapRatio = 0.25f // 间隔的比例, 占所占宽度的多少
    private var mMaxScore = SCORE_COUNT

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        orientation = HORIZONTAL

        // 以下是自定义属性面板.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.RatingView)
            mScoreSize = ta.getDimension(R.styleable.RatingView_rating_size, dp2px(24f).toFloat())
            mScoreNum = ta.getInt(R.styleable.RatingView_rating_num, 1)
            mCanEvaluate = ta.getBoolean(R.styleable.RatingView_rating_can_evaluate, false)
            mUnStarBorder = ta.getBoolean(R.styleable.RatingView_rating_unstar_border, false)
            // The score is clamped to 1..mMaxScore only here; the score setter and updateScore
            // allow 0.
            mMaxScore = ta.getInt(R.styleable.RatingView_rating_max_score, SCORE_COUNT)
            // 最小为1
            if (mScoreNum < 1) {
                mScoreNum = 1
            }
            // 最大为mMaxScore
            if (mScoreNum > mMaxScore) {
                mScoreNum = mMaxScore
            }
            ta.recycle()
        }

        // 根据属性, 绘制图片的内容
        for (i in 0 until SCORE_COUNT) {
            val child = ImageView(context)
            child.setImageResource(R.mipmap.common_icon_unstar)
            child.scaleType = ImageView.ScaleType.CENTER_CROP

            val param = LayoutParams(mScoreSize.toInt(), mScoreSize.toInt())
            if (i < 4) param.rightMargin = (mScoreSize / 4).toInt()

            child.layoutParams = param
            // The listener captures its own index, so tapping the third star sets the score to 3.
            if (mCanEvaluate) child.setOnClickListener { score = i + 1 }
            addView(child)
        }
    }

    fun setImageRes(starId: Int, unStarId: Int, unStarBorderId: Int? = null) {
        mStarResId = starId
        mUnStarResId = unStarId
        // Passing null keeps the current border image.
        unStarBorderId?.let {
            mUnStarBorderResId = unStarBorderId
        }
        initImage()
    }

    fun setGapRatio(ratio: Float) {
        mGapRatio = ratio
        initImage()
    }

    private fun initImage() {
        // Clearing the old stars first keeps the child count at five, which updateScore relies on.
        removeAllViews()
        // 根据属性, 绘制图片的内容
        for (i in 0 until SCORE_COUNT) {
            val child = ImageView(context)
            child.setImageResource(mUnStarResId)
            child.scaleType = ImageView.ScaleType.CENTER_CROP
            val param = LayoutParams(mScoreSize.toInt(), mScoreSize.toInt())
            if (i < 4) param.rightMargin = (mScoreSize * mGapRatio).toInt()
            child.layoutParams = param
            if (mCanEvaluate) child.setOnClickListener { score = i + 1 }
            addView(child)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Runs on every layout pass, so stars set up before the view is attached still show the
        // right images.
        updateScore()
    }

    var score: Int
        get() = mScoreNum
        set(score) {
            var scorePremeter = score
            // The clamped copy only decides whether anything changed; updateScore then clamps the
            // stored value into 0..mMaxScore before drawing.
            if (scorePremeter < 0) scorePremeter = 0
            if (scorePremeter > mMaxScore) scorePremeter = mMaxScore

            if (scorePremeter == mScoreNum) {
                return
            }

            mScoreNum = score
            updateScore()
        }

    private fun updateScore() {
        if (childCount != SCORE_COUNT) {
            return
        }
        if (mScoreNum < 0) {
            mScoreNum = 0
        }
        if (mScoreNum > mMaxScore) {
            mScoreNum = mMaxScore
        }

        // Integer division: a max score of 5 gives a scale of 1, and 10 gives 2, so a score of 7
        // lights 3 stars. A max score below 5 keeps a scale of 1, one star per point.
        val mScale = maxOf(1, mMaxScore / SCORE_COUNT)
        val mLight = mScoreNum / mScale

        val max = childCount
        for (j in 0 until max) {
            val iv = getChildAt(j) as ImageView
            // Stars past the lit count show the border image when mUnStarBorder is set, else the
            // dark image.
            if (mLight >= j + 1) iv.setImageResource(mStarResId)
            else if (mUnStarBorder) iv.setImageResource(mUnStarBorderResId)
            else iv.setImageResource(mUnStarResId)
        }
    }

}
