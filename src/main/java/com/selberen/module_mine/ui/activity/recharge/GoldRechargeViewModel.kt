/*
 * Keeps the gold recharge screen state in StateFlows: gold balance, price options and the selected
 * option index. Gold comes from cached user info or a server refresh that also saves the user
 * back. The price list load fills the options and may move the selection, and getPayPriceId turns
 * that selection into the base class's pay price id.
 */
package com.selberen.module_mine.ui.activity.recharge

import android.app.Application

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_business.ui.activity.base_pay.BaseComposeCommonPayViewModel
import com.selberen.module_mine.bean.GoldRechargeListBean

import kotlinx.coroutines.flow.MutableStateFlow

class GoldRechargeViewModel(app: Application) :
    BaseComposeCommonPayViewModel<GoldRechargeRepository>(app) {

    val myGold = MutableStateFlow(0)
    val selectPriceIdx = MutableStateFlow(0)
    val goldRechargeList = MutableStateFlow<List<GoldRechargeListBean.DataBean>>(emptyList())

    /**
     * With no cached user, myGold keeps its current value.
     */
    fun getMyGold() {
        val userInfo = UserInfoManager.userInfo ?: return
        myGold.value = userInfo.gold
    }

    fun getRechargePriceList() {
        handleApiDataObserver(
            repository.getGoldRechargePriceList(),
            object : IApiResult<GoldRechargeListBean> {
                override fun onSuccess(bean: GoldRechargeListBean) {
                    goldRechargeList.value = bean.data
                    // The fourth option becomes the default only when more than three exist, e.g.
                    // 5 items select index 3; with 3 or fewer the index keeps its prior value.
                    if (bean.data.size > 3) {
                        selectPriceIdx.value = 3
                    }
                }

            },
            true
        )
    }

	fun getUserInfo() {
        handleApiDataObserver(
            repository.getUserInfo(),
            object : IApiResult<UserInfoBean> {
                override fun onSuccess(bean: UserInfoBean) {
                    UserInfoManager.saveUserInfo(bean.data)
                    myGold.value = bean.data.gold
                }

                override fun onError(e: Throwable) {
                    // failures are ignored silently
                }
            }
        )
    }

    /**
     * Id of the selected option, or 0 while the list is still empty.
     */
    override fun getPayPriceId() =
        if (goldRechargeList.value.isNotEmpty()) goldRechargeList.value[selectPriceIdx.value].id else 0

}
