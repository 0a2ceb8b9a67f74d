/*
 * Holds the state of a memo being edited and sends a saved memo to the server. Reminder time,
 * reminder type, advance reminder and update time are LiveData; the other fields are plain values.
 * addMemo and updateMemo each wrap one MemoDBBean in a list for the repository call.
 */
package com.selberen.module_memo.ui.activity.memo_edit

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.proxy.database.MemoDaoManager
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_database.bean.MemoDBBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_memo.bean.memo.MemoAddBean

class MemoEditViewModel(app: Application) :
    BaseViewModel<MemoEditRepository>(app) {
    var id: Long = 0
    var memoId: Int = 0
    var originRemindTime: Long = 0
    var userId: Int = 0
    var version: Int = 0
    val remindTime: MutableLiveData<Long> = MutableLiveData(0L)
    var remindType: MutableLiveData<Int> = MutableLiveData(2)
    var originRemindType: Int = 2
    var originTitle: String = ""
    var advanceRemindTime: MutableLiveData<Int> = MutableLiveData(0)
    var updateTime: MutableLiveData<Long> = MutableLiveData(0L)
    var title: String = ""
    var content: String = ""

    /**
     * A new edit starts with the reminder time at the current time with seconds removed, and the
     * update time at the current time.
     */
    init {
        remindTime.value =
            TimeUtil.excludeSecond(TimeUtil.getCurrentTime())
        updateTime.value = TimeUtil.getCurrentTime()
    }

    fun addMemo(item: MemoDBBean) {
        handleApiDataObserver(repository.addMemoByList(listOf(item)),
            object : IApiResult<MemoAddBean> {
                override fun onSuccess(bean: MemoAddBean) {
                    // Copies the first returned id into memoId and writes the memo back locally;
                    // an empty reply leaves the local record unchanged.
                    if (bean.data.isEmpty()) return
                    item.memoId = bean.data[0]
                    MemoDaoManager.updateList(listOf(item))
                }
            })
    }

    fun updateMemo(item: MemoDBBean) {
        handleApiDataObserver(repository.updateMemoByList(listOf(item)),
            object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                }
            })
    }
}
