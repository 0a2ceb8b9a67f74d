/*
 * Nested plain data holders; one row type serves both rankingList entries and myRanking.
 */
package com.selberen.module_memo.bean.wooden_fish

import com.selberen.library_network.bean.BaseBean

data class QmyRankBean(
    val data: DataBean
) : BaseBean() {
    data class DataBean(
        val rankingList: List<RankBean>,
        val myRanking: RankBean
    ) {
        /**
         * ranking is a String here, unlike the Int ranking in WoodenFishRecordBean.
         */
        data class RankBean(
            val avatar: String,
            val userNick: String,
            val todayMeritsVirtues: Int,
            val ranking: String
        )
    }
}
