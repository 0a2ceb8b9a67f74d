/*
 * Keeps one row per current user in the MBTI test retention table, holding a retention flag and a
 * retention count, through static setters and getters. Each method finds the row by filtering on
 * UserInfoManager.getUserId() and uses only the first match. Either setter creates the row on
 * first write and otherwise changes only its own column, so the flag and the count can be written
 * in any order. Reads made before any write fall back to false and 0. Exceptions are printed and
 * swallowed, so callers see only that fallback result.
 */
package com.selberen.library_business.proxy.database

import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_database.bean.MbtiTestRetentionDBBean
import com.selberen.library_database.greendao.MbtiTestRetentionDBBeanDao
import com.selberen.library_database.manager.GreenDaoManager

class MbtiTestRetentionDaoManager {
    companion object {

        /**
         * 保存有无留存
         */
        @JvmStatic
        fun setHasRetention(hasRetention: Boolean): Boolean {
            try {
                // The DAO comes from the shared GreenDaoManager singleton, so every method here
                // works on the same database session.
                val mbtiTestRetentionDao = GreenDaoManager.getInstance().mbtiTestRetentionDao
                val queryBuilder = mbtiTestRetentionDao.queryBuilder()
                queryBuilder.where(
                    MbtiTestRetentionDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId())
                )
                val list = queryBuilder.list()
                // No row exists yet for this user, so a new bean is built with only userId and the
                // flag set; retentionCount keeps whatever default the bean gives it.
                if (list.isEmpty()) {
                    val mbtiTestRetentionDBBean = MbtiTestRetentionDBBean()
                    mbtiTestRetentionDBBean.userId = UserInfoManager.getUserId()
                    mbtiTestRetentionDBBean.hasRetention = hasRetention
                    mbtiTestRetentionDao.insertOrReplace(mbtiTestRetentionDBBean)
                } else {
                    // When several rows share the user id, only the first one the query returns is
                    // updated and the others stay as they are.
                    val mbtiTestRetentionDBBean = list[0]
                    mbtiTestRetentionDBBean.hasRetention = hasRetention
                    mbtiTestRetentionDao.update(mbtiTestRetentionDBBean)
                }
                // true means the write ran without throwing; false comes only from the catch path.
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 获取保存的有无留存
         */
        @JvmStatic
        fun getHasRetention(): Boolean {
            try {
                val mbtiTestRetentionDao = GreenDaoManager.getInstance().mbtiTestRetentionDao
                val queryBuilder = mbtiTestRetentionDao.queryBuilder()
                queryBuilder.where(
                    MbtiTestRetentionDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId())
                )
                val list = queryBuilder.list()
                // A missing row reads as false, the same as a stored false, so callers cannot tell
                // the two cases apart.
                if (list.isEmpty()) {
                    return false
                } else {
                    val mbtiTestRetentionDBBean = list[0]
                    return mbtiTestRetentionDBBean.hasRetention
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 保存留存次数
         */
        @JvmStatic
        fun setRetentionCount(retentionCount: Int) {
            try {
                val mbtiTestRetentionDao = GreenDaoManager.getInstance().mbtiTestRetentionDao
                val queryBuilder = mbtiTestRetentionDao.queryBuilder()
                queryBuilder.where(
                    MbtiTestRetentionDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId())
                )
                val list = queryBuilder.list()
                if (list.isEmpty()) {
                    // Creating the row here sets hasRetention to false explicitly, so writing a
                    // count before any flag leaves getHasRetention() returning false.
                    val mbtiTestRetentionDBBean = MbtiTestRetentionDBBean()
                    mbtiTestRetentionDBBean.userId = UserInfoManager.getUserId()
                    mbtiTestRetentionDBBean.hasRetention = false
                    mbtiTestRetentionDBBean.retentionCount = retentionCount
                    mbtiTestRetentionDao.insertOrReplace(mbtiTestRetentionDBBean)
                } else {
                    val mbtiTestRetentionDBBean = list[0]
                    // Only retentionCount changes here; the stored hasRetention keeps its value.
                    mbtiTestRetentionDBBean.retentionCount = retentionCount
                    mbtiTestRetentionDao.update(mbtiTestRetentionDBBean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 获取保存的留存次数,默认0
         */
        @JvmStatic
        fun getRetentionCount(): Int {
            try {
                val mbtiTestRetentionDao = GreenDaoManager.getInstance().mbtiTestRetentionDao
                val queryBuilder = mbtiTestRetentionDao.queryBuilder()
                queryBuilder.where(
                    MbtiTestRetentionDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId())
                )
                val list = queryBuilder.list()
                // The count is 0 when the user has no row, and also 0 when the query throws,
                // through the fallback below.
                if (list.isEmpty()) {
                    return 0
                } else {
                    val mbtiTestRetentionDBBean = list[0]
                    return mbtiTestRetentionDBBean.retentionCount
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }
    }
}
