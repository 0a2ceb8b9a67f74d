/*
 * Response model extending BaseBean that nests two sign-in day counts under data.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class SignDayNumberBean(val data: DataBean) : BaseBean() {
    data class DataBean(val thisSigninNum: Int, val continuousSigninNum: Int)
}
