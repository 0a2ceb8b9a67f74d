/*
 * Provides an abstract recharge screen that starts WeChat or Alipay payments and confirms their
 * outcome. onStartCreateOrder checks the agreement box and any payment already running, then calls
 * the subclass order builders. The view model sends order data back through two flows, which
 * launch the WeChat SDK or run Alipay's PayTask. Cancels and errors come back through EventBus or
 * a main-thread Handler. A confirmed Alipay success, or a return to the screen while a WeChat
 * payment is running, starts a three-poll status check whose results arrive through
 * orderPayStatus. The view model's payType (1 WeChat, 2 Alipay), isPaying and queryOrderCount
 * carry this state between the steps.
 */
package com.selberen.library_business.ui.activity.base_pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import com.alipay.sdk.app.PayTask
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.R
import com.selberen.library_business.bean.pay.WxPayBean
import com.selberen.library_business.event.wx.WXPayRespEvent
import com.selberen.library_business.helper.WxHelper
import com.selberen.library_business.ui.dialog.BusinessCommonDialog
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Compose版充值页面基类
 */
abstract class BaseComposeCommonPayActivity<VM : BaseComposeCommonPayViewModel<out BaseComposeCommonPayRepository>> :
    BaseComposeMvvmActivity<VM>() {

    companion object {
        /**
         * 支付宝支付 SDK_FLAG
         */
        const val SDK_ALIPAY = 1
    }

    /**
     * Holds the running status poll; queryPayOrderState replaces it, and it is disposed once a
     * status of 2 arrives.
     */
    private var mQueryOrderStateDispose: Disposable? = null

    /**
     * 支付宝支付回调
     */
    private val mAlipayHandler: Handler = @SuppressLint("HandlerLeak")
    /**
     * Bound to the main looper, so onAlipay runs on the UI thread even though payV2 finishes on a
     * worker thread.
     */
    object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_ALIPAY -> {
                    // msg.obj carries the result map returned by payV2 and posted by invokeAlipay.
                    val result = msg.obj as HashMap<String, String>
                    onAlipay(result)
                }

                else -> {}
            }
        }
    }

    override fun isImmerseStatusBar(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus registration here is paired with unregister in onDestroy; without it,
        // onWxPayEvent never receives WeChat results.
        super.initView(savedInstanceState)
        //注册EventBus
        EventBus.getDefault().register(this)
    }

    /**
     * Only non-zero statuses reach showPayResult, and status 2 also stops further polling.
     */
    override fun initObserver() {
        //观察支付状态
        viewModel.orderPayStatus.observe(this) {
            //状态为0时不处理
            if (it == 0) {
                return@observe
            }
            if (it == 2) {
                mQueryOrderStateDispose?.dispose()
            }
            showPayResult(it!!)
        }
    }

    /**
     * Each collector starts once the lifecycle reaches CREATED, so orders emitted by the view
     * model trigger the SDK calls and isPaying toggles the loading dialog.
     */
    override fun initFlowCollect() {
        //创建充值订单 微信
        collectOn(Lifecycle.State.CREATED) {
            viewModel.createRechargeOrderWxData.collect {
                invokeWxPay(it)
            }
        }
        //创建充值订单 支付宝
        collectOn(Lifecycle.State.CREATED) {
            viewModel.createRechargeOrderAlipayData.collect {
                invokeAlipay(it)
            }
        }
        //observeLoadingDialog
        collectOn(Lifecycle.State.CREATED) {
            viewModel.isPaying.collect {
                if (it) {
                    showLoadingDialog()
                } else {
                    hideLoadingDialog()
                }
            }
        }
    }

    /**
     * 展示支付结果
     */
    private fun showPayResult(status: Int) {
        when (status) {
            2 -> {
                //支付成功
                onPaySuccess()
            }

            else -> {
                // Non-success statuses stay silent until the counter equals 3, the same number of
                // ticks queryPayOrderState schedules. For example, a status of 1 with the count at
                // 2 shows nothing, and the same status with the count at 3 shows the failure
                // dialog.
                if (viewModel.queryOrderCount == 3) {
                    //支付失败
                    onPayFailed()
                }
            }
        }
    }

    /**
     * 支付成功
     */
    protected open fun onPaySuccess() {
        //展示支付成功弹窗
        BusinessCommonDialog(context, "", "支付成功", "").show()
    }

    /**
     * 支付失败
     */
    protected open fun onPayFailed() {
        //展示支付失败弹窗
        BusinessCommonDialog(context, "", "支付失败", "").show()
    }

    /**
     * 微信支付调取
     *
     */
    private fun invokeWxPay(bean: WxPayBean?) {
        // A null order bean is ignored, so no WeChat request is sent.
        bean ?: return
        val data = bean
        //微信支付调起
        WxHelper.sendReq(
            data.appid,
            data.partnerId,
            data.prepayId,
            data.nonceStr,
            data.timestamp,
            data.sign,
            data.packageVal,
        )
    }

    /**
     * 支付宝支付调取
     *
     */
    private fun invokeAlipay(orderInfo: String) {
        // A blank order string is skipped before any thread is started.
        if (orderInfo.isBlank()) {
            return
        }
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result goes to
        // mAlipayHandler as an SDK_ALIPAY message to return to the main thread.
        val payRunnable = Runnable {
            val alipay = PayTask(this@BaseComposeCommonPayActivity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_ALIPAY
            msg.obj = result
            mAlipayHandler.sendMessage(msg)
        }
        // 在子线程中调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * 支付完成回调
     *
     * @param event //接收消息类型  -1 支付异常 -2支付取消 0 支付成功
     */
    @Subscribe
    fun onWxPayEvent(event: WXPayRespEvent) {
        // An errCode of 0 does nothing here, because WeChat success is confirmed by the polling
        // that onStart starts. -2 counts as a cancel and any other non-zero code as an error. Both
        // reset the view model and pass payType 1 to the hooks.
        val errCode = event.errCode
        if (errCode != 0) {
            if (errCode == -2) {
                //支付取消
                ToastUtil.show("中途取消支付")
                viewModel.reInitializePay()
                onInvokePayCancel(1)
            } else {
                //支付异常
                ToastUtil.show("支付异常")
                viewModel.reInitializePay()
                onInvokePayException(1)
            }
        }
    }

    /**
     * 支付宝支付结果处理
     *
     * @param map 支付宝返回的结果
     */
    private fun onAlipay(map: HashMap<String, String>) {
        val resultStatus = map["resultStatus"]
        val resultInfo = map["result"]
        val memo = map["memo"]
        // "9000" starts polling only when a payment is still marked running and Alipay is
        // selected. "6001" is a cancel. Any other value, including a missing status, is treated as
        // an error, and the hooks receive payType 2.
        when (resultStatus) {
            "9000" -> {
                //支付成功
                //查询支付结果
                if (viewModel.isPaying.value!!) {
                    if (viewModel.payType.value!! == 2) {
                        queryPayOrderState()
                    }
                }
            }

            "6001" -> {
                //支付取消
                ToastUtil.show("中途取消支付")
                viewModel.reInitializePay()
                onInvokePayCancel(2)
            }

            else -> {
                //支付异常
                ToastUtil.show("支付异常")
                viewModel.reInitializePay()
                onInvokePayException(2)
            }
        }
    }

    /**
     * Returning from the WeChat app restarts this activity, so a WeChat payment that is still
     * running is checked here. isPaying and payType must be non-null by this point because of the
     * !! operators.
     */
    override fun onStart() {
        super.onStart()
        if (viewModel.isPaying.value!!) {
            if (viewModel.payType.value!! == 1) {
                queryPayOrderState()
            }
        }
    }

    /**
     * 主动查询支付状态
     */
    private fun queryPayOrderState() {
        //重置订单查询次数
        viewModel.queryOrderCount = 0
        mQueryOrderStateDispose?.dispose()
        // intervalRange(0, 3, 0, 2s) emits three ticks, at 0 s, 2 s and 4 s. Each tick calls the
        // subclass query on the main thread. The previous poll is disposed first, so only one
        // sequence runs at a time.
        mQueryOrderStateDispose =
            Observable.intervalRange(
                0L,
                3L,
                0L,
                2L,
                TimeUnit.SECONDS,
            ).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onQueryPayOrderState()
                }
    }

    /**
     * 获取创建订单参数 更多参数填充
     *
     * @return 创建订单参数
     */
    protected open fun getCreateOrderArg(): HashMap<String, Any>? = null

    /**
     * 选择微信支付
     */
    protected open fun onSelectPayTypeWx() {
        // A payType of 1 selects WeChat: onStartCreateOrder checks that the app is installed, and
        // onStart polls on return.
        viewModel.payType.value = 1
    }

    /**
     * 选择支付宝支付
     */
    protected open fun onSelectPayTypeAlipay() {
        // A payType of 2 selects Alipay: onAlipay polls only for this type after a "9000" result.
        viewModel.payType.value = 2
    }

    /**
     * 开始创建充值订单
     */
    protected open fun onStartCreateOrder() {
        // The guards run in order: agreement first, then an active payment, so a second tap while
        // paying does nothing.
        if (viewModel.isAgreementChecked.value!!.not()) {
            ToastUtil.show("请勾选同意《充值服务协议》")
            return
        }
        if (viewModel.isPaying.value!!) {
            //正在进行订单支付，不允许发起新的支付
            return
        }
        // Any payType other than 1, including null, falls through to Alipay.
        if (viewModel.payType.value == 1) {
            //微信支付
            if (!WxHelper.checkWxInstalled()) {
                // With WeChat not installed, no order is created, and the error hook receives
                // payType 1.
                viewModel.reInitializePay()
                onInvokePayException(1)
            } else {
                createPayOrderWx()
            }
        } else {
            //支付宝支付
            createPayOrderAlipay()
        }
    }

    /**
     * 创建微信支付订单
     */
    abstract fun createPayOrderWx()

    /**
     * 创建支付宝支付订单
     */
    abstract fun createPayOrderAlipay()

    /**
     * 主动查询订单状态
     */
    abstract fun onQueryPayOrderState()

    /**
     * 中途取消支付
     */
    protected open fun onInvokePayCancel(payType: Int) {

    }

    /**
     * 支付异常
     */
    protected open fun onInvokePayException(payType: Int) {

    }

    /**
     * Draws a 130×42 dp selectable tile with an icon and label. The selected state tints the
     * background and text and adds a corner check mark. block runs on click, typically to call one
     * of the onSelectPayType methods.
     */
    @Composable
    protected fun PayTypeView(
        name: String,
        resId: Int,
        isSelected: Boolean,
        block: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .size(130.dp, 42.dp)
                .clip(RoundedCornerShape(5.dp))
                .border(0.5.dp, color = Color(0xFFE1DAE8), shape = RoundedCornerShape(5.dp))
                .background(if (isSelected) Color(0x38EDB407) else Color.White)
                .clickable {
                    block()
                },
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ComposeImage(
                    modifier = Modifier
                        .padding(start = 14.dp)
                        .size(34.dp),
                    resId = resId
                )
                Text(
                    modifier = Modifier.padding(start = 10.dp),
                    text = name,
                    color = if (isSelected) Color(0xFF7A5121) else Color(0xFF52485D),
                    fontSize = 12.sp
                )
            }
            // The check mark is drawn inside the Box after the Row, so it overlays the tile's
            // bottom-end corner.
            if (isSelected) {
                ComposeImage(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(24.dp, 18.dp),
                    resId = R.mipmap.business_icon_pay_selected
                )
            }
        }
    }

    override fun isNeedShowLoad(): Boolean = true

    override fun isNeedShowLoadingDialog(): Boolean = true

    /**
     * Unregistering matches the registration in initView, so a destroyed activity no longer
     * receives WeChat events.
     */
    override fun onDestroy() {
        super.onDestroy()
        //解绑EventBus
        EventBus.getDefault().unregister(this)
    }
}
