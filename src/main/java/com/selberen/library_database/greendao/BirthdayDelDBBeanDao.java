/*
 * Maps BirthdayDelDBBean objects, an id plus two int columns, to the SQLite table
 * BIRTHDAY_DEL_DBBEAN through greenDAO's AbstractDao. The Properties ordinals 0 to 2, the
 * createTable column order, bind indexes 1 to 3 and cursor offsets 0 to 2 all describe the same
 * columns and must change together. Inserts bind through bindValues and take their key from
 * updateKeyAfterInsert; reads use readKey and readEntity.
 */
package com.selberen.library_database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database.bean.BirthdayDelDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BIRTHDAY_DEL_DBBEAN".
*/
public class BirthdayDelDBBeanDao extends AbstractDao<BirthdayDelDBBean, Long> {

    public static final String TABLENAME = "BIRTHDAY_DEL_DBBEAN";

    /**
     * Properties of entity BirthdayDelDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column _id; each ordinal is a cursor offset, and its bind index is
         * one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BirthdayId = new Property(1, int.class, "birthdayId", false, "BIRTHDAY_ID");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
    }


    public BirthdayDelDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BirthdayDelDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true gives CREATE TABLE IF NOT EXISTS, so repeated calls are harmless; false fails on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id may be NULL, and a NULL there makes SQLite assign the next id, never reusing
        // one from a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"BIRTHDAY_DEL_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BIRTHDAY_ID\" INTEGER NOT NULL ," + // 1: birthdayId
                "\"USER_ID\" INTEGER NOT NULL );"); // 2: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIRTHDAY_DEL_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BirthdayDelDBBean entity) {
        // Clearing is needed because the statement is reused; otherwise a null id would leave the
        // previous row's key bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // birthdayId has ordinal 1 and binds at 2; userId has ordinal 2 and binds at 3.
        stmt.bindLong(2, entity.getBirthdayId());
        stmt.bindLong(3, entity.getUserId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BirthdayDelDBBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBirthdayId());
        stmt.bindLong(3, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BirthdayDelDBBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which matches the columns; only the id is
        // checked with isNull, since the other columns are NOT NULL.
        BirthdayDelDBBean entity = new BirthdayDelDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // birthdayId
            cursor.getInt(offset + 2) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BirthdayDelDBBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBirthdayId(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BirthdayDelDBBean entity, long rowId) {
        // Records the key SQLite chose, so the same object can later be updated or deleted by its
        // id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BirthdayDelDBBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BirthdayDelDBBean entity) {
        // True once an id is present, either set by the caller or written after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
