/*
 * Counts how many rewarded adverts the current user has watched today, in one greenDAO row per
 * user id. addTodayWatchAdvertCount inserts, increments or restarts that row according to whether
 * its startTime falls in the window from TimeUtil's day start to 24*60*60 later.
 * getTodayWatchAdvertCount reads the same row and resets it to 0 when it is stale. Every path that
 * throws returns 0.
 */
package com.selberen.library_business.proxy.database

import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_database.bean.TodayWatchRewardAdvertCountDBBean
import com.selberen.library_database.greendao.TodayWatchRewardAdvertCountDBBeanDao
import com.selberen.library_database.manager.GreenDaoManager

class TodayWatchRewardAdvertCountDaoManager {

    companion object {

        /**
         * 增加观看激励广告次数
         *
         * @return 今日次数，今日首次时最高位置1（负数）
         */
        @JvmStatic
        fun addTodayWatchAdvertCount(): Int {
            try {
                val dao: TodayWatchRewardAdvertCountDBBeanDao = GreenDaoManager.getInstance().todayWatchRewardAdvertCountDao
                // Only the id of a stored row is copied into this new bean, so each update
                // rewrites the whole row from the values set here.
                val bean = TodayWatchRewardAdvertCountDBBean()
                bean.userId = UserInfoManager.getUserId()
                val builder = dao.queryBuilder()
                builder.where(TodayWatchRewardAdvertCountDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId()))
                val list = builder.list()
                // This is the first record for the user, so the flag is set: 1 or (0.inv() shl 31)
                // is -2147483647, which is negative; the low 31 bits still hold 1.
                if (list.size == 0) {
                    bean.watchRewardAdvertCount = 1
                    bean.startTime = TimeUtil.getCurrentTimeSecond()
                    dao.insert(bean)
                    //今天首次时返回最高位置1的负数
                    return bean.watchRewardAdvertCount or (0.inv() shl 31)
                }

                val sourceBean = list[0]
                val todayZeroTimeStamp = TimeUtil.getTodayZeroTimeStamp()
                bean.id = sourceBean.id
                //开始时间在今天之内则累加
                if (sourceBean.startTime >= todayZeroTimeStamp && sourceBean.startTime < todayZeroTimeStamp + 24 * 60 * 60) {
                    // startTime is within today, so the count adds one and the first start time is
                    // kept; a row started at the day start plus 86399 still counts, but one
                    // started at the day start plus 86400 does not.
                    bean.watchRewardAdvertCount = sourceBean.watchRewardAdvertCount + 1
                    bean.startTime = sourceBean.startTime
                    dao.update(bean)
                    return bean.watchRewardAdvertCount
                }
                // The stored day has passed, so the count begins again at 1 from now and the high
                // bit marks it as today's first.
                bean.watchRewardAdvertCount = 1
                bean.startTime = TimeUtil.getCurrentTimeSecond()
                dao.update(bean)
                //今天首次时返回最高位置1的负数
                return bean.watchRewardAdvertCount or (0.inv() shl 31)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Only exceptions reach here.
            return 0
        }

        /**
         * 获取今日观看数量
         */
        @JvmStatic
        fun getTodayWatchAdvertCount(): Int {
            try {
                val dao: TodayWatchRewardAdvertCountDBBeanDao = GreenDaoManager.getInstance().todayWatchRewardAdvertCountDao
                val builder = dao.queryBuilder()
                builder.where(TodayWatchRewardAdvertCountDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId()))
                val list = builder.list()
                if (list.size > 0) {
                    val bean = list[0]
                    val todayZeroTimeStamp = TimeUtil.getTodayZeroTimeStamp()
                    if (bean.startTime >= todayZeroTimeStamp && bean.startTime < todayZeroTimeStamp + 24 * 60 * 60) {
                        return bean.watchRewardAdvertCount
                    }
                    // A stale row is reset to 0 with the current time, so a later
                    // addTodayWatchAdvertCount increments it to an unflagged 1.
                    val bean1 = TodayWatchRewardAdvertCountDBBean()
                    bean1.id = bean.id
                    bean1.userId = UserInfoManager.getUserId()
                    bean1.watchRewardAdvertCount = 0
                    bean1.startTime = TimeUtil.getCurrentTimeSecond()
                    dao.update(bean1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Missing row, stale row or exception.
            return 0
        }

    }
}
