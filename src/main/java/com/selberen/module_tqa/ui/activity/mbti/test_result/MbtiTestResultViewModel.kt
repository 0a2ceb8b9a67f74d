/*
 * Holds the state of an MBTI test result page and drives its loading, unlock and payment requests
 * through the repository. getData reads the user's custom data records for the current mode,
 * picking out the unlocked flag and the last order id, and then asks the server whether this
 * version has exchange uses left. getData2 looks up the last order's creation time and ends with
 * price type NO_SPEND and loading complete, on both success and error. Results, flags and the
 * price type are exposed as StateFlows. mode, version and the record ids must be set before the
 * calls that read them.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_result

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.beanFlatMap
import com.selberen.library_business.bean.user.UserCustomDataListBean
import com.selberen.library_business.proxy.database.MbtiTestRetentionDaoManager
import com.selberen.library_business.ui.activity.base_pay.BaseComposeCommonPayViewModel
import com.selberen.module_tqa.bean.CheckMbtiExchangeBean
import com.selberen.module_tqa.bean.MbtiTestResultBean
import com.selberen.module_tqa.bean.QueryTestOrderStatusBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

/**
 * 获取mbti测试结果; the unlock state (custom data change flag, exchange count, retention price)
 * and the pay order of the result.
 */
class MbtiTestResultViewModel(app: Application) :
    BaseComposeCommonPayViewModel<MbtiTestResultRepository>(app) {

    // 模式，1简洁，否则详细
    var mode = 1
    /**
     * version is matched against exchange entries and sent when fetching results by version and
     * when updating the test record.
     */
    var version = "simple"
    var recordId = 0
    var record = ""
    var spendId = 0
    var spendGold = 0
    var spendMoney = 0F
    var spendFirstMoney = 0F
    var mbtiType = ""
    var payPersonCount = 0

    /**
     * Starts as PAY_PRICE_TYPE_UNPAY. getData2 sets it to NO_SPEND, and getHasRetention sets it to
     * SECOND.
     */
    val curSpendPriceType = MutableStateFlow(MbtiTestResultActivity.PAY_PRICE_TYPE_UNPAY)
    val fakeResultBgIdx = MutableStateFlow(1)
    /**
     * Defaults to the time this view model was created. getData2 replaces it with the order's
     * createTime when that parses as a Long.
     */
    val reportTime = MutableStateFlow(System.currentTimeMillis())
    val hasChange = MutableStateFlow(false)
    val isCloseRetentionDialog = MutableStateFlow(false)
    val isLoadCompleted = MutableStateFlow(false)

    val testResultBean = MutableStateFlow<MbtiTestResultBean.DataBean?>(null)

    // Custom data types of this test, one per mode: the unlocked flag and the last order id.
    private val userCustomDataChangeType get() = 10000 + mode
    private val userCustomDataOrderType get() = 11000 + mode
    /**
     * These ids come from the matching records found by getData. They stay 0 when no record of
     * that type came back, and are passed as they are to updateUserCustomData2.
     */
    var userCustomChangeId = 0
    var userCustomOrderId = 0
    var lastTestOrderId = 0

    override fun getPayPriceId(): Int = spendId

    override fun createOrderSuccess(order_id: String) {
        super.createOrderSuccess(order_id)
        // order_id must be a decimal integer string, because parseInt throws NumberFormatException
        // otherwise. The id is kept for getData2 and updateUserCustomData.
        lastTestOrderId = Integer.parseInt(order_id)
    }

    fun getData() {
        handleApiDataObserver(repository.getUserCustomData2(), object : IApiResult<UserCustomDataListBean> {
            override fun onSuccess(bean: UserCustomDataListBean) {
                val hasChange2 = Ref.BooleanRef()
                // If several records share a type, the last one wins. conf.toBoolean() is true
                // only for "true" in any letter case, and an order conf that isn't numeric gives
                // 0.
                for (item in bean.data) {
                    if (item.type == userCustomDataChangeType) {
                        userCustomChangeId = item.id
                        hasChange2.element = item.conf.toBoolean()
                    } else if (item.type == userCustomDataOrderType) {
                        userCustomOrderId = item.id
                        lastTestOrderId = item.conf.toIntOrNull() ?: 0
                    }
                }
                // hasChange is published once, after the loop. The same Ref is also handed to the
                // success handler together with this view model.
                hasChange.value = hasChange2.element
                checkMbtiExchange(MbtiTestResultViewModelSuccessHandler(hasChange2, this@MbtiTestResultViewModel))
            }
        })
    }

    /**
     * @param block - 是否有本版本可用的兑换次数
     */
    private fun checkMbtiExchange(block: (Boolean) -> Unit) {
        handleApiDataObserver(repository.checkMbtiExchange(), object : IApiResult<CheckMbtiExchangeBean> {
            override fun onSuccess(bean: CheckMbtiExchangeBean) {
                // The result is true only when some entry has exactly this version and a positive
                // number, so an empty list gives false.
                block(bean.data.any { it.version == version && it.number > 0 })
            }
        })
    }

    /**
     * The unlocked result: the report time of the last paid order, then the page shows unlocked.
     */
    fun getData2() {
        // With no stored order nothing is queried, and the page goes straight to NO_SPEND and
        // completed.
        if (lastTestOrderId == 0) {
            curSpendPriceType.value = MbtiTestResultActivity.PAY_PRICE_TYPE_NO_SPEND
            onLoadCompleted()
            return
        }
        handleApiDataObserver(repository.queryPayOrderState<QueryTestOrderStatusBean>(lastTestOrderId),
            object : IApiResult<QueryTestOrderStatusBean> {
                override fun onSuccess(bean: QueryTestOrderStatusBean) {
                    // A createTime that doesn't parse keeps the previous report time.
                    reportTime.value = bean.data.createTime.toLongOrNull() ?: reportTime.value
                    curSpendPriceType.value = MbtiTestResultActivity.PAY_PRICE_TYPE_NO_SPEND
                    onLoadCompleted()
                }

                // A failed lookup still sets NO_SPEND and completes, so isLoadCompleted becomes
                // true either way.
                override fun onError(e: Throwable) {
                    curSpendPriceType.value = MbtiTestResultActivity.PAY_PRICE_TYPE_NO_SPEND
                    onLoadCompleted()
                }
            })
    }

    /**
     * A paid retention price leaves only the second lock.
     */
    fun getHasRetention() {
        // Without a stored retention, the price type is left as it was.
        if (MbtiTestRetentionDaoManager.getHasRetention()) {
            curSpendPriceType.value = MbtiTestResultActivity.PAY_PRICE_TYPE_SECOND
        }
    }

    fun onLoadCompleted() {
        isLoadCompleted.value = true
    }

    fun getTestResult(block: () -> Unit) {
        // Mode 4 asks by the personality type, every other mode by the version.
        val observable = if (mode == 4) repository.getMbtiTestResultByType(mbtiType)
        else repository.getMbtiTestResultByVersion(version)
        handleApiDataObserver(
            observable,
            object : IApiResult<MbtiTestResultBean> {
                override fun onSuccess(bean: MbtiTestResultBean) {
                    testResultBean.value = bean.data
                    // block runs only on success, and only after testResultBean holds the new
                    // data.
                    block()
                }
            },
            true
        )
    }

    /**
     * After a payment: the order id and the unlocked flag are kept in the user's custom data.
     */
    fun updateUserCustomData() {
        // The order id record is written first, and the unlocked flag "true" is written from
        // beanFlatMap after it. Both writes use the record ids found by getData.
        handleApiDataObserver(
            repository.updateUserCustomData2(userCustomDataOrderType, userCustomOrderId, lastTestOrderId.toString())
                .beanFlatMap {
                    repository.updateUserCustomData2(userCustomDataChangeType, userCustomChangeId, "true")
                },
            MbtiTestResultViewModelUpdateCallback()
        )
    }

    /**
     * Clears the test record's content for this version, then resets the unlocked flag to "false".
     * block is passed on to the callback.
     */
    fun reTest(block: () -> Unit) {
        handleApiDataObserver(
            repository.updateTestRecord(recordId, "", version).beanFlatMap {
                repository.updateUserCustomData2(userCustomDataChangeType, userCustomChangeId, "false")
            },
            MbtiTestResultViewModelReTestCallback(block)
        )
    }
}
