/*
 * Holds the state for the dream-lookup screen and fills it from ZhouGongJieMengRepository. getZgjm
 * and getHotJieMeng hand the repository's Observables to handleApiDataObserver, and only their
 * success callbacks write to zgjmList and hotJmList. The remaining LiveData, flow and index fields
 * are plain holders that this class never writes after initialisation.
 */
package com.selberen.module_mine.ui.activity.zgjm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_mine.bean.HotJieMengBean
import com.selberen.module_mine.bean.ZgjmBean
import kotlinx.coroutines.flow.MutableStateFlow

class ZhouGongJieMengViewModel(app: Application) : BaseViewModel<ZhouGongJieMengRepository>(app) {

    /** 搜索解梦 */
    val searchDreamState: MutableLiveData<Boolean> = MutableLiveData(false)
    /** 解梦进度 */
    val untieDreamStreamState: MutableLiveData<Boolean> = MutableLiveData(false)

    /** 流式输出的角标 */
    var untieDreamStreamIdx: Int = 0

    /**
     * Starts empty, so collectors see an empty list until the first successful search, and each
     * success replaces the whole list.
     */
    val zgjmList: MutableStateFlow<List<ZgjmBean.DataBean.ContentBean>> =
        MutableStateFlow(emptyList())

    /**
     * Replaced in full by getHotJieMeng on each success.
     */
    val hotJmList: MutableStateFlow<List<HotJieMengBean.KeywordBean>> =
        MutableStateFlow(emptyList())

    /** 搜索内容 */
    val key: MutableStateFlow<String> = MutableStateFlow("")

    /** 解梦内容 */
    val dream: MutableStateFlow<String> = MutableStateFlow("")

    /** 获取周公解梦周公内容 */
    fun getZgjm(key: String) {
        handleApiDataObserver(repository.getZgjm(key),
            object: IApiResult<ZgjmBean> {
            override fun onSuccess(bean: ZgjmBean) {
                zgjmList.value = bean.data.contentlist
            }
        })
    }

    fun getHotJieMeng() {
        handleApiDataObserver(repository.getHotJjieMeng(),
            object: IApiResult<HotJieMengBean> {
                override fun onSuccess(bean: HotJieMengBean) {
                    hotJmList.value = bean.data
                }
            })
    }
}
