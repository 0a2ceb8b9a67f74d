/*
 * Holds one search response as nested immutable data classes: the BaseBean subclass wraps a
 * DataBean, whose content list carries one ContentBean per result.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class ZgjmBean(
    val data: DataBean,
) : BaseBean() {

    data class DataBean(
        val contentlist: List<ContentBean>, // 内容列表
    ) {

        data class ContentBean(
            val name: String, // 项目名称
            val detailList: List<String>, // 项目内容
            val title: String, // 搜索结果的标题
            val description: String, // 搜索结果的简介
        )
    }
}
