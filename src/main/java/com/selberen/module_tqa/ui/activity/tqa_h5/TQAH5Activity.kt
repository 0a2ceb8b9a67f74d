/*
 * Hosts a test web page in a web view activity and exposes a TQAJsObject to the page as "Android",
 * giving it method references for WeChat and Alipay payment. Each payment result is turned into a
 * JSON object with type (1 WeChat, 2 Alipay), code (0 success, -2 cancelled, -1 other) and msg,
 * and passed to the page's onPayCallback. WeChat results arrive as EventBus events. Alipay runs on
 * a worker thread and is handed back through a main-looper Handler. Back presses ask the bridge's
 * canGoBack, and when it is false the page's showTestRetentionDialog runs instead of leaving.
 */
package com.selberen.module_tqa.ui.activity.tqa_h5

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.selberen.library_business.bean.pay.WxPayBean
import com.selberen.library_business.event.wx.WXPayRespEvent
import com.selberen.library_business.helper.WxHelper
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_webview.ui.activity.WebViewActivity
import com.selberen.module_tqa.structs.TQAJsObject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

@Route(path = "/tqa/TQAH5Activity")
class TQAH5Activity : WebViewActivity() {

    private var mTqaJsObject: TQAJsObject? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Registration happens before the null web view return, so the unregister in onDestroy
        // always has a matching registration.
        EventBus.getDefault().register(this)
        if (mWebView == null) return

        // The bridge gets the payment functions as references, so calls from the page start
        // payments in this activity.
        mTqaJsObject = TQAJsObject(this, mWebView!!, mHbvTitle!!, ::invokeWxPay, ::invokeAlipay)
        mHbvTitle!!.setOnGoBackListener(object : HeaderBarView.IOnHeaderBarGoBackListener {
            override fun onGoBack() {
                // A null bridge makes this comparison false, so the header falls back to normal
                // back handling.
                if (mTqaJsObject?.canGoBack() == false) {
                    invokeJsMethod("showTestRetentionDialog()")
                } else {
                    handleGoBack()
                }
            }
        })

        mWebView!!.addJavascriptInterface(mTqaJsObject!!, "Android")

    }

    override fun onStart() {
        super.onStart()
        invokeJsMethod("onStart()")
    }

    private fun invokeJsMethod(method: String) {
        if (mWebView == null) return
        // The call is wrapped as a javascript: URL with a trailing semicolon and its result is
        // ignored, so invokeJsMethod("onStart()") evaluates "javascript:onStart();".
        mWebView!!.evaluateJavascript("javascript:$method;") {}
    }

    companion object {
        const val SDK_ALIPAY = 1
    }

    /**
     * Bound to the main looper so onAlipay and evaluateJavascript run on the UI thread even though
     * payV2 returns on a worker thread.
     */
    private var mAlipayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_ALIPAY -> {
                    val result = msg.obj as HashMap<String, String>
                    onAlipay(result)
                }
            }
        }
    }

    private fun onAlipay(map: HashMap<String, String>) {
        val resultStatus = map["resultStatus"]
        val result = map["result"]
        val memo = map["memo"]

        val data = JSONObject()
        data.put("type", 2)
        // Only "9000" maps to code 0 and "6001" to -2. Any other status, including a missing one,
        // gives -1, for example {"type":2,"code":-1,...}.
        when (resultStatus) {
            "9000" -> {
                data.put("code", 0)
                data.put("msg", "支付成功")
            }

            "6001" -> {
                data.put("code", -2)
                data.put("msg", "用户取消支付")
            }

            else -> {
                data.put("code", -1)
                data.put("msg", "支付异常")
            }
        }

        // The JSON text is passed in as an object literal argument, for example
        // onPayCallback({"type":2,"code":0,"msg":...}).
        invokeJsMethod("onPayCallback(${data.toString()})")
    }

    /**
     * No threadMode is set, so EventBus calls this on whichever thread posts the event.
     */
    @Subscribe
    fun onWxPayEvent(event: WXPayRespEvent) {
        val data = JSONObject()
        data.put("type", 1)

        // WeChat error codes use the same code values as Alipay, so the page tells the two apart
        // only by type.
        when (event.errCode) {
            0 -> {
                data.put("code", 0)
                data.put("msg", "支付成功")
            }

            -2 -> {
                data.put("code", -2)
                data.put("msg", "用户取消支付")
            }

            else -> {
                data.put("code", -1)
                data.put("msg", "支付异常")

            }
        }

        invokeJsMethod("onPayCallback(${data.toString()})")
    }

    /**
     * 调用微信支付
     */
    private fun invokeWxPay(bean: WxPayBean?) {
        // A null bean returns with no onPayCallback, so the page hears nothing back.
        bean ?: return
        WxHelper.sendReq(
            bean.appid,
            bean.partnerId,
            bean.prepayId,
            bean.nonceStr,
            bean.timestamp,
            bean.sign,
            bean.packageVal
        )
    }

    /**
     * 调用支付宝支付
     */
    private fun invokeAlipay(orderInfo: String) {
        // A blank order string also ends without any callback to the page.
        if (orderInfo.isBlank()) return
        // payV2 blocks until the payment flow ends, so it runs on a new thread and its result map
        // goes to mAlipayHandler under SDK_ALIPAY.
        val alipayRunnable = Runnable {
            val alipay = PayTask(this@TQAH5Activity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_ALIPAY
            msg.obj = result
            mAlipayHandler.sendMessage(msg)
        }

        Thread(alipayRunnable).start()


    }

    /**
     * Uses the same retention check as the header's back button, so both exits behave alike.
     */
    override fun onBackPressed() {
        if (mTqaJsObject != null) {
            if (mTqaJsObject?.canGoBack() == false) {
                invokeJsMethod("showTestRetentionDialog()")
                return
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


}
