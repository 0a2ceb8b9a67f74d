/*
 * Maps YszsSearchHistoryDBBean objects, each an id and a title string, to rows of the
 * YSZS_SEARCH_HISTORY_DBBEAN table through greenDAO's AbstractDao. The base class calls bindValues
 * to put the id and title into statement parameters 1 and 2 when writing. It calls readKey or
 * readEntity from a cursor offset when reading. updateKeyAfterInsert copies the new row id into
 * the entity after an insert, and getKey and hasKey read it from there. Properties, createTable,
 * bindValues and readEntity share one column order.
 */
package com.selberen.library_database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database.bean.YszsSearchHistoryDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "YSZS_SEARCH_HISTORY_DBBEAN".
*/
public class YszsSearchHistoryDBBeanDao extends AbstractDao<YszsSearchHistoryDBBean, Long> {

    public static final String TABLENAME = "YSZS_SEARCH_HISTORY_DBBEAN";

    /**
     * Properties of entity YszsSearchHistoryDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The title is a nullable String stored in a TEXT column with no NOT NULL constraint.
         */
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
    }


    public YszsSearchHistoryDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public YszsSearchHistoryDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept instead of causing an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"YSZS_SEARCH_HISTORY_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT);"); // 1: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YSZS_SEARCH_HISTORY_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YszsSearchHistoryDBBean entity) {
        // Clearing first ensures a null id or title binds as NULL rather than the value left from
        // the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A missing id leaves parameter 1 NULL so the AUTOINCREMENT key assigns a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, YszsSearchHistoryDBBean entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement type;
        // change both together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id is returned as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public YszsSearchHistoryDBBean readEntity(Cursor cursor, int offset) {
        // Offsets are relative, so with offset 2 the id comes from column 2 and the title from
        // column 3.
        YszsSearchHistoryDBBean entity = new YszsSearchHistoryDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // title
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, YszsSearchHistoryDBBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(YszsSearchHistoryDBBean entity, long rowId) {
        // After insert the row id is stored in the entity, so later updates or deletes hit this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(YszsSearchHistoryDBBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(YszsSearchHistoryDBBean entity) {
        // Throws a NullPointerException for a null entity, unlike getKey; true once the entity has
        // a row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class run UPDATE statements for these entities.
        return true;
    }
    
}
