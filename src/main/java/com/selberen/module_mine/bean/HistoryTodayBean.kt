/*
 * Holds the "history today" response: the data field wraps a list of entries, each with an image,
 * year, month, day, title and content.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

/**
 * 历史上的今天
 */
 data class HistoryTodayBean(val data:DataBean): BaseBean() {

    data class DataBean(val list:List<HistoryBean>){
        data class HistoryBean(
            val img: String,
            val month: Int,
            val year: Int,
            val title: String,
            val day: Int,
            val content: String
        )
    }

}
