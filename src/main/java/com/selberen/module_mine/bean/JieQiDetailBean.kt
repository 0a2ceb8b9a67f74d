/*
 * Response holding one detail record of text fields such as name, date and pic, plus a list of
 * time entries.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class JieQiDetailBean(val data: DataBean) : BaseBean() {

    data class DataBean(
        val date: String,
        val jianjie: String,
        val name: String,
        val youlai: String,
        val yangsheng: String,
        val back: String,
        val xisu: String,
        val pic: String,
        val jieqiid: String,
        val list: List<NextTimeBean>,
    ) {
        /**
         * Wraps a single time string per entry.
         */
        data class NextTimeBean(val time: String)
    }
}
