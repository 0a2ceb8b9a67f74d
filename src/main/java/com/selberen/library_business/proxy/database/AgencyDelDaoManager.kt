/*
 * Static GreenDAO helpers for AgencyDelDBBean rows, each pairing an agency id with a user id: bulk
 * add from two parallel lists, read all rows for every user, and delete by row id. Exceptions are
 * caught and printed, and the add and delete calls give the caller no result.
 */
package com.selberen.library_business.proxy.database

import com.selberen.library_business.helper.DaoManagerHelper
import com.selberen.library_database.bean.AgencyDelDBBean
import com.selberen.library_database.greendao.AgencyDelDBBeanDao
import com.selberen.library_database.manager.GreenDaoManager
import kotlin.jvm.JvmStatic
import org.greenrobot.greendao.query.QueryBuilder
import org.greenrobot.greendao.query.WhereCondition

class AgencyDelDaoManager {

    companion object {

        @JvmStatic
        fun addList(ids: List<Int>, userIds: List<Int>) {
            // The lists are paired by position. If either list is empty or their sizes differ,
            // nothing is written. For example, ids [7, 9] with userIds [1, 1] stores (7,1) and
            // (9,1). An insert that throws partway leaves the earlier rows in place.
            if (ids.isNullOrEmpty() || userIds.isNullOrEmpty() || ids.size != userIds.size) return
            try {
                val agencyDelDao = GreenDaoManager.getInstance().agencyDelDao
                for (i in ids.indices) {
                    val bean = AgencyDelDBBean()
                    bean.agencyId = ids[i]
                    bean.userId = userIds[i]
                    agencyDelDao.insert(bean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun getList(): List<AgencyDelDBBean> {
            return try {
                // Returns every row, with no user filter and no ordering.
                GreenDaoManager.getInstance().agencyDelDao.queryBuilder().list()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }

        @JvmStatic
        fun delList(ids: List<Int>) {
            try {
                // The ids here match the deletion rows' own Id column, not the agencyId values
                // they store. An empty list returns before any query is built.
                if (ids.isEmpty()) return
                try {
                    val builder: QueryBuilder<AgencyDelDBBean> = GreenDaoManager.getInstance().agencyDelDao.queryBuilder()
                    builder.where(
                        WhereCondition.StringCondition(
                            AgencyDelDBBeanDao.Properties.Id.columnName + " in " +
                                    DaoManagerHelper.getRangeStringByIds(ids)
                        )
                    )
                    // Deletes directly in SQL without detaching cached entities.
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
