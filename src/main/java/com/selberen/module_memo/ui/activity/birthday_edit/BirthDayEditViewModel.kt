/*
 * Holds the editing state for one birthday: its ids and version, the original name, lunar flag,
 * remind time and remind type captured before editing, and StateFlow or LiveData fields for the
 * values being edited. addBirthday sends a single item to the server and, on success, stores the
 * returned id in the item's birthdayId and writes the item through BirthdayDaoManager.
 * updateBirthday sends a single item and ignores the response.
 */
package com.selberen.module_memo.ui.activity.birthday_edit

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.proxy.database.BirthdayDaoManager
import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_memo.bean.birthday.BirthdayAddBean

import kotlinx.coroutines.flow.MutableStateFlow

class BirthDayEditViewModel(
    // 获取当前的application
    app: Application
) : BaseViewModel<BirthDayEditRepository>(
    // 调用父类构造函数
    app
) {

    // user id
    var userId: Int = 0
    // id
    var id: Long = 0
    // 原id
    var birthId: Int = 0
    // 版本号
    var version: Int = 0
    // 用于记录更新的时间
    var updateTime: MutableLiveData<Long> = MutableLiveData<Long>(0)

    // 设置初始的数据
    // 原始事项名
    var originName: String = ""
    // 原始的农历标志
    var isLunar: Boolean = false
    // 原始的提醒时间
    var originRemindTime: Long = 0
    // 记录原始时间的提醒类型
    var originRemindType: Int = 2

    //  提醒事项名
    val name: MutableStateFlow<String> = MutableStateFlow("")

    // 生日时间
    val birthday: MutableStateFlow<Long> = MutableStateFlow(0L)
    // 设置提醒类型
    val remindType: MutableStateFlow<Int> = MutableStateFlow<Int>(2)
    // 存储提前提醒的时间
    val advanceRemindTime: MutableStateFlow<Int> = MutableStateFlow(0)
    // 提醒时间
    val remindTime: MutableLiveData<Long> = MutableLiveData<Long>(0)

    // 添加生日
    fun addBirthday(item: BirthdayDBBean) {
        // The item is wrapped in a one-element list because the repository call takes a list.
        handleApiDataObserver(repository.addBirthByList(listOf(item)),
            object : IApiResult<BirthdayAddBean> {
                override fun onSuccess(bean: BirthdayAddBean) {
                    // No returned id means birthdayId stays unset and nothing is written locally.
                    if (bean.data.isEmpty()) return
                    // Only one item was sent, so the first returned id belongs to it.
                    item.birthdayId = bean.data[0]
                    BirthdayDaoManager.updateList(listOf(item))
                }
            }
        )
    }

    // 修改生日
    fun updateBirthday(item: BirthdayDBBean) {
        // Unlike addBirthday, nothing here writes to the local database.
        handleApiDataObserver(repository.updateBirthByList(listOf(item)),
            object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                    // do nothing
                }
            }
        )
    }
}
