/*
 * Drives the payment step for this test on top of the shared payment view model. getData loads the
 * user's custom data and remembers two entries by type code: one holding the last test order id,
 * one acting as a flag. A successful order creation stores the new order id. updateUserCustomData
 * then writes that id back and sets the flag to "true". For its ids to be real, getData should
 * finish first.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_pay

import android.app.Application

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.beanFlatMap
import com.selberen.library_business.bean.user.UserCustomDataListBean
import com.selberen.library_business.ui.activity.base_pay.BaseComposeCommonPayViewModel
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_network.bean.BaseBean

import kotlinx.coroutines.flow.MutableStateFlow

class Scl90TestPayViewModel(app: Application): BaseComposeCommonPayViewModel<Scl90TestPayRepository>(app) {

    /**
     * Custom data type code for the flag entry; its conf is written as "true".
     */
    private val userCustomDataChangeType = 10006
    /**
     * Custom data type code for the entry whose conf holds the last order id.
     */
    private val userCustomDataOrderType = 11006

    var spendId = 0
    var recordId = 0

    var spendGold = 0
    var spendFirstMoney = 0F
    var spendMoney = MutableStateFlow<Float>(0F)

    /**
     * The base payment flow orders this price, so set spendId before creating an order.
     */
    override fun getPayPriceId(): Int = spendId

    var mode = 1
    var version = "simple"
    var record = ""
    val payPersonCount = MutableStateFlow(0)

    val gender = MutableStateFlow(0)
    val age = MutableStateFlow(0)
    val time = MutableStateFlow(TimeUtil.getCurrentTime())

    var userCustomChangeId = 0
    var lastTestOrderId = 0
    var userCustomOrderId = 0

    override fun createOrderSuccess(order_id: String) {
        super.createOrderSuccess(order_id)
        // Runs after the base handling; a non-numeric order_id throws NumberFormatException here.
        lastTestOrderId = Integer.parseInt(order_id)
    }


    fun getData(){
        handleApiDataObserver(
            repository.getUserCustomData2(),
            object : IApiResult<UserCustomDataListBean> {
                override fun onSuccess(bean: UserCustomDataListBean) {
                    // If a type code appears more than once, the last matching entry wins; entries
                    // with other types are ignored.
                    for (_bean in bean.data) {
                        if (_bean.type == userCustomDataChangeType) {
                            userCustomChangeId = _bean.id
                            try {
                                java.lang.Boolean.parseBoolean(_bean.conf)
                            }catch (e:Exception) {
                                e.printStackTrace()
                            }
                        } else if (_bean.type == userCustomDataOrderType) {
                            userCustomOrderId = _bean.id
                            try {
                                // If conf is not a number, lastTestOrderId keeps its previous
                                // value and the error is only printed.
                                lastTestOrderId = Integer.parseInt(_bean.conf)
                            }catch (e:Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)

                }
            }
        )
    }

    fun updateUserCustomData(){
        // Mode 5 never writes custom data.
        if (mode == 5) return
        handleApiDataObserver(
            repository.updateUserCustomData2(userCustomDataOrderType, userCustomOrderId, lastTestOrderId.toString()).beanFlatMap {
                repository.updateUserCustomData2(userCustomDataChangeType, userCustomChangeId, "true")
            },
            object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {

                }

                override fun onError(e: Throwable) {
                    super.onError(e)

                }
            }
        )
    }
}
