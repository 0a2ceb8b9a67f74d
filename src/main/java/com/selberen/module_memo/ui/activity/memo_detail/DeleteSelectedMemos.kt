/*
 * Deletes the selected memos when invoked and returns true. It removes the given ids from the
 * local memo store. With no user logged in, it queues the selected items' memo and user ids in the
 * pending-deletion store; otherwise it asks the view model to delete them remotely. It then
 * reloads the list and, for memos whose remindType is not 2, requests calendar permission before
 * showing a toast.
 */
package com.selberen.module_memo.ui.activity.memo_detail

import com.selberen.library_business.helper.permission.WriteCalendarPermissionHelper
import com.selberen.library_business.proxy.database.MemoDaoManager
import com.selberen.library_business.proxy.database.MemoDelDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.util.ToastUtil

class DeleteSelectedMemos(private val ids: List<Int>, private val activity: MemoDetailActivity) :
    () -> Boolean {
    override fun invoke(): Boolean {
        val viewModel = activity.viewModel
        MemoDaoManager.delList(ids)
        // Non-positive ids are dropped, so they never reach the remote delete or the
        // pending-deletion queue.
        val memoIds: List<Int> = viewModel.getSelectItemKeys(MemoIdSelector)
            .filterNot { it <= 0 }
        val queued = viewModel.getSelectList()
            .filterNot { MemoIdSelector(it) <= 0 || UserIdSelector(it) <= 0 }

        if (UserInfoManager.checkLogin().not()) {
            MemoDelDaoManager.addList(queued.map(MemoIdSelector), queued.map(UserIdSelector))
        } else {
            viewModel.deleteMemoByList(memoIds)
        }
        viewModel.getMemoList()
        val calendarBeans = viewModel.getSelectList()
            .map { MemoEditBean -> MemoEditBean.memo }
            .filter { memo -> memo.remindType != 2 }

        if (calendarBeans.isNotEmpty()) {
            WriteCalendarPermissionHelper.request(
                activity,
                "我们需要获取您的日历读写权限，用于删除备忘录",
                MemoDeleteCalendarEvents(calendarBeans, activity),
                DelSelectNoOp
            )
        }
        ToastUtil.show("删除成功")
        return true
    }
}
