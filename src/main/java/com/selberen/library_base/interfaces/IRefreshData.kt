/*
 * The same state callbacks, this time for a refresh of data already loaded.
 */
package com.selberen.library_base.interfaces

interface IRefreshData {
    fun onRefreshing()
    fun onRefreshSuccess()
    fun onRefreshError(e: Throwable)
    fun onRefreshConnectError()
    fun onRefreshNoNetwork()
    fun onRefreshNoData()
    fun onRefreshTimeOut()
}
