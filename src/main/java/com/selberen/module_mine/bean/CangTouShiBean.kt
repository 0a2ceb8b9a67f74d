/*
 * Models a response whose data wraps a plain list of strings.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class CangTouShiBean(
    val data: DataBean,
) : BaseBean() {

    data class DataBean(
        val list: List<String>
    )
}
