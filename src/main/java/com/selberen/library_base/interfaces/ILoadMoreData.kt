/*
 * Same set of states for appending more items; success reports the start position and the count of
 * new items.
 */
package com.selberen.library_base.interfaces

interface ILoadMoreData {
    fun onLoadingMore()
    fun onLoadMoreSuccess(start: Int, count: Int)
    fun onLoadMoreError(e: Throwable)
    fun onLoadMoreConnectError()
    fun onLoadMoreNoNetwork()
    fun onLoadMoreNoData()
    fun onLoadMoreTimeout()
}
