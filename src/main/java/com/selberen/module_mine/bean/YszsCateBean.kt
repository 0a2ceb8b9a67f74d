/*
 * Models a response whose data is a read-only list of entries, each with two Int ids and a name.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class YszsCateBean(
    val data: List<DataBean>,
) : BaseBean() {
    data class DataBean(
        val tid: Int,
        val id: Int,
        val name: String,
    )
}
