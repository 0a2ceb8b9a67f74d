/*
 * Binds BaseListDataBean's element type to the nested DataBean, so each list entry is one
 * immutable DataBean.
 */
package com.selberen.library_business.bean.test

import com.selberen.library_network.bean.BaseListDataBean

class DailyTestBean : BaseListDataBean<DailyTestBean.DataBean>() {

    /**
     * isShow and isFree are Booleans, but haveSeen is an Int.
     */
    data class DataBean(
        val id: Int,
        val title: String,
        val img: String,
        val introduce: String,
        val introduceInfo: String,
        val tag: String,
        val version: String,
        val sort: Int,
        val isShow: Boolean,
        val isFree: Boolean,
        val haveSeen: Int,
    )
}
