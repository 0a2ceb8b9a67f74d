/*
 * Runs the wooden-fish striking screen, with WoodenFishView reporting the start and end of each
 * strike run to this activity. On start it may play the SVGA animation and calls addFakeGongDe; on
 * end it works out the merit gained since the last submission, sends it, and reports a new highest
 * streak. Observers fill the record labels and open one dialog per published medal.
 */
package com.selberen.module_memo.ui.activity.strike_wooden_fish

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_common.util.JumpUtil
import com.selberen.module_memo.R
import com.selberen.module_memo.databinding.MemoActivityQmyBinding
import com.selberen.module_memo.ui.activity.qmy_achivement.QmyAchievementActivity
import com.selberen.module_memo.ui.activity.qmy_rank.QmyRankActivity
import com.selberen.module_memo.ui.dialog.QmyAchievementDialog
import com.selberen.module_memo.ui.view.WoodenFishView

//敲木鱼
@Route(path = "/memo/StrikeWoodenFishActivity")
class StrikeWoodenFishActivity : BaseMvvmActivity<StrikeWoodenFishViewModel, MemoActivityQmyBinding>(),
    WoodenFishView.IStrikeWoodenFishListener,
    View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.memo_activity_qmy
    }

    /**
     * Registers this activity as the view's strike listener and as the click handler for the
     * music, strike, achievement and rank views.
     */
    override fun initView(saveInstanceState: Bundle?) {
        super.initView(saveInstanceState)
        databinding.memoWfv.setStrikeWoodenFishListener(this)
        databinding.memoIvMusic.setOnClickListener(this)
        databinding.memoViewStrike.setOnClickListener(this)
        databinding.memoLlAchivment.setOnClickListener(this)
        databinding.memoLlRank.setOnClickListener(this)
    }

    override fun initObserver() {
        // Null records are skipped, so the labels keep their previous text until a record arrives.
        viewModel.recordBean.observe(this, Observer {
            it ?: return@Observer
            it.run {
                databinding.memoTvTodayGongde.text = "今日功德：${todayMeritsVirtues}"
                databinding.memoTvTotalGongde.text = "累计功德：${totalMeritsVirtues}"
                databinding.memoTvMaxStrike.text = "最高连敲：${highestHit}"
                databinding.memoTvRank.text = "总榜排行：${ranking}"
            }
        })

        viewModel.medalList.observe(this, Observer {
            // Each medal opens its own dialog, so several medals stack several dialogs; a type
            // outside 1 to 4 gives an empty description.
            if (it.isEmpty()) return@Observer
            it.forEach { medalBean ->
                val desc = when (medalBean.type) {
                    1 -> "完成" + medalBean.myCondition + "次连击"
                    2 -> "累计获取" + medalBean.myCondition + "功德"
                    3 -> "累计敲木鱼" + medalBean.myCondition + "天"
                    4 -> "进入日榜前" + medalBean.myCondition
                    else -> ""
                }
                QmyAchievementDialog(
                    this@StrikeWoodenFishActivity,
                    medalBean.headline,
                    desc,
                    medalBean.logoBright
                ).show()
            }
        })
    }

    override fun onGetData() {
        viewModel.getWoodenFishRecord()
    }

    /**
     * The fourth and later strikes of a run start the SVGA animation, which is not restarted while
     * it is already running; a strike that begins a new run clears mLastGongDe, so the next end
     * counts from zero.
     */
    override fun onStrikeWoodenFishStar(continuousStrikeCount: Int, isContinueStrike: Boolean) {
        if (continuousStrikeCount > 3 && !databinding.memoSvga.isAnimating) {
            databinding.memoSvga.startAnimation()
        }
        if (!isContinueStrike) {
            //非连续敲击，重置上次敲击功德
            mLastGongDe = 0
        }
        viewModel.addFakeGongDe(1, continuousStrikeCount)
    }

    /**
     * Streak count already credited in the current run; onStrikeWoodenFishEnd sends only what goes
     * beyond it.
     */
    private var mLastGongDe = 0
    private var mLastPostTime: Long = 0
    override fun onStrikeWoodenFishEnd(continuousStrikeCount: Int, isContinueStrike: Boolean) {
        databinding.memoSvga.stopAnimation()
        // Example: a new run ending at 5 sends 5 and stores 5; if the run continues and ends at 8
        // with isContinueStrike true, only 3 is sent. A count of 1 or 0 is passed through as-is.
        val gongDe = when {
            continuousStrikeCount > 1 -> {
                mLastPostTime = System.currentTimeMillis()
                if (isContinueStrike) {
                    val tempDiffGongDe = continuousStrikeCount - mLastGongDe
                    mLastGongDe = continuousStrikeCount
                    tempDiffGongDe
                } else {
                    mLastGongDe = continuousStrikeCount
                    continuousStrikeCount
                }
            }
            else -> {
                mLastGongDe = continuousStrikeCount
                continuousStrikeCount
            }
        }
        // A zero or negative result, such as a count not above the stored one, sends nothing and
        // skips the max-streak check.
        if (gongDe <= 0) return
        UMengHelper.onUMEvent(this, "qmy_start_strike")
        viewModel.addGongDe(gongDe)

        // The highest streak is sent only after the record has loaded and when this run beats the
        // view model's realMaxStrikeCount.
        if (null != viewModel.recordBean.value
            && continuousStrikeCount > viewModel.realMaxStrikeCount
        ) {
            viewModel.setMaxStrike(continuousStrikeCount)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.memo_iv_music -> {
                // The icon is chosen from the flag after it is toggled, so it matches the current
                // sound state.
                databinding.memoWfv.isStrikeVoiceEnabled = !databinding.memoWfv.isStrikeVoiceEnabled
                databinding.memoIvMusic.setImageResource(if (databinding.memoWfv.isStrikeVoiceEnabled) R.mipmap.memo_icon_qmy_music else R.mipmap.memo_icon_qmy_music_close)
            }
            // Tapping this area asks the wooden-fish view to perform a strike.
            R.id.memo_view_strike -> databinding.memoWfv.strikeWoodenFish()
            R.id.memo_ll_achivment -> JumpUtil.toActivity(
                this,
                QmyAchievementActivity::class.java
            )
            R.id.memo_ll_rank -> JumpUtil.toActivity(this, QmyRankActivity::class.java)
            else -> {}
        }
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }
}
