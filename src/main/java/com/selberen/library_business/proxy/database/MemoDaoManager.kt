/*
 * Reads and writes memo rows through the shared GreenDaoManager session. Batch insert and batch
 * update go one entity at a time. Reads filter by user and an optional content keyword and put the
 * newest updateTime first. Deletion matches the current user together with an id set built by
 * DaoManagerHelper. Each method catches exceptions, prints them and returns false or an empty
 * list.
 */
package com.selberen.library_business.proxy.database

import com.selberen.library_business.helper.DaoManagerHelper
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_database.bean.MemoDBBean
import com.selberen.library_database.greendao.MemoDBBeanDao
import com.selberen.library_database.manager.GreenDaoManager
import org.greenrobot.greendao.query.QueryBuilder
import org.greenrobot.greendao.query.WhereCondition

class MemoDaoManager {
    companion object {

        /**
         * 同步 备忘录添加/更新列表
         */
        @JvmStatic
        fun addList(list: List<MemoDBBean>): Boolean {
            try {
                val memoDao = GreenDaoManager.getInstance().memoDao
                for (memoDBBean in list) {
                    // insert, not insertOrReplace, so a bean whose key already exists throws;
                    // beans earlier in the list are not rolled back here, and the catch returns
                    // false.
                    memoDao.insert(memoDBBean)
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        /**
         * 获取备忘录列表
         * 降序排列
         */
        @JvmStatic
        fun getList(userId: Int? = null, keyword: String? = null): List<MemoDBBean> {
            try {
                val memoDao = GreenDaoManager.getInstance().memoDao
                val queryBuilder = memoDao.queryBuilder()
                // userId falls back to the current user when null, so getList() with no arguments
                // lists the signed-in user's memos.
                queryBuilder.where(
                    MemoDBBeanDao.Properties.UserId.eq(userId ?: UserInfoManager.getUserId())
                )
                //使用keyword 通配符 和 sql like
                if (keyword != null) {
                    // The keyword is wrapped in % on both sides, so "milk" matches any content
                    // that contains it anywhere.
                    queryBuilder.where(MemoDBBeanDao.Properties.Content.like("%$keyword%"))
                }
                queryBuilder.orderDesc(MemoDBBeanDao.Properties.UpdateTime)
                return queryBuilder.list()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return emptyList()
        }

        /**
         * 删除列表
         *
         */
        @JvmStatic
        fun delList(ids: List<Int>): Boolean {
            // An empty id list returns false before the database is touched, the same value a
            // failure gives.
            if (ids.isEmpty()) return false
            try {
                val memoDao = GreenDaoManager.getInstance().memoDao
                // The user filter limits the delete to the current user's rows even if ids from
                // other users are passed in; the id set is appended as raw SQL text, "in" followed
                // by whatever getRangeStringByIds returns.
                val queryBuilder: QueryBuilder<MemoDBBean> = memoDao.queryBuilder()
                    .where(MemoDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId()))
                    .where(
                        WhereCondition.StringCondition(
                            MemoDBBeanDao.Properties.Id.columnName + " in "
                                    + DaoManagerHelper.getRangeStringByIds(ids)
                        )
                    )
                // Deletes in SQL without detaching cached entities, so MemoDBBean objects already
                // loaded in the session's identity scope are not cleared by this call.
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 更新备忘录列表
         */
        @JvmStatic
        fun updateList(list: List<MemoDBBean>): Boolean {
            try {
                val memoDao = GreenDaoManager.getInstance().memoDao
                for (memoDBBean in list) {
                    // update matches each bean by its primary key, so every bean must carry the id
                    // of an existing row.
                    memoDao.update(memoDBBean)
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
    }
}
