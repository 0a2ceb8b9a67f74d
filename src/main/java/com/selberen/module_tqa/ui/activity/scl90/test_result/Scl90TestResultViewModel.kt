/*
 * Holds the state of the SCL-90 result screen and runs its server calls through
 * handleApiDataObserver. getUserCustomId fills in the ids of the two custom data entries that
 * reTest later overwrites. If reTest runs before getUserCustomId succeeds, those ids are still 0.
 * getTestResult publishes the result into a StateFlow for the UI. reTest chains three writes with
 * beanFlatMap, then clears local retention state and calls the caller's block.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_base.mvvm.base.beanFlatMap
import com.selberen.library_business.bean.user.UserCustomDataListBean
import com.selberen.library_business.proxy.database.MbtiTestRetentionDaoManager
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_tqa.bean.Scl90ResultBean
import kotlinx.coroutines.flow.MutableStateFlow

class Scl90TestResultViewModel(app: Application) :
    BaseViewModel<Scl90TestResultRepository>(app) {

    //报告id
    val reportId = MutableStateFlow(TimeUtil.getCurrentTimeSecond().toString())

    val testResultBean: MutableStateFlow<Scl90ResultBean.DataBean?> = MutableStateFlow(null) // Scl90结果数据

    var userCustomOrderId = 0 //类型10006的自定义数据id
    var userCustomChangeId = 0 //类型11006的自定义数据id

    var record: String = "" //测试记录
    var version = "simple" //报告版本
    var mode = 1 //模式

    //获取用户自定义数据
    fun getUserCustomId() {
        handleApiDataObserver(
            repository.getUserCustomData2(),
            object : IApiResult<UserCustomDataListBean> {
                override fun onSuccess(bean: UserCustomDataListBean) {
                    // Every entry is scanned. If a type appears more than once, the last entry
                    // wins. If no entry matches, the id keeps its previous value.
                    bean.data.forEach {
                        when (it.type) {
                            11006 -> userCustomChangeId = it.id
                            10006 -> userCustomOrderId = it.id
                        }
                    }
                }
            },
        )
    }

    //获取Scl90测试结果
    fun getTestResult() {
        handleApiDataObserver(
            repository.getScli90TestResult(),
            object : IApiResult<Scl90ResultBean> {
                override fun onSuccess(bean: Scl90ResultBean) {
                    testResultBean.value = bean.data
                }

                //忽略错误
                override fun onError(e: Throwable) {
                }
            },
            isShowLoading = true
        )
    }


    var payPersonCount = 0

    var spendGold = 0  //使用的金币
    var spendMoney = 0f //花费的钱
    var spendFirstMoney = 0f //花费首单钱
    var spendId = 0 //订单id

    var recordId = 0 //测试记录id

    /**
     * 重新测试
     */
    fun reTest(block: () -> Unit) {
        // In mode 5 the reset is skipped entirely, and block is never called.
        if (mode == 5)
            return

        // A recordId of 0 makes the repository send an empty id with isRestartTest set to true.
        // After that, entry 11006 is reset to "0" and entry 10006 to "false".
        handleApiDataObserver(
            repository.updateTestRecord(recordId, "", version)
                .beanFlatMap {
                    repository.updateUserCustomData2(11006, userCustomChangeId, "0")
                }.beanFlatMap {
                    repository.updateUserCustomData2(10006, userCustomOrderId, "false")
                },
            object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                    // The local retention flag and count are cleared only when the whole chain
                    // succeeds, and always before block runs.
                    MbtiTestRetentionDaoManager.setHasRetention(false)
                    MbtiTestRetentionDaoManager.setRetentionCount(0)
                    block()
                }
            },
        )
    }

}
