/*
 * Article category list: the list base holds DataBean rows with id, name and sort.
 */
package com.selberen.module_home.bean

import com.selberen.library_network.bean.BaseListDataBean

//文章分类列表
class WzzxCateBean : BaseListDataBean<WzzxCateBean.DataBean>() {
    data class DataBean(
        val id: Int,
        val name: String,
        val sort: Int
    )
}
