/*
 * Maps MemoDelDBBean objects to the three-column MEMO_DEL_DBBEAN table, holding a memoId and
 * userId per row under an auto-assigned Long id. Properties ordinals 0 to 2 set the column order
 * in createTable, the statement parameters 1 to 3 in bindValues and the cursor columns offset to
 * offset+2 in the read methods. After an insert the row id is written back to the entity by
 * updateKeyAfterInsert.
 */
package com.selberen.library_database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database.bean.MemoDelDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MEMO_DEL_DBBEAN".
*/
public class MemoDelDBBeanDao extends AbstractDao<MemoDelDBBean, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name literally, so renaming needs all
     * three changed.
     */
    public static final String TABLENAME = "MEMO_DEL_DBBEAN";

    /**
     * Properties of entity MemoDelDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is nullable; memoId and userId are int and map to NOT NULL columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MemoId = new Property(1, int.class, "memoId", false, "MEMO_ID");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
    }


    public MemoDelDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MemoDelDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes creation a no-op when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEMO_DEL_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEMO_ID\" INTEGER NOT NULL ," + // 1: memoId
                "\"USER_ID\" INTEGER NOT NULL );"); // 2: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMO_DEL_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoDelDBBean entity) {
        // Clearing first means a null id leaves parameter 1 NULL instead of an id bound for an
        // earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A NULL id on insert lets SQLite assign the next row id, which AUTOINCREMENT never reuses
        // after deletes.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMemoId());
        stmt.bindLong(3, entity.getUserId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoDelDBBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMemoId());
        stmt.bindLong(3, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null instead of 0 when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MemoDelDBBean readEntity(Cursor cursor, int offset) {
        // With offset 0, id, memoId and userId come from cursor columns 0, 1 and 2.
        MemoDelDBBean entity = new MemoDelDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // memoId
            cursor.getInt(offset + 2) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MemoDelDBBean entity, int offset) {
        // Refreshes an existing entity in place, id included, from the same columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemoId(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MemoDelDBBean entity, long rowId) {
        // The row id SQLite returns equals _id here and becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MemoDelDBBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MemoDelDBBean entity) {
        // entity must not be null; false means it has no id and has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
