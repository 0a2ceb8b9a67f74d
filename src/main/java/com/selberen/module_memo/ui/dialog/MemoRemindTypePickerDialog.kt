/*
 * Lets the user pick one of three remind types from a wheel. When index 2 is selected, it also
 * lets the user set an advance offset with hour and minute steppers. The hour and minute fields
 * are changed only by the stepper buttons, which wrap around and refresh the two labels through
 * setAdvanceRemind. Confirm passes the wheel index and the offset in seconds to mBlock, then
 * dismisses. getView must run before any stepper or label update, because the label fields are
 * assigned there.
 */
package com.selberen.module_memo.ui.dialog

import android.annotation.SuppressLint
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

class MemoRemindTypePickerDialog(
    context: Context,
    val mBlock: (remindType: Int, intervalTime: Int) -> Unit
): CustomDialog(context)
{
    /**
     * Hours stay in 0..23 and minutes in 0..59 because addHour and addMinute wrap around at both
     * ends.
     */
    private var mAdvanceRemindHour = 0
    private var mAdvanceRemindMinute = 0

    /**
     * These are set in getView. Calling setAdvanceRemind before getView would throw an
     * uninitialized-property exception.
     */
    private lateinit var mTvAdvanceHour: TextView
    private lateinit var mTvAdvanceMinute: TextView

    override fun hasView(): Boolean
    {
        return true
    }

    init
    {
        // Title and message are left empty and the base buttons are turned off. The inflated
        // layout supplies its own cancel and confirm buttons.
        this.setDialogTitle("")
        this.setDialogMsg("")
        this.setShowBtn(false)
        this.setWidth(312.dp2px())
    }

    @SuppressLint("SetTextI18n", "CutPasteId")
    override fun getView(root: ViewGroup): View
    {
        val view = layoutInflater.inflate(R.layout.memo_dialog_memo_remind_type_picker, root, false)
        val mWvRemindTypePicker = view.findViewById<WheelView>(R.id.memo_wheel_remind_type)
        val mBtnCancel = view.findViewById<CustomButton>(R.id.memo_btn_cancel)
        val mBtnConfirm = view.findViewById<CustomButton>(R.id.memo_btn_confirm)
        val mClAdvanceRemind = view.findViewById<ConstraintLayout>(R.id.memo_cl_advance)
        // The list order is the contract. Confirm sends the selected index as remindType, and
        // index 2 is the one that shows the advance panel.
        val mRemindTypeList = mutableListOf("正点提醒", "默认不提醒", "提前提醒")
        val mIvHourPre = view.findViewById<ImageView>(R.id.memo_iv_hour_pre)
        val mIvHourNext = view.findViewById<ImageView>(R.id.memo_iv_hour_next)
        val mIvMinutePre = view.findViewById<ImageView>(R.id.memo_iv_minute_pre)
        val mIvMinuteNext = view.findViewById<ImageView>(R.id.memo_iv_minute_next)
        mTvAdvanceHour = view.findViewById(R.id.memo_tv_advance_hour)
        mTvAdvanceMinute = view.findViewById(R.id.memo_tv_advance_minute)

        // Shows the initial 00 hour and 00 minute values before any stepper is pressed.
        setAdvanceRemind()

        mIvHourPre.setOnClickListener {
            addHour(-1)
        }
        mIvHourNext.setOnClickListener {
            addHour(1)
        }
        mIvMinutePre.setOnClickListener {
            addMinute(-1)
        }
        mIvMinuteNext.setOnClickListener {
            addMinute(1)
        }

        mWvRemindTypePicker.adapter = ArrayWheelAdapter(mRemindTypeList)

        mBtnCancel.setOnClickListener {
            this.dismiss()
        }
        mBtnConfirm.setOnClickListener {
            // The offset is in seconds: 1 hour 30 minutes gives 3600 + 1800 = 5400. It is sent for
            // every remind type, not only index 2.
            mBlock.invoke(mWvRemindTypePicker.currentItem, mAdvanceRemindHour * 3600 + mAdvanceRemindMinute * 60)
            dismiss()
        }

        mWvRemindTypePicker.setOnItemSelectedListener {
            // The advance panel's visibility follows whether the newly selected index is 2.
            ViewHelper.setVisibilityInvisible(it == 2, mClAdvanceRemind)
        }

        // With three items and three visible rows and cycling off, the wheel stops at the first
        // and last entries.
        mWvRemindTypePicker.itemsVisibleCount = 3
        //循环滚动
        mWvRemindTypePicker.isCyclic = false
        //分割线的颜色
        mWvRemindTypePicker.setDividerColor(ColorUtil.getResourceColor(mWvRemindTypePicker.context, com.selberen.library_common.R.color.primary))
        //设置分割线的类型
        mWvRemindTypePicker.setDividerType(WheelView.DividerType.BACKGROUND)
        //分割线之间的文字颜色
        mWvRemindTypePicker.setTextColorCenter(Color.WHITE)
        // 分割线以外的文字颜色
        mWvRemindTypePicker.setTextColorOut(Color.parseColor("#A0A0A0"))
        //选中项文字大小
        mWvRemindTypePicker.textSize = 14f
        //控制每个item的间隔距离
        mWvRemindTypePicker.setLineSpacingMultiplier(2.5f)

        // 滚轮默认选中
        mWvRemindTypePicker.currentItem = 1

        return view
    }

    private fun addHour(addValue: Int)
    {
        // Wraps around: 23 plus 1 becomes 0, and 0 minus 1 becomes 23. Any other value just moves
        // by addValue.
        mAdvanceRemindHour = if(addValue > 0 && mAdvanceRemindHour >= 23)
            0
        else if(addValue < 0 && mAdvanceRemindHour <= 0)
            23
        else
            mAdvanceRemindHour + addValue

        setAdvanceRemind()
    }

    private fun addMinute(addValue: Int)
    {
        // Same wrap as the hours on a 60-step range: 59 plus 1 gives 0, and 0 minus 1 gives 59.
        mAdvanceRemindMinute = if(addValue > 0 && mAdvanceRemindMinute >= 59)
            0
        else if(addValue < 0 && mAdvanceRemindMinute <= 0)
            59
        else
            mAdvanceRemindMinute + addValue

        setAdvanceRemind()
    }

    @SuppressLint("SetTextI18n")
    private fun setAdvanceRemind()
    {
        // Values are zero-padded to two digits, so 5 shows as 05, before the unit character.
        mTvAdvanceHour.text = "${String.format("%02d", mAdvanceRemindHour)}时"
        mTvAdvanceMinute.text = "${String.format("%02d", mAdvanceRemindMinute)}分"
    }

}
