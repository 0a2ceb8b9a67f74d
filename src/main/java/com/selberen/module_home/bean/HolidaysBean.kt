/*
 * Parses the getHolidaysByYear response as a BaseBean whose data object nests a second data list
 * of HolidayBean entries, so callers read the holidays from data.data.
 */
package com.selberen.module_home.bean

import com.selberen.library_network.bean.BaseBean

data class HolidaysBean(
    val data: DataBean,
) : BaseBean() {

    data class DataBean(
        val data: List<HolidayBean>,
    ) {
        data class HolidayBean(
            val inverse_days: List<String>,
            val holiday_remark: String, //排休安排如下图
            val begin: String, //2024-02-10  开始时间
            val end: String,//2024-02-17  结束时间
            val holiday: String//春节,
        )
    }
}
