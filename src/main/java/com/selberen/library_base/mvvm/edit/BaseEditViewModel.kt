/*
 * Keeps a list of selectable items and three LiveData flags: manage mode, all selected, and any
 * selected. Selection changes set isSelect on the items in place, then updateSelectAll recounts
 * them to set the two selection flags. initEditList clears all flags before it publishes a new
 * list. Leaving manage mode clears every item's selection.
 */
package com.selberen.library_base.mvvm.edit

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.bean.BaseEditBean
import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_base.mvvm.base.BaseViewModel

abstract class BaseEditViewModel<RP : BaseRepository, ET : BaseEditBean>(app: Application) :
    BaseViewModel<RP>(app) {
    val editList = MutableLiveData<List<ET>>()

    private val isManage = MutableLiveData(false)

    private val isSelectAll = MutableLiveData(false)

    val hasSelect = MutableLiveData(false)

    /**
     * The flags are cleared before the list is set, so observers of editList already see the reset
     * flags.
     */
    protected open fun initEditList(list: List<ET>) {
        isSelectAll.value = false
        hasSelect.value = false
        isManage.value = false
        editList.value = list
    }

    /**
     * Hook that selectAll and unSelectAll call for each index, so subclasses can change how an
     * item is marked.
     */
    protected open fun updateItemSelectValue(list: MutableList<ET>, index: Int, isSelect: Boolean) {
        list[index].isSelect = isSelect
    }

    fun selectAll() {
        val list = getEditListValue()
        repeat(list.size) {
            updateItemSelectValue(list, it, true)
        }
        // Reassigns the same list after changing its items in place, so editList observers are
        // notified again.
        editList.value = list
        isSelectAll.value = true
    }

    fun unSelectAll() {
        val list = getEditListValue()
        repeat(list.size) {
            updateItemSelectValue(list, it, false)
        }
        editList.value = list
        isSelectAll.value = false
    }

    /**
     * Example: three items with one selected gives isSelectAll false and hasSelect true. An empty
     * list gives count 0, which equals size 0, so isSelectAll is true and hasSelect is false.
     */
    fun updateSelectAll() {
        if (editList.value == null) return
        var count = 0
        repeat(editList.value!!.size) {
            if (editList.value!![it].isSelect)
                count++
        }
        isSelectAll.value = count == editList.value!!.size
        hasSelect.value = count > 0
    }

    fun setIsManage(isManage: Boolean) {
        this.isManage.value = isManage
        if (!isManage) unSelectAll()
    }

    /**
     * Keys of zero or less are dropped. Selected items mapping to 5, 0 and 7 give [5, 7].
     */
    fun getSelectItemKeys(block: (ET) -> Int): List<Int> {
        val keys = mutableListOf<Int>()
        editList.value!!.forEach {
            if (it.isSelect) {
                val k = block(it)
                if (k > 0) {
                    keys.add(k)
                }
            }
        }
        return keys
    }

    fun getSelectList(): List<ET> {
        val list = mutableListOf<ET>()
        editList.value!!.forEach {
            if (it.isSelect) {
                list.add(it)
            }
        }
        return list
    }

    fun setItemIsSelect(index: Int, isSelect: Boolean) {
        if (editList.value.isNullOrEmpty()) return
        // An index outside 0 to size-1 is ignored without error.
        if (index < 0 || index > editList.value!!.size - 1) return
        setItemIsSelectValue(index, isSelect)
        // Only the flags are recomputed; editList is not reassigned here, so its observers are not
        // notified.
        updateSelectAll()
    }

    fun reverseSelectItem(index: Int) {
        if (editList.value.isNullOrEmpty()) return
        if (index < 0 || index > editList.value!!.size - 1) return
        setItemIsSelectValue(index, !editList.value!![index].isSelect)
        updateSelectAll()
    }

    protected open fun getEditListValue(): MutableList<ET> {
        // Returns the instance held by editList, so changes made through it alter the published
        // list.
        return editList.value!! as MutableList<ET>
    }

    protected open fun setItemIsSelectValue(index: Int, isSelect: Boolean) {
        editList.value!![index].isSelect = isSelect
    }

    fun isManage(): MutableLiveData<Boolean> {
        return isManage
    }

    fun isSelectAll(): MutableLiveData<Boolean> {
        return isSelectAll
    }
}
