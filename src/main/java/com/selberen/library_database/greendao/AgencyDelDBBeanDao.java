/*
 * Maps AgencyDelDBBean objects, an id plus two int columns, to the SQLite table AGENCY_DEL_DBBEAN
 * through greenDAO's AbstractDao. The three Properties ordinals, the createTable column order, the
 * bind indexes 1 to 3 and the cursor offsets 0 to 2 must stay aligned. Inserts bind through
 * bindValues and get their key back through updateKeyAfterInsert; reads go through readKey and
 * readEntity.
 */
package com.selberen.library_database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database.bean.AgencyDelDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AGENCY_DEL_DBBEAN".
*/
public class AgencyDelDBBeanDao extends AbstractDao<AgencyDelDBBean, Long> {

    public static final String TABLENAME = "AGENCY_DEL_DBBEAN";

    /**
     * Properties of entity AgencyDelDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's offset in a cursor row, and the bind index is one more, so
         * userId with ordinal 2 binds at 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AgencyId = new Property(1, int.class, "agencyId", false, "AGENCY_ID");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
    }


    public AgencyDelDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AgencyDelDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, createTable(db, true) builds CREATE TABLE IF NOT EXISTS, which makes it
        // harmless to call when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id accepts NULL; both int columns are NOT NULL, matching the int fields that
        // always get bound.
        db.execSQL("CREATE TABLE " + constraint + "\"AGENCY_DEL_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AGENCY_ID\" INTEGER NOT NULL ," + // 1: agencyId
                "\"USER_ID\" INTEGER NOT NULL );"); // 2: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AGENCY_DEL_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AgencyDelDBBean entity) {
        // Clearing first matters because the statement is reused, and an unbound id has to be NULL
        // rather than the previous row's key.
        stmt.clearBindings();
 
        // When the id is null, _id receives NULL and SQLite assigns a new key, which AUTOINCREMENT
        // never reuses after a delete.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAgencyId());
        stmt.bindLong(3, entity.getUserId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AgencyDelDBBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAgencyId());
        stmt.bindLong(3, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AgencyDelDBBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments are in column order; only the id can be null, so it alone is
        // checked with isNull.
        AgencyDelDBBean entity = new AgencyDelDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // agencyId
            cursor.getInt(offset + 2) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AgencyDelDBBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAgencyId(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AgencyDelDBBean entity, long rowId) {
        // Stores the key SQLite assigned, so the same object can later be updated or deleted by
        // id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AgencyDelDBBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AgencyDelDBBean entity) {
        // True once an id is set, either by the caller or after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
