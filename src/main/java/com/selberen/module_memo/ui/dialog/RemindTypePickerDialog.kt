/*
 * Lets the user choose a reminder mode on a three-item wheel and, for an advance reminder, an hour
 * and minute offset stepped with arrow icons. getView stores the two offset text views in lateinit
 * fields, which addHour, addMinute and setAdvanceRemind then refresh. Confirm passes the wheel
 * index and the offset in seconds to mBlock and then dismisses. Cancel dismisses without calling
 * back.
 */
package com.selberen.module_memo.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_picker.pickerview.adapter.ArrayWheelAdapter
import com.selberen.library_picker.wheelview.view.WheelView
import com.selberen.module_memo.R

class RemindTypePickerDialog(
    context: Context,
    val mBlock: (position: Int, advanceRemindTime: Int) -> Unit,
) : CustomDialog(context) {
    /**
     * The offset parts are kept in range by the wrap logic below, hours in 0..23 and minutes in
     * 0..59, and both start at zero.
     */
    private var mAdvanceRemindHour = 0
    private var mAdvanceRemindMinute = 0
    private lateinit var mTvAdvanceHour: TextView
    private lateinit var mTvAdvanceMinute: TextView
    init {
        setDialogTitle("")
        setDialogMsg("")
        setShowBtn(false)
        setWidth(dp2px(312))
    }

    override fun getView(root: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.memo_dialog_memo_remind_type_picker, root, false)
        val wheelView = view.findViewById<WheelView>(R.id.memo_wheel_remind_type)
        val btnCancel = view.findViewById<CustomButton>(R.id.memo_btn_cancel)
        val btnConfirm = view.findViewById<CustomButton>(R.id.memo_btn_confirm)
        val clAdvance = view.findViewById<ConstraintLayout>(R.id.memo_cl_advance)
        // The callback receives an index into this list: 0 is on-time, 1 is no reminder and 2 is
        // remind in advance.
        val types = mutableListOf("正点提醒", "默认不提醒", "提前提醒")
        val ivHourPre = view.findViewById<ImageView>(R.id.memo_iv_hour_pre)
        val ivHourNext = view.findViewById<ImageView>(R.id.memo_iv_hour_next)
        val ivMinutePre = view.findViewById<ImageView>(R.id.memo_iv_minute_pre)
        val ivMinuteNext = view.findViewById<ImageView>(R.id.memo_iv_minute_next)
        mTvAdvanceHour = view.findViewById(R.id.memo_tv_advance_hour)
        mTvAdvanceMinute = view.findViewById(R.id.memo_tv_advance_minute)
        // This must run after both lateinit views are assigned, because reading them earlier
        // throws; here it shows the starting 00 values.
        setAdvanceRemind()
        ivHourPre.setOnClickListener { addHour(-1) }
        ivHourNext.setOnClickListener { addHour(1) }
        ivMinutePre.setOnClickListener { addMinute(-1) }
        ivMinuteNext.setOnClickListener { addMinute(1) }
        wheelView.setAdapter(ArrayWheelAdapter(types))
        btnCancel.setOnClickListener {
            dismiss()
        }
        btnConfirm.setOnClickListener {
            // The offset is sent whatever item is selected, so for indices 0 and 1 the callback
            // decides how to use it. For example, 1 hour 30 minutes gives 3600 + 1800 = 5400
            // seconds.
            mBlock.invoke(
                wheelView.currentItem,
                mAdvanceRemindHour * 60 * 60 + mAdvanceRemindMinute * 60,
            )
            dismiss()
        }
        // The offset panel's visibility is switched through ViewHelper, depending on whether index
        // 2 is selected.
        wheelView.setOnItemSelectedListener { position ->
            ViewHelper.setVisibilityInvisible(position == 2, clAdvance)
        }
        wheelView.setItemsVisibleCount(3)
        wheelView.setCyclic(false)
        wheelView.setDividerColor(
            ColorUtil.getResourceColor(wheelView.context, com.selberen.library_common.R.color.primary)
        )
        wheelView.setDividerType(WheelView.DividerType.BACKGROUND)
        wheelView.setTextColorCenter(Color.WHITE)
        wheelView.setTextColorOut(Color.parseColor("#A0A0A0"))
        wheelView.setTextSize(14f)
        wheelView.setLineSpacingMultiplier(2.5f)
        wheelView.currentItem = 1
        return view
    }

    /**
     * Steps by count and wraps at both ends, so 23 + 1 gives 0 and 0 − 1 gives 23.
     */
    private fun addHour(count: Int) {
        if (count > 0 && mAdvanceRemindHour >= 23) {
            mAdvanceRemindHour = 0
        } else if (count < 0 && mAdvanceRemindHour <= 0) {
            mAdvanceRemindHour = 23
        } else {
            mAdvanceRemindHour += count
        }
        setAdvanceRemind()
    }

    /**
     * Uses the same wrap over 0..59, with no carry into the hour, so 59 + 1 gives 0 and the hour
     * stays as it was.
     */
    private fun addMinute(count: Int) {
        if (count > 0 && mAdvanceRemindMinute >= 59) {
            mAdvanceRemindMinute = 0
        } else if (count < 0 && mAdvanceRemindMinute <= 0) {
            mAdvanceRemindMinute = 59
        } else {
            mAdvanceRemindMinute += count
        }
        setAdvanceRemind()
    }

    private fun setAdvanceRemind() {
        // %02d pads to two digits, so 5 is shown as 05.
        mTvAdvanceHour.text = "${String.format("%02d", mAdvanceRemindHour)}时"
        mTvAdvanceMinute.text = "${String.format("%02d", mAdvanceRemindMinute)}分"
    }

    override fun hasView(): Boolean {
        return true
    }

}
