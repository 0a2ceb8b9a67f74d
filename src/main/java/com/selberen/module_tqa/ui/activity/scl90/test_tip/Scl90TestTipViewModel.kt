/*
 * Loads the price data and the previous answer record for the SCL-90 test and keeps the results on
 * the view model for the screen to read. getTestSpend fills four plain fields that are read later,
 * not observed. getTestRecord shows a loading dialog, which both callbacks hide, and publishes the
 * stored answers through the record LiveData. The two requests are independent, so either can be
 * called first.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_tip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.test.TestRecordBean
import com.selberen.library_business.bean.test.TestSpendBean
import com.selberen.library_business.handler.TestPriceHandler

class Scl90TestTipViewModel(app: Application): BaseViewModel<Scl90TestTipRepository>(app) {

    /**
     * These four stay 0 until a price response arrives, and an error leaves them unchanged.
     */
    var scl90TestSpendId = 0
    var scl90TestSpendMoney = 0f
    var scl90HaveSeen = 0
    var scl90PayPersonCount = 0

    /**
     * Starts as an empty string, so observers see "" before any record is loaded and also after a
     * response with no data.
     */
    val record = MutableLiveData<String>("")
    var recordId = 0

    fun getTestSpend() {
        val observable = repository.getTestSpend()
        handleApiDataObserver(observable, object : IApiResult<TestSpendBean> {
            override fun onSuccess(bean: TestSpendBean) {
                // The response list and the "scl-90" key are handed to TestPriceHandler, whose
                // callback supplies the item these fields are copied from.
                TestPriceHandler.getTestPriceByVersion("scl-90", bean.data) {
                    scl90TestSpendId = it.id
                    scl90TestSpendMoney = it.money
                    scl90HaveSeen = it.haveSeen
                    scl90PayPersonCount = it.purchaseNumber
                }
            }

            override fun onError(e: Throwable) {}

        })
    }

    fun  getTestRecord() {
        onShowLoadingDialog()
        val observable = repository.getTestRecord("scl-90")
        handleApiDataObserver(observable, object : IApiResult<TestRecordBean> {
            override fun onSuccess(bean: TestRecordBean) {
                onHideLoadingDialog()
                // A null data block is treated as "no saved record", so recordId and record are
                // reset instead of keeping earlier values.
                if (bean.data != null) {
                    recordId = bean.data.id
                    record.value = bean.data.topicRecord
                } else {
                    recordId = 0
                    this@Scl90TestTipViewModel.record.value = ""
                }
            }

            override fun onError(e: Throwable) {
                onHideLoadingDialog()
            }

        })
    }

}
