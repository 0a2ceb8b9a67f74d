/*
 * Runs the account login screen, which offers three sign-in routes: phone number with SMS code,
 * WeChat, and a Huawei ID option shown only on the huawei channel build. Button handlers validate
 * input and privacy consent, show a loading dialog, then call LoginViewModel. LiveData observers
 * registered in initObserver dismiss the dialog and finish the screen on success. The activity
 * drives the verification countdown itself and feeds each tick into the view model, and it renders
 * the text that the view model pushes back. WeChat results arrive as an EventBus event, so the
 * activity registers in initView and unregisters in onDestroy.
 */
package com.selberen.module_account.ui.activity.login

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.event.wx.WXLoginRespEvent
import com.selberen.library_business.helper.HmsReflectHelper
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.helper.WxHelper
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.dialog.LoadingDialog
import com.selberen.library_common.ui.view.CustomCheckBox
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.RegexUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.UrlUtil
import com.selberen.module_account.R
import com.selberen.module_account.databinding.AccountActivityLoginBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/account/LoginActivity")
class LoginActivity : BaseMvvmActivity<LoginViewModel, AccountActivityLoginBinding>() {

    /**
     * Holds the running one-minute countdown subscription so that a new send, or a failed send,
     * can dispose of it first.
     */
    private var mSendVerifyDispose: Disposable? = null
    /**
     * A new dialog is created for every login attempt, and only the latest one is dismissed by
     * handleLoginState.
     */
    var mLoadingDialog: Dialog? = null

    override fun getLayoutId() = R.layout.account_activity_login

    @SuppressLint("CheckResult")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The WeChat button appears only when the feature flag allows it, and the Huawei button
        // only when the Umeng channel name equals huawei.
        ViewHelper.setVisibility(FunctionConfig.IS_WX_LOGIN_ENABLED, databinding.accountIvWxlogin)
        val isHuaweiChannel = PackageUtil.getUmengChannelName(this@LoginActivity) == "huawei"
        ViewHelper.setVisibility(isHuaweiChannel, databinding.accountIvHuaweiLogin)
        val content = databinding.accountTvLoginTip.text.toString()
        // Swaps the literal ${app_name} placeholder in the layout text for the real app name,
        // matching case exactly.
        databinding.accountTvLoginTip.text = content.replace("\${app_name}", PackageUtil.getAppName(this@LoginActivity), false)

        databinding.accountIvBack.setOnClickListener { finish() }

        databinding.accountTvSendVerify.setOnClickListener { sendVerify() }

        databinding.accountBtnLogin.setOnClickListener { login() }

        databinding.accountIvWxlogin.setOnClickListener { wxlogin() }

        databinding.accountIvHuaweiLogin.setOnClickListener { huaweiLogin() }

        // Seeds the checkbox from the view model, and the listener writes every change back
        // through both the field and the setter.
        databinding.accountCcb.setIsCheck(viewModel.isCheckPrivacyPolicy)
        databinding.accountCcb.setOnCheckListener(object : CustomCheckBox.IOnCheckListener { override fun onCheck(isCheck: Boolean) {
            viewModel.isCheckPrivacyPolicy = isCheck
            viewModel.setCheckPrivacyPolicy(isCheck)
        } })

