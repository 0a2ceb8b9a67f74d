/*
 * Response data is a plain list of entries, each holding one keyword.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class HotJieMengBean(val data: List<KeywordBean>) : BaseBean() {

    data class KeywordBean(
        val keyword: String,
    )
}
