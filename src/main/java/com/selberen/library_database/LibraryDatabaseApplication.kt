/*
 * Keeps one process-wide greenDAO session for the "wannianli.db" database. init must run before
 * getContext or getDaoSession, because both read lateinit fields that throw until set. Calling
 * init again replaces the stored session.
 */
package com.selberen.library_database

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.selberen.library_database.greendao.DaoMaster
import com.selberen.library_database.greendao.DaoSession
import com.selberen.library_database.helper.MyDaoOpenHelper

class LibraryDatabaseApplication {
    companion object {
        private lateinit var mContext: Application

        /**
         * 数据库会话。
         */
        private lateinit var mSession: DaoSession

        @JvmStatic
        fun init(context: Application) {
            mContext = context
            val helper =
                MyDaoOpenHelper(mContext, "wannianli.db")
            // Getting the writable database runs the helper's create or upgrade step before the
            // session is built.
            val db: SQLiteDatabase = helper.writableDatabase
            val daoMaster = DaoMaster(db)
            mSession = daoMaster.newSession()
        }

        @JvmStatic
        fun getContext(): Context {
            return mContext
        }

        fun getDaoSession(): DaoSession {
            return mSession
        }
    }
}
