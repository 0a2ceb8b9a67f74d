/*
 * Keeps the most recent search keywords in one table without any user filter, capped at
 * MAX_HISTORY_SIZE rows. addSearchHistory removes the rows with the lowest _id before inserting,
 * getSearchHistoryList reads the ten rows with the highest id, and delAllSearchHistory empties the
 * table.
 */
package com.selberen.library_business.proxy.database

import com.selberen.library_common.util.LogUtil
import com.selberen.library_database.bean.YszsSearchHistoryDBBean
import com.selberen.library_database.greendao.YszsSearchHistoryDBBeanDao
import com.selberen.library_database.manager.GreenDaoManager
import org.greenrobot.greendao.query.WhereCondition

class YszsSearchHistoryDaoManager {

    companion object {

        const val MAX_HISTORY_SIZE = 10

        /**
         * 添加一条标题
         */
        @JvmStatic
        fun addSearchHistory(keyword: String) {
            try {
                val dao: YszsSearchHistoryDBBeanDao = GreenDaoManager.getInstance().yszsSearchHistoryDao
                val builder = dao.queryBuilder()

                //最多保留十条搜索历史
                val list = builder.list()
                if (list.size >= MAX_HISTORY_SIZE) {
                    //删除最旧的记录，插入后最多保存十条
                    val number = list.size - MAX_HISTORY_SIZE + 1
                    // The raw SQL names the table and the _id column directly, so a rename must be
                    // mirrored here; the builder has no earlier condition, so the delete matches
                    // only this subquery.
                    builder.where(
                        WhereCondition.StringCondition(
                            "_id in (select _id from YSZS_SEARCH_HISTORY_DBBEAN order by _id limit $number)"
                        )
                    )
                    builder.buildDelete().executeDeleteWithoutDetachingEntities()
                }

                //将当前的标题插入数据库
                val bean = YszsSearchHistoryDBBean()
                bean.title = keyword
                // Any failure is logged and swallowed, so callers cannot tell whether the keyword
                // was saved.
                dao.insertOrReplace(bean)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.log("保存搜索历史异常")
            }
        }

        /**
         * 获取最新的10条搜索历史
         */
        @JvmStatic
        fun getSearchHistoryList(): List<YszsSearchHistoryDBBean> {
            try {
                val dao: YszsSearchHistoryDBBeanDao = GreenDaoManager.getInstance().yszsSearchHistoryDao
                val builder = dao.queryBuilder()
                // Highest id first means newest first, and the limit matches the cap that
                // addSearchHistory keeps.
                builder.orderDesc(YszsSearchHistoryDBBeanDao.Properties.Id)
                builder.limit(MAX_HISTORY_SIZE)
                return builder.list()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ArrayList()
        }

        /**
         * 删除所有记录
         */
        @JvmStatic
        fun delAllSearchHistory() {
            try {
                val dao: YszsSearchHistoryDBBeanDao = GreenDaoManager.getInstance().yszsSearchHistoryDao
                dao.deleteAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
