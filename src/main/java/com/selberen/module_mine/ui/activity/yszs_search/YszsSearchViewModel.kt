/*
 * Holds the search screen's state as LiveData. A single keyword request serves two lists: an empty
 * key fills yszsRecommendList, and a non-empty key sets isSearch and fills yszsList. The history
 * from the local DAO goes into searchHistoryList. search only records a keyword; it neither
 * fetches results nor refreshes that list.
 */
package com.selberen.module_mine.ui.activity.yszs_search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.interfaces.IResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.proxy.database.YszsSearchHistoryDaoManager
import com.selberen.library_database.bean.YszsSearchHistoryDBBean
import com.selberen.module_mine.bean.YszsBean

class YszsSearchViewModel(app: Application) : BaseViewModel<YszsSearchRepository>(app) {
    val yszsRecommendList = MutableLiveData<List<YszsBean.DataBean.PageBean.ContentBean>>()
    /**
     * Starts false. This class only ever sets it to true and never resets it.
     */
    val isSearch = MutableLiveData(false)

    fun getYszsList(key: String) {
        if (key.isNotEmpty()) {
            isSearch.value = true;
        }
        handleApiDataObserver(repository.getYszsList(key), object : IApiResult<YszsBean> {
            override fun onSuccess(bean: YszsBean) {
                // The branch tests the key captured by the callback, so a recommendation request
                // never overwrites search results. For example, getYszsList("") fills
                // yszsRecommendList, while getYszsList("tea") sets isSearch and fills yszsList.
                if (key.isEmpty()) {
                    yszsRecommendList.value = bean.data.pagebean.contentlist;
                } else {
                    yszsList.value = bean.data.pagebean.contentlist;
                }
            }
        }, true);
    }

    val yszsList = MutableLiveData<List<YszsBean.DataBean.PageBean.ContentBean>>()
    val searchHistoryList = MutableLiveData<List<YszsSearchHistoryDBBean>>()

    fun getSearchHistory() {
        handleDataObserver(repository!!.getSearchHistory(), object : IResult<List<YszsSearchHistoryDBBean>> {
            override fun onSuccess(data: List<YszsSearchHistoryDBBean>) {
                searchHistoryList.value = data
            }
        })
    }

    fun search(keyword: String) {
        YszsSearchHistoryDaoManager.addSearchHistory(keyword)
    }
}
