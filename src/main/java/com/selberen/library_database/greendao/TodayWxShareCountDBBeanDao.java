/*
 * Maps TodayWxShareCountDBBean objects to rows of the TODAY_WX_SHARE_COUNT_DBBEAN table through
 * greenDAO's AbstractDao, keyed by a Long row id. createTable and dropTable issue the schema SQL.
 * On writes the base class calls bindValues to fill statement parameters 1 to 4 in column order.
 * On reads it calls readKey or readEntity with the cursor offset where these four columns begin.
 * After an insert, updateKeyAfterInsert writes the new row id into the entity, which getKey and
 * hasKey then report. The column order in Properties, createTable, bindValues and readEntity must
 * stay aligned, or values land in the wrong fields.
 */
package com.selberen.library_database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database.bean.TodayWxShareCountDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TODAY_WX_SHARE_COUNT_DBBEAN".
*/
public class TodayWxShareCountDBBeanDao extends AbstractDao<TodayWxShareCountDBBean, Long> {

    public static final String TABLENAME = "TODAY_WX_SHARE_COUNT_DBBEAN";

    /**
     * Properties of entity TodayWxShareCountDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column; each ordinal equals the column
         * position readEntity reads at offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property WxShareCount = new Property(2, int.class, "wxShareCount", false, "WX_SHARE_COUNT");
        /**
         * A boxed Long, so a missing start time is stored as SQL NULL rather than 0; userId and
         * wxShareCount are primitives and their columns are NOT NULL.
         */
        public final static Property StartWxShareTime = new Property(3, Long.class, "startWxShareTime", false, "START_WX_SHARE_TIME");
    }


    public TodayWxShareCountDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TodayWxShareCountDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TODAY_WX_SHARE_COUNT_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"WX_SHARE_COUNT\" INTEGER NOT NULL ," + // 2: wxShareCount
                "\"START_WX_SHARE_TIME\" INTEGER);"); // 3: startWxShareTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODAY_WX_SHARE_COUNT_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TodayWxShareCountDBBean entity) {
        // Statements are reused, so clearing first makes a skipped parameter (null id or start
        // time) bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the AUTOINCREMENT key assigns a fresh row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getWxShareCount());
 
        Long startWxShareTime = entity.getStartWxShareTime();
        if (startWxShareTime != null) {
            stmt.bindLong(4, startWxShareTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TodayWxShareCountDBBean entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement type;
        // change both together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getWxShareCount());
 
        Long startWxShareTime = entity.getStartWxShareTime();
        if (startWxShareTime != null) {
            stmt.bindLong(4, startWxShareTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; a NULL key comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TodayWxShareCountDBBean readEntity(Cursor cursor, int offset) {
        // Offsets are relative so the entity can be read from a wider cursor; e.g. with offset 5,
        // userId comes from column 6 and startWxShareTime from column 8.
        TodayWxShareCountDBBean entity = new TodayWxShareCountDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // wxShareCount
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // startWxShareTime
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place, with the same null handling as the constructor form
     * above.
     */
    @Override
    public void readEntity(Cursor cursor, TodayWxShareCountDBBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setWxShareCount(cursor.getInt(offset + 2));
        entity.setStartWxShareTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TodayWxShareCountDBBean entity, long rowId) {
        // The row id from the insert becomes the entity's id, so a later update or delete of this
        // object targets the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TodayWxShareCountDBBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TodayWxShareCountDBBean entity) {
        // Unlike getKey, a null entity throws a NullPointerException here; true means the entity
        // already has a row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class run UPDATE statements for these entities.
        return true;
    }
    
}
