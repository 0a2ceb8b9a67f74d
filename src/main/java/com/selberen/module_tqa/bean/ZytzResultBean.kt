package com.selberen.module_tqa.bean

import com.selberen.library_network.bean.BaseBean

/**
 * 【中医体质辨别】接口结果
 */
data class ZytzResultBean(val data: DataBean) : BaseBean() {
    /**
     * 体质名称及其特征、表现、调理与运动建议
     */
    data class DataBean(
        val id: Int,
        val tizhi: String,
        val zongtitezheng: String,
        val xingti: String,
        val changjianbiaoxian: String,
        val xinlitezheng: String,
        val fabingqingxiang: String,
        val shiyingnengli: String,
        val yinshitiaojie: String,
        val yaoshantiaoli: String,
        val yundongjianshen: String,
    )
}
