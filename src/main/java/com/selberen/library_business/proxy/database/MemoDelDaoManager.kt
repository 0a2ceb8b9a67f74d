/*
 * Keeps a table of deleted memos, each row pairing a memo id with its user id, with no filter on
 * the current user. addList records pairs taken from two parallel lists, getList returns every
 * row, and delList removes rows by this table's own primary key. Errors are printed and swallowed.
 */
package com.selberen.library_business.proxy.database

import com.selberen.library_business.helper.DaoManagerHelper
import com.selberen.library_database.bean.MemoDelDBBean
import com.selberen.library_database.greendao.MemoDelDBBeanDao
import com.selberen.library_database.manager.GreenDaoManager
import org.greenrobot.greendao.query.QueryBuilder
import org.greenrobot.greendao.query.WhereCondition

class MemoDelDaoManager {
    companion object {

        /**
         * 添加删除的备忘录列表
         */
        @JvmStatic
        fun addList(ids: List<Int>, userIds: List<Int>) {
            // The lists are parallel, so ids[i] belongs to userIds[i]; an empty list or unequal
            // lengths make the call do nothing at all.
            if (ids.isEmpty() || userIds.isEmpty() || ids.size != userIds.size) return
            try {
                val memoDelDao = GreenDaoManager.getInstance().memoDelDao
                for (i in ids.indices) {
                    val memoDelDBBean = MemoDelDBBean()
                    memoDelDBBean.memoId = ids[i]
                    memoDelDBBean.userId = userIds[i]
                    memoDelDao.insert(memoDelDBBean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun getList(): List<MemoDelDBBean> {
            try {
                val memoDelDao = GreenDaoManager.getInstance().memoDelDao
                val queryBuilder = memoDelDao.queryBuilder()
                return queryBuilder.list()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return emptyList()
        }

        @JvmStatic
        fun delList(ids: List<Int>) {
            try {
                if (ids.isEmpty()) return
                try {
                    val memoDelDao = GreenDaoManager.getInstance().memoDelDao
                    val queryBuilder: QueryBuilder<MemoDelDBBean> = memoDelDao.queryBuilder()
                    // Ids are matched against this table's own Id column, not memoId, so callers
                    // pass the ids of MemoDelDBBean rows, for example ones taken from getList.
                    queryBuilder.where(
                        WhereCondition.StringCondition(
                            MemoDelDBBeanDao.Properties.Id.columnName + " in "
                                    + DaoManagerHelper.getRangeStringByIds(ids)
                        )
                    )
                    queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
