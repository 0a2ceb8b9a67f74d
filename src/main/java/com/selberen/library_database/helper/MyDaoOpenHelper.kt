/*
 * Migrates the database schema when its stored version is older than the one DaoMaster.OpenHelper
 * is built for. onUpgrade first lets the base class handle the call, then walks a fixed chain of
 * one-version steps, each creating the tables added at that version. A local counter carries the
 * version forward, so each step can lead into the next within the same call.
 */
package com.selberen.library_database.helper

import android.content.Context
import com.selberen.library_database.greendao.AgencyDBBeanDao
import com.selberen.library_database.greendao.AgencyDelDBBeanDao
import com.selberen.library_database.greendao.BirthdayDBBeanDao
import com.selberen.library_database.greendao.BirthdayDelDBBeanDao
import com.selberen.library_database.greendao.DaoMaster
import com.selberen.library_database.greendao.MbtiTestRetentionDBBeanDao
import com.selberen.library_database.greendao.MemoDBBeanDao
import com.selberen.library_database.greendao.MemoDelDBBeanDao
import com.selberen.library_database.greendao.ShengLiQiDBBeanDao
import com.selberen.library_database.greendao.TodayObtainGoldCountDBBeanDao
import com.selberen.library_database.greendao.YszsSearchHistoryDBBeanDao
import org.greenrobot.greendao.database.Database

class MyDaoOpenHelper(context: Context, name: String) :
    DaoMaster.OpenHelper(context, name) {
    override fun onUpgrade(db: Database?, oldVersion: Int, newVersion: Int) {
        super.onUpgrade(db, oldVersion, newVersion)
        // Without a database there is nothing to migrate, so every step is skipped.
        if (db == null) return

        // Apply each migration step in sequence up to the target version
        var oldVersion2: Int = oldVersion
        // A step runs only when the counter equals its start and the target is higher. From 2 to
        // 4, steps 2→3 and 3→4 run, then the 4→5 check fails because 4 is not above 4. A start
        // outside 1 to 7 runs no step.
        if (oldVersion2 == 1 && newVersion > oldVersion2) {
            dbUpgrade_1_2(db)
            oldVersion2 = 2
        }

        if (oldVersion2 == 2 && newVersion > oldVersion2) {
            dbUpgrade_2_3(db)
            oldVersion2 = 3
        }

        if (oldVersion2 == 3 && newVersion > oldVersion2) {
            dbUpgrade_3_4(db)
            oldVersion2 = 4
        }

        if (oldVersion2 == 4 && newVersion > oldVersion2) {
            dbUpgrade_4_5(db)
            oldVersion2 = 5
        }

        if (oldVersion2 == 5 && newVersion > oldVersion2) {
            dbUpgrade_5_6(db)
            oldVersion2 = 6
        }

        if (oldVersion2 == 6 && newVersion > oldVersion2) {
            dbUpgrade_6_7(db)
            oldVersion2 = 7
        }

        if (oldVersion2 == 7 && newVersion > oldVersion2) {
            dbUpgrade_7_8(db)
        }
    }

    /**
     * Dropping first discards any existing table of that name and its rows, so the table is
     * rebuilt with the current columns.
     */
    private fun dbUpgrade_1_2(db: Database) {
        // new table
        db.execSQL("DROP TABLE IF EXISTS \"TODAY_OBTAIN_GOLD_COUNT_DBBEAN\"")
        TodayObtainGoldCountDBBeanDao.createTable(db, true)
    }

    private fun dbUpgrade_2_3(db: Database) {
        // The true argument creates the table only if it does not already exist, so repeating a
        // step does not fail.
        YszsSearchHistoryDBBeanDao.createTable(db, true)
    }

    private fun dbUpgrade_3_4(db: Database) {
        MemoDBBeanDao.createTable(db, true)
        MemoDelDBBeanDao.createTable(db, true)
    }

    private fun dbUpgrade_4_5(db: Database) {
        BirthdayDBBeanDao.createTable(db, true)
        BirthdayDelDBBeanDao.createTable(db, true)

        AgencyDBBeanDao.createTable(db, true)
        AgencyDelDBBeanDao.createTable(db, true)
    }

    private fun dbUpgrade_5_6(db: Database) {
        ShengLiQiDBBeanDao.createTable(db, true)
    }

    private fun dbUpgrade_6_7(db: Database) {
        MbtiTestRetentionDBBeanDao.createTable(db, true)
    }

    private fun dbUpgrade_7_8(db: Database) {
    }
}
