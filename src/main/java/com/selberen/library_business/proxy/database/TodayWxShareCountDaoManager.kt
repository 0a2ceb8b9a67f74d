/*
 * Tracks the current user's WeChat share count for today in a single greenDAO row per user id.
 * addWxShareCount creates, increments or restarts the row according to whether its start time lies
 * in [day start, day start + 86400) as reported by TimeUtil. getTodayWxShareCount returns the
 * stored count inside that window, and otherwise rewrites the row to 0. Exceptions are printed and
 * turned into 0.
 */
package com.selberen.library_business.proxy.database

import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_database.bean.TodayWxShareCountDBBean
import com.selberen.library_database.greendao.TodayWxShareCountDBBeanDao
import com.selberen.library_database.manager.GreenDaoManager

class TodayWxShareCountDaoManager {

    companion object {

        /**
         * 增加微信分享次数
         *
         * @return 今日次数，今日首次时最高位置1（负数）
         */
        @JvmStatic
        fun addWxShareCount(): Int {
            try {
                val dao: TodayWxShareCountDBBeanDao = GreenDaoManager.getInstance().todayWxShareCountDao
                // This new bean receives the stored row's id when one exists, and update then
                // replaces every column of that row with it.
                val bean = TodayWxShareCountDBBean()
                bean.userId = UserInfoManager.getUserId()
                val builder = dao.queryBuilder()
                builder.where(TodayWxShareCountDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId()))
                val list = builder.list()
                // This is the first share recorded for the user; OR-ing with Int.MIN_VALUE makes
                // the result negative (-2147483647 for count 1) to mark the first share of the
                // day.
                if (list.size == 0) {
                    bean.wxShareCount = 1
                    bean.setStartWxShareTime(TimeUtil.getCurrentTimeSecond())
                    dao.insert(bean)
                    //今天首次时返回最高位置1的负数
                    return bean.wxShareCount or (0.inv() shl 31)
                }

                val sourceBean = list[0]
                val todayZeroTimeStamp = TimeUtil.getTodayZeroTimeStamp()
                bean.id = sourceBean.id
                //开始时间在今天之内则累加
                if (sourceBean.getStartWxShareTime() >= todayZeroTimeStamp && sourceBean.getStartWxShareTime() < todayZeroTimeStamp + 24 * 60 * 60) {
                    // The start time is in today's window, so the count adds one and the window
                    // stays tied to the original start time.
                    bean.wxShareCount = sourceBean.wxShareCount + 1
                    bean.setStartWxShareTime(sourceBean.getStartWxShareTime())
                    dao.update(bean)
                    return bean.wxShareCount
                }
                // The row's start time is on another day, so the count restarts at 1 with the
                // current time and is returned with the high bit set.
                bean.wxShareCount = 1
                bean.setStartWxShareTime(TimeUtil.getCurrentTimeSecond())
                dao.update(bean)
                //今天首次时返回最高位置1的负数
                return bean.wxShareCount or (0.inv() shl 31)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Only reached after a caught exception.
            return 0
        }

        /**
         * 获取今日分享数量
         */
        @JvmStatic
        fun getTodayWxShareCount(): Int {
            try {
                val dao: TodayWxShareCountDBBeanDao = GreenDaoManager.getInstance().todayWxShareCountDao
                val builder = dao.queryBuilder()
                builder.where(TodayWxShareCountDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId()))
                val list = builder.list()
                if (list.size > 0) {
                    val bean = list[0]
                    val todayZeroTimeStamp = TimeUtil.getTodayZeroTimeStamp()
                    if (bean.getStartWxShareTime() >= todayZeroTimeStamp && bean.getStartWxShareTime() < todayZeroTimeStamp + 24 * 60 * 60) {
                        return bean.wxShareCount
                    }
                    // The stale row is overwritten with count 0 and a current start time; because
                    // that start time is inside today, the next addWxShareCount returns 1 without
                    // the flag.
                    val bean1 = TodayWxShareCountDBBean()
                    bean1.id = bean.id
                    bean1.userId = UserInfoManager.getUserId()
                    bean1.wxShareCount = 0
                    bean1.setStartWxShareTime(TimeUtil.getCurrentTimeSecond())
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
