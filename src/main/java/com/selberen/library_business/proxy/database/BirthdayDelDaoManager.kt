/*
 * Static GreenDAO helpers for BirthdayDelDBBean rows, each pairing a birthday id with a user id:
 * bulk add from parallel lists, read all rows, and delete by row id. Errors are caught and
 * printed, and the add and delete calls return nothing.
 */
package com.selberen.library_business.proxy.database

import com.selberen.library_business.helper.DaoManagerHelper
import com.selberen.library_database.bean.BirthdayDelDBBean
import com.selberen.library_database.greendao.BirthdayDelDBBeanDao
import com.selberen.library_database.manager.GreenDaoManager
import kotlin.jvm.JvmStatic
import org.greenrobot.greendao.query.QueryBuilder
import org.greenrobot.greendao.query.WhereCondition

class BirthdayDelDaoManager {

    companion object {

        @JvmStatic
        fun addList(ids: List<Int>, userIds: List<Int>) {
            // Entries are paired by index. Empty lists or unequal sizes skip the whole write. For
            // example, ids [3, 4] with userIds [2, 5] stores (3,2) and (4,5).
            if (ids.isNullOrEmpty() || userIds.isNullOrEmpty() || ids.size != userIds.size) return
            try {
                // This DAO property is spelled birthDayDelDao, unlike the class name.
                val birthDayDelDao = GreenDaoManager.getInstance().birthDayDelDao
                for (i in ids.indices) {
                    val bean = BirthdayDelDBBean()
                    bean.birthdayId = ids[i]
                    bean.userId = userIds[i]
                    birthDayDelDao.insert(bean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun getList(): List<BirthdayDelDBBean> {
            return try {
                // Returns all rows across users, unsorted.
                GreenDaoManager.getInstance().birthDayDelDao.queryBuilder().list()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }

        @JvmStatic
        fun delList(ids: List<Int>) {
            try {
                // The ids are the deletion rows' own Id values, not birthdayId. An empty list
                // returns early.
                if (ids.isEmpty()) return
                try {
                    val builder: QueryBuilder<BirthdayDelDBBean> = GreenDaoManager.getInstance().birthDayDelDao.queryBuilder()
                    builder.where(
                        WhereCondition.StringCondition(
                            BirthdayDelDBBeanDao.Properties.Id.columnName + " in " +
                                    DaoManagerHelper.getRangeStringByIds(ids)
                        )
                    )
                    // Removes the matching rows in SQL without detaching cached entities.
                    builder.buildDelete().executeDeleteWithoutDetachingEntities()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

}
