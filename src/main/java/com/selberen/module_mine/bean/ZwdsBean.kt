/*
 * Models a chart response as nested immutable data classes: the BaseBean subclass wraps a
 * DataBean, which wraps one ResultBean holding summary fields plus a pan list of PanBean entries.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class ZwdsBean(
    val data: DataBean,
) : BaseBean() {

    data class DataBean(
        val result: ResultBean,
    ) {

        data class ResultBean(
            val yy: String,
            val wx: String, // 五行局
            val sg: String,
            val sx: String,
            val sz: String,
            val mg: String, // 命宫
            val mz: String, // 命主
            val pan: List<PanBean>,
        ) {

            /**
             * Each entry ties one palace to its earthly branch and to the lists of stars placed
             * there; every field is non-nullable.
             */
            data class PanBean(
                val palace: String, // 宫位
                val bLimit: String,
                val branch: String, // 地支
                val sLimit: List<String>,
                val twelve: List<String>, // 十二长生
                val assist: List<String>, // 辅星
                val main: List<String>, // 主星
            )
        }
    }
}
