/*
 * Binds BaseListDataBean to entries that pair a number of days with a gold award.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseListDataBean

class SignTaskBean : BaseListDataBean<SignTaskBean.DataBean>() {

    data class DataBean(val id: Int, val numberDays: Int, val awardGold: Int)

}
