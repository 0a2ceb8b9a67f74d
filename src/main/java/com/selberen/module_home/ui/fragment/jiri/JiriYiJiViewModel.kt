/*
 * Loads the yi or ji list for the current tab and flattens it into rows for a single multi-type
 * adapter. position picks the luckyDay key, and each success replaces the whole jiriYiJiMultiList
 * value with a new list.
 */
package com.selberen.module_home.ui.fragment.jiri

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_home.bean.JiriYiJiMultiListBean
import com.selberen.module_home.bean.JiriYiJiTypeBean
import kotlinx.coroutines.flow.MutableStateFlow

class JiriYiJiViewModel(app: Application) : BaseViewModel<JiriYiJiRepository>(app) {

    /**
     * 0:宜 1:忌
     */
    var position: Int = 0

    //合并的适配器的数据源
    val jiriYiJiMultiList = MutableStateFlow(JiriYiJiMultiListBean())

    fun getJiriYiJiType() {
        // Any position other than 0 is treated as "ji". The request goes through getJiriYiJiList,
        // which returns types together with their items.
        var luckyDay = if (position == 0) "yi" else "ji"
        handleApiDataObserver(repository.getJiriYiJiList(luckyDay = luckyDay),
            object : IApiResult<JiriYiJiTypeBean> {
                override fun onSuccess(bean: JiriYiJiTypeBean) {
                    // Each type produces two rows: a type-1 header and a type-2 row holding all of
                    // that type's items. For example, types with 3 and 0 items give four rows, the
                    // last being a type-2 row with an empty list.
                    val multiData = JiriYiJiMultiListBean()
                    //循环添加类型及下方的项目子项
                    for (yiJiTypeBean in bean.data) {
                        //类型
                        multiData.data.add(
                            JiriYiJiMultiListBean.TypeBean(
                                type = 1, name = yiJiTypeBean.typeName,
                                list = ArrayList()
                            )
                        )

                        val luckyDayBean =
                            ArrayList<JiriYiJiMultiListBean.TypeBean.ItemBean>()

                        for (item in yiJiTypeBean.luckydays) {
                            luckyDayBean.add(
                                JiriYiJiMultiListBean.TypeBean.ItemBean(
                                    item.property,
                                    item.id,
                                    item.typeId
                                )
                            )
                        }

                        //项目
                        multiData.data.add(
                            JiriYiJiMultiListBean.TypeBean(
                                type = 2,
                                name = "",
                                list = luckyDayBean
                            )
                        )
                    }
                    // Replaces the value instead of changing the old list, so collectors of the
                    // StateFlow see a new object on every successful load.
                    jiriYiJiMultiList.value = multiData
                }
            }, true
        )
    }

}
