/*
 * Exposes one shared holder whose properties are the DAOs for each entity, all taken from the
 * session built by LibraryDatabaseApplication.init. The properties are read while the instance is
 * constructed, so the first getInstance call must come after init, or the read of the
 * uninitialized session throws. getInstance creates the object on first use and returns that same
 * object afterwards.
 */
package com.selberen.library_database.manager

import com.selberen.library_database.LibraryDatabaseApplication
import com.selberen.library_database.greendao.AgencyDBBeanDao
import com.selberen.library_database.greendao.AgencyDelDBBeanDao
import com.selberen.library_database.greendao.BirthdayDBBeanDao
import com.selberen.library_database.greendao.BirthdayDelDBBeanDao
import com.selberen.library_database.greendao.MbtiTestRetentionDBBeanDao
import com.selberen.library_database.greendao.MemoDBBeanDao
import com.selberen.library_database.greendao.MemoDelDBBeanDao
import com.selberen.library_database.greendao.ShengLiQiDBBeanDao
import com.selberen.library_database.greendao.TodayObtainGoldCountDBBeanDao
import com.selberen.library_database.greendao.TodayWatchAlmanacCountDBBeanDao
import com.selberen.library_database.greendao.TodayWatchRewardAdvertCountDBBeanDao
import com.selberen.library_database.greendao.TodayWxShareCountDBBeanDao
import com.selberen.library_database.greendao.WeatherCityDBBeanDao
import com.selberen.library_database.greendao.YszsSearchHistoryDBBeanDao

class GreenDaoManager private constructor() {

    /**
     * Each DAO is fetched once at construction. Since most of these are var properties, a caller
     * that reassigns one changes it for every user of the shared instance.
     */
    var weatherCityDao =
        LibraryDatabaseApplication.getDaoSession().weatherCityDBBeanDao
    var todayWxShareCountDao =
        LibraryDatabaseApplication.getDaoSession()
            .todayWxShareCountDBBeanDao
    var todayWatchAlmanacCountDao =
        LibraryDatabaseApplication.getDaoSession()
            .todayWatchAlmanacCountDBBeanDao
    var todayObtainGoldCountDao =
        LibraryDatabaseApplication.getDaoSession()
            .todayObtainGoldCountDBBeanDao
    var todayWatchRewardAdvertCountDao =
        LibraryDatabaseApplication.getDaoSession()
            .todayWatchRewardAdvertCountDBBeanDao
    var yszsSearchHistoryDao =
        LibraryDatabaseApplication.getDaoSession()
            .yszsSearchHistoryDBBeanDao
    //备忘录
    var memoDao = LibraryDatabaseApplication.getDaoSession().memoDBBeanDao
    var memoDelDao = LibraryDatabaseApplication.getDaoSession().memoDelDBBeanDao
    var birthdayDao = LibraryDatabaseApplication.getDaoSession().birthdayDBBeanDao
    var birthDayDelDao = LibraryDatabaseApplication.getDaoSession().birthdayDelDBBeanDao
    /**
     * Unlike its neighbours this one is val, so it cannot be reassigned.
     */
    val agencyDao = LibraryDatabaseApplication.getDaoSession().agencyDBBeanDao
    var agencyDelDao = LibraryDatabaseApplication.getDaoSession().agencyDelDBBeanDao

    var shengLiQiDao = LibraryDatabaseApplication.getDaoSession().shengLiQiDBBeanDao

    var mbtiTestRetentionDao = LibraryDatabaseApplication.getDaoSession().mbtiTestRetentionDBBeanDao

    /**
     * 做一些数据库的操作
     */
    companion object {
        /**
         * Stays null until the first getInstance call creates the holder.
         */
        private var instance: GreenDaoManager? = null

        @JvmStatic
        fun getInstance(): GreenDaoManager {
            if (instance == null) {
                // The null check is repeated inside a lock on the class, so two threads that pass
                // the first check together do not each construct an instance.
                synchronized(GreenDaoManager::class.java) {
                    if (instance == null) {
                        instance = GreenDaoManager()
                    }
                }
            }
            return instance!!
        }
    }

}
