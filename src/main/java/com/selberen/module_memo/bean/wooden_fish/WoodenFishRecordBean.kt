/*
 * Plain data holder with no logic: the outer bean wraps one object of four integer fields.
 */
package com.selberen.module_memo.bean.wooden_fish

import com.selberen.library_network.bean.BaseBean

data class WoodenFishRecordBean(
    val data: DataBean
) : BaseBean() {
    data class DataBean(
        val todayMeritsVirtues: Int,
        val totalMeritsVirtues: Int,
        val highestHit: Int,
        val ranking: Int
    )
}
