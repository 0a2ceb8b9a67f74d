/*
 * Nested plain data holders with no logic: the outer bean wraps a medal list plus a percentage.
 */
package com.selberen.module_memo.bean.wooden_fish

import com.selberen.library_network.bean.BaseBean

data class QmyMedalBean(
    val data: DataBean
) : BaseBean() {
    data class DataBean(
        val list: List<MedalBean>,
        val surpassPercentage: Int
    ) {
        /**
         * createTime stays a String here; nothing parses it.
         */
        data class MedalBean(
            val id: Int,
            val headline: String,
            val myCondition: Int,
            val logoBright: String,
            val logoAsh: String,
            val type: Int,
            val isBright: Boolean,
            val createTime:String
        )
    }
}
