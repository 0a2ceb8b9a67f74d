/*
 * Holds the state for a test tip screen. It loads the user profile, the price of the "physique"
 * test and the user's last record of that test through ZytzTestViewRepository, passing each
 * Observable to handleApiDataObserver. Results land in fields the screen reads: record and
 * zytzTestSpendGold can be observed, while recordId, zytzTestSpendId and zytzTestSpendMoney are
 * plain values that are filled only once getTestRecord or getTestSpend has succeeded.
 */
package com.selberen.module_tqa.ui.activity.zytz.test_tip

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.test.TestRecordBean
import com.selberen.library_business.bean.test.TestSpendBean
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.handler.TestPriceHandler
import com.selberen.library_business.proxy.userinfo.UserInfoManager

import kotlinx.coroutines.flow.MutableStateFlow

class ZytzTestViewModel(application: Application) :
    BaseViewModel<ZytzTestViewRepository>(application) {

    /**
     * An empty string together with recordId 0 also means no record was returned; getTestRecord
     * writes both back to these values when the response has no data.
     */
    val record = MutableLiveData<String>("")
    var recordId = 0

    var zytzTestSpendId = 0
    /**
     * A StateFlow, so collectors see the price when it arrives.
     */
    val zytzTestSpendGold = MutableStateFlow(0)
    var zytzTestSpendMoney = 0f

    fun getUserInfo() {
        val data = repository.getUserInfo()
        handleApiDataObserver(data, object : IApiResult<UserInfoBean> {
            override fun onSuccess(bean: UserInfoBean) {
                UserInfoManager.saveUserInfo(bean.data)
            }

            override fun onError(e: Throwable) {

            }

        })
    }

    fun getTestSpend() {
        val data = repository.getTestSpend()
        handleApiDataObserver(data, object : IApiResult<TestSpendBean> {
            override fun onSuccess(bean: TestSpendBean) {
                TestPriceHandler.getTestPriceByVersion("physique", bean.data) { data ->
                    // 获取金币
                    zytzTestSpendGold.value = data.gold
                    // 获取测试ID
                    zytzTestSpendId = data.id
                    // 获取测试价格
                    zytzTestSpendMoney = data.money
                }
            }

            override fun onError(e: Throwable) {

            }
        })
    }

    fun getTestRecord() {
        // The loading dialog is hidden in both callbacks, so it closes whether the request
        // succeeds or fails.
        onShowLoadingDialog()
        val data = repository.getTestRecord("physique")
        handleApiDataObserver(data, object : IApiResult<TestRecordBean> {
            override fun onSuccess(bean: TestRecordBean) {
                onHideLoadingDialog()
                val testData = bean.data
                if (testData != null) {
                    recordId = testData.id
                    record.value = testData.topicRecord
                } else {
                    recordId = 0
                    record.value = ""
                }
            }

            override fun onError(e: Throwable) {
                onHideLoadingDialog()
            }
        })
    }
}
