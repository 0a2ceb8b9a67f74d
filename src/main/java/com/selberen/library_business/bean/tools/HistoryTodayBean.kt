/*
 * Holds a response extending BaseBean that wraps one data record with a list of historical events,
 * each carrying image, title, content and integer year, month and day.
 */
package com.selberen.library_business.bean.tools

import com.selberen.library_network.bean.BaseBean

/**
 * 历史上的今天
 */
data class HistoryTodayBean(
    val data: DataBean
) : BaseBean() {


    /**
     * Wraps the event list in a read-only, non-null List.
     */
    data class DataBean(
        val list: List<HistoryBean>

    ) {

        /**
         * 历史事件
         */
        data class HistoryBean(
            val img: String,
            val month: Int,
            val year: Int,
            val title: String,
            val day: Int,
            val content: String,
        )

    }

}
