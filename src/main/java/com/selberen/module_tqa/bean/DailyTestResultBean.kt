/*
 * Parses the daily-question result response as a BaseListDataBean whose rows each carry resType,
 * title, field, value and version.
 */
package com.selberen.module_tqa.bean

import com.selberen.library_network.bean.BaseListDataBean

class DailyTestResultBean : BaseListDataBean<DailyTestResultBean.DataBean>() {

    data class DataBean(
        val id: Int,
        val resType: String,
        val title: String,
        val field: String,
        val value: String,
        val version: String,
    )
}
