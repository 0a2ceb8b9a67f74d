/*
 * Holds a daily saying response extending BaseBean, whose single data record carries the saying, a
 * note, picture strings and praise state.
 */
package com.selberen.library_business.bean.tools

import com.selberen.library_network.bean.BaseBean

/**
 * 每日一言
 */
data class MryyBean(
    val data: DataBean
) : BaseBean() {

    /**
     * Only praiseNum and isPraise are var, so praise can change in place while the other fields
     * stay fixed.
     */
    data class DataBean(
        val id: Int,
        /** 一言内容 */
        val content: String,
        val note: String,
        val picture: String,
        val picture2: String,
        val dateline: String,
        val fenxiangImg: String,
        val picture3: String,
        val picture4: String,
        /** 点赞数 */
        var praiseNum: Int,
        /** 是否点赞 */
        var isPraise: Boolean,
    )

}
