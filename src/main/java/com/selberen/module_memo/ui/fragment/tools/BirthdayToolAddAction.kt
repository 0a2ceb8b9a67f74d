/*
 * When invoked, logs the click_add_birthday analytics event through UMengHelper, then opens
 * BirthDayEditActivity from the fragment's context.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_common.util.JumpUtil
import com.selberen.module_memo.ui.activity.birthday_edit.BirthDayEditActivity

class BirthdayToolAddAction(private val fragment: ToolsFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is not attached, so this must only run while the
        // fragment is attached.
        UMengHelper.onUMEvent(fragment.requireContext(), "click_add_birthday")
        JumpUtil.toActivity(fragment.requireContext(), BirthDayEditActivity::class.java)
    }
}
