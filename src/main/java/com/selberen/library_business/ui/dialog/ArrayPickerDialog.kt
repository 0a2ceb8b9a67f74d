/*
 * Shows a list of strings on a scrolling wheel inside a 312dp-wide dialog and reports the chosen
 * position through mBlock. The init block clears the base dialog's title and message and turns off
 * its built-in buttons, so only the layout that getView inflates is shown. getView sets up the
 * title, the optional accent colors, the cancel and confirm buttons, and finally the wheel.
 * Confirm passes the wheel's current index to mBlock and then dismisses the dialog, while cancel
 * only dismisses it.
 */
package com.selberen.library_business.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.selberen.library_business.R
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_picker.pickerview.adapter.ArrayWheelAdapter
import com.selberen.library_picker.wheelview.adapter.WheelAdapter
import com.selberen.library_picker.wheelview.view.WheelView

class ArrayPickerDialog(
    context: Context,
    val mTitle: String,
    val mList: List<String>,
    val mCurIndex: Int = 0,
    val mIsBgTitle: Boolean = false,
    val mColor: Int? = null,
    val mCancelColor: Int? = null,
    val mBlock: (Int) -> Unit
) : CustomDialog(context) {

    init {
        setDialogTitle("")
        setDialogMsg("")
        setShowBtn(showBtn = false)
        setWidth(width = dp2px(dp = 312))
    }

    override fun getView(root: ViewGroup): View {
        val view =
            layoutInflater.inflate(R.layout.business_dialog_array_picker, root, false)

        val titleTv = view.findViewById<TextView>(R.id.business_tv_title)
        val wheelView = view.findViewById<WheelView>(R.id.business_wheel)
        val cancelBtn = view.findViewById<CustomButton>(R.id.business_btn_cancel)
        val confirmBtn = view.findViewById<CustomButton>(R.id.business_btn_confirm)
        val indicatorView = view.findViewById<View>(R.id.business_indicator)
        val titleLlyt = view.findViewById<LinearLayout>(R.id.business_ll_title)
        val bgTitleLlyt = view.findViewById<FrameLayout>(R.id.business_fl_bg_title)
        val bgTitleTv = view.findViewById<TextView>(R.id.business_tv_bg_title)

        // The background-title style needs a color, so when mIsBgTitle is true but mColor is null
        // the plain title row stays visible instead.
        if (mIsBgTitle && mColor != null) {
            ViewHelper.setVisibility(hasView = true, bgTitleLlyt)
            ViewHelper.setVisibility(hasView = false, titleLlyt)
            bgTitleTv.text = mTitle
            bgTitleLlyt.setBackgroundColor(mColor)
        } else {
            titleTv.text = mTitle
        }

        // A null mColor leaves the indicator and confirm button as the layout styles them, but the
        // wheel divider further down falls back to the primary color.
        if (mColor != null) {
            indicatorView.setBackgroundColor(mColor)
            confirmBtn.setBtnBackgroundColor(mColor)
        }

        if (mCancelColor != null) {
            cancelBtn.setBtnBackgroundColor(mCancelColor)
        }

        cancelBtn.setOnClickListener {
            dismiss()
        }

        // The callback receives a position in mList, not the string, and it runs before the dialog
        // is dismissed.
        confirmBtn.setOnClickListener {
            mBlock.invoke(wheelView.currentItem)
            dismiss()
        }

        // When the list is empty, no adapter is attached and all wheel setup below is skipped, so
        // the dialog shows only the title and buttons.
        if (mList.isEmpty()) {
            return view
        }

        val adapter: WheelAdapter<*> =
            ArrayWheelAdapter<String?>(mList)

        wheelView.setAdapter(adapter)
        wheelView.setCyclic(false)
        wheelView.setCurrentItem(mCurIndex)
        // At most five rows are visible: a 3-item list shows 3 rows, and an 8-item list shows 5.
        wheelView.setItemsVisibleCount(if (mList.size < 5) mList.size else 5)
        wheelView.setDividerType(WheelView.DividerType.BACKGROUND)
        wheelView.setTextColorCenter(Color.WHITE)
        wheelView.setTextColorOut(Color.parseColor("#A0A0A0"))
        wheelView.setTextSize(14f)
        wheelView.setLineSpacingMultiplier(2.5f)

        if (mColor != null) {
            wheelView.setDividerColor(mColor)
        } else {
            wheelView.setDividerColor(ColorUtil.getResourceColor(wheelView.context,com.selberen.library_common.R.color.primary))
        }

        return view
    }

    override fun hasView(): Boolean {
        return true
    }

    fun setCurrentIndex(index: Int) {
    }
}
