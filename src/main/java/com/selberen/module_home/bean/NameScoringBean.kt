/*
 * Name-scoring result: BaseBean plus a data wrapper whose contentList holds groups of explanation
 * strings.
 */
package com.selberen.module_home.bean

import com.selberen.library_network.bean.BaseBean

//姓名测分结果实体类
data class NameScoringBean(
    val data: DataBean,
) : BaseBean() {
    data class DataBean(
        val contentList: List<ExpListBean>,
    ) {
        data class ExpListBean(
            val expList: List<String>,
        )
    }
}
