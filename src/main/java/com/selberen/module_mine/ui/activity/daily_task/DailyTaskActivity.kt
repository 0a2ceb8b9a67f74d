/*
 * Shows the daily task list from the view model and sends each row's button to either claiming a
 * reward or starting the task. onGetData asks for the tasks, and the dailyTaskList observer builds
 * the adapter. A claim checks a daily counter kept on the device against the task's norm before
 * calling completeTask, whose success refreshes user info and redraws the list. Sign-in runs in
 * order: getSignInfo, then the signTaskList dialog, then sign, then the signState success dialog
 * and a reload. Share and reward-advert tasks first fetch the system configuration and raise their
 * daily counters only on success.
 */
package com.selberen.module_mine.ui.activity.daily_task

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.library_business.helper.AdvertHelper
import com.selberen.library_business.helper.WxHelper
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.proxy.configuration.SystemConfigurationManager
import com.selberen.library_business.proxy.database.TodayWatchAlmanacCountDaoManager
import com.selberen.library_business.proxy.database.TodayWatchRewardAdvertCountDaoManager
import com.selberen.library_business.proxy.database.TodayWxShareCountDaoManager
import com.selberen.library_business.proxy.main.MainEventProxy
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_business.ui.dialog.WxShareDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.module_mine.R
import com.selberen.module_mine.bean.DailyTaskBean
import com.selberen.module_mine.databinding.MineActivityDailyTaskBinding
import com.selberen.module_mine.ui.adapter.DailyTaskAdapter
import com.selberen.module_mine.ui.dialog.DailySignInDialog
import com.selberen.module_mine.ui.dialog.SignInSuccessDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @desc 每日任务
 *
 */
