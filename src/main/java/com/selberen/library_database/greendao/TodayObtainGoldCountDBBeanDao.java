/*
 * Maps TodayObtainGoldCountDBBean objects to the four-column TODAY_OBTAIN_GOLD_COUNT_DBBEAN table,
 * storing a userId, a gold count and a nullable startTime per row under a Long id. The Properties
 * ordinals 0 to 3 fix the column order in createTable, statement parameters 1 to 4 in bindValues
 * and cursor columns offset to offset+3 when reading. When an entity is inserted without an id,
 * SQLite picks one and updateKeyAfterInsert stores it back in the entity.
 */
package com.selberen.library_database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database.bean.TodayObtainGoldCountDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TODAY_OBTAIN_GOLD_COUNT_DBBEAN".
*/
public class TodayObtainGoldCountDBBeanDao extends AbstractDao<TodayObtainGoldCountDBBean, Long> {

    /**
     * createTable and dropTable repeat this name in their SQL, so renaming must change all three.
     */
    public static final String TABLENAME = "TODAY_OBTAIN_GOLD_COUNT_DBBEAN";

    /**
     * Properties of entity TodayObtainGoldCountDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * userId and gold are int and map to NOT NULL columns; Id and StartTime are Long and may
         * be null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Gold = new Property(2, int.class, "gold", false, "GOLD");
        public final static Property StartTime = new Property(3, Long.class, "startTime", false, "START_TIME");
    }


    public TodayObtainGoldCountDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TodayObtainGoldCountDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true skips creation when the table already exists instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps ids of deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"TODAY_OBTAIN_GOLD_COUNT_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"GOLD\" INTEGER NOT NULL ," + // 2: gold
                "\"START_TIME\" INTEGER);"); // 3: startTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODAY_OBTAIN_GOLD_COUNT_DBBEAN\"";
        // With ifExists false this throws on a missing table.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TodayObtainGoldCountDBBean entity) {
        // Clearing makes a null id or startTime that is skipped below bind as NULL, never as a
        // value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving the id NULL lets SQLite assign the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getGold());
 
        Long startTime = entity.getStartTime();
        // startTime has ordinal 3, so it binds to parameter 4.
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }
    }

    /**
     * Binds the same parameters in the same order as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TodayObtainGoldCountDBBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getGold());
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null instead of 0 for a NULL key column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TodayObtainGoldCountDBBean readEntity(Cursor cursor, int offset) {
        // With offset 5, for example, gold is read from cursor column 7 and startTime from column
        // 8; only id and startTime are checked for NULL.
        TodayObtainGoldCountDBBean entity = new TodayObtainGoldCountDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // gold
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // startTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TodayObtainGoldCountDBBean entity, int offset) {
        // Overwrites an existing entity, id included, from the same columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setGold(cursor.getInt(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TodayObtainGoldCountDBBean entity, long rowId) {
        // The returned row id equals _id here, so it becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TodayObtainGoldCountDBBean entity) {
        // Gives null for a null entity or one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TodayObtainGoldCountDBBean entity) {
        // The argument must be non-null, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true, since key assignment and the in-place readEntity use the entity's setters.
        return true;
    }
    
}
