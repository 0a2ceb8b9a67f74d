/*
 * Runs the account-deletion screen. It reads the signed-in user's registration source and shows
 * the matching verification section, which is phone when the type is 1, WeChat when it is 2 and
 * Huawei when it is 3. It then sends the unregister button to one of three flows: an SMS code
 * check, a WeChat login round trip or a Huawei silent sign-in. Results come back through the view
 * model's LiveData (countdown, send result, unregister state) and, for WeChat, through an EventBus
 * event. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.selberen.module_account.ui.activity.unregister

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.event.wx.WXLoginRespEvent
import com.selberen.library_business.helper.HmsReflectHelper
import com.selberen.library_business.helper.WxHelper
import com.selberen.library_business.provider.IClearToMainActivityProvider
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.RegexUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.UrlUtil
import com.selberen.module_account.R
import com.selberen.module_account.databinding.AccountActivityUnregisterBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/account/UnRegisterActivity")
class UnRegisterActivity : BaseMvvmActivity<UnRegisterViewModel, AccountActivityUnregisterBinding>() {

    /**
     * Resend countdown subscription. The old one is disposed before each new send, so only one
     * timer drives setCountDown.
     */
    private var mSendVerifyDispose: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.account_activity_unregister
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // registerType is taken from user info only when the WeChat feature is enabled and a user
        // is logged in. Otherwise it keeps the view model's value and no type section is toggled
        // here.
        if (FunctionConfig.IS_WX_LOGIN_ENABLED && UserInfoManager.checkLogin()) {
            viewModel!!.registerType = UserInfoManager.getUserInfo()!!.registeredSource
            ViewHelper.setVisibility(
                viewModel!!.registerType == 1,
                databinding!!.accountLlTypePhone
            )
            ViewHelper.setVisibility(
                viewModel!!.registerType == 2,
                databinding!!.accountLlTypeWx
            )
            ViewHelper.setVisibility(
                viewModel!!.registerType == 3,
                databinding!!.accountLlTypeHuawei
            )
        }

        // A registerType outside 1 to 3 gives an empty label, so the placeholder is simply removed
        // from the texts.
        val loginTypeName =
            when (viewModel!!.registerType) {
                1 -> "手机"
                2 -> "微信号"
                3 -> "华为账号"
                else -> ""
            }

        // The \$ escape keeps Kotlin from interpolating, so the literal ${login_type} placeholder
        // from the layout text is what gets replaced.
        databinding!!.accountTvTitle.text = databinding!!.accountTvTitle.text.toString()
            .replace("\${login_type}", loginTypeName)

        databinding!!.accountTv2.text = databinding!!.accountTv2.text.toString()
            .replace("\${login_type}", loginTypeName)

        databinding!!.accountTvTip.text = databinding!!.accountTvTip.text.toString()
            .replace("\${app_name}", PackageUtil.getAppName(this))

        databinding!!.accountBtnUnregisterExplain.setOnClickListener {
            ViewHelper.setVisibility(false, databinding!!.accountLlExplain)
            ViewHelper.setVisibility(true, databinding!!.accountLlVerify)
        }

        databinding!!.accountIvBack.setOnClickListener {
            finish()
        }

        databinding!!.accountBtnUnregister.setOnClickListener {
            unregister()
        }

        databinding!!.accountTvSendVerify.setOnClickListener {
            sendVerify()
        }

        // navigation() can return null, for example when the route is not found, and then the tap
        // does nothing.
        databinding!!.accountBtnUnregisterSuccess.setOnClickListener {
            ARouter.getInstance()
                .build("/main/ClearToMainActivityImpl")
                .navigation()
                ?.let {
                    (it as IClearToMainActivityProvider).clearToMain(false)
                }
        }

        viewModel!!.verifyCountDown.observe(this) {
            updateTvSendVerify(it)
        }

        viewModel!!.sendVerifySuccess.observe(this) {
            showSendVerifyResult(it)
        }

        // Only true switches to the success section. False leaves the verify section as it is.
        viewModel!!.unregisterState.observe(this) {
            if (it) {
                databinding!!.accountLlVerify.visibility = View.GONE
                databinding!!.accountLlUnregisterSuccess.visibility = View.VISIBLE
            }
        }

        // Without this registration, onWXLoginResp never fires and the WeChat flow (type 2) cannot
        // finish.
        EventBus.getDefault().register(this)
    }

    private fun unregister() {
        // Type 1 validates locally and returns with no toast when the code is blank. Type 2 only
        // starts the WeChat login, and the result arrives in onWXLoginResp. Type 3 URL-encodes the
        // code from the success callback and passes it on, while its failure callback does
        // nothing. Other values do nothing.
        when (viewModel!!.registerType) {
            1 -> {
                val phoneNumber = databinding!!.accountEdtPhone.text.toString().trim()
                if (!checkPhone(phoneNumber))
                    return
                val verify = databinding!!.accountEdtVerify.text.toString().trim()
                if (verify.isBlank())
                    return
                viewModel!!.unregister(phoneNumber, verify)
            }
            2 -> {
                WxHelper.wxlogin()
            }
            3 -> {
                HmsReflectHelper.silentSignInByHwId(this,
                    {
                        viewModel!!.unregisterByHuawei(UrlUtil.urlEncoded(it))
                    }
                ) {

                }
            }
        }
    }

    private fun updateTvSendVerify(countDown: Int) {
        // 0 means the button is idle and sending is allowed. A value of 42, for example, shows the
        // retry text with (42s).
        if (countDown == 0) {
            databinding!!.accountTvSendVerify.text = "发送验证码"
            databinding!!.accountTvSendVerify.setTextColor(Color.parseColor("#635F5F"))
        } else {
            databinding!!.accountTvSendVerify.text = "重新获取（${countDown}s）"
            databinding!!.accountTvSendVerify.setTextColor(Color.parseColor("#6D90E0"))
        }
    }

    private fun showSendVerifyResult(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtil.show("验证码发送成功")
        } else {
            // A failed send stops the ticking, but the last countdown value stays in the view
            // model.
            mSendVerifyDispose?.dispose()
        }
    }

    private fun sendVerify() {
        // Blocks a resend while the countdown is running. The !! requires verifyCountDown to
        // already hold a value.
        if (viewModel!!.verifyCountDown.value!! > 0) return
        val phoneNumber = databinding!!.accountEdtPhone.text.toString().trim()
        if (!checkPhone(phoneNumber))
            return
        mSendVerifyDispose?.dispose()
        // 60-second resend countdown, ticking from 59 down to 0
        mSendVerifyDispose = Observable
            .intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // intervalRange emits 0 through 59, the first immediately and then one per second.
                // 59 - it therefore gives 59 at once and 0 after 59 seconds, and 0 makes sending
                // possible again.
                viewModel!!.setCountDown(59 - it.toInt())
            }
        // The timer starts before the request result is known. A failure stops it through
        // showSendVerifyResult.
        viewModel!!.sendVerify(phoneNumber)
    }

    private fun checkPhone(phone: String): Boolean {
        // The checks run in order: empty, then format, then a match against the stored phone
        // number, and each failure shows its own toast. Without user info, the match check is
        // skipped.
        if (phone.isEmpty()) {
            ToastUtil.show(resources.getString(R.string.account_please_input_origin_phone))
            return false
        }
        if (!RegexUtil.isPhone(phone)) {
            ToastUtil.show(resources.getString(R.string.account_invalid_phone))
            return false
        }
        if (UserInfoManager.getUserInfo() != null
            && phone != UserInfoManager.getUserInfo()!!.phonenumber
        ) {
            ToastUtil.show("原手机号码不正确")
            return false
        }
        return true
    }

    @Subscribe
    fun onWXLoginResp(event: WXLoginRespEvent) {
        // errCode 0 hands the returned code to the WeChat unregister call. -2 and any other code
        // only show a toast.
        if (event.errCode == 0) {
            viewModel!!.unregisterByWx(event.code)
        } else if (event.errCode == -2) {
            ToastUtil.show("用户取消微信登录")
        } else {
            ToastUtil.show("微信登录异常")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }
}
