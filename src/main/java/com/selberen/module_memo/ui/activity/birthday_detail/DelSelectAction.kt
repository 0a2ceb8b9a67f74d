/*
 * Deletes the selected birthdays from the detail screen. It first removes them locally. When
 * logged out, it records their remote ids through BirthdayDelDaoManager; when logged in, it asks
 * the view model to delete them remotely. It then reloads the list and removes calendar reminders.
 * The selection is read after the local delete and again after the reload, so it must still hold
 * the deleted items.
 */
package com.selberen.module_memo.ui.activity.birthday_detail

import com.selberen.library_business.helper.permission.WriteCalendarPermissionHelper
import com.selberen.library_business.proxy.database.BirthdayDaoManager
import com.selberen.library_business.proxy.database.BirthdayDelDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.util.CalendarScheduleUtil
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.ToastUtil

class DelSelectAction(
    private val ids: List<Int>,
    private val activity: BirthDayDetailActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        BirthdayDaoManager.delList(ids)
        // Ids of 0 or below are dropped, so only positive birthdayIds reach the remote delete.
        val remoteIds =
            activity.viewModel
                .getSelectItemKeys { it.birthday.birthdayId }
                .filter { it > 0 }
        // Kept only when both birthdayId and lastUserId are positive. The two lists passed to
        // addList stay index-aligned.
        val queued =
            activity.viewModel
                .getSelectList()
                .map { it.birthday }
                .filter { it.birthdayId > 0 && it.lastUserId > 0 }
        if (!UserInfoManager.checkLogin()) {
            BirthdayDelDaoManager.addList(queued.map { it.birthdayId }, queued.map { it.lastUserId })
        } else {
            activity.viewModel.deleteBirthdayByList(remoteIds)
        }
        activity.viewModel.getBirthdayList()
        // Reminders are removed for every selected item except those with remindType 2.
        val removeList = activity.viewModel.getSelectList().filter { it.birthday.remindType != 2 }
        val birthdays = removeList.map { it.birthday }
        if (birthdays.isNotEmpty()) {
            WriteCalendarPermissionHelper.request(
                activity,
                "我们需要获取您的日历读写权限，用于删除生日提醒",
                {
                    // Runs in the permission helper's first callback. Each event is matched by
                    // name plus the birthday suffix, app name and remind time. Success and failure
                    // are ignored.
                    birthdays.forEach { item ->
                        CalendarScheduleUtil.deleteCalendarEventRemind(
                            activity,
                            item.name + "【生日】",
                            PackageUtil.getAppName(activity.context),
                            item.remindTime,
                            object : CalendarScheduleUtil.IOnCalendarRemindListener {
                                override fun onSuccess() {
                                }

                                override fun onFailed(errorCode: CalendarScheduleUtil.IOnCalendarRemindListener.Status) {
                                }
                            }
                        )
                    }
                },
                {
                }
            )
        }
        // The toast and the true result do not wait for the calendar deletions.
        ToastUtil.show("删除成功")
        return true
    }
}
