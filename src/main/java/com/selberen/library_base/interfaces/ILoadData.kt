/*
 * Callbacks for each state of an initial page load: loading, success, generic error, connect
 * error, no network, no data and timeout.
 */
package com.selberen.library_base.interfaces

interface ILoadData {
    fun onLoading()
    fun onLoadSuccess()
    fun onLoadError(e: Throwable)
    fun onLoadConnectError()
    fun onLoadNoNetwork()
    fun onLoadNoData()
    fun onLoadTimeOut()
}
