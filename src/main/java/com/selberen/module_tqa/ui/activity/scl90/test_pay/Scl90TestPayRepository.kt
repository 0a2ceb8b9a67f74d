/*
 * Supplies the payment screen's network calls through TqaApiManager. It creates WeChat or Alipay
 * orders for a price id, polls order status, and reads or writes per-user custom data entries. The
 * view model calls these and casts the order results to whatever bean type the base payment flow
 * asks for.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_pay

import com.selberen.library_business.bean.user.UserCustomDataListBean
import com.selberen.library_business.ui.activity.base_pay.BaseComposeCommonPayRepository
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_tqa.api.TqaApiManager

import io.reactivex.Observable

import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class Scl90TestPayRepository: BaseComposeCommonPayRepository() {

    /**
     * Both order calls ignore arg and always send detainment = false.
     */
    override fun <T : BaseBean> createPayOrderWx(id: Int, arg: HashMap<String, Any>?): Observable<T> {
        // Unchecked generic cast: if T does not match the bean the API returns, the
        // ClassCastException only appears when an item is used.
        return TqaApiManager.api.createTestPayOrderWx(id = id, detainment = false) as Observable<T>
    }

    override fun <T : BaseBean> createPayOrderAlipay(id: Int, arg: HashMap<String, Any>?): Observable<T> {
        return TqaApiManager.api.createTestPayOrderAlipay(id = id, detainment = false) as Observable<T>
    }

    /**
     * Polls with the same id passed in, so the caller must supply the id used to create the order.
     */
    override fun <T : BaseBean> queryPayOrderState(id: Int): Observable<T> {
        return TqaApiManager.api.queryTestOrderStatus(id) as Observable<T>
    }

    /**
     * Sends a JSON body of type, id and conf; conf is always a string, so callers format numbers
     * or booleans themselves, e.g. order 123 becomes "123".
     */
    fun updateUserCustomData2(type:Int, id: Int, conf:String): Observable<BaseBean> {
        val jsonObject = JSONObject().apply {
            put("type", type)
            put("id", id)
            put("conf", conf)
        }
        return TqaApiManager.api.updateUserCustomData2(jsonObject.toString().toRequestBody())
    }

    fun getUserCustomData2(): Observable<UserCustomDataListBean> {
        return  TqaApiManager.api.getUserCustomData2()
    }
}
