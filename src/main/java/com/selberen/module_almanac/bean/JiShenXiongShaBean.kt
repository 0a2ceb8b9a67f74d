/*
 * Response model for the good-spirits and evil-spirits request. It extends BaseBean and wraps one
 * DataBean, whose fields hold each almanac item as a string.
 */
package com.selberen.module_almanac.bean

import com.selberen.library_network.bean.BaseBean

data class JiShenXiongShaBean(
    val data: JiShenXiongShaBean.DataBean
) : BaseBean() {


    data class DataBean(
        val esbx: String, //二十八星宿
        val caishen: String, //财神、喜神等方位神
        val xishen: String,
        val yinguishen: String,

        val fushen: String,
        val yangguishen: String,

        val zhishen12: String, //十二值神

        val fantaisui: String,

        val yjgx: String,
        val jsxs: String, //吉神凶煞
        val taisuiwei: String

    )

}
