package com.selberen.library_network.bean

/**
 * Common shape of every backend answer: a status code and a message. Subclasses add their own
 * data property. The code stays 0 until the JSON sets it; callers treat 200 (and in
 * handleApiDataObserver also 0) as success and 10000 as an invalid login token.
 */
open class BaseBean {
    var code: Int = 0
    /**
     * Gson keeps this non-null default when the JSON has no msg.
     */
    var msg: String = ""
}