        // The agreement span covers chars 6 to 11 (end 12 exclusive) and the policy span covers 13
        // to 18 (end 19, the string length), bracket marks included. Editing this string means
        // recomputing those offsets.
        val userPrivacy = "已阅读并同意《用户协议》与《隐私政策》"
        val builder = SpannableString(userPrivacy)
        val agreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Argument 1 opens the user agreement page, and 2 in the second span opens the
                // privacy policy page.
                BusinessJumpUtil.toUserPrivacyActivity(
                    widget.context,
                    1
                )
            }

            // Draws the link in the primary colour without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorUtil.getResourceColor(this@LoginActivity, com.selberen.library_common.R.color.primary)
                ds.isUnderlineText = false
            }
        }
        val policy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                BusinessJumpUtil.toUserPrivacyActivity(
                    widget.context,
                    2
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorUtil.getResourceColor(this@LoginActivity, com.selberen.library_common.R.color.primary)
                ds.isUnderlineText = false
            }
        }
        // Make the two bracketed protocol titles clickable
        builder.setSpan(agreement, 6, 12, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        builder.setSpan(policy, 13, 19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans.
        databinding.accountTvUserPrivacy.movementMethod = LinkMovementMethod()
        databinding.accountTvUserPrivacy.text = builder
        // Registration is required for onWXLoginResp to receive events, and it is balanced in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun initObserver() {
        // The countdown value comes from the ticks posted in sendVerify, so the text changes once
        // per second.
        viewModel.verifyCountDown.observe(this) {
            updateTvSendVerify(it)
        }

        viewModel.sendVerifySuccess.observe(this) {
            handleSendVerifyResult(it)
        }

        viewModel.loginState.observe(this) {
            handleLoginState(it)
            // Login state is funnelled into handleLoginState, and only SUCCESS is also logged as
            // an analytics event.
            if (it == LoginViewModel.LoginState.SUCCESS) {
                UMengHelper.onUMEvent(this@LoginActivity, "phone_login_success")
            }
        }

        viewModel.wxLoginState.observe(this) {
            handleLoginState(it)
            // Any non-SUCCESS WeChat state is logged as an error.
            if (it == LoginViewModel.LoginState.SUCCESS) {
                UMengHelper.onUMEvent(this@LoginActivity, "wx_login_success")
            } else {
                UMengHelper.onUMEvent(this@LoginActivity, "wx_login_error")
            }
        }

        viewModel.huaweiLoginState.observe(this) {
            handleLoginState(it)
        }
    }

    /**
     * Dismisses the dialog for every state, but closes the screen only on SUCCESS.
     */
    private fun handleLoginState(state: LoginViewModel.LoginState) {
        mLoadingDialog?.dismiss()
        if (state == LoginViewModel.LoginState.SUCCESS) {
            ToastUtil.show("登录成功")
            finish()
        }
    }

    private fun handleSendVerifyResult(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtil.show("验证码发送成功")
        } else {
            // A failed send stops further countdown ticks. The request and the timer start
            // together in sendVerify, so the timer is already running when this result arrives.
            mSendVerifyDispose?.dispose()
            UMengHelper.onUMEvent(this@LoginActivity, "phone_login_sendverify_error")
        }
    }

    private fun updateTvSendVerify(countDown: Int) {
        // Zero means the countdown has finished, so the button goes back to its idle label. Any
        // positive value shows the remaining seconds.
        if (countDown == 0) {
            databinding.accountTvSendVerify.text = "发送验证码"
            databinding.accountTvSendVerify.setTextColor(Color.parseColor("#635F5F"))
        } else {
            databinding.accountTvSendVerify.text = "重新获取（${countDown}s）"
            databinding.accountTvSendVerify.setTextColor(Color.parseColor("#6D90E0"))
        }
    }

    private fun huaweiLogin() {
        // Like every login route, this refuses to proceed until the privacy checkbox is ticked.
        if (!databinding.accountCcb.isCheck()) {
            ToastUtil.show(resources.getString(R.string.account_please_agreen_protocol))
            return
        }

        // On success the Huawei ID is URL-encoded before being sent to the view model.
        HmsReflectHelper.silentSignInByHwId(this@LoginActivity, { authHuaweiId ->
            mLoadingDialog = LoadingDialog(this@LoginActivity)
            mLoadingDialog!!.show()
            viewModel.huaweiLogin(UrlUtil.urlEncoded(authHuaweiId))
        }, { throwable ->
            // Sign in once more when the error message starts with 2002
            if (throwable.message != null && throwable.message!!.startsWith("2002")) {
                // Only one retry is made, and only for errors whose message starts with 2002.
                // Other errors are not retried, and a second failure shows a toast.
                HmsReflectHelper.silentSignInByHwId(this@LoginActivity, { authHuaweiId ->
                    mLoadingDialog = LoadingDialog(this@LoginActivity)
                    mLoadingDialog!!.show()
                    viewModel.huaweiLogin(UrlUtil.urlEncoded(authHuaweiId))
                }, { throwable ->
                    ToastUtil.show("华为登录失败")
                })
            }
        })
    }


    private fun wxlogin() {
        if (!databinding.accountCcb.isCheck()) {
            ToastUtil.show(resources.getString(R.string.account_please_agreen_protocol))
            return
        }

        // A false return is recorded under the event name for WeChat not installed. A true return
        // only starts the flow, and the result comes back later through onWXLoginResp.
        val isSuccess = WxHelper.wxlogin()
        if (!isSuccess) {
            UMengHelper.onUMEvent(this@LoginActivity, "wx_login_not_install_wx")
        }
    }

    private fun login() {
        if (!databinding.accountCcb.isCheck()) {
            ToastUtil.show(resources.getString(R.string.account_please_agreen_protocol))
            return
        }

        // Checks run in order (consent, phone, then non-empty code), and the first failure shows
        // its own toast and stops.
        val phone = databinding.accountEdtPhone.text.toString().trim()
        if (!checkPhone(phone)) {
            return
        }

        val verifyCode = databinding.accountEdtVerify.text.toString().trim()
        if (verifyCode.isEmpty()) {
            ToastUtil.show(resources.getString(R.string.account_please_input_verify))
            return
        }

        UMengHelper.onUMEvent(this@LoginActivity, "phone_click_login")
        mLoadingDialog = LoadingDialog(this@LoginActivity)
        mLoadingDialog!!.show()
        viewModel.login(phone, verifyCode)
    }

    private fun sendVerify() {
        val countDown = viewModel.verifyCountDown.value
        // A positive countdown means a code was sent within the last minute, so repeat taps are
        // ignored. The view model must already hold a non-null value here.
        if (countDown!! > 0) return

        if (!databinding.accountCcb.isCheck()) {
            ToastUtil.show(resources.getString(R.string.account_please_agreen_protocol))
            return
        }

        val phone = databinding.accountEdtPhone.text.toString().trim()
        if (!checkPhone(phone)) {
            return
        }

        // Disposes any previous timer so that two timers never post competing countdown values.
        mSendVerifyDispose?.dispose()
        // Emits 0 through 59, the first one immediately and then one per second. 59 - it maps
        // these to 59 down to 0, so the final tick restores the idle label.
        mSendVerifyDispose = Observable.intervalRange(
            0L,
            60L,
            0L,
            1L,
            TimeUnit.SECONDS
        ).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.setCountDown(59 - it.toInt())
            }

        viewModel.sendVerify(phone)
    }

    private fun checkPhone(phone: String): Boolean {
        // The empty check comes first so that a blank field gets its own prompt rather than the
        // invalid-number message.
        if (phone.isEmpty()) {
            ToastUtil.show(resources.getString(R.string.account_please_input_phone))
            return false
        } else if (!RegexUtil.isPhone(phone)) {
            ToastUtil.show(resources.getString(R.string.account_invalid_phone))
            return false
        }

        return true
    }


    @Subscribe
    fun onWXLoginResp(event: WXLoginRespEvent) {
        // errCode 0 carries the authorisation code for the view model, -2 is handled as user
        // cancellation, and any other code shows a generic WeChat error.
        if (event.errCode == 0) {
            mLoadingDialog = LoadingDialog(this@LoginActivity)
            mLoadingDialog!!.show()
            viewModel.wxlogin(event.code)
        } else if (event.errCode == -2) {
            ToastUtil.show("用户取消微信登录")
            UMengHelper.onUMEvent(this@LoginActivity, "wx_login_cancel")
        } else {
            ToastUtil.show("微信登录异常")
        }
    }

    override fun isImmerseStatusBar() = true

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }
}
