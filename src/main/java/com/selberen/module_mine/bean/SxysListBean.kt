package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

/**
 * 生肖运势
 */
data class SxysListBean(
    val data: List<SxysBean.DataBean>
):BaseBean()
