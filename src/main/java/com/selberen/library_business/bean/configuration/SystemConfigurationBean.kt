/*
 * Models a configuration response that extends BaseBean, whose data holds a list of system-control
 * entries.
 */
package com.selberen.library_business.bean.configuration

import com.google.gson.annotations.SerializedName
import com.selberen.library_network.bean.BaseBean

data class SystemConfigurationBean(
    val data: DataBean
) : BaseBean() {
    data class DataBean(
        val systemControl: List<SystemControlBean>
    ) {
        /**
         * Gson maps the JSON key versions onto version; the other fields keep their own names.
         */
        data class SystemControlBean(
            val id: Int,
            val type: Int,
            val channel: String,
            @SerializedName("versions")
            val version: String,
            val packageName: String,
            val configuration: String
        )
    }
}
