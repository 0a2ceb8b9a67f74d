/*
 * Models a response whose payload holds one detail record for each of five periods, on top of the
 * fields it inherits from BaseBean.
 */
package com.selberen.module_home.bean

import com.selberen.library_network.bean.BaseBean

data class XzysBean(
    val `data`: DataBean
): BaseBean() {
    /**
     * Every period field uses the same DetailBean type, so code that reads one period reads any
     * other the same way.
     */
    data class DataBean(
        val week: DetailBean,
        val month: DetailBean,
        val tomorrow: DetailBean,
        val year: DetailBean,
        val day: DetailBean
    ){
        /**
         * The star ratings and lucky_num are Int, while every index field is a String.
         */
        data class DetailBean(
            val money_star: Int,
            val xrxz: String,
            val love_txt: String,
            val health_txt: String,
            val lucky_num: Int,
            val money_txt: String,
            val summary_star: Int,
            val love_star: Int,
            val lucky_day: String,
            val work_txt: String,
            val lucky_color: String,
            val time: String,
            val grxz: String,
            val general_txt: String,
            val week_notice: String,
            val day_notice: String,
            val work_star: Int,
            val general_index: String,
            val love_index: String,
            val work_index: String,
            val money_index: String,
            val lucky_time: String,
            val lucky_direction: String
        )
    }
}
