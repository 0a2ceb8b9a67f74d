package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseListDataBean

//每日任务集合请求bean
class DailyTaskBean : BaseListDataBean<DailyTaskBean.DataBean>() {

    //每日任务集合返回bean
    data class DataBean(
        val id: Int,
        val everydayTaskTitle: String,
        val taskType: Int,
        val norm: Int,
        val awardGoldNumber: Int,
        var isAccomplish: Boolean,
    )
}
