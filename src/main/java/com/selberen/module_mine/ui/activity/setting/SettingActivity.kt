/*
 * Settings screen built on data binding. Each row's click goes to onClick, which opens the
 * bind-phone, agreement, privacy or unregister screen, or logs out. onResume recomputes which rows
 * a logged-in user sees every time the screen returns. Logging out clears the local login, signs
 * in again by device id, fetches that user's info, posts a VIP change event if the VIP state
 * differs, and closes the screen.
 */
package com.selberen.module_mine.ui.activity.setting

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.selberen.library_base.base.BaseActivity
import com.selberen.library_base.mvvm.base.beanFlatMap
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.event.account.LogoutEvent
import com.selberen.library_business.event.account.VipStateChangeEvent
import com.selberen.library_business.helper.HmsReflectHelper
import com.selberen.library_business.mvvm.BusinessRepository
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.util.DeviceUtil
import com.selberen.module_mine.R
import com.selberen.module_mine.databinding.MineActivitySettingBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 设置：绑定手机、用户协议、隐私政策、注销账号、退出登录
 */
class SettingActivity : BaseActivity(), View.OnClickListener {

    private lateinit var databinding: MineActivitySettingBinding

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_setting
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The binding wraps mRootView, which is read only after super.initView has run; both !!
        // throw if the view or the binding is missing.
        databinding = DataBindingUtil.bind(mRootView!!)!!
        databinding.mineLlBindPhone.setOnClickListener(this)
        databinding.mineLlUserProtocol.setOnClickListener(this)
        databinding.mineLlPrivacyPolicy.setOnClickListener(this)
        databinding.mineLlUnregisterAccount.setOnClickListener(this)
        databinding.mineBtnLogout.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Binding a phone, unregistering and logging out are for a logged-in user only.
        val isLogin = UserInfoManager.checkLogin()
        ViewHelper.setVisibility(isLogin, databinding.mineLlBindPhone, databinding.mineLineBindPhone,
            databinding.mineLlUnregisterAccount, databinding.mineBtnLogout)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mine_ll_bind_phone -> {
                // The flag tells the bind screen whether a non-blank phone number is already
                // stored; missing user info counts as false.
                BusinessJumpUtil.toBindPhoneActivity(this, UserInfoManager.userInfo?.phonenumber?.isNotBlank() == true)
            }

            // Codes 1 and 2 choose the text toUserPrivacyActivity shows: 1 for the user agreement
            // row and 2 for the privacy policy row.
            R.id.mine_ll_user_protocol -> {
                BusinessJumpUtil.toUserPrivacyActivity(this, 1)
            }

            R.id.mine_ll_privacy_policy -> {
                BusinessJumpUtil.toUserPrivacyActivity(this, 2)
            }

            R.id.mine_ll_unregister_account -> {
                BusinessJumpUtil.toUnRegisterActivity(this)
            }

            R.id.mine_btn_logout -> {
                logout()
            }
        }
    }

    /**
     * 退出登录：清空登录信息，再以设备身份登录，和用户信息页的退出登录一样
     */
    private fun logout() {
        // The VIP state and user id are read before clearLogin, so the LogoutEvent carries the old
        // id and the later check compares against the old VIP state.
        val isVipOld = UserInfoManager.isVip()
        val userId = UserInfoManager.getUserId()
        UserInfoManager.clearLogin()
        HmsReflectHelper.logout(this, {}, {})
        EventBus.getDefault().post(LogoutEvent(userId))
        // The device sign-in and the user info request run one after the other on an io thread,
        // chained by beanFlatMap. The result is handled on the main thread, and every outcome,
        // including an error, ends in finish.
        BusinessRepository().loginByDeviceId(DeviceUtil.getAndroidId(this))
            .beanFlatMap {
                UserInfoManager.saveLogin(it.data, false)
                ApiManager.api.getUserInfo()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A failed answer leaves the device logged out until the next start.
                if (it.code != 200) {
                    finish()
                    return@subscribe
                }
                UserInfoManager.saveUserInfo(it.data)
                val isVip = UserInfoManager.isVip()
                // The event is posted only when the state differs, for example when a VIP account
                // logs out to a device user without VIP.
                if (isVip != isVipOld) EventBus.getDefault().post(VipStateChangeEvent(isVip))
                finish()
            }, {
                finish()
            })
    }
}
