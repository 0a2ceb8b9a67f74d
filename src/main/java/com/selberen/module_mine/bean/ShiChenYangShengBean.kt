/*
 * Response model that binds BaseListDataBean to its nested DataBean, so the inherited payload is
 * typed by these records.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseListDataBean

class ShiChenYangShengBean : BaseListDataBean<ShiChenYangShengBean.DataBean>() {

    data class DataBean(
        val id: Int,
        val shichen: String,
        val endTime: Int,
        val dangling: String,
        val zhu: String,
        val ying: String,
        val biaoti: String,
        val neirong: String
    )

}
