/*
 * Plays a timed progress sequence before opening the result or payment screen. The launch
 * arguments arrive as a TQAArgumentBean, and mode 6 swaps in a different set of tab titles and
 * step texts. A background thread ticks every UPDATE_TIME and fills the current step's progress
 * bar taken from the adapter. When every step in a tab is done, the thread asks the UI thread to
 * switch to the next tab. After the last tab it calls onLoadCompleted, which forwards the same
 * arguments to the next activity and finishes this one. The thread and the UI share the index
 * fields without locking.
 */
package com.selberen.module_tqa.ui.activity.test_progress

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selberen.library_base.base.BaseActivity
import com.selberen.library_business.bean.tqa.TQAArgumentBean
import com.selberen.library_business.helper.TestActivityHelper
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.MovableIndicatorView
import com.selberen.library_common.ui.view.loading.CustomProgressBar
import com.selberen.library_common.util.dp2px
import com.selberen.module_tqa.R
import com.selberen.module_tqa.ui.activity.mbti.test_result.MbtiTestResultActivity
import com.selberen.module_tqa.ui.activity.scl90.test_pay.Scl90TestPayActivity
import com.selberen.module_tqa.ui.adapter.TestProgressAdapter

class TestProgressActivity : BaseActivity() {

    /**
     * Picks the texts and the destination: 1 and 2 open MbtiTestResultActivity, 6 opens
     * Scl90TestPayActivity, and any other value just finishes.
     */
    private var mode = 1
    private var version = ""
    private var recordId = 0
    private var record = ""

    private var spendId = 0
    private var spendGold = 0
    private var spendMoney = 0f
    private var spendFirstMoney = 0f

    private var payPersonCount = 0

    private var gender = 0
    private var age = 0

    private lateinit var mRcv: RecyclerView
    private lateinit var mTvGenerating: TextView
    private lateinit var mIndicator: MovableIndicatorView
    private lateinit var mFlBgProgress: FrameLayout

    /**
     * Counts ticks that reached a progress bar and drives the dot animation.
     */
    private var mUpdateCount = 0
    /**
     * The bar being filled, fetched lazily from the adapter. It is set back to null to move on to
     * the next step.
     */
    private var mCurCpb: CustomProgressBar? = null
    private var mAdapter: TestProgressAdapter? = null
    private var mCurGenIdx = 0
    private var mCurTabIdx = 0
    /**
     * Only written in onRootViewPost and onDestroy, where it is interrupted to stop the loop.
     */
    private var mProgressThread: Thread? = null

    /**
     * One title per tab. The outer size of mContents sets the tab count, and each inner list is
     * one row per step.
     */
    private var mTitles: List<String> = listOf("性格特征", "爱情分析", "职业发展")
    private var mContents: List<List<String>> = listOf(
        listOf("正在评估你的MBTI人格类型", "正在生成你的性格特征", "正在分析你个人可能存在的盲点"),
        listOf("正在评估你的人格恋爱观", "正在生成你的最佳伴侣报告", "正在分析你个人可能存在婚姻走向"),
        listOf("正在评估你适合的岗位特质", "正在生成你的职场领导风格", "正在分析你个人可能存在的工作优劣势", "正在生成你个人的职业发展建议")
    )
    /**
     * The length of 4 allows 0 to 4 dots in the cycling animation.
     */
    private val mDots = "...."
    
    override fun getLayoutId()= R.layout.tqa_activity_test_progress

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        intent?.run {
            // A missing or wrongly typed extra makes this cast throw, so callers must always
            // supply the bean.
            with(getSerializableExtra("tqa_arguments") as TQAArgumentBean) {
                this@TestProgressActivity.mode = this.mode
                this@TestProgressActivity.version = this.version
                this@TestProgressActivity.recordId = this.recordId
                this@TestProgressActivity.record = this.record

                this@TestProgressActivity.spendId = this.spendId
                this@TestProgressActivity.spendGold = this.spendGold
                this@TestProgressActivity.spendMoney = this.spendMoney
                this@TestProgressActivity.spendFirstMoney = this.spendFirstMoney

                this@TestProgressActivity.payPersonCount = this.payPersonCount

                this@TestProgressActivity.gender = this.gender
                this@TestProgressActivity.age = this.age
            }
        }

        // Mode 6 replaces both lists before the views read them, so the tab labels and rows match
        // this mode.
        if (mode == 6) {
            mTitles = listOf("结果汇总", "报告分析", "报告生成")
            mContents = listOf(
                listOf("正在收集你的选项", "正在匹配计算结果", "正在生成汇总结果"),
                listOf("正在分析你的基础报告内容", "正在分析你的报告匹配度", "正在分析你的报告整体内容差异化"),
                listOf("正在生成你的基础模板内容", "正在生成你的完整报告内容", "正在生成你的深度报告内容")
            )
            findViewById<HeaderBarView>(R.id.mine_hbv).setTitle("")
            findViewById<ImageView>(R.id.mine_iv_test_type).setImageResource(R.mipmap.tqa_icon_scl90_test_progress)
        }

        mRcv = findViewById(R.id.mine_rcv)
        mTvGenerating = findViewById(R.id.mine_tv_generating)
        mIndicator = findViewById(R.id.mine_indicator)
        mFlBgProgress = findViewById(R.id.mine_fl_bg_progress)

        // Exactly three tab labels exist in the layout, so both title lists must have at least
        // three entries.
        findViewById<TextView>(R.id.mine_tv_tab_title_1).text = mTitles[0]
        findViewById<TextView>(R.id.mine_tv_tab_title_2).text = mTitles[1]
        findViewById<TextView>(R.id.mine_tv_tab_title_3).text = mTitles[2]

