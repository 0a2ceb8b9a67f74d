/*
 * Body of the getOssParams response: data holds the upload policy, signature, bucket, endpoint and
 * directory, with expire kept as text.
 */
package com.selberen.module_account.bean

import com.selberen.library_network.bean.BaseBean

data class OssParamsBean(val data: DataBean) : BaseBean() {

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
