/*
 * Declares the network calls a pay screen needs: create a WeChat or Alipay order for a price id
 * with optional extra parameters, and query an order's pay status by its numeric id, each
 * returning a typed response as an Observable.
 */
package com.selberen.library_business.ui.activity.base_pay

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_network.bean.BaseBean

import io.reactivex.Observable

import java.util.HashMap

abstract class BaseComposeCommonPayRepository: BaseRepository() {

    /**
     * 创建微信支付订单
     */
    abstract fun <T : BaseBean> createPayOrderWx(id: Int, arg: HashMap<String, Any>? = null): Observable<T>

    /**
     * 创建支付宝支付订单
     */
    abstract fun <T : BaseBean> createPayOrderAlipay(id: Int, arg: HashMap<String, Any>? = null): Observable<T>

    /**
     * 查询订单支付状态
     */
    abstract fun <T : BaseBean> queryPayOrderState(id: Int): Observable<T>
}
