/*
 * Describes a response as three nested data classes: JiriBean holds one DataBean, which holds a
 * list of DetailBean records.
 */
package com.selberen.module_home.bean

import com.selberen.library_network.bean.BaseBean

/**
 * Extends BaseBean and adds only the data field, which is non-null.
 */
data class JiriBean(
    val data: DataBean
) : BaseBean() {
    data class DataBean(
        val records: List<DetailBean>
    ) {
        /**
         * Every field is a non-null String except the Int id, so each record must carry all of
         * them.
         */
        data class DetailBean(
            val id: Int,
            val wxcy: String,
            val rulueli: String,
            val dizhi: String,
            val jieqi24: String,
            val pzbj: String,
            val ganzhi: String,
            val gongli: String,
            val chongsha: String,
            val shengxiao: String,
            val yi: String,
            val jsyq: String,
            val nongli: String,
            val zhishen: String,
            val xsyj: String,
            val nayin: String,
            val zhiri: String,
            val jieri: String,
            val xingzuo: String,
            val tszf: String,
            val ji: String,
            val date: String,
            val esbx: String,
            val zhishen12: String,
        )
    }
}