        switchTab(0)
    }

    /**
     * A fresh adapter is built on every tab switch, so the thread must re-fetch its bar from
     * mAdapter afterwards.
     */
    private fun initRcv(index: Int) {
        val list = mContents[index]

        mRcv.layoutManager = LinearLayoutManager(mRcv.context)
        mAdapter = TestProgressAdapter(mRcv.context, list.toMutableList())
        mRcv.adapter = mAdapter
    }

    private fun switchTab(index: Int) {
        // Ignores requests past the last tab.
        if (index > mContents.size - 1) return

        mCurTabIdx = index
        initRcv(index)

        // Example: a 900 px frame and a 165 px indicator give width 300 and a centring offset of
        // 67. Tab 0 gives start = end = 67 (no move). Tab 1 gives 367 from 67. Tab 2 gives 667
        // from 367. This relies on layoutParams.width being a fixed pixel size.
        val width = mFlBgProgress.layoutParams.width / mContents.size
        val widthProgressBar = dp2px(55) //指示器宽度
        val startX: Int
        val endX: Int
        if (index == 0) {
            startX = (width - widthProgressBar).div(2)
            endX = startX
        } else if (index == mContents.size - 1) {
            startX = width * index + (width - widthProgressBar).div(2)
            endX = width + (width - widthProgressBar).div(2)
        } else {
            startX = width * index + (width - widthProgressBar).div(2)
            endX = (width - widthProgressBar).div(2)
        }
        // 从上一个标签的位置移动到当前标签
        mIndicator.startMoveX(endX, startX, INDICATOR_ANIM_DURATION)
    }

    /**
     * Each tick adds 5 to the current bar, so a bar starting at 0 needs 20 ticks (about 2 s) plus
     * one more tick to move on.
     */
    override fun onRootViewPost() {
        mProgressThread = Thread {
            while (!Thread.currentThread().isInterrupted) {
                try {
                    Thread.sleep(UPDATE_TIME)
                } catch (e: InterruptedException) {
                    return@Thread
                }
                // Skips ticks until an adapter exists.
                val curAdapter = mAdapter ?: continue

                // If the adapter has no bar yet, the run block below is skipped and the fetch is
                // retried on the next tick.
                if (mCurCpb == null) {
                    mCurCpb = curAdapter.getCpb(mCurGenIdx)
                }
                mCurCpb?.run {
                    val curProgress = getProgress()
                    if (curProgress < 100f) {
                        setProgress(curProgress + 5f)
                    } else {
                        mCurGenIdx++
                        mCurCpb = null

                        // The step index has passed the last row of the current tab.
                        if (mCurGenIdx > mContents[mCurTabIdx].size - 1) {
                            if (mCurTabIdx == mContents.size - 1) {
                                // If onDestroy has already interrupted the thread, this prevents
                                // launching the next screen.
                                if (Thread.currentThread().isInterrupted) return@Thread
                                onLoadCompleted()
                                Thread.currentThread().interrupt()
                                runOnUiThread {
                                    mTvGenerating.text = "你的MBTI职业性格报告正在生成$mDots"
                                }
                                return@Thread
                            } else {
                                mCurGenIdx = 0
                                // switchTab touches views, so it is posted to the UI thread.
                                // mCurGenIdx is reset first so the next tick starts at row 0.
                                runOnUiThread {
                                    switchTab(mCurTabIdx + 1)
                                }
                            }
                        }
                    }

                    // Every third tick (300 ms) updates the dots. (count/3)%5 cycles through 1, 2,
                    // 3, 4 and then 0 dots at counts 3, 6, 9, 12 and 15.
                    mUpdateCount++
                    if (mUpdateCount % 3 == 0) {
                        runOnUiThread {
                            mTvGenerating.text = "你的MBTI职业性格报告正在生成"+mDots.substring(0,(mUpdateCount/3)%(mDots.length+1))    //根据动态修改小点的个数
                        }
                    }
                }
            }
        }
        mProgressThread?.start()
    }

    /**
     * Rebuilds the bean from the fields copied in initView, with two empty strings, and always
     * finishes this activity, whether or not a screen was opened.
     */
    private fun onLoadCompleted() {
        when (mode) {
            1,
            2 -> {
                TestActivityHelper.startActivity(this, MbtiTestResultActivity::class.java,
                    TQAArgumentBean(mode, version, recordId, record, spendId, spendGold, spendMoney,
                    spendFirstMoney, payPersonCount, "", "", gender, age))
            }

            6 -> {
                TestActivityHelper.startActivity(this, Scl90TestPayActivity::class.java,
                    TQAArgumentBean(mode, version, recordId, record, spendId, spendGold, spendMoney,
                    spendFirstMoney, payPersonCount, "", "", gender, age))
            }

            else -> {}
        }

        finish()
    }

    /**
     * The interrupt wakes the thread's sleep with InterruptedException, which ends the loop.
     */
    override fun onDestroy() {
        mProgressThread?.interrupt()
        mProgressThread = null
        super.onDestroy()
    }

    override fun isImmerseStatusBar() = true

    companion object {
        const val TOTAL_TIME = 2000L
        /**
         * The tick interval of the progress thread.
         */
        const val UPDATE_TIME = 100L
        const val INDICATOR_ANIM_DURATION = 500L

        const val GENERATING_UPDATE_TIME = 300L
    }
}
