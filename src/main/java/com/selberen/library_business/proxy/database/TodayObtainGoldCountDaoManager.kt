/*
 * Tracks how much gold the current user has earned today, in one row per user whose startTime
 * marks when the current tally began. Adding checks whether startTime falls in today's window,
 * which starts at TimeUtil.getTodayZeroTimeStamp(). Inside that window the amount accumulates;
 * outside it the tally restarts from the new amount. The getter applies the same window and resets
 * a stale row to 0. Both methods return 0 on failure.
 */
package com.selberen.library_business.proxy.database

import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.util.LogUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_database.bean.TodayObtainGoldCountDBBean
import com.selberen.library_database.greendao.TodayObtainGoldCountDBBeanDao
import com.selberen.library_database.manager.GreenDaoManager

class TodayObtainGoldCountDaoManager {
    companion object {

        /**
         * 添加今日获取的金币总量
         * 成功，返回今日已获取的金币总量
         * 新建当天记录时，返回值的最高位被置1
         * 0: 失败
         */
        @JvmStatic
        fun addTodayObtainGoldCount(gold: Int): Int {
            // Zero or negative amounts are rejected with 0, the same value that signals failure.
            if (gold <= 0) return 0
            try {
                val todayObtainGoldCountDao = GreenDaoManager.getInstance().todayObtainGoldCountDao
                // A fresh bean is filled in on each branch; when a row already exists it is given
                // that row's id, so update overwrites that row.
                val todayObtainGoldCountDBBean = TodayObtainGoldCountDBBean()
                todayObtainGoldCountDBBean.userId = UserInfoManager.getUserId()
                val todayObtainGoldCountDBBeanList =
                    todayObtainGoldCountDao.queryBuilder().where(
                        TodayObtainGoldCountDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId())
                    ).list()
                //无数据,首次
                if (todayObtainGoldCountDBBeanList.isEmpty()) {
                    todayObtainGoldCountDBBean.gold = gold
                    todayObtainGoldCountDBBean.startTime = TimeUtil.getCurrentTimeSecond()
                    todayObtainGoldCountDao.insert(todayObtainGoldCountDBBean)
                    // Setting the sign bit marks a new tally. Adding 50 returns 50 or
                    // Int.MIN_VALUE, which is -2147483598; a caller tests for a negative result
                    // and gets 50 back with "and Int.MAX_VALUE".
                    return todayObtainGoldCountDBBean.gold or Int.MIN_VALUE
                }
                //已有数据
                val databaseBean = todayObtainGoldCountDBBeanList[0]
                val todayZeroSecond = TimeUtil.getTodayZeroTimeStamp()
                todayObtainGoldCountDBBean.id = databaseBean.id

                //在今天范围内
                if (databaseBean.startTime >= todayZeroSecond && databaseBean.startTime < todayZeroSecond + 86400) {
                    // A same-day add keeps the original startTime, so the row stays inside today's
                    // window. For example, 30 stored plus 20 added returns 50 with no sign bit.
                    todayObtainGoldCountDBBean.gold = databaseBean.gold + gold
                    todayObtainGoldCountDBBean.startTime = databaseBean.startTime
                    todayObtainGoldCountDao.update(todayObtainGoldCountDBBean)
                    return todayObtainGoldCountDBBean.gold
                }

                //否则
                todayObtainGoldCountDBBean.gold = gold
                // The stored row is from another day, so the tally restarts at this amount with
                // the current time and is flagged as new, the same as a first insert.
                todayObtainGoldCountDBBean.startTime = TimeUtil.getCurrentTimeSecond()
                todayObtainGoldCountDao.update(todayObtainGoldCountDBBean)
                return todayObtainGoldCountDBBean.gold or Int.MIN_VALUE

            } catch (e: Exception) {
                LogUtil.log("保存今天gold异常")
                e.printStackTrace()
            }
            return 0
        }

        /**
         * 获取今日获取的金币总量
         */
        @JvmStatic
        fun getTodayObtainGoldCount(): Int {
            try {
                val todayObtainGoldCountDao = GreenDaoManager.getInstance().todayObtainGoldCountDao
                val todayObtainGoldCountDBBeanList =
                    todayObtainGoldCountDao.queryBuilder().where(
                        TodayObtainGoldCountDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId())
                    ).list()
                //无数据
                if (todayObtainGoldCountDBBeanList.size <= 0) {
                    return 0
                }
                val databaseBean = todayObtainGoldCountDBBeanList[0]
                val todayZeroSecond = TimeUtil.getTodayZeroTimeStamp()

                //在今天范围内
                if (databaseBean.startTime >= todayZeroSecond && databaseBean.startTime < todayZeroSecond + 86400) {
                    return databaseBean.gold
                }

                //否则

                val todayObtainGoldCountDBBean = TodayObtainGoldCountDBBean()
                todayObtainGoldCountDBBean.id = databaseBean.id
                todayObtainGoldCountDBBean.userId = UserInfoManager.getUserId()
                todayObtainGoldCountDBBean.gold = 0
                todayObtainGoldCountDBBean.startTime = TimeUtil.getCurrentTimeSecond()
                todayObtainGoldCountDao.update(todayObtainGoldCountDBBean)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }
    }
}
