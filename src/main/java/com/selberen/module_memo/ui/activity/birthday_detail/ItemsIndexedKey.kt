/*
 * Turns an (index, item) key function into an index-only key by fetching that index's item from
 * the list.
 */
package com.selberen.module_memo.ui.activity.birthday_detail

import com.selberen.module_memo.bean.birthday.BirthdayEditBean

class ItemsIndexedKey(
    private val key: (index: Int, item: BirthdayEditBean) -> Any,
    private val items: List<BirthdayEditBean>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
