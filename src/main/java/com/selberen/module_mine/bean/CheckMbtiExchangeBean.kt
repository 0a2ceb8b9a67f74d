/*
 * Holds a response's list of records, each with id, userId, version and number.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class CheckMbtiExchangeBean(
  val data: List<DataBean>
) : BaseBean() {
  data class DataBean(
    val id: Int,
    val userId: Int,
    val version: String,
    val number: Int
  )
}
