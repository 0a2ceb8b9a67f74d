/*
 * Keeps one row per user that counts today's almanac views. The row is stored through greenDAO and
 * keyed by the user id from UserInfoManager. addWatchAlmanacCount reads the user's first row and
 * then inserts it, increments it, or restarts it at 1 when its start time is outside today.
 * getTodayWatchAlmanacCount reads the same row, and if it is stale, writes it back with a count of
 * 0. Both methods treat today as the half-open window from TimeUtil's day start plus 24*60*60, and
 * both catch exceptions and return 0.
 */
package com.selberen.library_business.proxy.database

import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_database.bean.TodayWatchAlmanacCountDBBean
import com.selberen.library_database.greendao.TodayWatchAlmanacCountDBBeanDao
import com.selberen.library_database.manager.GreenDaoManager

class TodayWatchAlmanacCountDaoManager {

    companion object {

        /**
         * 增加观看今日黄历次数
         *
         * @return 今日次数，今日首次时最高位置1（负数）
         */
        @JvmStatic
        fun addWatchAlmanacCount(): Int {
            try {
                val dao: TodayWatchAlmanacCountDBBeanDao = GreenDaoManager.getInstance().todayWatchAlmanacCountDao
                // The bean is always new; for an existing row only the id is copied over, so
                // update targets that row and rewrites all its fields from this bean.
                val bean = TodayWatchAlmanacCountDBBean()
                bean.userId = UserInfoManager.getUserId()
                val builder = dao.queryBuilder()
                builder.where(TodayWatchAlmanacCountDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId()))
                val list = builder.list()
                // A row inserted here counts as the first view today, so the result carries the
                // flag: 0.inv() shl 31 is Int.MIN_VALUE, 1 or that gives -2147483647, and masking
                // with 0x7FFFFFFF gets back 1.
                if (list.size == 0) {
                    bean.watchAlmanacCount = 1
                    bean.setStartWatchAlmanacTime(TimeUtil.getCurrentTimeSecond())
                    dao.insert(bean)
                    //今天首次时返回最高位置1的负数
                    return bean.watchAlmanacCount or (0.inv() shl 31)
                }

                val sourceBean = list[0]
                val todayZeroTimeStamp = TimeUtil.getTodayZeroTimeStamp()
                bean.id = sourceBean.id
                //开始时间在今天之内则累加
                if (sourceBean.getStartWatchAlmanacTime() >= todayZeroTimeStamp && sourceBean.getStartWatchAlmanacTime() < todayZeroTimeStamp + 24 * 60 * 60) {
                    // The start time is inside today's window (for example, a day start of 1000000
                    // covers 1000000 up to 1086399), so the count goes up by one and the original
                    // start time is kept, which keeps the window anchored to the day's first view.
                    bean.watchAlmanacCount = sourceBean.watchAlmanacCount + 1
                    bean.setStartWatchAlmanacTime(sourceBean.getStartWatchAlmanacTime())
                    dao.update(bean)
                    return bean.watchAlmanacCount
                }
                // The row is from an earlier day, so the count restarts at 1 with the current time
                // and is flagged as today's first.
                bean.watchAlmanacCount = 1
                bean.setStartWatchAlmanacTime(TimeUtil.getCurrentTimeSecond())
                dao.update(bean)
                //今天首次时返回最高位置1的负数
                return bean.watchAlmanacCount or (0.inv() shl 31)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only after an exception.
            return 0
        }

        /**
         * 获取今日观看数量
         */
        @JvmStatic
        fun getTodayWatchAlmanacCount(): Int {
            try {
                val dao: TodayWatchAlmanacCountDBBeanDao = GreenDaoManager.getInstance().todayWatchAlmanacCountDao
                val builder = dao.queryBuilder()
                builder.where(TodayWatchAlmanacCountDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId()))
                val list = builder.list()
                if (list.size > 0) {
                    val bean = list[0]
                    val todayZeroTimeStamp = TimeUtil.getTodayZeroTimeStamp()
                    if (bean.getStartWatchAlmanacTime() >= todayZeroTimeStamp && bean.getStartWatchAlmanacTime() < todayZeroTimeStamp + 24 * 60 * 60) {
                        return bean.watchAlmanacCount
                    }
                    // For a stale row, this writes count 0 and a start time of now, so the next
                    // addWatchAlmanacCount finds a start time inside today and returns a plain 1
                    // without the high bit.
                    val bean1 = TodayWatchAlmanacCountDBBean()
                    bean1.id = bean.id
                    bean1.userId = UserInfoManager.getUserId()
                    bean1.watchAlmanacCount = 0
                    bean1.setStartWatchAlmanacTime(TimeUtil.getCurrentTimeSecond())
                    dao.update(bean1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // No row, a stale row and an exception all give 0.
            return 0
        }

    }
}
