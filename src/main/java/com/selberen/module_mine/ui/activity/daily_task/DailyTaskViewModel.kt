/*
 * Loads the user's daily tasks and sign-in tasks through the repository and publishes them as
 * LiveData for the screen. It also reports whether a task completion or sign-in succeeded.
 * completeTask and sign index into lists that earlier getDailyTask and getSignInfo calls filled,
 * and they return early if those lists are absent. Successful completions and sign-ins add the
 * awarded gold to today's count in TodayObtainGoldCountDaoManager.
 */
package com.selberen.module_mine.ui.activity.daily_task

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_base.mvvm.base.beanFlatMap
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.proxy.database.TodayObtainGoldCountDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_network.bean.BaseIntDataBean
import com.selberen.module_mine.bean.DailyTaskBean
import com.selberen.module_mine.bean.SignDayNumberBean
import com.selberen.module_mine.bean.SignTaskBean
import com.selberen.module_mine.ui.adapter.DailyTaskAdapter

/**
 * 用户每日任务viewModel
 */
class DailyTaskViewModel(application: Application) :
    BaseViewModel<DailyTaskRepository>(application) {

    /**
     * Holds the filtered list, so positions passed to completeTask refer to this list rather than
     * the server's.
     */
    var dailyTaskList = MutableLiveData<List<DailyTaskBean.DataBean>>()
    var completeTaskState = MutableLiveData<Boolean>()

    var signTaskList = MutableLiveData<List<SignTaskBean.DataBean>>()
    var signDay = MutableLiveData(0)
    var signState = MutableLiveData<Boolean>()
    /**
     * Set just before signState becomes true, so an observer reacting to signState can read the
     * gold for that sign-in.
     */
    var signAwardGold = 0

    fun getDailyTask() {
        val observable = repository.getDailyTask()
        handleApiDataObserver(observable, object : IApiResult<DailyTaskBean> {
            override fun onSuccess(bean: DailyTaskBean) {
                val dataBeanList = mutableListOf<DailyTaskBean.DataBean>()
                val data = bean.data
                for (dataBean in data) {
                    // The advert-reward task is kept only when adverts are enabled and the reward
                    // type is nonzero; every other task type is kept. Example: the server returns
                    // three tasks, one of them the advert task, and the reward type is 0, so the
                    // published list has two.
                    if (dataBean.taskType == DailyTaskAdapter.TYPE_WATCH_REWARD_ADVERT) {
                        // 广告奖励类型为0时不展示看广告任务
                        if (FunctionConfig.IS_ADVERT_ENABLED &&
                            VarConfig.ADVERT_TASK_REWARD_INFO.type != 0) {
                            dataBeanList.add(dataBean)
                        }
                    } else {
                        dataBeanList.add(dataBean)
                    }
                }
                dailyTaskList.value = dataBeanList
            }

            // Errors are ignored, so dailyTaskList keeps its previous value.
            override fun onError(e: Throwable) {
            }
        })
    }

    /**
     * 完成某个任务
     */
    fun completeTask(position: Int) {
        if (dailyTaskList.value == null) return
        // An index past the end returns without a request. Example: size 3, position 3, and 3 > 2
        // returns.
        if (position > dailyTaskList.value!!.size - 1) return

        val taskId = dailyTaskList.value!![position].id
        val observable = repository.completeTask(taskId)
        handleApiDataObserver(observable, object : IApiResult<BaseIntDataBean> {
            override fun onSuccess(bean: BaseIntDataBean) {
                // The item is changed in place and no new list is posted, so observers learn of it
                // through completeTaskState.
                dailyTaskList.value!![position].isAccomplish = true
                completeTaskState.value = true

                // 记录今日获得的金币数具体数额
                TodayObtainGoldCountDaoManager.addTodayObtainGoldCount(bean.data)
            }
        }, false, false, false)
    }

    /**
     * 获取签到任务
     */
    fun getSignInfo() {
        val signTask = repository.getSignTask()
        if (UserInfoManager.checkLogin()) {
            // Replaced inside the flatMap before the sign-day request, so onSuccess can publish
            // both results together.
            var signTaskDataList: List<SignTaskBean.DataBean> = mutableListOf<SignTaskBean.DataBean>()
            signTask.beanFlatMap { bean ->
                signTaskDataList = bean.data
                repository.getUserSignDay()
            }
                .apply {
                    handleApiDataObserver(this, object : IApiResult<SignDayNumberBean> {
                        override fun onSuccess(bean: SignDayNumberBean) {
                            // signDay is set before signTaskList, so an observer of the list can
                            // read the current streak.
                            signDay.value = bean.data.continuousSigninNum
                            signTaskList.value = signTaskDataList
                        }
                    })
                }
        } else {
            handleApiDataObserver(signTask, object : IApiResult<SignTaskBean> {
                override fun onSuccess(bean: SignTaskBean) {
                    // A logged-out user is shown a streak of zero.
                    signDay.value = 0
                    signTaskList.value = bean.data
                }
            })
        }
    }

    /**
     * 签到
     */
    fun sign(position: Int) {
        if (!UserInfoManager.checkJumpLogin()) return

        if (signTaskList.value == null) return
        if (position > signTaskList.value!!.size - 1) return

        // The award is read from the list as it stands when sign is called, before the request
        // runs.
        val awardGold = signTaskList.value!![position].awardGold
        // The sign-in is chained to a user-info refresh, a save, and a fetch of the streak, so
        // onSuccess receives only the last result.
        val observable = repository.sign()
            .beanFlatMap { ApiManager.api.getUserInfo() }
            .beanFlatMap { UserInfoManager.saveUserInfo(it.data)
                repository.getUserSignDay()
            }

        handleApiDataObserver(observable, object : IApiResult<SignDayNumberBean> {
            override fun onSuccess(bean: SignDayNumberBean) {
                signAwardGold = awardGold
                signDay.value = bean.data.continuousSigninNum
                signState.value = true

                //记录获取金币具体数额
                TodayObtainGoldCountDaoManager.addTodayObtainGoldCount(awardGold)
            }

            override fun onError(e: Throwable) {
                // Reports failure so the UI can react to an unsuccessful sign-in.
                signState.value = false
            }
        })
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        // Skipped when logged out, so no request is sent.
        if (!UserInfoManager.checkLogin()) return
        val observable = repository.getUserInfo()
        handleApiDataObserver(observable, object :IApiResult<UserInfoBean>{
            override fun onSuccess(bean: UserInfoBean) = UserInfoManager.saveUserInfo(bean.data)

            override fun onError(e: Throwable) {
            }
        })
    }
}
