/*
 * Screen for binding a phone number or, when the "is_change" extra is true, replacing the bound
 * one. The activity validates the input, then sends requests through BindPhoneViewModel, whose
 * LiveData drives the countdown label, the send-result toast and finishing on success. The
 * 60-second resend countdown is an Rx interval held here that writes each tick back into the view
 * model's verifyCountDown, which the activity observes to redraw the label. initView must run
 * first, since it sets isChangeBindPhone before any click handler reads it.
 */
package com.selberen.module_account.ui.activity.bind_phone

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.RegexUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.module_account.R
import com.selberen.module_account.databinding.AccountActivityBindPhoneBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@Route(path = "/account/BindPhoneActivity")
class BindPhoneActivity :
    BaseMvvmActivity<BindPhoneViewModel, AccountActivityBindPhoneBinding>() {

    /**
     * Live countdown subscription; replaced on each new send and disposed when the view model
     * reports a failed send.
     */
    private var mSendVerifyDispose: Disposable? = null

    override fun isImmerseStatusBar(): Boolean = true

    override fun getLayoutId(): Int = R.layout.account_activity_bind_phone

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        intent?.run {
            viewModel.isChangeBindPhone = getBooleanExtra("is_change", false)
        }
        if (viewModel.isChangeBindPhone) {
            databinding.accountCclOriginPhone.visibility = View.VISIBLE
            databinding.accountTvTitle.text = "修改绑定手机"
            databinding.accountBtnBind.text = "换绑"
        }

        viewModel.verifyCountDown.observe(this) {
            updateTvSendVerify(it)
        }
        viewModel.sendVerifySuccess.observe(this) {
            showSendVerifyResult(it)
        }
        // Only true is acted on; a false result from a failed request causes no UI change here.
        viewModel.bindPhoneState.observe(this) {
            if (it) {
                ToastUtil.show("换绑成功")
                finish()
            }
        }

        databinding.accountIvBack.setOnClickListener { finish() }
        databinding.accountTvSendVerify.setOnClickListener { sendVerify() }
        databinding.accountBtnBind.setOnClickListener {
            if (viewModel.isChangeBindPhone) {
                changeBindPhone()
            } else {
                bindPhone()
            }
        }

    }

    private fun showSendVerifyResult(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtil.show("验证码发送成功")
        } else {
            // Stops the countdown timer; the view model has already reset verifyCountDown to 0 in
            // its error callback, so the label is back to its idle text.
            mSendVerifyDispose?.dispose()
        }
    }

    private fun updateTvSendVerify(countDown: Int) {
        // Zero means idle, which is both the initial LiveData value and the last value the timer
        // emits.
        if (countDown == 0) {
            databinding.accountTvSendVerify.text = "发送验证码"
            databinding.accountTvSendVerify.setTextColor(Color.parseColor("#635F5F"))
        } else {
            databinding.accountTvSendVerify.text = "重新获取（${countDown}s）"
            databinding.accountTvSendVerify.setTextColor(
                ColorUtil.getResourceColor(
                    this,
                    com.selberen.library_common.R.color.primary
                )
            )
        }
    }

    private fun bindPhone() {
        val phone = databinding.accountEdtPhone.text.toString().trim()
        if (!checkPhone(phone)) return
        val verify = databinding.accountEdtVerify.text.toString().trim()
        if (verify.isEmpty()) {
            ToastUtil.show(resources.getString(R.string.account_please_input_verify))
            return
        }
        // Plain bind mode sends the same request as change mode; only the checks before it differ.
        viewModel.changeBindPhone(phone, verify)
    }

    private fun changeBindPhone() {
        val originPhone = databinding.accountEdtOriginPhone.text.toString().trim()
        val phone = databinding.accountEdtPhone.text.toString().trim()
        if (!checkPhone(phone)) return
        if (!checkOriginPhone(originPhone, phone)) return
        val verify = databinding.accountEdtVerify.text.toString().trim()
        if (verify.isEmpty()) {
            ToastUtil.show(resources.getString(R.string.account_please_input_verify))
            return
        }
        viewModel.changeBindPhone(phone, verify)
    }

    private fun sendVerify() {
        // Ignores taps while a countdown is running; the LiveData starts at 0 and setCountDown
        // always assigns an Int, so the value is never null here.
        if (viewModel.verifyCountDown.value!! > 0) return
        val phone = databinding.accountEdtPhone.text.toString().trim()
        if (!checkPhone(phone)) return
        if (viewModel.isChangeBindPhone) {
            val originPhone = databinding.accountEdtOriginPhone.text.toString().trim()
            if (!checkOriginPhone(originPhone, phone)) return
        }
        // Cancels any earlier timer so two intervals never write to the countdown at once.
        mSendVerifyDispose?.dispose()
        // Emits 0 through 59, the first immediately and then once per second, on the main thread
        // because setCountDown assigns LiveData.value.
        mSendVerifyDispose = Observable.intervalRange(
            0,
            60,
            0,
            1,
            TimeUnit.SECONDS
        ).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Maps the tick to seconds left: tick 0 shows 59, and tick 59 shows 0, so the
                // label resets.
                viewModel.setCountDown(59 - it.toInt())
            }
        // The timer starts before the request, so the label counts down while the send is pending;
        // a failure stops it through showSendVerifyResult.
        viewModel.sendVerify(phone)
    }

    private fun checkPhone(phone: String): Boolean {
        if (phone.isEmpty()) {
            ToastUtil.show(resources.getString(R.string.account_please_input_phone))
            return false
        }
        if (!RegexUtil.isPhone(phone)) {
            ToastUtil.show(resources.getString(R.string.account_invalid_phone))
            return false
        }
        return true
    }

    /**
     * Checks the original number in order: present, well formed, equal to the stored user's phone,
     * and different from the new number; the first failing check shows a toast and returns false.
     */
    private fun checkOriginPhone(originPhone: String, phone: String): Boolean {
        if (originPhone.isEmpty()) {
            ToastUtil.show(resources.getString(R.string.account_please_input_origin_phone))
            return false
        }
        if (!RegexUtil.isPhone(originPhone)) {
            ToastUtil.show(resources.getString(R.string.account_invalid_phone))
            return false
        }
        // If no user info is stored, the match against the stored phone is skipped and any
        // well-formed number passes.
        if (UserInfoManager.getUserInfo() != null) {
            val userInfo = UserInfoManager.getUserInfo()
            if (originPhone != userInfo!!.phonenumber) {
                ToastUtil.show("原手机号码不正确")
                return false
            }
        }
        if (viewModel.isChangeBindPhone) {
            if (phone == originPhone) {
                ToastUtil.show("新手机号不能与原手机号一致")
                return false
            }
        }
        return true
    }

}
