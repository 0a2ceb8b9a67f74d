/*
 * Row click handler: in manage mode it toggles the row's selection; otherwise it opens the edit
 * screen for the row's birthday.
 */
package com.selberen.module_memo.ui.activity.birthday_detail

import com.selberen.module_memo.bean.birthday.BirthdayEditBean
import com.selberen.module_memo.ui.activity.birthday_edit.BirthDayEditActivity

class BirthdayItemViewAction(
    private val isManage: Boolean,
    private val activity: BirthDayDetailActivity,
    private val item: BirthdayEditBean
) : () -> Unit {
    override fun invoke() {
        if (isManage) {
            // Selection is toggled by list position, so the birthday id is looked up first.
            val index = activity.viewModel.getIndexById(item.birthday!!.id)
            activity.viewModel.reverseSelectItem(index)
        } else {
            BirthDayEditActivity.toBirthDayEditActivity(
                activity.context,
                item.birthday
            )
        }
    }
}
