/*
 * Row model for a jiri detail list: a view type constant plus optional detail data, with the top
 * type as the default.
 */
package com.selberen.module_home.structs

import com.selberen.module_home.bean.JiriBean

class JiriDetailMultiItem(val type: Int = JIRIDETAIL_MULTI_ITEM_TYPE_TOP, val data: JiriBean.DataBean.DetailBean?) {

    companion object {
        const val JIRIDETAIL_MULTI_ITEM_TYPE_TOP = 1
        const val JIRIDETAIL_MULTI_ITEM_TYPE_DATA = 2
    }
}
