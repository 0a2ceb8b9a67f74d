/*
 * Backs the mine screen's gold, feedback and daily sign-in features with LiveData fields that the
 * UI observes. Network work goes through MineRepository as RxJava chains handed to
 * handleApiDataObserver, and the LiveData fields are written in its success or error callbacks.
 * getSignInfo loads the task list and the consecutive-day count. sign then uses that list to find
 * the award for a tapped day: it signs in, saves refreshed user info, reloads the day count and
 * adds the award to the locally stored daily gold total. getSignInfo must fill signTaskList before
 * sign can do anything.
 */
package com.selberen.module_mine.ui.fragment.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.beanFlatMap
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.proxy.database.TodayObtainGoldCountDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_business.viewmodel.BaseErrorViewModel
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_mine.bean.SignDayNumberBean
import com.selberen.module_mine.bean.SignTaskBean

class MineViewModel(
    app: Application
) : BaseErrorViewModel<MineRepository>(app) {

    /**
     * Filled only by getTodayGold from the local store. sign adds to the store but does not update
     * this field, so call getTodayGold again to show the new total.
     */
    var todayGold = MutableLiveData<Int>()
    var feedbackState = MutableLiveData(false)

    /**
     * 签到任务列表
     */
    var signTaskList = MutableLiveData<List<SignTaskBean.DataBean>>()

    var signDay = MutableLiveData(0)

    /**
     * 签到状态
     */
    var signState = MutableLiveData<Boolean>()

    /**
     * Holds the award of the last successful sign-in. It is set just before signState turns true,
     * so a signState observer can read it.
     */
    var signAwardGold = 0

    fun getTodayGold() {
        todayGold.value = TodayObtainGoldCountDaoManager.getTodayObtainGoldCount()
    }

    fun commitFeedback(content: String) {
        handleApiDataObserver(
            repository!!.commitFeedback(content),
            object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                    feedbackState.value = true
                }
            }
        )
    }

    fun getSignInfo() {
        val signTaskObservable = repository.getSignTask()
        // Logged-in users also get their consecutive-day count, while guests see 0.
        if (UserInfoManager.checkLogin()) {
            //登录
            var tasks: List<SignTaskBean.DataBean> = mutableListOf()
            // The day-count request starts only after the task request yields its bean, so both
            // values are published together in one success callback.
            val observable = signTaskObservable.beanFlatMap {
                tasks = it.data
                repository.getUserSignDay()
            }
            handleApiDataObserver(observable, object : IApiResult<SignDayNumberBean> {
                override fun onSuccess(bean: SignDayNumberBean) {
                    signDay.value = bean.data.continuousSigninNum
                    signTaskList.value = tasks
                }
            })
        } else {
            //未登录
            handleApiDataObserver(signTaskObservable, object : IApiResult<SignTaskBean> {
                override fun onSuccess(bean: SignTaskBean) {
                    signDay.value = 0
                    signTaskList.value = bean.data
                }
            })
        }
    }

    /**
     * Signs in for the task at position in signTaskList and reports the outcome through signState.
     */
    fun sign(position: Int) {
        if (!UserInfoManager.checkJumpLogin()) {
            return
        }
        // Without a loaded task list there is no award to read, so getSignInfo has to run first.
        if (signTaskList.value == null) {
            return
        }
        // Positions past the end are ignored: with 7 tasks, position 7 returns here.
        if (position > signTaskList.value!!.size - 1) {
            return
        }
        // Read before the request, so the award matches the list as it was when the task was
        // tapped.
        val awardGold = signTaskList.value!!.get(position).awardGold
        // Runs the steps in order: sign, then fetch user info and save it, then fetch the new day
        // count. Each step starts only after the previous bean arrives.
        val observable = repository.sign().beanFlatMap {
            ApiManager.api.getUserInfo()
        }.beanFlatMap {
            // Saved inside the chain, so the stored user info is updated even if the day-count
            // request that follows fails.
            UserInfoManager.saveUserInfo(it.data)
            repository.getUserSignDay()
        }
        handleApiDataObserver(
            observable,
            object : IApiResult<SignDayNumberBean> {
                override fun onSuccess(bean: SignDayNumberBean) {
                    signAwardGold = awardGold
                    signDay.value = bean.data.continuousSigninNum
                    signState.value = true
                    // Adds the award to the locally stored daily total; todayGold is not refreshed
                    // here.
                    TodayObtainGoldCountDaoManager.addTodayObtainGoldCount(awardGold)
                }

                override fun onError(e: Throwable) {
                    // Reports failure through signState, and signAwardGold keeps its previous
                    // value.
                    signState.value = false
                }
            }
        )
    }
}
