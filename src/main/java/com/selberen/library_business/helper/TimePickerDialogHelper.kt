/*
 * Builds and shows a centered date/time picker dialog from a custom layout, then passes the picked
 * date back to a caller callback split into fields. showTimePickerDialog configures a
 * TimePickerBuilder. Inside the layout callback it fills the title, the optional extra view, the
 * button colors and the solar/lunar tabs. It then applies an optional starting date and shows the
 * dialog. The picker and both tab text views live in companion fields shared by every call, so
 * each new dialog overwrites the ones from the previous call, and setIndicatorSelect can only
 * recolor tabs after the layout callback has stored them.
 */
package com.selberen.library_business.helper

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.selberen.library_common.R
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_picker.pickerview.builder.TimePickerBuilder
import com.selberen.library_picker.pickerview.view.TimePickerView
import com.selberen.library_picker.wheelview.view.WheelView
import java.util.Calendar

class TimePickerDialogHelper {

    companion object {

        /**
         * Holds the most recently built picker. The button and tab click handlers read this field
         * when clicked, so they act on whichever picker was built last.
         */
        private var mTimePicker: TimePickerView? = null//时间选择器
        /**
         * Tab views found in the layout callback. They stay null until a dialog has been built,
         * which setIndicatorSelect checks for.
         */
        private var mTvSolar: TextView? = null
        private var mTvLunar: TextView? = null

        /**
         * Marks one tab as active. Position 0 gives the solar tab the first color and the lunar
         * tab the second, and any other value swaps them. It returns without doing anything if
         * either tab view has not been stored yet.
         */
        @JvmStatic
        private fun setIndicatorSelect(position: Int) {
            if (mTvSolar == null || mTvLunar == null) {
                return
            }
            if (position == 0) {
                mTvSolar!!.setTextColor(Color.parseColor("#403B3B"))
                mTvLunar!!.setTextColor(Color.parseColor("#DADCE3"))

            } else {
                mTvSolar!!.setTextColor(Color.parseColor("#DADCE3"))
                mTvLunar!!.setTextColor(Color.parseColor("#403B3B"))
            }
        }

        /**
         * startYear and endYear bound the year wheel: a null startYear falls back to 1901 and a
         * null endYear to the current year, so endYear = null gives the range 1901 up to this
         * year. The year, month and day wheels are always shown, and hour, minute and second only
         * when their flags are set. integer colors the confirm button, the background title bar
         * and the wheel divider; without it the divider uses the primary color. block receives
         * epoch millis, the fields read from the picked date and whether the lunar tab was active.
         */
        @JvmStatic
        fun showTimePickerDialog(
            context: Context,
            showLunar: Boolean,
            calendar: Calendar? = null,
            startYear: Int? = 1901,
            endYear: Int? = null,
            title: String? = null,
            showHour: Boolean = false,
            showMinute: Boolean = false,
            showSecond: Boolean = false,
            addView: View? = null,
            isBgTitle: Boolean? = false,
            integer: Int? = null,
            cancelColor: Int? = null,
            block: (time: Long, year: Int, month: Int, day: Int, hour: Int, min: Int, second: Int, isLunar: Boolean) -> Unit
        ) {
            //时间选择器
            mTimePicker = TimePickerBuilder(
                context
            ) { date, isLunar, v ->
                val year = DateUtil.getYear(date)
                val month = DateUtil.getMonth(date)
                val day = DateUtil.getDay(date)
                val hour = DateUtil.getHour(date)
                val minute = DateUtil.getMinute(date)
                val second = DateUtil.getSecond(date)
                // Runs when the confirm button calls returnDate; time is the millisecond value of
                // the same date the other fields come from.
                block.invoke(date.time, year, month, day, hour, minute, second, isLunar)
            }
                .isDialog(true)
                .setGravity(Gravity.CENTER)
                .setLayoutRes(com.selberen.library_business.R.layout.business_dialog_picker_time) { v ->
                    val dpTimeView = v.layoutParams
                    // Forces the dialog root to a fixed width of 312dp, converted to pixels.
                    dpTimeView.width = dp2px(312)
                    v.layoutParams = dpTimeView

                    if (addView != null) {
                        v.findViewById<FrameLayout>(com.selberen.library_business.R.id.business_fl_add_view).addView(addView)
                    }
                    val dptTab = v.findViewById<LinearLayout>(com.selberen.library_business.R.id.business_dpt_tab)
                    // The solar/lunar tab row is shown only when showLunar is true.
                    ViewHelper.setVisibility(showLunar, dptTab)
                    val tvTitle = v.findViewById<TextView>(com.selberen.library_business.R.id.business_tv_title)
                    val llTitle = v.findViewById<LinearLayout>(com.selberen.library_business.R.id.business_ll_title)
                    val tvBgTitle = v.findViewById<TextView>(com.selberen.library_business.R.id.business_tv_bg_title)
                    val llBgTitle = v.findViewById<LinearLayout>(com.selberen.library_business.R.id.business_ll_bg_title)
                    // With no title, neither title layout's visibility is changed, so the
                    // visibility set in the layout file applies.
                    if (!title.isNullOrEmpty()) {
                        if (isBgTitle!!) {
                            ViewHelper.setVisibility(true, llBgTitle)
                            ViewHelper.setVisibility(false, llTitle)
                            tvBgTitle.text = title
                        } else {
                            ViewHelper.setVisibility(false, llBgTitle)
                            ViewHelper.setVisibility(true, llTitle)
                            tvTitle.text = title
                        }
                    }

                    val btnCancel = v.findViewById<CustomButton>(com.selberen.library_business.R.id.business_btn_cancel)
                    val btnConfirm = v.findViewById<CustomButton>(com.selberen.library_business.R.id.business_btn_confirm)
                    mTvSolar = v.findViewById<TextView>(com.selberen.library_business.R.id.business_tv_solar)
                    mTvLunar = v.findViewById<TextView>(com.selberen.library_business.R.id.business_tv_lunar)

                    if (integer != null) {
                        btnConfirm.setBtnBackgroundColor(integer)
                        llBgTitle.setBackgroundColor(integer)
                    }
                    if (cancelColor != null) {
                        btnCancel.setBtnBackgroundColor(cancelColor)
                    }
                    // Every new dialog opens with the solar tab highlighted.
                    setIndicatorSelect(0)
                    btnCancel.setOnClickListener { mTimePicker!!.dismiss() }
                    // Confirm first reports the current wheel values through the builder callback,
                    // then closes the dialog.
                    btnConfirm.setOnClickListener { mTimePicker!!.returnDate();mTimePicker!!.dismiss() }

                    mTvSolar!!.setOnClickListener {
                        setIndicatorSelect(0)
                        // Switches the wheels to the solar calendar; the lunar tab passes the
                        // opposite pair of flags.
                        mTimePicker!!.setLunarCalendar(false, true)
                    }
                    mTvLunar!!.setOnClickListener {
                        setIndicatorSelect(1)
                        mTimePicker!!.setLunarCalendar(true, false)
                    }
                }
                .setItemVisibleCount(5)
                .setDividerColor(integer ?: ColorUtil.getResourceColor(context, R.color.primary))
                .setDividerType(WheelView.DividerType.BACKGROUND)
                .setTextColorCenter(Color.WHITE)
                .setTextColorOut(Color.parseColor("#A0A0A0"))
                .setContentTextSize(14)
                .setLineSpacingMultiplier(2.5f)
                .setRangYear(startYear ?: 1901, endYear ?: DateUtil.getCurrentYear())
                .setType(booleanArrayOf(true, true, true, showHour, showMinute, showSecond))
                .build()
            // setDate is applied only when a calendar is given, and always before show.
            mTimePicker?.let {
                if (calendar != null) {
                    it.setDate(calendar)
                }
                it.show()
            }

        }
    }

}
