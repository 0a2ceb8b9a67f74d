/*
 * Loads and unlocks a test result, and handles spending on it or resetting it. getData finds the
 * first user custom entry of type 10005, keeping its id and its stored boolean flag. It then
 * checks exchange records, and fetches the result if either source allows it. A fetched result
 * replaces testResultBean and clears isLock. exchangeTest and reTest each chain three requests: an
 * exchange or a record reset, then writing the 10005 flag as "true" or "false", then reloading and
 * saving user info. Both send userCustomChangeId, so getData should have run first.
 */
package com.selberen.module_tqa.ui.activity.zytz.test_result

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_base.mvvm.base.beanFlatMap
import com.selberen.library_business.bean.user.UserCustomDataListBean
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.module_tqa.bean.CheckMbtiExchangeBean
import com.selberen.module_tqa.bean.ZytzResultBean
import kotlinx.coroutines.flow.MutableStateFlow

class ZytzTestResultViewModel(app: Application) :
    BaseViewModel<ZytzTestResultRepository>(app) {

    /**
     * Id of the type-10005 entry that getData found; it stays 0 if no such entry exists, and
     * exchangeTest and reTest still send it.
     */
    var userCustomChangeId: Int = 0
    /**
     * Starts locked; only a successful getTestResult sets it to false.
     */
    val isLock = MutableStateFlow(true)
    var mode = 1
    var spendId: Int = 0
    var spendGold: Int = 0
    var record: String = ""
    var recordId: Int = 0
    val spendGoldFlow = MutableStateFlow(0)
    var spendMoney: Float = 0F
    var spendFirstMoney: Float = 0F
    var fakeResultTzIdx = MutableStateFlow(1)

    /**
     * Placeholder result shown until the server result replaces it; a null bean.data makes this
     * flow null.
     */
    var testResultBean = MutableStateFlow<ZytzResultBean.DataBean?>(
            ZytzResultBean.DataBean(0, "pinghe",
                    "阴阳气血调和，以体态适中、面色红润、精力充沛等为主要特征。",
                    "体形匀称健壮", "面色、肤色润泽，头发稠密有光泽，目光有神，鼻色明润，嗅觉通利，唇色红润，不易疲劳，精力充沛，耐受寒热，睡眠良好，胃纳佳，二便正常，舌色淡红，苔薄白，脉和缓有力", "性格随和开朗", "平素患病较少", "适应能力差", "1、饮食节制，不过饥过饱，不过冷过热和不干净的食物\"", "健脾补贤", "作为一种良好的体质，在日常养生方面基本没有特别要注意的地方，只需要日常起居顺应四时阴阳,适当地进行体育锻炼,饮食方面宜多样化，注重营养均衡,每天保持一个乐观开朗的心态即可。")
    )

    fun getData() {
        handleApiDataObserver(repository.getUserCustomData2(), object : IApiResult<UserCustomDataListBean> {
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onSuccess(bean: UserCustomDataListBean) {
                var hasChange = false
                // only the first entry of type 10005 is taken into account
                for (item in bean.data) {
                    if (item.type == 10005) {
                        userCustomChangeId = item.id
                        try {
                            // A conf of "true" in any letter case gives true; any other text gives
                            // false.
                            hasChange = item.conf.toBoolean()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        break
                    }
                }

                // The exchange check runs even when the stored flag is already true, and the
                // result loads if either one allows it.
                checkMbtiChange { suc ->
                    if (suc || hasChange) {
                        getTestResult() {}
                    }
                }
            }
        })
    }


    fun getTestResult(block: () -> Unit) {
        // Errors are ignored, so block runs only after a successful load.
        handleApiDataObserver(repository.getZytzTestResult(), object : IApiResult<ZytzResultBean> {
            override fun onSuccess(bean: ZytzResultBean) {
                testResultBean.value = bean.data
                isLock.value = false
                block()
            }

            override fun onError(e: Throwable) {

            }
        }, true)
    }

    fun exchangeTest(block: () -> Unit) {
        // beanFlatMap chains the calls so the flag is written only after the exchange, and user
        // info is reloaded only after the flag write.
        handleApiDataObserver(repository.exchangeTest(spendId).beanFlatMap {
            repository.updateUserCustomData2(10005, userCustomChangeId, "true")
        }.beanFlatMap {
            repository.getUserInfo()
        }, object : IApiResult<UserInfoBean> {
            override fun onSuccess(bean: UserInfoBean) {
                UserInfoManager.saveUserInfo(bean.data)
                block()
            }

            override fun onError(e: Throwable) {

            }
        })
    }

    fun checkMbtiChange(block: (Boolean) -> Unit) {
        handleApiDataObserver(repository.checkMbtiExchange(), object : IApiResult<CheckMbtiExchangeBean> {
            override fun onSuccess(bean: CheckMbtiExchangeBean) {
                // For example, entries {version "physique", number 0} and {version "mbti", number
                // 2} give false, while {version "physique", number 1} gives true.
                block(bean.data.any { it.version == "physique" && it.number > 0 })
            }

            override fun onError(e: Throwable) {

            }
        }, true)
    }

    fun reTest(block: () -> Unit) {
        // Sends an empty record for "physique", then writes the flag as "false" so the next
        // getData does not unlock through the stored flag.
        handleApiDataObserver(repository.updateTestRecord(recordId, "", "physique").beanFlatMap {
            repository.updateUserCustomData2(10005, userCustomChangeId, "false")
        }.beanFlatMap {
            repository.getUserInfo()
        }, object : IApiResult<UserInfoBean> {
            override fun onSuccess(bean: UserInfoBean) {
                UserInfoManager.saveUserInfo(bean.data)
                block()
            }

            override fun onError(e: Throwable) {

            }
        })
    }
}
