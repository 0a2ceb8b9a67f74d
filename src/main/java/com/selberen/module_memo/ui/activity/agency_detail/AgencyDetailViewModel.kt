/*
 * Holds the agency detail screen's state: a search keyword, a show-all flag and, through
 * BaseEditViewModel, an editable list of AgencyEditBean wrappers. Loading reads local rows through
 * the repository and replaces the edit list. Add, update and delete go through remote repository
 * calls, and a successful add writes the returned server id back into the local database. A
 * selection change builds a fresh AgencyEditBean at the changed index instead of mutating the old
 * one.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.interfaces.IResult
import com.selberen.library_base.mvvm.edit.BaseEditViewModel
import com.selberen.library_business.proxy.database.AgencyDaoManager
import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_memo.bean.agency.AgencyAddBean
import com.selberen.module_memo.bean.agency.AgencyDBListBean
import com.selberen.module_memo.bean.agency.AgencyEditBean
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow

class AgencyDetailViewModel(app: Application) :
    BaseEditViewModel<AgencyDetailRepository, AgencyEditBean>(app) {

    /**
     * Reset to false after every successful list load.
     */
    val isShowAll = MutableStateFlow(false)
    /**
     * The search field's text. It is kept here so that every reload applies it.
     */
    val keyword = mutableStateOf("")

    /**
     * Loads local items, filtered by keyword (the search field's, unless another is given),
     * rebuilding the edit list and collapsing the show-all state.
     */
    fun getAgencyList(keyword: String? = this.keyword.value.ifEmpty { null }) {
        handleDataObserver(repository.getLocalAgencyList(null, keyword), object : IResult<AgencyDBListBean> {
            override fun onSuccess(data: AgencyDBListBean) {
                // Each loaded row is wrapped in a new AgencyEditBean before initEditList receives
                // the list.
                val list = data.data.map { AgencyEditBean(it) }
                initEditList(list)
                isShowAll.value = false
            }
        })
    }

    fun deleteAgencyByList(ids: List<Int>) {
        handleApiDataObserver(repository.deleteAgencyByList(ids), object : IApiResult<BaseBean> {
            override fun onSuccess(bean: BaseBean) {
            }
        })
    }

    /**
     * Linear scan that returns the first position whose agency id equals id, or -1 if the list is
     * unset or has no match; for example, ids [5, 9] with id 9 give 1.
     */
    fun getIndexById(id: Long): Int {
        if (editList.value == null) return -1
        val size = editList.value!!.size
        for (i in 0 until size) {
            val item = editList.value!![i]
            if (item.agency.id != null && item.agency.id == id) return i
        }
        return -1
    }

    /**
     * Copies the list and puts a new wrapper carrying the flag at index, then assigns the copy so
     * editList holds a new value; index must be in range.
     */
    override fun setItemIsSelectValue(index: Int, isSelect: Boolean) {
        val list = editList.value!!.toMutableList()
        val newItem = with(AgencyEditBean(list[index].agency)) {
            this.isSelect = isSelect
            this
        }
        list[index] = newItem
        editList.value = list
    }

    override fun getEditListValue(): MutableList<AgencyEditBean> {
        return editList.value!!.toMutableList()
    }

    /**
     * Same replacement on a list the caller owns, so editList stays unchanged until the caller
     * assigns it.
     */
    override fun updateItemSelectValue(
        list: MutableList<AgencyEditBean>,
        index: Int,
        isSelect: Boolean
    ) {
        val newItem = with(AgencyEditBean(list[index].agency)) {
            this.isSelect = isSelect
            this
        }
        list[index] = newItem
    }

    fun addAgency(item: AgencyDBBean) {
        handleApiDataObserver(
            repository.addAgencyByList(listOf(item)),
            object : IApiResult<AgencyAddBean> {
                override fun onSuccess(bean: AgencyAddBean) {
                    // An empty response leaves the local row without a server id.
                    if (bean.data.isEmpty()) return
                    // The first returned id is stored as agencyId before the row is saved locally.
                    item.agencyId = bean.data[0].toInt()
                    AgencyDaoManager.updateList(listOf(item))
                }

            })
    }

    fun updateAgency(item: AgencyDBBean) {
        handleApiDataObserver(
            repository.updateAgencyByList(listOf(item)),
            object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                }
            })
    }
}
