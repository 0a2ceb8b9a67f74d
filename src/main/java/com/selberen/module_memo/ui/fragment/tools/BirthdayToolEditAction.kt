/*
 * When invoked, opens BirthDayEditActivity from the fragment's context without logging an
 * analytics event; requireContext throws if the fragment is detached.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_common.util.JumpUtil
import com.selberen.module_memo.ui.activity.birthday_edit.BirthDayEditActivity

class BirthdayToolEditAction(private val fragment: ToolsFragment) : () -> Unit {
    override fun invoke() {
        JumpUtil.toActivity(fragment.requireContext(), BirthDayEditActivity::class.java)
    }
}
