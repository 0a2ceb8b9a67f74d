/*
 * Declares the GET endpoints of the VIP purchase flow, each returning an RxJava Observable: fetch
 * the price list, create an Alipay or WeChat recharge order for an id, then query an order's pay
 * state.
 */
package com.selberen.module_vip.api

import com.selberen.library_network.bean.BaseIntDataBean
import com.selberen.module_vip.bean.CreateVipRechargeOrderAlipayBean
import com.selberen.module_vip.bean.CreateVipRechargeOrderWxBean
import com.selberen.module_vip.bean.VipPriceListBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The create-order calls send id as a query parameter, while the state query puts it in the path,
 * so id 12 requests /api/token/selectOrderPayState/12.
 */
interface VipApiService {

    /**
     * vip 价格列表
     */
    @GET("/api/token/openVipMoneyList")
    fun getVipPriceList(): Observable<VipPriceListBean>

    /**
     * 支付宝创建充值订单
     */
    @GET("/api/token/createAppVipOrderAli")
    fun createVipOrderAlipay(
        @Query("id") id: Int
    ): Observable<CreateVipRechargeOrderAlipayBean>

    /**
     * 微信创建充值订单
     */
    @GET("/api/token/createAppVipOrderWx")
    fun createVipOrderWx(
        @Query("id") id: Int
    ): Observable<CreateVipRechargeOrderWxBean>

    /**
     * 查询充值支付结果
     */
    @GET("/api/token/selectOrderPayState/{id}")
    fun queryVipRechargeOrderState(
        @Path("id") id: Int
    ): Observable<BaseIntDataBean>
}
