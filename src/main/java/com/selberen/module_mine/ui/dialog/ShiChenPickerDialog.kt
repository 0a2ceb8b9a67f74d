/*
 * Shows a wheel of the twelve shichen names and reports the chosen one to the caller. The init
 * block hides the dialog's own title, message and buttons, since the inflated layout brings its
 * own cancel and confirm buttons. getView builds the wheel from a fixed list and wires both
 * buttons. On confirm, the wheel's current index is turned into an hour and a label, and both go
 * to mBlock before the dialog closes.
 */
package com.selberen.module_mine.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_picker.pickerview.adapter.ArrayWheelAdapter
import com.selberen.library_picker.pickerview.utils.LunarDateUtil
import com.selberen.library_picker.wheelview.view.WheelView
import com.selberen.module_mine.R

/**
 * mBlock runs only on confirm, and gets the hour from LunarDateUtil.getHourByLunarGanZhiIdx along
 * with the matching list label.
 */
class ShiChenPickerDialog(context: Context, val mBlock: (hour: Int, shichen:String) -> Unit) : CustomDialog(context) {

    init {
        setDialogTitle("")
        setDialogMsg("")
        setShowBtn(false)
        setWidth(312.dp2px())
    }

    override fun getView(root: ViewGroup): View {
        val view = layoutInflater
            .inflate(R.layout.mine_dialog_shichen_picker, root, false)
        val wheelShichenPicker = view.findViewById<WheelView>(R.id.mine_wheel_shichen)
        val cancelButton = view.findViewById<CustomButton>(R.id.mine_btn_cancel)
        val confirmButton = view.findViewById<CustomButton>(R.id.mine_btn_confirm)
        // The list order is the index passed to getHourByLunarGanZhiIdx, so reordering the entries
        // changes which hour each name reports.
        val shichens = mutableListOf<String>("子时","丑时","寅时","卯时","辰时","巳时","午时","未时","申时","酉时","戌时","亥时")
        wheelShichenPicker.setAdapter(ArrayWheelAdapter(shichens))

        cancelButton.setOnClickListener {
            this@ShiChenPickerDialog.dismiss()
        }

        confirmButton.setOnClickListener {
            val index: Int = wheelShichenPicker.getCurrentItem()
            // The same index reads both the hour and the label, so the two always come from the
            // same wheel position.
            mBlock.invoke(LunarDateUtil.getHourByLunarGanZhiIdx(index), shichens[index])
            this@ShiChenPickerDialog.dismiss()
        }

        // With five visible rows, the selected item sits in the middle with two neighbours above
        // and below.
        wheelShichenPicker.setItemsVisibleCount(5)
        wheelShichenPicker.setDividerColor(
            ColorUtil.getResourceColor(
                wheelShichenPicker.context,
                com.selberen.library_common.R.color.primary
            )
        )
        wheelShichenPicker.setDividerType(WheelView.DividerType.BACKGROUND)
        wheelShichenPicker.setTextColorCenter(Color.WHITE)

        wheelShichenPicker.setTextColorOut(Color.parseColor("#A0A0A0"))
        wheelShichenPicker.setTextSize(14f)
        wheelShichenPicker.setLineSpacingMultiplier(2.5f)

        return view
    }

    override fun hasView(): Boolean {
        return true
    }
}
