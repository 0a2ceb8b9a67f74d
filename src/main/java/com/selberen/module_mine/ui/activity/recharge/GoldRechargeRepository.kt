/*
 * Supplies the recharge screen's data calls as Observables: the gold price list and user info,
 * plus the order creation and state query overrides declared by the base pay repository, which go
 * to MineApiManager.
 */
package com.selberen.module_mine.ui.activity.recharge

import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.ui.activity.base_pay.BaseComposeCommonPayRepository
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.GoldRechargeListBean

import io.reactivex.Observable

import java.util.HashMap

class GoldRechargeRepository : BaseComposeCommonPayRepository() {

    fun getGoldRechargePriceList(): Observable<GoldRechargeListBean> =
        MineApiManager.api.getGoldRechargePriceList()

    fun getUserInfo(): Observable<UserInfoBean> = ApiManager.api.getUserInfo()

    /**
     * Only id reaches the request; arg is not passed on, and the observable is cast to the
     * caller's T.
     */
    override fun <T : BaseBean> createPayOrderWx(id: Int, arg: HashMap<String, Any>?): Observable<T> =
            MineApiManager.api.createGoldRechargeOrderWx(id) as Observable<T>
		
	override fun <T : BaseBean> createPayOrderAlipay(id: Int, arg: HashMap<String, Any>?): Observable<T> =
            MineApiManager.api.createGoldRechargeOrderAlipay(id) as Observable<T>

	/**
	 * Queries the state of order id, with the result type T set by the caller.
	 */
	override fun <T : BaseBean> queryPayOrderState(id: Int): Observable<T> =
        MineApiManager.api.queryGoldRechargeOrderState(id) as Observable<T>
		
}
