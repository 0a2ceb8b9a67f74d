/*
 * Turns a picked send time, given as a timestamp, into text in the pattern yyyy/M/d HH:mm and
 * passes it to onSendTimeChange.
 */
package com.selberen.module_mine.ui.activity.freight_query

import com.selberen.library_common.util.TimeUtil
import com.selberen.module_mine.ui.view.SendingTimePickerView

class SendTimePickListener(
    private val onSendTimeChange: (String) -> Unit
) : SendingTimePickerView.IOnSendingTimePickListener {

    override fun onPick(timestamp: Long) {
        onSendTimeChange(TimeUtil.formatTimeString(timestamp, "yyyy/M/d HH:mm"))
    }
}
