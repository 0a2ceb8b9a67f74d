/*
 * Binds festival entries into home_item_terms_festival through data binding, showing the name, the
 * day number, a month label and the same today-relative countdown that MoreTermsFestivalAdapter
 * uses.
 */
package com.selberen.module_home.ui.adapter

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selberen.library_business.bean.calendar.TermsFestivalBean
import com.selberen.library_common.util.DateUtil
import com.selberen.module_home.R
import com.selberen.module_home.databinding.HomeItemTermsFestivalBinding

class TermsFestivalAdapter<DB : ViewDataBinding>(list: MutableList<TermsFestivalBean>) :
    BaseQuickAdapter<TermsFestivalBean, BaseDataBindingHolder<DB>>(
        R.layout.home_item_terms_festival,
        list,
    ) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<DB>, item: TermsFestivalBean) {
        // DB is a free type parameter, yet the binding is cast to HomeItemTermsFestivalBinding, so
        // this layout must always produce that binding class.
        val binding = holder.dataBinding as HomeItemTermsFestivalBinding

        binding.homeTvFestivalName.text = item.tf
        binding.homeTvDay.text = item.day.toString()
        // Day and month go into separate views here; the year only feeds the countdown below.
        binding.homeTvMonth.text = "${item.month}月"

        val currentDayCalendar = DateUtil.getCurrentDayCalendar()
        val targetCalendar =
            DateUtil.yearMonthDay2Calendar(item.year, item.month, item.day)
        val diffDays = DateUtil.diffCalendarDay(targetCalendar, currentDayCalendar)
        // Zero days shows 今天 with both surrounding labels blank; otherwise the raw diffCalendarDay
        // result sits between 距离 and 天.
        if (diffDays == 0) {
            binding.homeTvJuli.text = ""
            binding.homeTvDayOffset.text = "今天"
            binding.homeTvTian.text = ""
        } else {
            binding.homeTvJuli.text = "距离"
            binding.homeTvDayOffset.text = diffDays.toString()
            binding.homeTvTian.text = "天"
        }
    }
}
