package com.selberen.library_network.bean

/**
 * Answer whose data is a single string, e.g. a login token or an upload signature.
 */
open class BaseStringDataBean : BaseBean() {
    /**
     * Stays empty when the answer has no data field.
     */
    var data: String = ""
}
