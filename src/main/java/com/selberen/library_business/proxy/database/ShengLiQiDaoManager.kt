/*
 * Adds, reads, deletes and updates ShengLiQiDBBean rows through the shared GreenDaoManager
 * session. Reads and deletes are limited to the current user from UserInfoManager. add and update
 * write the bean as given, so the caller sets its userId and id. Failures print the stack trace
 * and return false or null.
 */
package com.selberen.library_business.proxy.database

import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_database.bean.ShengLiQiDBBean
import com.selberen.library_database.greendao.ShengLiQiDBBeanDao
import com.selberen.library_database.manager.GreenDaoManager
import org.greenrobot.greendao.query.QueryBuilder

class ShengLiQiDaoManager {
    companion object {

        /**
         * 添加
         */
        @JvmStatic
        fun add(bean: ShengLiQiDBBean): Boolean {
            try {
                val shengLiQiDao = GreenDaoManager.getInstance().shengLiQiDao
                // insert writes whatever userId the bean carries, and get() finds the row only if
                // that userId matches the current user.
                shengLiQiDao.insert(bean)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 获取
         */
        @JvmStatic
        fun get(): ShengLiQiDBBean? {
            try {
                val shengLiQiDao = GreenDaoManager.getInstance().shengLiQiDao
                val queryBuilder = shengLiQiDao.queryBuilder()
                queryBuilder.where(
                    ShengLiQiDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId())
                )

                val queryList = queryBuilder.list()

                // When the user has more than one row, only the first in query order is returned.
                if (queryList.isNotEmpty()) {
                    return queryList[0]
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * 删除
         */
        @JvmStatic
        fun del(id: Long): Boolean {
            // Ids of zero or below are rejected up front with false.
            if (id <= 0) return false
            try {
                val rankDao = GreenDaoManager.getInstance().shengLiQiDao
                // Both conditions must hold, so an id that belongs to another user deletes
                // nothing, yet the method still returns true.
                val queryBuilder: QueryBuilder<ShengLiQiDBBean> = rankDao.queryBuilder()
                    .where(ShengLiQiDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId()))
                    .where(ShengLiQiDBBeanDao.Properties.Id.eq(id))
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 更新
         */
        @JvmStatic
        fun update(bean: ShengLiQiDBBean): Boolean {
            try {
                val shengLiQiDao = GreenDaoManager.getInstance().shengLiQiDao
                // update matches by the bean's primary key, so the bean needs the id of an
                // existing row, for example one returned by get().
                shengLiQiDao.update(bean)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }
}
