/*
 * ARouter service contract for saving a calendar reminder: callers pass the id, the current and
 * original title, remind type and remind time, an advance offset, and two callbacks, one for the
 * add path and one for the update path.
 */
package com.selberen.library_business.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ICalendarRemindProvider : IProvider {

    fun onAddOrSaveDB(
        context: Context,
        id: Long,
        title: String,
        originTitle: String,
        remindType: Int,
        originRemindType: Int,
        remindTime: Long,
        originRemindTime: Long,
        advanceRemindTime: Int,
        onAddDB: () -> Unit,
        onUpdateDB: () -> Unit
    )

}
