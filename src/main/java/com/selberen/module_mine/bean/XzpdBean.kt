/*
 * Models one response that extends BaseBean and wraps a single DataBean; it holds values only and
 * has no behavior of its own.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class XzpdBean(
    val data: DataBean
) : BaseBean() {
    /**
     * Int properties carry numeric values and String properties carry text; each is non-null with
     * no default, so building one directly needs every value.
     */
    data class DataBean(
        val love: Int,
        val lqxy: Int,
        val friendship: Int,
        val proportion: String,
        val grxz2: String,
        val grxz1: String,
        val gender1: String,
        val match: String,
        val gender2: String,
        val star2: String,
        val suggest: String,
        val match_case: String,
        val predestination: String,
        val review: String,
        val affection: Int,
        val attention: String,
        val forever: Int,
        val married: Int,
        val info: String
    )
}
