package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

/**
 * 上传文件
 */
data class UpLoadFileBean(
    val data: DataBean
):BaseBean() {
    //上传文件
    data class DataBean(
        val url: List<String>
    )
}
