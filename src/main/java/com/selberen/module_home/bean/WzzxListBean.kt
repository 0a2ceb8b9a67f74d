/*
 * Article list model: the list base holds DataBean rows, each an article with type id, title,
 * images, content and sort.
 */
package com.selberen.module_home.bean

import com.selberen.library_network.bean.BaseListDataBean

//文章列表
class WzzxListBean : BaseListDataBean<WzzxListBean.DataBean>() {
    data class DataBean(
        val id: Int,
        val articleTypeId: Int,
        val title: String,
        val img: String,
        val content: String,
        val contentImg: String,
        val haveSeen: Int,
        val sort: Int
    )
}
