/*
 * Models a response whose data is a tree of districts.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class AddressBean(
    val data: DistrictBean,
) : BaseBean() {

    /**
     * Children use this same type, so nesting goes to any depth.
     */
    data class DistrictBean(
        val adcode: String,
        val name: String,
        val districts: List<DistrictBean>
    )
}
