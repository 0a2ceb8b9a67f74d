/*
 * Static GreenDAO helpers for AgencyDBBean rows: batch insert, per-user query with an optional
 * title search, delete by id list, and batch update. Each call gets the DAO from the
 * GreenDaoManager singleton. Any Exception is caught and its stack trace printed, and failure
 * comes back as false or an empty list instead of being thrown. Queries and deletes are limited to
 * one user id, which defaults to UserInfoManager's current user.
 */
package com.selberen.library_business.proxy.database

import com.selberen.library_business.helper.DaoManagerHelper
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.library_database.greendao.AgencyDBBeanDao
import com.selberen.library_database.manager.GreenDaoManager
import kotlin.jvm.JvmStatic
import org.greenrobot.greendao.query.QueryBuilder
import org.greenrobot.greendao.query.WhereCondition

class AgencyDaoManager {

    companion object {

        @JvmStatic
        fun addList(list: List<AgencyDBBean>): Boolean {
            // Rows are inserted one at a time with no enclosing transaction, so if one insert
            // fails, the rows before it stay stored and the call still returns false.
            return try {
                val agencyDao = GreenDaoManager.getInstance().agencyDao
                for (bean in list) {
                    agencyDao.insert(bean)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        @JvmStatic
        fun getList(userId: Int? = null, keyword: String? = null): List<AgencyDBBean> {
            return try {
                val builder: QueryBuilder<AgencyDBBean> = GreenDaoManager.getInstance().agencyDao.queryBuilder()
                // A null userId falls back to the logged-in user's id, so by default only that
                // user's rows are returned.
                builder.where(
                    AgencyDBBeanDao.Properties.UserId.eq(userId ?: UserInfoManager.getUserId())
                )
                // A non-null keyword adds a LIKE '%keyword%' test on Title, so "meet" matches a
                // title such as "Team meeting".
                keyword?.let {
                    builder.where(
                        AgencyDBBeanDao.Properties.Title.like("%$it%")
                    )
                }
                // Newest UpdateTime comes first.
                builder.orderDesc(AgencyDBBeanDao.Properties.UpdateTime)
                builder.list()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }

        @JvmStatic
        fun delList(ids: List<Int>): Boolean {
            // An empty id list returns false without opening a query.
            if (ids.isEmpty()) return false
            return try {
                val builder: QueryBuilder<AgencyDBBean> = GreenDaoManager.getInstance().agencyDao.queryBuilder()
                // Both conditions are ANDed, so ids that belong to another user are not deleted.
                // The id set is joined into the SQL as raw text built by
                // DaoManagerHelper.getRangeStringByIds.
                builder.where(
                    AgencyDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId())
                ).where(
                    WhereCondition.StringCondition(
                        AgencyDBBeanDao.Properties.Id.columnName + " in " +
                                DaoManagerHelper.getRangeStringByIds(ids)
                    )
                )
                // The delete runs straight in SQL without detaching entities, so AgencyDBBean
                // objects already cached in the DAO's identity scope are not cleared. The call
                // returns true even when no row matched.
                builder.buildDelete().executeDeleteWithoutDetachingEntities()
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        @JvmStatic
        fun updateList(list: List<AgencyDBBean>): Boolean {
            // Each bean is matched by its key. As with addList, rows updated before a failing one
            // stay updated.
            return try {
                val agencyDao = GreenDaoManager.getInstance().agencyDao
                for (bean in list) {
                    agencyDao.update(bean)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    }

}
