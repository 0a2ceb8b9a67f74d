/*
 * Extends the refresh and load-more ViewModel to keep two lists: rlst holds typed items and rlmlst
 * holds the mixed items for multi-layout screens. Incoming results are sorted into the refresh,
 * load-more or first-load path by the isRefreshing and isLoadingMore flags. The path also picks
 * which callback fires. Load-more appends to rlst and reports the inserted range through
 * onLoadMoreSuccess. Subclasses supply getCastItem to turn mixed items into RLST, and
 * getNotListCount to offset the insert position.
 */
package com.selberen.library_base.mvvm.base

import android.app.Application

abstract class BaseRefreshLoadMoreMultiViewModel<R : BaseRepository, RLST>(app: Application) :
    BaseRefreshLoadMoreViewModel<R, RLST>(app) {



    /*
        RLST 多布局返回结果专用
     */
    protected open fun handleMultiDataListSuccess(
        newList: MutableList<RLST>,
        newRlmlst: MutableList<Any>
    ) {
        // isRefreshing is checked first, so it wins if both flags are set; with neither set the
        // result is treated as a first load.
        if (isRefreshing) {
            if (newList.size == 0) {
                onRefreshNoData()
            } else {
                rlst.value = newList
                rlmlst.value = newRlmlst
                onRefreshSuccess()
            }
        } else if (isLoadingMore) {
            if (newList.size == 0) {
                onLoadMoreNoData()
            } else {
                var start = 0
                var count = newList.size
                // With 20 existing items and 10 new ones, start is 20 and count is 10; an absent
                // or empty list keeps start 0.
                if (rlst.value != null && rlst.value!!.size != 0) {
                    val oldList: MutableList<RLST> = rlst.value as MutableList<RLST>
                    start = oldList.size
                    count = newList.size
                    oldList.addAll(newList)
                    // The old list is changed in place and then assigned again, so observers are
                    // notified.
                    rlst.value = oldList
                    // rlmlst is replaced by newRlmlst rather than appended, unlike rlst.
                    rlmlst.value = newRlmlst
                } else {
                    rlst.value = newList
                    rlmlst.value = newRlmlst
                }
                onLoadMoreSuccess(start, count)
            }
        } else {
            if (newList.size == 0) {
                onLoadNoData()
            } else {
                rlst.value = newList
                rlmlst.value = newRlmlst
                onLoadSuccess()
            }
        }
    }


    /*
        返回非RLST类型结果
        将newList添加到rlmlst最后一项之后，并将其转为RLST类型数据添加到rlst中最后一项之后；
        对于index的估算，可以使用rlst.size - 非RLST项数量 的方法;
        应用于当去年数据集需要在尾部之后添加非RLST类型数据时使用;
     */
    protected open fun handleLoadMoreMultiDataListSuccess(
        newList: MutableList<Any>
    ){
        // Outside load-more the call returns without touching either list or firing a callback.
        if (!isLoadingMore){
            //非加载更多状态，return
            return
        }
        if (newList.size == 0) {
           onLoadMoreNoData()
        } else {
            var start = 0
            var count = newList.size
            // If rlst is null or empty, neither list changes and no callback fires.
            if(rlst.value != null && rlst.value!!.size != 0){
                val protoStart = getNotListCount()
                // Trailing mixed items are subtracted from the position; with 60 items in rlst,
                // getNotListCount returning 3 and 5 new items, start is 57 and count is 5.
                start = rlst.value!!.size - protoStart
                count = newList.size
                val tempOldRlst = rlst.value!!
                // Each mixed item is converted in order, so rlst grows by the same count as
                // rlmlst.
                tempOldRlst.addAll(getCastList(newList))
                rlst.value = tempOldRlst
                val tempOldMutiLlst = rlmlst.value!!
                tempOldMutiLlst.addAll(newList)
                rlmlst.value = tempOldMutiLlst
                onLoadMoreSuccess(start, count)
            }
        }
    }

    open fun getCastList(list: MutableList<Any>): MutableList<RLST>{
        val rlst: MutableList<RLST> = mutableListOf()
        list.forEach {
            rlst.add(getCastItem(it))
        }
        return rlst
    }

    /**
     * Called once per item by getCastList and must return an RLST for any element passed to
     * handleLoadMoreMultiDataListSuccess.
     */
    abstract fun getCastItem(item: Any): RLST





    //获取处于RLST末尾的非RLST类型数据数量，以此来合理估算列表插入位置；
    //例如RLST部分总长度为60，则插入部分数据之后列表位置长度为61、62；而此时往RLST中插入数据则是60、61
    abstract fun getNotListCount(): Int
}
