/*
 * Desire entry whose isLikeByMe (default false) and avatar are mutable.
 */
package com.selberen.module_memo.bean.flower_lantern

data class DesireBean(
    val id: Int,
    val desire: String,
    var isLikeByMe: Boolean = false,
    var avatar: String
)
