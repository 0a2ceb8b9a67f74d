/*
 * Deletes the selected agencies when invoked and always returns true. It removes the rows locally
 * first. If the user is not logged in, it queues server ids paired with lastUserId; otherwise it
 * sends the remote delete. After reloading the list, it requests calendar permission, clears
 * matching reminders and then shows a toast.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import com.selberen.library_business.helper.permission.WriteCalendarPermissionHelper
import com.selberen.library_business.proxy.database.AgencyDaoManager
import com.selberen.library_business.proxy.database.AgencyDelDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.util.CalendarScheduleUtil
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.ToastUtil

class DelSelectAction(
    private val ids: List<Int>,
    private val activity: AgencyDetailActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        AgencyDaoManager.delList(ids)
        // Keys at or below zero are dropped before the remote delete.
        val agencyIdList = activity.viewModel
            .getSelectItemKeys { it.agency.agencyId }
            .filter { it > 0 } //过滤无用数据
        // Only entries whose agencyId and lastUserId are both positive are queued, as two lists
        // kept in matching order.
        val queued = activity.viewModel
            .getSelectList()
            .map { it.agency }
            .filter { it.agencyId > 0 && it.lastUserId > 0 } //过滤无用数据
        if (!UserInfoManager.checkLogin())
            AgencyDelDaoManager.addList(
                queued.map { it.agencyId },
                queued.map { it.lastUserId }
            ) //保存删除列表
        else
            activity.viewModel.deleteAgencyByList(agencyIdList)
        activity.viewModel.getAgencyList()

        // Items with remindType 2 are left out of calendar cleanup. Each remaining reminder is
        // matched by title, app name and remindTime.
        val calendarList = activity.viewModel.getSelectList().filter { it.agency.remindType != 2 }.map { it.agency }
        if (calendarList.isNotEmpty()) {
            // 删除日程表提醒
            WriteCalendarPermissionHelper.request(
                activity, "我们需要获取您的日历读写权限，用于删除待办事项",
                {
                    calendarList.toList().forEach {
                        CalendarScheduleUtil.deleteCalendarEventRemind(
                            activity, it.title, PackageUtil.getAppName(activity.context), it.remindTime,
                            object : CalendarScheduleUtil.IOnCalendarRemindListener {
                                override fun onFailed(error: CalendarScheduleUtil.IOnCalendarRemindListener.Status) {
                                }

                                override fun onSuccess() {
                                }

                            })
                    }
                },
                {})
        }

        // The toast and the true result do not depend on the permission callbacks or on the remote
        // delete.
        ToastUtil.show("删除成功")
        return true
    }
}
