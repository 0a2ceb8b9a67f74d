/*
 * Parses the MBTI exchange check response: a BaseBean whose data lists exchange records.
 */
package com.selberen.module_tqa.bean

import com.selberen.library_network.bean.BaseBean

data class CheckMbtiExchangeBean(val data: List<DataBean>) : BaseBean() {

    data class DataBean(
        val id: Int,
        val userId: Int,
        val version: String,
        val number: Int,
    )
}
