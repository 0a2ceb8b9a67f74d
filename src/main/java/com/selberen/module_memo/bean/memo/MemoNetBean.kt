/*
 * Holds a memo record as the item type of MemoNetListBean, keeping date fields as strings.
 */
package com.selberen.module_memo.bean.memo

data class MemoNetBean(
    val id: Int,
    val userId: Int,
    val title: String,
    val content: String,
    val remindDate: String,
    val type: Int,
    val replenishField: Int,
    val version: Int,
    val createTime: String,
    val updateTime: String
)
