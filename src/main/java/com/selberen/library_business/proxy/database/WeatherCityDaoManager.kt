/*
 * Stores the weather cities a user has added, scoped by UserInfoManager's user id and capped at
 * MAX_CITY_SIZE per user. addCity inserts a city once per user. When the user is already at the
 * cap and the city is new, it first deletes all of that user's cities, so the list restarts with
 * only the new city. delCityByIds removes selected rows of the current user, and getCityList
 * returns that user's rows with the highest id first.
 */
package com.selberen.library_business.proxy.database

import com.selberen.library_business.helper.DaoManagerHelper
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_database.bean.WeatherCityDBBean
import com.selberen.library_database.greendao.WeatherCityDBBeanDao
import com.selberen.library_database.manager.GreenDaoManager
import org.greenrobot.greendao.query.WhereCondition

class WeatherCityDaoManager {

    companion object {

        const val MAX_CITY_SIZE = 10

        /**
         * 添加城市
         */
        @JvmStatic
        fun addCity(city: String, lng: Double, lat: Double): Boolean {
            // Blank names are rejected before any database access; false is also returned after a
            // caught exception.
            if (city.isBlank()) return false
            try {
                val dao: WeatherCityDBBeanDao = GreenDaoManager.getInstance().weatherCityDao
                val bean = WeatherCityDBBean()
                bean.city = city
                bean.lng = lng
                bean.lat = lat
                bean.userId = UserInfoManager.getUserId()
                //只保留限定数量的城市
                val totalBuilder = dao.queryBuilder()
                totalBuilder.where(WeatherCityDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId()))
                val totalList = totalBuilder.list()
                // For example, with 10 stored cities, adding an 11th name wipes all 10 and leaves
                // one row, while re-adding a stored name skips the wipe.
                if (totalList.size >= MAX_CITY_SIZE && totalList.none { it.city == city }) {
                    //达到上限时清空该用户的城市
                    totalBuilder.buildDelete().executeDeleteWithoutDetachingEntities()
                }
                //保存城市
                val builder = dao.queryBuilder()
                builder.where(WeatherCityDBBeanDao.Properties.City.eq(city))
                    .where(WeatherCityDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId()))
                val list = builder.list()
                // A city the user already has is left as it is, so adding it again does not move
                // it to the top of getCityList.
                if (list.size == 0) {
                    dao.insert(bean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            return true
        }

        /**
         * 根据Id批量删除记录
         */
        @JvmStatic
        fun delCityByIds(ids: List<Int>) {
            // An empty list returns before the raw in clause is built.
            if (ids.size == 0) return
            try {
                val dao: WeatherCityDBBeanDao = GreenDaoManager.getInstance().weatherCityDao
                val builder = dao.queryBuilder()
                // The user condition is combined with the id list, so matching ids that belong to
                // another user are not deleted.
                builder.where(WeatherCityDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId()))
                    .where(
                        WhereCondition.StringCondition(
                            WeatherCityDBBeanDao.Properties.Id.columnName + " in " + DaoManagerHelper.getRangeStringByIds(
                                ids
                            )
                        )
                    )
                // The delete runs in SQL without detaching entities from greenDAO's identity
                // scope.
                builder.buildDelete().executeDeleteWithoutDetachingEntities()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 获取城市列表
         */
        @JvmStatic
        fun getCityList(): List<WeatherCityDBBean> {
            try {
                val dao: WeatherCityDBBeanDao = GreenDaoManager.getInstance().weatherCityDao
                val builder = dao.queryBuilder()
                builder.where(WeatherCityDBBeanDao.Properties.UserId.eq(UserInfoManager.getUserId()))
                builder.orderDesc(WeatherCityDBBeanDao.Properties.Id)
                return builder.list()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // An exception gives an empty list rather than null.
            return ArrayList()
        }
    }
}