class DailyTaskActivity : BaseMvvmActivity<DailyTaskViewModel, MineActivityDailyTaskBinding>(),
    OnItemChildClickListener {

    /**
     * Replaced by a new adapter each time a task list arrives and null until the first one, so the
     * safe calls in onResume and the completeTaskState observer do nothing before then.
     */
    private var mAdapter: DailyTaskAdapter? = null
    /**
     * Kept so the signState observer can dismiss the dialog that this observer opened.
     */
    private var mSignDialog: DailySignInDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_daily_task
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun onGetData() {
        viewModel.getDailyTask()
    }

    override fun initObserver() {
        viewModel.dailyTaskList.observe(this) {
            initDailyTask(it)
        }
        // On success the rows are only redrawn, not reloaded from the server, while user info is
        // fetched again.
        viewModel.completeTaskState.observe(this) {
            if (it) {
                viewModel.getUserInfo()
                mAdapter?.notifyDataSetChanged()
            }
        }
        // Fires after handleSignInTask, so it hides the loading dialog shown there; the dialog's
        // callback passes the chosen position to viewModel.sign.
        viewModel.signTaskList.observe(this) {
            hideLoadingDialog()
            mSignDialog = DailySignInDialog(this) { position ->
                viewModel.sign(position)
            }
            mSignDialog?.setSignDay(viewModel.signDay.value!!)
            mSignDialog?.setSignList(it)
            mSignDialog?.show()
        }
        // The dialog is dismissed whatever the result; only on success is the award shown and the
        // task list reloaded.
        viewModel.signState.observe(this) {
            mSignDialog?.dismiss()
            if (it) {
                val dialog = SignInSuccessDialog(this)
                dialog.setGold(viewModel.signAwardGold)
                dialog.show()
                viewModel.getDailyTask()
            }
        }
    }

    /**
     * Builds a fresh layout manager and adapter for every list, so the click listener must be
     * attached again each time; the adapter gets its own mutable copy of the list.
     */
    private fun initDailyTask(list: List<DailyTaskBean.DataBean>) {
        databinding.mineRcvTask.apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter = DailyTaskAdapter(list.toMutableList())
            mAdapter?.setOnItemChildClickListener(this@DailyTaskActivity)
            adapter = mAdapter
        }
    }

    /**
     * Redraws the rows when the screen returns to the foreground, for example after an advert or a
     * share opened elsewhere.
     */
    override fun onResume() {
        super.onResume()
        mAdapter?.notifyDataSetChanged()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the goto button in a row is handled; other child views are ignored.
        when (view.id) {
            R.id.mine_btn_goto -> {
                if (viewModel.dailyTaskList.value == null) {
                    return
                }
                // The position indexes the view model's list, which has the same order as the copy
                // given to the adapter.
                val dailyTaskBean = viewModel.dailyTaskList.value!![position]
                // Completed tasks ignore clicks entirely.
                if (dailyTaskBean.isAccomplish) {
                    return
                }
                val btnResponse = view as CustomButton
                // The action is chosen by comparing the button's displayed text with two literal
                // labels; any other text does nothing.
                if (btnResponse.text == "领福币") {
                    if (!UserInfoManager.checkJumpLogin()) {
                        return
                    }
                    // A reward can be claimed only when today's local count reaches the task's
                    // norm. For example, with a norm of 3 and two shares logged, nothing happens;
                    // after a third share the claim goes through. Sign-in instead checks
                    // isTodaySignIn.
                    if (dailyTaskBean.taskType == DailyTaskAdapter.TYPE_DAILY_SIGNIN) {
                        if (UserInfoManager.isTodaySignIn()) {
                            viewModel.completeTask(position)
                        }
                    } else if (dailyTaskBean.taskType == DailyTaskAdapter.TYPE_WX_SHARE) {
                        if (TodayWxShareCountDaoManager.getTodayWxShareCount() >= dailyTaskBean.norm) {
                            viewModel.completeTask(position)
                        }
                    } else if (dailyTaskBean.taskType == DailyTaskAdapter.TYPE_WATCH_ALMANAC) {
                        if (TodayWatchAlmanacCountDaoManager.getTodayWatchAlmanacCount() >= dailyTaskBean.norm) {
                            viewModel.completeTask(position)
                        }
                    } else if (dailyTaskBean.taskType == DailyTaskAdapter.TYPE_WATCH_REWARD_ADVERT) {
                        if (TodayWatchRewardAdvertCountDaoManager.getTodayWatchAdvertCount() >= dailyTaskBean.norm) {
                            viewModel.completeTask(position)
                        }
                    }
                } else if (btnResponse.text == "去完成") {
                    if (dailyTaskBean.taskType == DailyTaskAdapter.TYPE_DAILY_SIGNIN) {
                        handleSignInTask()
                    } else if (dailyTaskBean.taskType == DailyTaskAdapter.TYPE_WX_SHARE) {
                        handleShareTask()
                    } else if (dailyTaskBean.taskType == DailyTaskAdapter.TYPE_WATCH_ALMANAC) {
                        // The almanac task posts an event and closes this screen instead of doing
                        // the task here.
                        MainEventProxy.postToAlmanacEvent()
                        finish()
                    } else if (dailyTaskBean.taskType == DailyTaskAdapter.TYPE_WATCH_REWARD_ADVERT) {
                        if (!UserInfoManager.checkJumpLogin()) {
                            return
                        }
                        // The configuration is fetched on the io thread and its result is used
                        // only as a trigger for the advert, which loads on the main thread; errors
                        // are swallowed.
                        SystemConfigurationManager.getSystemConfiguration()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                                loadRewardAdvert()
                            }, {
                            })
                    }
                }
            }
        }
    }

    /**
     * The watch count rises only in onSuccess, so a failed load leaves the claim unavailable and
     * shows a toast instead.
     */
    private fun loadRewardAdvert() {
        AdvertCoverHelper.loadAdvertByCoverReward(
            this,
            VarConfig.ADVERT_TASK_REWARD_INFO,
            object : AdvertHelper.ILoadAdvertCommonListener {
                override fun onSuccess(type: Int, height: Int, view: View?) {
                    TodayWatchRewardAdvertCountDaoManager.addTodayWatchAdvertCount()
                }

                override fun onClose(type: Int) {}

                override fun onShow(type: Int) {}

                override fun onError(
                    type: Int,
                    codeId: String,
                    code: Int,
                    msg: String
                ) {
                    ToastUtil.show("加载视频广告失败")
                }

            })
    }

    /**
     * The loading dialog stays up until signTaskList emits and its observer hides it.
     */
    private fun handleSignInTask() {
        showLoadingDialog()
        viewModel.getSignInfo()
    }

    private fun handleShareTask() {
        // The callback receives the share dialog and a scene flag; the share URL, title and
        // description come from the configuration, and a missing share bean ends silently.
        val dialog = WxShareDialog(this) { shareDialog, wxSceneSession ->
            SystemConfigurationManager.getSystemConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.wxShareBean == null) {
                        return@subscribe
                    }
                    // The bundled small logo is turned into a byte array to go with the share.
                    val bitmap =
                        BitmapUtil.drawable2Bitmap(resources.getDrawable(com.selberen.library_business.R.mipmap.business_logo_min))
                    val result = WxHelper.shareWebUrl(
                        wxSceneSession,
                        it.wxShareBean!!.url,
                        it.wxShareBean!!.title,
                        it.wxShareBean!!.desc,
                        BitmapUtil.bitmap2ByteArray(bitmap)
                    )
                    // Only when shareWebUrl returns true is the share counted and the dialog
                    // closed; otherwise it stays open for another try.
                    if (result) {
                        TodayWxShareCountDaoManager.addWxShareCount()
                        shareDialog.dismiss()
                    }
                }, {
                })
        }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        AdvertHelper.destroy()
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }

    override fun isNeedShowLoadingDialog(): Boolean {
        return true
    }

}
