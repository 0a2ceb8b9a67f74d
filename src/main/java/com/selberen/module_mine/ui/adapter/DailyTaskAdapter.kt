/*
 * Binds each daily task row: a title, an icon chosen by task type, a reward line with the coin
 * amount colored, and a button whose label and enabled state follow the task's completion and
 * today's progress. Progress for sharing, almanac viewing and reward adverts comes from per-day
 * count managers and is compared with the task's norm. Sign-in progress comes from the user info
 * manager. Button taps are registered as child clicks, so the host screen handles them through the
 * adapter's child click listener.
 */
package com.selberen.module_mine.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.library_business.proxy.database.TodayWatchAlmanacCountDaoManager
import com.selberen.library_business.proxy.database.TodayWatchRewardAdvertCountDaoManager
import com.selberen.library_business.proxy.database.TodayWxShareCountDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.ColorUtil
import com.selberen.module_mine.R
import com.selberen.module_mine.bean.DailyTaskBean

class DailyTaskAdapter(list: MutableList<DailyTaskBean.DataBean>) : BaseQuickAdapter<DailyTaskBean.DataBean, BaseViewHolder>(R.layout.mine_item_daily_task, list) {

    /**
     * These values are matched against item.taskType. A type outside them gets no icon set here
     * and keeps the plain "去完成" label.
     */
    companion object{
        val TYPE_DAILY_SIGNIN = 1
        val TYPE_WX_SHARE = 2
        val TYPE_WATCH_ALMANAC = 3
        val TYPE_WATCH_REWARD_ADVERT = 4
    }

    init {
        // This sends taps on the button to the child click listener rather than to the row's item
        // click.
        addChildClickViewIds(R.id.mine_btn_goto)
    }


    override fun convert(holder: BaseViewHolder, item: DailyTaskBean.DataBean) {
        val titleTv = holder.getView<TextView>(R.id.mine_tv_title)
        titleTv.text = item.everydayTaskTitle

        val taskIv = holder.getView<ImageView>(R.id.mine_task_iv)
        when(item.taskType){
            TYPE_DAILY_SIGNIN, TYPE_WATCH_REWARD_ADVERT -> {
                taskIv.setImageResource(R.mipmap.mine_icon_daily_normal)
            }

            TYPE_WX_SHARE -> {
                taskIv.setImageResource(R.mipmap.mine_icon_daily_share)
            }

            TYPE_WATCH_ALMANAC -> {
                taskIv.setImageResource(R.mipmap.mine_icon_daily_almanac)
            }
        }

        val descTv = holder.getView<TextView>(R.id.mine_tv_desc)
        val style = SpannableStringBuilder()
        val awardGoldNumber = "您可获得+${item.awardGoldNumber}福币奖励"
        style.append(awardGoldNumber)
        // Index 4 is the "+" after the four-character prefix, and the end is the digit count plus
        // 7. For 50 the text is 您可获得+50福币奖励, and the span covers indices 4 to 8 (end 9 is
        // exclusive), which is "+50福币".
        val foregroundColorSpan = ForegroundColorSpan(
            ColorUtil.getResourceColor(
                descTv.context,
                com.selberen.library_common.R.color.primary
            )
        )
        // highlight "+N福币"
        style.setSpan(
            foregroundColorSpan, 4, item.awardGoldNumber.toString().length + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descTv.text = style

        // Both branches set the enabled state and label on every bind, so a recycled holder never
        // keeps another row's button state.
        val btn = holder.getView<CustomButton>(R.id.mine_btn_goto)
        if(item.isAccomplish){
            btn.isEnabled = false
            btn.text = "已完成"
        }else{
            btn.isEnabled = true
            btn.text = "去完成"
            // While the task is not accomplished, the label becomes "领福币" once the requirement is
            // met. For sign-in that means having signed in today. For the others it means the
            // day's count has reached item.norm, so a norm of 3 with a count of 3 shows "领福币" and
            // a count of 2 shows "去完成".
            when(item.taskType){
                TYPE_DAILY_SIGNIN -> {
                    if(UserInfoManager.isTodaySignIn()){
                        btn.text = "领福币"
                    }
                }

                TYPE_WX_SHARE -> {
                    if(TodayWxShareCountDaoManager.getTodayWxShareCount() >= item.norm){
                        btn.text = "领福币"
                    }
                }

                TYPE_WATCH_ALMANAC -> {
                    if(TodayWatchAlmanacCountDaoManager.getTodayWatchAlmanacCount() >= item.norm){
                        btn.text = "领福币"
                    }
                }

                TYPE_WATCH_REWARD_ADVERT -> {
                    if(TodayWatchRewardAdvertCountDaoManager.getTodayWatchAdvertCount() >= item.norm){
                        btn.text = "领福币"
                    }
                }
            }
        }
    }
}
