/*
 * Merges the results of combined upload requests. Each result that is a BirthdayAddBean carries
 * server ids, which go to the controller with the uploaded birthdays and the steps for assigning
 * ids and updating the database. Results of any other type are skipped.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_memo.bean.birthday.BirthdayAddBean
import com.selberen.module_memo.controller.CalendarRemindToolsController

import io.reactivex.functions.Function

/**
 * 描述：同步生日，上传服务器返回的结果合并
 */
class BirthdaySyncCombineFunction(
    private val addServerList: List<BirthdayDBBean>
) : Function<Array<Any>, BaseBean> {
    override fun apply(combine: Array<Any>): BaseBean {
        for (objResult in combine) {
            (objResult as? BirthdayAddBean)?.let {
                val serverIds = it.data
                // Each matching result gets a new mutable copy, so addServerList itself is never
                // handed out for changes.
                CalendarRemindToolsController.setAddDBListId(
                    addServerList.toMutableList(),
                    serverIds,
                    BirthdaySyncAddIdsFunction,
                    BirthdaySyncUpdateListFunction
                )
            }
        }
        // A new empty BaseBean comes back even when no result matched.
        return BaseBean()
    }
}
