/*
 * Response wrapper whose data field carries a list of shared MryyBean.DataBean records.
 */
package com.selberen.module_daily_test_content.bean

import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_network.bean.BaseBean

data class MryyListBean(val data: DataBean) : BaseBean() {
    data class DataBean(val records: List<MryyBean.DataBean>)
}
