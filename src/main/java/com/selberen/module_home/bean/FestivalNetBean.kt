/*
 * Models the getFestivalsByYear response as a BaseListDataBean of FestivalBean entries. Each entry
 * holds date strings and nested HBean items made of a genus and a name.
 */
package com.selberen.module_home.bean

import com.selberen.library_network.bean.BaseListDataBean

class FestivalNetBean : BaseListDataBean<FestivalNetBean.FestivalBean>() {
    data class FestivalBean(
        val holiday: String, //元旦
        val begin: String, //2023-10-23
        val end: String, //2023-10-23
        val day: String,
        val h: List<HBean>,
    ) {
        data class HBean(
            val genus: String,
            val name: String,
        )
    }
}
