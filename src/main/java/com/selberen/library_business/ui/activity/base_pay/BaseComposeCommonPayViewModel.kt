/*
 * Drives a pay flow over a repository: createPayOrderWx or createPayOrderAlipay marks isPaying,
 * requests an order for getPayPriceId, and on success publishes the payment payload and stores
 * orderId through createOrderSuccess. The caller then invokes queryPayOrderState, which only runs
 * while orderId is set and isPaying is true; it counts replies and writes orderPayStatus. A status
 * of 2, a third reply that is not 2, or any API error calls reInitializePay, which clears
 * isPaying, orderId, the created flag, the status and the counter together. Subclasses supply the
 * price id and may hook order creation and payment success.
 */
package com.selberen.library_business.ui.activity.base_pay

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.pay.WxPayBean
import com.selberen.library_network.bean.BaseBean

import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseComposeCommonPayViewModel<BR: BaseComposeCommonPayRepository>(app: Application): BaseViewModel<BR>(app) {
    // 支付方式
    val payType = MutableStateFlow(1) //  1 微信支付 2 支付宝支付
    val isAgreementChecked = MutableStateFlow(true) // 是否选中支付协议
    /**
     * 是否正在支付
     * false: 未在支付 true: 正在支付
     */
    val isPaying = MutableStateFlow(false)
    /**
     * 创建成功的订单id
     */
    var orderId = ""
    // 查询次数
    var queryOrderCount = 0

    // 创建充值订单状态
    val createRechargeOrderState = MutableStateFlow(false)
    // 创建充值订单数据（微信）
    val createRechargeOrderWxData = MutableStateFlow<WxPayBean?>(null)
    // 创建充值订单数据（支付宝）
    val createRechargeOrderAlipayData = MutableStateFlow("")

    // 查询订单支付状态
    val orderPayStatus = MutableLiveData(0)  // 支付状态 0 未支付 2 充值金额已到账
    /**
     * 获取支付项id
     */
    abstract fun getPayPriceId(): Int

    /**
     * 创建支付订单（微信）
     * @param arg 查询参数
     * @param onGetWxPayBean 获取微信支付实体类方法
     * @param onGetOrderId 获取订单id方法
     */
    fun <T: BaseBean>createPayOrderWx(
        arg: HashMap<String, Any>? = null,
        onGetWxPayBean: (T) -> WxPayBean,
        onGetOrderId: (T) -> String,
    ) {
        val id = getPayPriceId()
        // isPaying is raised before the request so that later status replies pass the isPaying
        // check in queryPayOrderState.
        setIsPaying(true)
        handleApiDataObserver(
            repository!!.createPayOrderWx<T>(id, arg),
            object : IApiResult<T> {
                override fun onSuccess(bean: T) {
                    // The payload is published before createOrderSuccess sets
                    // createRechargeOrderState, so an observer of that flag can already read the
                    // WeChat payload.
                    createRechargeOrderWxData.value = onGetWxPayBean(bean)
                    createOrderSuccess(onGetOrderId(bean))
                }

                // A failed order request clears all pay state, including isPaying.
                override fun onError(e: Throwable) {
                    reInitializePay()
                }
            })
    }

    /**
     * 创建支付订单（支付宝）
     * @param arg 查询参数
     * @param onGetAlipayOrderInfo 获取支付宝支付实体类方法
     * @param onGetOrderId 获取订单id方法
     */
    fun <T: BaseBean>createPayOrderAlipay(
        arg: HashMap<String, Any>? = null,
        onGetAlipayOrderInfo: (T) -> String,
        onGetOrderId: (T) -> String,
    ) {
        val id = getPayPriceId()
        setIsPaying(true)
        handleApiDataObserver(
            repository!!.createPayOrderAlipay<T>(id, arg),
            object : IApiResult<T> {
                override fun onSuccess(bean: T) {
                    // The order string is set before the created flag, as on the WeChat path.
                    createRechargeOrderAlipayData.value = onGetAlipayOrderInfo(bean)
                    createOrderSuccess(onGetOrderId(bean))
                }

                override fun onError(e: Throwable) {
                    reInitializePay()
                }
            })
    }

    /**
     * 创建订单成功时的回调方法
     */
    protected open fun createOrderSuccess(order_id: String) {
        // Storing orderId is what lets queryPayOrderState send requests; the flag set next signals
        // that the order exists.
        orderId = order_id
        createRechargeOrderState.value = true
    }

    /**
     * 查询订单支付状态
     */
    fun <T: BaseBean>queryPayOrderState(onGetPayStatus: (T) -> Int) {
        // With no order there is nothing to query, so no request is sent and the counter stays
        // unchanged.
        if (orderId.isBlank()) {
            return
        }
        // orderId goes through toInt, so it must hold a decimal integer such as "1024".
        handleApiDataObserver(
            repository!!.queryPayOrderState<T>(orderId.toInt()),
            object : IApiResult<T> {
                override fun onSuccess(bean: T) {
                    // A reply that arrives after reInitializePay has cleared isPaying is dropped
                    // without touching the counter or status.
                    if (!isPaying.value) {
                        return
                    }
                    queryOrderCount += 1
                    val status = onGetPayStatus(bean)
                    orderPayStatus.value = status
                    when(status) {
                        2 -> {
                            // 订单状态为成功
                            onPayStatusSuccess()
                            // onPayStatusSuccess runs before this reset, so isPaySuccess returns
                            // true inside that hook and false afterwards, once orderPayStatus is
                            // back to 0.
                            reInitializePay()
                        }

                        else -> {
                            // 订单未成功 且 达到查询次数：重置支付
                            if (queryOrderCount >= 3) {
                                // Example: replies of 0, 0, 0 take the counter to 1, 2, 3; the
                                // third one resets everything and ends polling with status 0.
                                reInitializePay()
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    reInitializePay()
                }
            })
    }

    /**
     * 设置支付状态
     * @param isPaying 支付状态  true:支付 false: 未支付
     */
    private fun setIsPaying(isPaying: Boolean) {
        this.isPaying.value = isPaying
    }

    /**
     * 初始化支付
     */
    fun reInitializePay() {
        // Clears all pay state so the next order starts with the counter at 0 and no stored id.
        setIsPaying(false)
        orderId = ""
        createRechargeOrderState.value = false
        orderPayStatus.value = 0
        queryOrderCount = 0
    }

    /**
     * 支付回调：是否支付成功
     */
    fun isPaySuccess() = orderPayStatus.value == 2

    /**
     * Hook run when a query reports status 2, while orderPayStatus still holds 2 and before the
     * reset; empty by default.
     */
    protected open fun onPayStatusSuccess() {

    }
}
