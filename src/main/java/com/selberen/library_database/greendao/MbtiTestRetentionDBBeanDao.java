/*
 * Maps MbtiTestRetentionDBBean objects to a four-column table keyed by an autoincrement _id.
 * Properties fixes each field's position: that position is the cursor column offset and, plus one,
 * the statement bind index. createTable, bindValues and both readEntity forms must keep this same
 * order. Inserts leave a null id unbound so SQLite assigns the row id, which updateKeyAfterInsert
 * then writes back into the entity.
 */
package com.selberen.library_database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database.bean.MbtiTestRetentionDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MBTI_TEST_RETENTION_DBBEAN".
*/
public class MbtiTestRetentionDBBeanDao extends AbstractDao<MbtiTestRetentionDBBean, Long> {

    public static final String TABLENAME = "MBTI_TEST_RETENTION_DBBEAN";

    /**
     * Properties of entity MbtiTestRetentionDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and the boolean hasRetention at ordinal 2 is stored as an
         * INTEGER 0 or 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property HasRetention = new Property(2, boolean.class, "hasRetention", false, "HAS_RETENTION");
        public final static Property RetentionCount = new Property(3, int.class, "retentionCount", false, "RETENTION_COUNT");
    }


    public MbtiTestRetentionDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MbtiTestRetentionDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches the Properties ordinals. The three value columns are NOT NULL,
        // so each insert depends on bindValues binding indexes 2 to 4 every time.
        db.execSQL("CREATE TABLE " + constraint + "\"MBTI_TEST_RETENTION_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"HAS_RETENTION\" INTEGER NOT NULL ," + // 2: hasRetention
                "\"RETENTION_COUNT\" INTEGER NOT NULL );"); // 3: retentionCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MBTI_TEST_RETENTION_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MbtiTestRetentionDBBean entity) {
        // Statements are reused across entities, so clearing first stops an earlier entity's id
        // from staying bound when this entity's id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 as NULL, and SQLite then assigns the next autoincrement key.
        // For example, id null, userId 42, hasRetention true and retentionCount 3 bind NULL, 42,
        // 1, 3.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getHasRetention() ? 1L: 0L);
        stmt.bindLong(4, entity.getRetentionCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MbtiTestRetentionDBBean entity) {
        // Same bindings as the DatabaseStatement form, for the raw platform statement; the two
        // must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getHasRetention() ? 1L: 0L);
        stmt.bindLong(4, entity.getRetentionCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, which is nonzero when
        // columns from other tables come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MbtiTestRetentionDBBean readEntity(Cursor cursor, int offset) {
        // Reads the columns in Properties order. Any nonzero hasRetention value becomes true, and
        // a NULL _id yields a null id.
        MbtiTestRetentionDBBean entity = new MbtiTestRetentionDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getShort(offset + 2) != 0, // hasRetention
            cursor.getInt(offset + 3) // retentionCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MbtiTestRetentionDBBean entity, int offset) {
        // Refills an existing object in place from the same column layout, overwriting all four
        // fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setHasRetention(cursor.getShort(offset + 2) != 0);
        entity.setRetentionCount(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MbtiTestRetentionDBBean entity, long rowId) {
        // Copies the id that SQLite assigned into the entity, so the entity counts as having a key
        // for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MbtiTestRetentionDBBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MbtiTestRetentionDBBean entity) {
        // An entity without an id is treated as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this table's entities.
        return true;
    }
    
}
