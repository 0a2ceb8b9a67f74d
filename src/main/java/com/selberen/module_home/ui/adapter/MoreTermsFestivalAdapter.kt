/*
 * Binds festival entries into home_item_more_terms_festival rows, showing the name, a full
 * year-month-day date and a day countdown measured against today.
 */
package com.selberen.module_home.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.library_business.bean.calendar.TermsFestivalBean
import com.selberen.library_common.util.DateUtil
import com.selberen.module_home.R

class MoreTermsFestivalAdapter(list: MutableList<TermsFestivalBean>) :
    BaseQuickAdapter<TermsFestivalBean, BaseViewHolder>(R.layout.home_item_more_terms_festival, list) {

    override fun convert(holder: BaseViewHolder, item: TermsFestivalBean) {
        val tvFestivalName = holder.getView<TextView>(R.id.home_tv_festival_name)
        val tvDate = holder.getView<TextView>(R.id.home_tv_date)
        val tvJuli = holder.getView<TextView>(R.id.home_tv_juli)
        val tvDayOffset = holder.getView<TextView>(R.id.home_tv_day_offset)
        val tvTian = holder.getView<TextView>(R.id.home_tv_tian)

        tvFestivalName.text = item.tf
        // Built as year年month月day日 straight from the bean fields, with no zero padding.
        tvDate.text = "${item.year}年${item.month}月${item.day}日"

        // Today is read on every bind, so a row rebound after midnight uses the new date.
        val currentDayCalendar = DateUtil.getCurrentDayCalendar()
        val targetCalendar =
            DateUtil.yearMonthDay2Calendar(item.year, item.month, item.day)
        val diffDays = DateUtil.diffCalendarDay(targetCalendar, currentDayCalendar)
        // A zero difference shows only 今天 and clears the 距离 and 天 labels; any other value from
        // diffCalendarDay is shown as the number between them.
        if (diffDays == 0) {
            tvJuli.text = ""
            tvDayOffset.text = "今天"
            tvTian.text = ""
        } else {
            tvJuli.text = "距离"
            tvDayOffset.text = diffDays.toString()
            tvTian.text = "天"
        }
    }
}
