/*
 * Holds the MBTI test selection screen's state and loads it through the repository. getTestSpend
 * fills the price and spend id for the full and simple versions. exchangeMbtiTest spends the full
 * version's id. getTestRecord fetches the saved record for the version that type selects. Each
 * request goes through handleApiDataObserver, and its IApiResult callback writes the results into
 * the flows and fields here.
 */
package com.selberen.module_mine.ui.activity.mbti.test_select

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_business.bean.test.TestRecordBean
import com.selberen.library_business.bean.test.TestSpendBean

import kotlinx.coroutines.flow.MutableStateFlow

class MbtiTestSelectViewModel(application: Application) :
    BaseViewModel<MbtiTestSelectRepository>(application) {

    /**
     * Selects the record version in getTestRecord: 1 asks for "simple", while 0 or any other value
     * asks for "full".
     */
    val type = MutableStateFlow(value = 0)
    val record = MutableLiveData("")
    /**
     * Id of the last fetched record; it is reset to 0 when the server returns no record.
     */
    var recordId = 0

    //MBTI完全体的测试价格
    val mbtiTest93SpendGold = MutableStateFlow(0)

    //MBTI完全体的消费id
    var mbtiTest93SpendId = 0

    //MBTI简单体的测试价格
    val mbtiTest28SpendGold = MutableStateFlow(0)

    //MBTI简单体的消费id
    var mbtiTest28SpendId = 0

    //开始测试按钮的缩放
    val isBtnScale = MutableStateFlow(false)

    //获取用户信息
    fun getUserInfo() {
        handleApiDataObserver(repository.getUserInfo(), object : IApiResult<UserInfoBean> {
            override fun onSuccess(bean: UserInfoBean) {
                UserInfoManager.saveUserInfo(bean.data)
            }

            override fun onError(e: Throwable) {

            }
        })
    }

    //获取MBTI测试的价格
    fun getTestSpend() {
        handleApiDataObserver(repository.getTestSpend(), object : IApiResult<TestSpendBean> {
            override fun onSuccess(bean: TestSpendBean) {
                // Entries that match neither "full" nor "simple" are skipped; if a version appears
                // twice, the later entry wins.
                for (data in bean.data) {
                    if (data.version == "full") {
                        mbtiTest93SpendGold.value = data.gold
                        mbtiTest93SpendId = data.id
                    } else if (data.version == "simple") {
                        mbtiTest28SpendGold.value = data.gold
                        mbtiTest28SpendId = data.id
                    }
                }
            }

            override fun onError(e: Throwable) {

            }
        })
    }

    //兑换完全体试用
    fun exchangeMbtiTest(block: () -> Unit) {
        // Sends mbtiTest93SpendId, which stays 0 until getTestSpend has loaded a "full" entry.
        handleApiDataObserver(
            repository.exchangeTest(mbtiTest93SpendId),
            object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                    // After a successful exchange, the stored user info is refreshed before the
                    // caller's block runs.
                    getUserInfo()
                    block()
                }

                override fun onError(e: Throwable) {

                }
            })
    }

    //查询测试数据
    fun getTestRecord(block: (data: String) -> Unit) {
        // The dialog is hidden in both the success and the error callback; on error, the block is
        // not called.
        onShowLoadingDialog()
        handleApiDataObserver(
            repository.getTestRecord(if (type.value == 1) "simple" else "full"),
            object : IApiResult<TestRecordBean> {

                override fun onSuccess(bean: TestRecordBean) {
                    onHideLoadingDialog()
                    if (bean.data != null) {
                        recordId = bean.data.id
                        record.value = bean.data.topicRecord
                    } else {
                        recordId = 0
                        record.value = ""
                    }
                    // record.value was assigned just above, so the !! holds; the block receives ""
                    // when there is no record.
                    block.invoke(record.value!!)
                }

                override fun onError(e: Throwable) {
                    onHideLoadingDialog()
                }

            })
    }
}
