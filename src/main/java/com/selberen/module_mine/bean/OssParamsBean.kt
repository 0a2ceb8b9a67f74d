/*
 * Models the server reply whose data field holds the signed policy and bucket details for an OSS
 * upload, every value kept as a string.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class OssParamsBean(
    val data: DataBean
) : BaseBean() {
    data class DataBean(
        val accessid: String,
        val policy: String,
        val signature: String,
        val dir: String,
        val bucket: String,
        val endpoint: String,
        val expire: String
    )
}
