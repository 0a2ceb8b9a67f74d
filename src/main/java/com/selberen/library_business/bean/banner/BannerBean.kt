/*
 * Models a banner response by binding the generic base class to DataBean, a flat record of one
 * banner's fields.
 */
package com.selberen.library_business.bean.banner

import com.selberen.library_network.bean.BaseListDataBean

class BannerBean : BaseListDataBean<BannerBean.DataBean>(){

    data class DataBean
        (
        val id: Int,
        val title: String,
        val url: String,
        val type: Int,
        val tarUrl: String,
        val sequence: Int,
        val display: Int
    )
}
