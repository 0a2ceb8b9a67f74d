/*
 * Defines schema version 7 for fourteen tables and the entry points that open the database and
 * start sessions. OpenHelper passes SCHEMA_VERSION to the platform open helper, which calls
 * onCreate on an empty database to build every table through createAllTables. DevOpenHelper also
 * handles a version increase by dropping every table and recreating it, which discards all stored
 * rows. A DaoMaster registers each DAO class once, and each newSession call builds a DaoSession
 * from that shared configuration map.
 */
package com.selberen.library_database.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper stores this as the database version; raising it sends an existing database
     * through onUpgrade on the next open, which for DevOpenHelper empties every table by dropping
     * and recreating it.
     */
    public static final int SCHEMA_VERSION = 7;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each CREATE fails on a table that already exists, so the false
        // form suits only a database that has none of these tables.
        AgencyDBBeanDao.createTable(db, ifNotExists);
        AgencyDelDBBeanDao.createTable(db, ifNotExists);
        BirthdayDBBeanDao.createTable(db, ifNotExists);
        BirthdayDelDBBeanDao.createTable(db, ifNotExists);
        MbtiTestRetentionDBBeanDao.createTable(db, ifNotExists);
        MemoDBBeanDao.createTable(db, ifNotExists);
        MemoDelDBBeanDao.createTable(db, ifNotExists);
        ShengLiQiDBBeanDao.createTable(db, ifNotExists);
        TodayObtainGoldCountDBBeanDao.createTable(db, ifNotExists);
        TodayWatchAlmanacCountDBBeanDao.createTable(db, ifNotExists);
        TodayWatchRewardAdvertCountDBBeanDao.createTable(db, ifNotExists);
        TodayWxShareCountDBBeanDao.createTable(db, ifNotExists);
        WeatherCityDBBeanDao.createTable(db, ifNotExists);
        YszsSearchHistoryDBBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a missing table is skipped instead of raising an error, so an
        // upgrade can run against a database that lacks some of the tables.
        AgencyDBBeanDao.dropTable(db, ifExists);
        AgencyDelDBBeanDao.dropTable(db, ifExists);
        BirthdayDBBeanDao.dropTable(db, ifExists);
        BirthdayDelDBBeanDao.dropTable(db, ifExists);
        MbtiTestRetentionDBBeanDao.dropTable(db, ifExists);
        MemoDBBeanDao.dropTable(db, ifExists);
        MemoDelDBBeanDao.dropTable(db, ifExists);
        ShengLiQiDBBeanDao.dropTable(db, ifExists);
        TodayObtainGoldCountDBBeanDao.dropTable(db, ifExists);
        TodayWatchAlmanacCountDBBeanDao.dropTable(db, ifExists);
        TodayWatchRewardAdvertCountDBBeanDao.dropTable(db, ifExists);
        TodayWxShareCountDBBeanDao.dropTable(db, ifExists);
        WeatherCityDBBeanDao.dropTable(db, ifExists);
        YszsSearchHistoryDBBeanDao.dropTable(db, ifExists);
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS so a partial schema still upgrades, then recreates through
            // onCreate with plain CREATE, which works only because every table was dropped just
            // before.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Every helper built here reports SCHEMA_VERSION, so the version check on open
            // compares the stored value against 7.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only when the database has no version yet, so plain CREATE TABLE is
            // used without the IF NOT EXISTS guard.
            createAllTables(db, false);
        }
    }
    
    /** Creates a new session on a database opened with a DevOpenHelper. */
    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper and opens the database for writing; the returned session
        // keeps that database for all of its DAOs.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw platform database in greenDAO's Database interface, so both constructors
        // take the same path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig for that DAO class in daoConfigMap. DaoSession
        // looks up exactly these fourteen classes, so a DAO left out here makes the session
        // constructor fail on a null config.
        registerDaoClass(AgencyDBBeanDao.class);
        registerDaoClass(AgencyDelDBBeanDao.class);
        registerDaoClass(BirthdayDBBeanDao.class);
        registerDaoClass(BirthdayDelDBBeanDao.class);
        registerDaoClass(MbtiTestRetentionDBBeanDao.class);
        registerDaoClass(MemoDBBeanDao.class);
        registerDaoClass(MemoDelDBBeanDao.class);
        registerDaoClass(ShengLiQiDBBeanDao.class);
        registerDaoClass(TodayObtainGoldCountDBBeanDao.class);
        registerDaoClass(TodayWatchAlmanacCountDBBeanDao.class);
        registerDaoClass(TodayWatchRewardAdvertCountDBBeanDao.class);
        registerDaoClass(TodayWxShareCountDBBeanDao.class);
        registerDaoClass(WeatherCityDBBeanDao.class);
        registerDaoClass(YszsSearchHistoryDBBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope keeps one cached entity object per key within the session, so loading the
        // same row twice returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
