/*
 * Static GreenDAO helpers for BirthdayDBBean rows: batch insert, per-user query, delete by id
 * list, and batch update. Each call gets the DAO from the GreenDaoManager singleton, catches any
 * Exception, prints it, and reports failure as false or an empty list. Reads and deletes are
 * limited to one user id, which defaults to the current user from UserInfoManager.
 */
package com.selberen.library_business.proxy.database

import com.selberen.library_business.helper.DaoManagerHelper
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.library_database.greendao.BirthdayDBBeanDao
import com.selberen.library_database.manager.GreenDaoManager
import kotlin.jvm.JvmStatic
import org.greenrobot.greendao.query.QueryBuilder
import org.greenrobot.greendao.query.WhereCondition

class BirthdayDaoManager {

    companion object {

        @JvmStatic
        fun addList(list: List<BirthdayDBBean>): Boolean {
            // Inserts run one by one outside a transaction, so an exception partway keeps the rows
            // already inserted while returning false.
            return try {
                val birthdayDao = GreenDaoManager.getInstance().birthdayDao
                for (bean in list) {
                    birthdayDao.insert(bean)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        @JvmStatic
        fun getList(userId: Int? = null): List<BirthdayDBBean> {
            return try {
                val builder: QueryBuilder<BirthdayDBBean> = GreenDaoManager.getInstance().birthdayDao.queryBuilder()
                // Passing null selects the logged-in user's rows; passing an id reads another
                // user's rows.
                builder.where(
                    BirthdayDBBeanDao.Properties.UserId.eq(userId ?: UserInfoManager.getUserId())
                )
                // Sorted so the most recently updated birthday comes first.
                builder.orderDesc(BirthdayDBBeanDao.Properties.UpdateTime)
                builder.list()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }

        @JvmStatic
        fun delList(ids: List<Int>): Boolean {
            // An empty list returns false before any database work.
            if (ids.isEmpty()) return false
            return try {
                val builder: QueryBuilder<BirthdayDBBean> = GreenDaoManager.getInstance().birthdayDao.queryBuilder()
                // User id and id set are ANDed, so only the current user's matching rows are
                // removed. The ids are joined into the SQL as raw text by
                // DaoManagerHelper.getRangeStringByIds.
                builder.where(
                    BirthdayDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId())
                ).where(
                    WhereCondition.StringCondition(
                        BirthdayDBBeanDao.Properties.Id.columnName + " in " +
                                DaoManagerHelper.getRangeStringByIds(ids)
                    )
                )
                // Deleting in SQL leaves any cached BirthdayDBBean objects attached in the
                // identity scope. True is returned even if zero rows matched.
                builder.buildDelete().executeDeleteWithoutDetachingEntities()
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        @JvmStatic
        fun updateList(list: List<BirthdayDBBean>): Boolean {
            // Updates are matched by each bean's key. Beans updated before a failing one keep
            // their changes.
            return try {
                val birthdayDao = GreenDaoManager.getInstance().birthdayDao
                for (bean in list) {
                    birthdayDao.update(bean)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    }

}
