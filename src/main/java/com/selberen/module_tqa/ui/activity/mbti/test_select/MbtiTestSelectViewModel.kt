/*
 * Holds the state for picking an MBTI test and wraps repository calls whose results come back
 * through handleApiDataObserver callbacks. The value of type decides which version string the
 * exchange check and the record lookup use. getTestSpend fills two parallel sets of fields: the 28
 * set from the "simple" price entry and the 93 set from the "full" one. exchangeMbtiTest reads
 * mbtiTest93SpendId, so getTestSpend must succeed before it is called, or it sends 0. Every
 * onError handler is empty except the one in getTestRecord, which hides the loading dialog.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_select

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.test.TestRecordBean
import com.selberen.library_business.bean.test.TestSpendBean
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.handler.TestPriceHandler
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_tqa.bean.CheckMbtiExchangeBean
import kotlinx.coroutines.flow.MutableStateFlow

class MbtiTestSelectViewModel(app: Application): BaseViewModel<MbtiTestSelectRepository>(app) {

    /**
     * Test selector. In checkMbtiExchange, 1 maps to "simple", 2 to "full" and 3 to "physique".
     * getTestRecord treats every value other than 1 as "full".
     */
    val type = MutableStateFlow(1)

    /**
     * Answer string from the last getTestRecord call. It is set to "" when the server returns no
     * record, so it is never null after a success.
     */
    val record = MutableLiveData("")
    var recordId = 0

    /**
     * Fields for the "simple" version, copied from its price entry by getTestSpend. The spend gold
     * and unlocked state are flows, so observers can react when they change.
     */
    var mbtiTest28PayPersonCount = 0
    val mbtiTest28SpendGold = MutableStateFlow(0)
    var mbtiTest28Money = 0f
    var mbtiTest28FirstMoney = 0f
    var mbtiTest28SpendId = 0
    var mbtiTest28HasTest = MutableStateFlow(0)//是否已经解锁过

    /**
     * The same fields for the "full" version. Its spend id is the one that exchangeMbtiTest sends.
     */
    var mbtiTest93PayPersonCount = 0
    val mbtiTest93SpendGold = MutableStateFlow(0)
    var mbtiTest93Money = 0f
    var mbtiTest93FirstMoney = 0f
    var mbtiTest93SpendId = 0
    var mbtiTest93HasTest = MutableStateFlow(0)//是否已经解锁过

    fun getUserInfo() {
        // On success the fetched data is saved through UserInfoManager. On failure nothing is
        // saved.
        handleApiDataObserver(repository.getUserInfo(), object: IApiResult<UserInfoBean> {
            override fun onSuccess(bean: UserInfoBean) {
                UserInfoManager.saveUserInfo(bean.data)
            }

            override fun onError(e: Throwable) {

            }

        })
    }
    /**
     * @param block - 是否有可用的兑换次数
     */
    fun checkMbtiExchange(block: (Boolean) -> Unit) {
        handleApiDataObserver(repository.checkMbtiExchange(), object: IApiResult<CheckMbtiExchangeBean> {
            override fun onSuccess(bean: CheckMbtiExchangeBean) {
                // result becomes true if any entry has the selected version and a number above 0.
                // For example, type 2 with entries simple:3 and full:0 gives false. With any other
                // type value, nothing matches and the result stays false.
                var result = false
                bean.data.forEach {
                    if (type.value == 1) {
                        if (it.version == "simple" && it.number > 0) {
                            result = true
                        }
                    } else if (type.value == 2) {
                        if (it.version == "full" && it.number > 0) {
                            result = true
                        }
                    } else if (type.value == 3) {
                        if (it.version == "physique" && it.number > 0) {
                            result = true
                        }
                    }

                }
                // block is called only on success. When the request fails, the caller gets no
                // callback at all.
                block(result)
            }

            override fun onError(e: Throwable) {

            }

        })
    }

    fun getTestSpend() {
        handleApiDataObserver(repository.getTestSpend(), object : IApiResult<TestSpendBean> {
            override fun onSuccess(bean: TestSpendBean) {
                // Only the "simple" and "full" entries are read. Type 3 has no price fields in
                // this class.
                TestPriceHandler.getTestPriceByVersion("simple", bean.data) {
                    mbtiTest28SpendGold.value = it.gold
                    mbtiTest28SpendId = it.id
                    mbtiTest28Money = it.money
                    mbtiTest28FirstMoney = it.moneyDetainmentOne
                    mbtiTest28HasTest.value = it.haveSeen
                    mbtiTest28PayPersonCount = it.purchaseNumber
                }
                TestPriceHandler.getTestPriceByVersion("full", bean.data) {
                    mbtiTest93SpendGold.value = it.gold
                    mbtiTest93SpendId = it.id
                    mbtiTest93Money = it.money
                    mbtiTest93FirstMoney = it.moneyDetainmentOne
                    mbtiTest93HasTest.value = it.haveSeen
                    mbtiTest93PayPersonCount = it.purchaseNumber
                }

            }
            override fun onError(e: Throwable) {

            }
        })
    }


    fun exchangeMbtiTest(block: () -> Unit) {
        // Always exchanges the full version's id, whatever the value of type.
        handleApiDataObserver(repository.exchangeTest(mbtiTest93SpendId), object: IApiResult<BaseBean> {
            override fun onSuccess(bean: BaseBean) {
                // Refreshes the user info after a successful exchange, then notifies the caller.
                getUserInfo()
                block()
            }

            override fun onError(e: Throwable) {

            }

        })
    }

    fun getTestRecord(block: (String) -> Unit) {
        // The dialog is hidden in both onSuccess and onError, so neither outcome leaves it
        // showing.
        onShowLoadingDialog()
        handleApiDataObserver(repository.getTestRecord(if (type.value == 1) "simple" else "full"), object: IApiResult<TestRecordBean> {
            override fun onSuccess(bean: TestRecordBean) {
                onHideLoadingDialog()
                // A missing record resets both recordId and record, so stale values from an
                // earlier type are not kept.
                if (bean.data != null) {
                    recordId = bean.data.id
                    record.setValue(bean.data.topicRecord)
                } else {
                    recordId = 0
                    record.setValue("")
                }
                // record was set just above, so the !! cannot fail. block receives "" when there
                // is no record.
                block(record.value!!)
            }

            override fun onError(e: Throwable) {
                onHideLoadingDialog()
            }
        })
    }
}
