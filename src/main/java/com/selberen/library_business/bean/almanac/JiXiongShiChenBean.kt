/*
 * Holds a response payload as immutable Kotlin data classes: the outer bean extends BaseBean and
 * wraps one DataBean, which holds twelve entries of the same nested type.
 */
package com.selberen.library_business.bean.almanac

import com.selberen.library_network.bean.BaseBean

data class JiXiongShiChenBean(
    val data: DataBean
) : BaseBean() {

    data class DataBean(
        val chou: ShiChenBean,
        val shen: ShiChenBean,
        val zi: ShiChenBean,
        val hai: ShiChenBean,
        val si: ShiChenBean,
        val mao: ShiChenBean,
        val cheng: ShiChenBean,
        val wei: ShiChenBean,
        val xu: ShiChenBean,
        val wu: ShiChenBean,
        val you: ShiChenBean,
        val yin: ShiChenBean
    ) {

        /**
         * Each of its six fields is a non-null String, so all twelve entries in DataBean share one
         * shape.
         */
        data class ShiChenBean(
            val jishen: String,
            val jixiong: String,
            val shizhu: String,
            val xiongshen: String,
            val shijian: String,
            val shichong: String
        )
    }
}
