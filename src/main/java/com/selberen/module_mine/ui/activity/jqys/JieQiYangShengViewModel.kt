/*
 * Loads one solar term's detail and holds display state for it. getAllJieQi fetches the term list,
 * stores the current term's jieqiid in id and only then runs the caller's block. getJieQiDetail
 * sends that id, so it must run after id has been set, either there or by the caller. This class
 * never changes the ShowAll flags or bgImgHeight.
 */
package com.selberen.module_mine.ui.activity.jqys

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.almanac.SolarTermsBean
import com.selberen.library_business.config.VarConfig
import com.selberen.library_common.util.DateUtil
import com.selberen.module_mine.bean.JieQiDetailBean
import kotlinx.coroutines.flow.MutableStateFlow

class JieQiYangShengViewModel(app: Application) : BaseViewModel<JieQiYangShengRepository>(app) {

    var id = 0
    val jieQiDetail = MutableStateFlow<JieQiDetailBean.DataBean?>(null)
    val jianjieShowAll = MutableStateFlow(false)
    val youlaiShowAll = MutableStateFlow(false)
    val xisuShowAll = MutableStateFlow(false)

    val bgImgHeight = MutableStateFlow(0)

    fun getJieQiDetail() {
        // The year comes from DateUtil.getCurrentYear rather than VarConfig.JIEQI_YEAR, so the two
        // requests may ask about different years.
        handleApiDataObserver(repository.getJieQiDetail(id, DateUtil.getCurrentYear()),
            object : IApiResult<JieQiDetailBean> {
                override fun onSuccess(bean: JieQiDetailBean) {
                    jieQiDetail.value = bean.data
                }
            }, true)
    }

    fun getAllJieQi(block: () -> Unit) {
        handleApiDataObserver(repository.getSolarTerms(VarConfig.JIEQI_YEAR),
            object : IApiResult<SolarTermsBean> {
                override fun onSuccess(bean: SolarTermsBean) {
                    id = bean.data.now.jieqiid
                    block.invoke()
                }
            }, true)
    }
}
