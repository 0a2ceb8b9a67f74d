/*
 * Paged-list ViewModel for Compose that never mutates the current lists in place. It always
 * assigns new list objects to rlst and rlmlst, so their observers receive a new value.
 * handleMultiDataListSuccess branches on isRefreshing, then isLoadingMore, otherwise treating the
 * call as a first load. It calls the matching no-data or success callback for that branch. On load
 * more, it reports the previous size and the number of added items to onLoadMoreSuccess.
 */
package com.selberen.library_base.compose

import android.app.Application
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreMultiViewModel
import com.selberen.library_base.mvvm.base.BaseRepository

/**
 * 适合使用compose写的多种数据类型的辅助上拉加载和下拉刷新的VM
 *
 *
 * 注意，rlst 类型应该为List<>
 */
abstract class BaseComposeRefreshLoadMoreMultiViewModel<R : BaseRepository, RLST> :
    BaseRefreshLoadMoreMultiViewModel<R, RLST> {
    constructor(app: Application) : super(app)

    /**
     *  使用compose，分页加载优化
     */
    public override fun handleMultiDataListSuccess(newList: MutableList<RLST>, newRlmlst: MutableList<Any>) {
        if (isRefreshing) {
            //下拉刷新成功
            if (newList.isEmpty()) {
                // An empty refresh result leaves the existing lists as they were.
                onRefreshNoData()
            } else {//这里通过重新赋值给 rlst
                rlst.value = newList
                rlmlst.value = newRlmlst
                onRefreshSuccess()
            }
        } else if (isLoadingMore) { //上拉加载成功
            if (newList.isEmpty()) {
                onLoadMoreNoData()
            } else {
                val lastSize: Int
                var nowSize: Int
                // With 20 old items and 10 new ones, lastSize is 20, nowSize is 10 and rlst
                // becomes a 30-item list.
                if (rlst.value != null && rlst.value!!.isNotEmpty()) {//最新数据追加到旧数据中
                    lastSize = rlst.value!!.toMutableList().size
                    nowSize = newList.size
                    // The old list is copied and extended so that a different list object is
                    // assigned rather than the same one changed.
                    val datalist = rlst.value!!.toMutableList()
                    datalist.addAll(newList)
                    rlst.value = datalist
                    rlmlst.value = newRlmlst
                } else {
                    lastSize = 0
                    nowSize = newList.size
                    rlst.value = newList
                    rlmlst.value = newRlmlst
                }
                onLoadMoreSuccess(lastSize, nowSize)
            }
        } else {//第一次加载成功
            if (newList.isEmpty()) {
                onLoadNoData()
            } else {
                rlst.value = newList
                rlmlst.value = newRlmlst
                onLoadSuccess()
            }
        }
    }

    /**
     * 处理多数据类型的集合逻辑（只用于上拉加载多数据类型的数据处理，且只能用于加载更多，下拉刷新不适用）
     *
     *
     * 若无数据集合使用multiData赋值（即不使用父类自动处理多种数据类型集合功能这里就不用调用）
     *
     * @param newList 若无需要在appendMultiDataList()之前调用;若有需要在之后调用
     */
    public override fun handleLoadMoreMultiDataListSuccess(newList: MutableList<Any>) {
        // This does nothing unless a load-more is in progress.
        if (!isLoadingMore) {
            return
        }
        val lastSize: Int
        val nowSize: Int
        if (newList.isEmpty()) {
            onLoadMoreNoData()
        } else {
            if (rlst.value == null || rlst.value!!
                    .isEmpty()
            ) {
                // When there is no existing rlst data, this returns without calling either
                // callback.
                return
            }
            // getNotListCount() is subtracted from the current size, so a size of 22 with a count
            // of 2 gives lastSize 20.
            lastSize = rlst.value!!.size - getNotListCount()
            nowSize = newList.size
            //type为类型的集合追加到list的末尾
            val datalist = rlst.value!!.toMutableList()
            // rlst receives the items after getCastList, rlmlst receives newList unchanged, and
            // nowSize counts newList itself.
            datalist.addAll(getCastList(newList))
            rlst.value = datalist
            //multiData追加到multiData的末尾
            val multiDataList: MutableList<Any> = rlmlst.value!!.toMutableList()
            multiDataList.addAll(newList)
            rlmlst.value = multiDataList
            onLoadMoreSuccess(lastSize, nowSize)
        }
    }
}
