/*
 * Models a response in three nested levels, data to pagebean to contentlist, so each ContentBean
 * is reached through that chain; the classes hold values only.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class YszsBean(
    val data: DataBean
) : BaseBean() {
    data class DataBean(
        val pagebean: PageBean
    ) {
        /**
         * contentlist is a MutableList, so its entries can be added or removed in place.
         */
        data class PageBean(
            val contentlist: MutableList<ContentBean>
        ) {
            data class ContentBean(
                val keywords: String,
                val wapurl: String,
                val intro: String,
                val tname: String,
                val ctime: String,
                val media_name: String,
                val id: String,
                val title: String,
                val url: String,
                val tid: Int
            )
        }
    }
}
