/*
 * Maps TodayWatchRewardAdvertCountDBBean objects to the TODAY_WATCH_REWARD_ADVERT_COUNT_DBBEAN
 * table, one row per entity with a userId, a watchRewardAdvertCount and a nullable startTime under
 * a Long id. Each Properties ordinal sets a column's place in createTable, its parameter (ordinal
 * plus one) in both bindValues overloads and its cursor position (offset plus ordinal) in readKey
 * and the readEntity methods. An entity inserted without an id gets the row id SQLite assigns
 * through updateKeyAfterInsert.
 */
package com.selberen.library_database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database.bean.TodayWatchRewardAdvertCountDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TODAY_WATCH_REWARD_ADVERT_COUNT_DBBEAN".
*/
public class TodayWatchRewardAdvertCountDBBeanDao extends AbstractDao<TodayWatchRewardAdvertCountDBBean, Long> {

    /**
     * createTable and dropTable write this name as literal SQL, so renaming must touch all three.
     */
    public static final String TABLENAME = "TODAY_WATCH_REWARD_ADVERT_COUNT_DBBEAN";

    /**
     * Properties of entity TodayWatchRewardAdvertCountDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id and StartTime are Long and nullable; userId and watchRewardAdvertCount are int and
         * stored NOT NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property WatchRewardAdvertCount = new Property(2, int.class, "watchRewardAdvertCount", false, "WATCH_REWARD_ADVERT_COUNT");
        public final static Property StartTime = new Property(3, Long.class, "startTime", false, "START_TIME");
    }


    public TodayWatchRewardAdvertCountDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TodayWatchRewardAdvertCountDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, creation on an existing table is skipped instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops the id of a deleted row from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"TODAY_WATCH_REWARD_ADVERT_COUNT_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"WATCH_REWARD_ADVERT_COUNT\" INTEGER NOT NULL ," + // 2: watchRewardAdvertCount
                "\"START_TIME\" INTEGER);"); // 3: startTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODAY_WATCH_REWARD_ADVERT_COUNT_DBBEAN\"";
        // Throws when the table is missing and ifExists is false.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TodayWatchRewardAdvertCountDBBean entity) {
        // Clearing resets all four parameters to NULL, so a skipped null id or startTime never
        // carries over a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A NULL id lets SQLite assign the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getWatchRewardAdvertCount());
 
        Long startTime = entity.getStartTime();
        // startTime has ordinal 3, so it goes to parameter 4.
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }
    }

    /**
     * Binds the same parameters in the same order as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TodayWatchRewardAdvertCountDBBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getWatchRewardAdvertCount());
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TodayWatchRewardAdvertCountDBBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+3; with offset 4, for example, watchRewardAdvertCount
        // comes from cursor column 6. Only id and startTime are checked for NULL.
        TodayWatchRewardAdvertCountDBBean entity = new TodayWatchRewardAdvertCountDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // watchRewardAdvertCount
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // startTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TodayWatchRewardAdvertCountDBBean entity, int offset) {
        // Overwrites every field of an existing entity, id included, from the same columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setWatchRewardAdvertCount(cursor.getInt(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TodayWatchRewardAdvertCountDBBean entity, long rowId) {
        // The row id equals _id for this INTEGER PRIMARY KEY, so it is stored as the key and
        // returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TodayWatchRewardAdvertCountDBBean entity) {
        // Returns null for a null entity or for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TodayWatchRewardAdvertCountDBBean entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true, since updateKeyAfterInsert and the in-place readEntity rely on the entity's
        // setters.
        return true;
    }
    
}
