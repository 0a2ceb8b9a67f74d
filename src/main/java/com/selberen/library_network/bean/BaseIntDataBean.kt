package com.selberen.library_network.bean

/**
 * Answer whose data is a single number, e.g. a new record id or the gold earned by a task.
 */
open class BaseIntDataBean : BaseBean() {
    /**
     * Stays 0 when the answer has no data field.
     */
    var data: Int = 0
}
