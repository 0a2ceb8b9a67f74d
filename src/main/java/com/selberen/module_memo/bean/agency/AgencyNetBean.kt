/*
 * Immutable record of one agency item from getAgencyList; as a data class it gets value equality
 * and copy.
 */
package com.selberen.module_memo.bean.agency

data class AgencyNetBean(
    val id: Int,
    val userId: Int,
    val content: String,
    val remindDate: String,
    val type: Int,
    val version: Int,
    val createTime: String,
    val updateTime: String,
    val priority: Int,
    val status: Int
) {

}
