/*
 * Extends BaseBean and wraps exactly one DataBean under data, whose topicRecord is a plain String.
 */
package com.selberen.library_business.bean.test

import com.selberen.library_network.bean.BaseBean

data class TestRecordBean(
    val data: DataBean
) : BaseBean() {

    data class DataBean(
        val id: Int,
        val topicRecord: String,
        val version: String,
    )
}
