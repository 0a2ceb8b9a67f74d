/*
 * Maps TodayWatchAlmanacCountDBBean objects to the TODAY_WATCH_ALMANAC_COUNT_DBBEAN table, keeping
 * a userId, a watchAlmanacCount and a nullable startWatchAlmanacTime per row under a Long id. The
 * ordinals in Properties link the column order in createTable with the parameter indices (ordinal
 * plus one) in both bindValues overloads and the cursor positions (offset plus ordinal) in the
 * read methods. An insert may omit the id; SQLite then assigns one and updateKeyAfterInsert copies
 * it into the entity.
 */
package com.selberen.library_database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database.bean.TodayWatchAlmanacCountDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TODAY_WATCH_ALMANAC_COUNT_DBBEAN".
*/
public class TodayWatchAlmanacCountDBBeanDao extends AbstractDao<TodayWatchAlmanacCountDBBean, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out too, so all three change together
     * on a rename.
     */
    public static final String TABLENAME = "TODAY_WATCH_ALMANAC_COUNT_DBBEAN";

    /**
     * Properties of entity TodayWatchAlmanacCountDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must match the column order in createTable; Id is the key and maps to
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property WatchAlmanacCount = new Property(2, int.class, "watchAlmanacCount", false, "WATCH_ALMANAC_COUNT");
        /**
         * Long-typed, so null is allowed and its column has no NOT NULL.
         */
        public final static Property StartWatchAlmanacTime = new Property(3, Long.class, "startWatchAlmanacTime", false, "START_WATCH_ALMANAC_TIME");
    }


    public TodayWatchAlmanacCountDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TodayWatchAlmanacCountDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the SQL reads CREATE TABLE IF NOT EXISTS, so an existing table is left alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"TODAY_WATCH_ALMANAC_COUNT_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"WATCH_ALMANAC_COUNT\" INTEGER NOT NULL ," + // 2: watchAlmanacCount
                "\"START_WATCH_ALMANAC_TIME\" INTEGER);"); // 3: startWatchAlmanacTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODAY_WATCH_ALMANAC_COUNT_DBBEAN\"";
        // Fails on a missing table when ifExists is false.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TodayWatchAlmanacCountDBBean entity) {
        // Resetting to NULL first means a null id or startWatchAlmanacTime that is not bound is
        // stored as NULL, not as an earlier entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A NULL id makes SQLite choose the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getWatchAlmanacCount());
 
        Long startWatchAlmanacTime = entity.getStartWatchAlmanacTime();
        // startWatchAlmanacTime has ordinal 3 and thus binds to parameter 4.
        if (startWatchAlmanacTime != null) {
            stmt.bindLong(4, startWatchAlmanacTime);
        }
    }

    /**
     * Must bind the same columns in the same order as the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TodayWatchAlmanacCountDBBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getWatchAlmanacCount());
 
        Long startWatchAlmanacTime = entity.getStartWatchAlmanacTime();
        if (startWatchAlmanacTime != null) {
            stmt.bindLong(4, startWatchAlmanacTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Yields null, not 0, when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TodayWatchAlmanacCountDBBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+3; with offset 0, watchAlmanacCount comes from column 2.
        // Only id and startWatchAlmanacTime are checked with isNull.
        TodayWatchAlmanacCountDBBean entity = new TodayWatchAlmanacCountDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // watchAlmanacCount
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // startWatchAlmanacTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TodayWatchAlmanacCountDBBean entity, int offset) {
        // Fills an existing entity, id included, from the same column layout.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setWatchAlmanacCount(cursor.getInt(offset + 2));
        entity.setStartWatchAlmanacTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TodayWatchAlmanacCountDBBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY the row id equals _id, so it becomes the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TodayWatchAlmanacCountDBBean entity) {
        // Null entity or not-yet-inserted entity both give null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TodayWatchAlmanacCountDBBean entity) {
        // entity must not be null here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true, as updateKeyAfterInsert and the in-place readEntity change entities through
        // setters.
        return true;
    }
    
}
