/*
 * Holds the memo detail screen's editable list of MemoEditBean items and its search text.
 * getMemoList wraps each locally stored memo in a MemoEditBean and passes the list to
 * initEditList. deleteMemoByList sends ids to the repository and ignores the reply. Selection
 * changes never mutate an item; they put a fresh MemoEditBean with the same memo at that index.
 */
package com.selberen.module_memo.ui.activity.memo_detail

import android.app.Application
import androidx.compose.runtime.mutableStateOf

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.interfaces.IResult
import com.selberen.library_base.mvvm.edit.BaseEditViewModel
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_memo.bean.memo.MemoDBListBean
import com.selberen.module_memo.bean.memo.MemoEditBean

class MemoDetailViewModel(app: Application) :
    BaseEditViewModel<MemoDetailRepository, MemoEditBean>(app) {
    /**
     * The search field's text. It is kept here so that every reload applies it.
     */
    val searchKey = mutableStateOf("")

    /**
     * Loads every local memo, filtered by keyword (the search field's, unless another is given),
     * and replaces the edit list, which drops any current selection.
     */
    fun getMemoList(keyword: String? = searchKey.value.ifEmpty { null }) {
        handleDataObserver(repository.getLocalMemoList(null, keyword),
            object : IResult<MemoDBListBean> {
                override fun onSuccess(data: MemoDBListBean) {
                    val list = mutableListOf<MemoEditBean>()
                    data.data.forEach {
                        list.add(MemoEditBean(it))
                    }
                    initEditList(list)
                }
            })
    }

    fun deleteMemoByList(ids: List<Int>) {
        handleApiDataObserver(repository.deleteMemoByList(ids),
            object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                }
            })
    }

    /**
     * Linear search by memo id that returns -1 when editList is unset or nothing matches; for
     * example, ids [3, 7] and id 7 give 1.
     */
    fun getIndexById(id: Long): Int {
        editList.value ?: return -1
        for (index in 0 until editList.value!!.size) {
            if (editList.value!![index].memo.id == id) return index
        }
        return -1
    }

    /**
     * Works on a copy and then assigns it, so observers of editList see a new list; editList must
     * already be set or !! throws.
     */
    override fun setItemIsSelectValue(index: Int, isSelect: Boolean) {
        val list = editList.value!!.toMutableList()
        val item = MemoEditBean(list[index].memo)
        item.isSelect = isSelect
        list[index] = item
        editList.value = list
    }

    override fun getEditListValue(): MutableList<MemoEditBean> {
        val list = editList.value!!.toMutableList()
        return list
    }

    /**
     * Changes the caller's list in place and leaves editList unassigned.
     */
    override fun updateItemSelectValue(list: MutableList<MemoEditBean>, index: Int, isSelect: Boolean) {
        val item = MemoEditBean(list[index].memo)
        item.isSelect = isSelect
        list[index] = item
    }
}
