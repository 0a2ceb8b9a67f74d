/*
 * Holds one birthday record as the item type of BirthdayNetListBean; dates and times stay unparsed
 * strings.
 */
package com.selberen.module_memo.bean.birthday

data class BirthdayNetBean(

    val id: Int,
    val userId: Int,
    val name: String,
    val birthdayDate: String,
    val remindDate: String,
    val type: Int,
    val replenishField: Int,
    val version: Int,
    val createTime: String,
    val updateTime: String,
    val calendarJudge: Int,
)
