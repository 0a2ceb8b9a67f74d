package com.selberen.library_network.bean

/**
 * Answer whose data is a list of T. The list starts empty and is mutable, so callers can build a
 * bean locally and fill or replace its data; BaseViewModel reads its size to pick the no-data state.
 */
open class BaseListDataBean<T> : BaseBean() {
    /**
     * Stays an empty list when the JSON has no data, so reading its size needs no null check.
     */
    var data: MutableList<T> = ArrayList()
}
