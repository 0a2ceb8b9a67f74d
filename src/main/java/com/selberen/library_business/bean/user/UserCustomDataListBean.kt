/*
 * Subclasses BaseListDataBean with DataBean as its type argument.
 */
package com.selberen.library_business.bean.user

import com.selberen.library_network.bean.BaseListDataBean

//用户自定义配置信息
class UserCustomDataListBean : BaseListDataBean<UserCustomDataListBean.DataBean>() {
    /**
     * Unlike TQAArgumentBean, no field has a default, so all four are required.
     */
    data class DataBean(
        val id: Int,
        val userId: Int,
        val conf: String,
        val type: Int
    )
}
