/*
 * Maps AgencyDBBean objects to rows of the SQLite table AGENCY_DBBEAN through greenDAO's
 * AbstractDao. The Properties ordinals, the column order in createTable, the bind indexes in
 * bindValues and the cursor offsets in both readEntity methods all describe the same eleven
 * columns, so adding or moving a column means changing every one of them. On insert the entity is
 * bound through bindValues and the new row id comes back through updateKeyAfterInsert; on load,
 * readKey and readEntity turn a cursor row back into an entity.
 */
package com.selberen.library_database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database.bean.AgencyDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AGENCY_DBBEAN".
*/
public class AgencyDBBeanDao extends AbstractDao<AgencyDBBean, Long> {

    /**
     * createTable and dropTable spell the table name out themselves instead of reading this
     * constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "AGENCY_DBBEAN";

    /**
     * Properties of entity AgencyDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the column's position in createTable and the offset readEntity adds, and
         * the bind index is ordinal plus one because SQLite parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AgencyId = new Property(1, int.class, "agencyId", false, "AGENCY_ID");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property RemindTime = new Property(4, Long.class, "remindTime", false, "REMIND_TIME");
        public final static Property RemindType = new Property(5, int.class, "remindType", false, "REMIND_TYPE");
        public final static Property Priority = new Property(6, int.class, "priority", false, "PRIORITY");
        public final static Property IsFinished = new Property(7, int.class, "isFinished", false, "IS_FINISHED");
        public final static Property Version = new Property(8, int.class, "version", false, "VERSION");
        public final static Property UpdateTime = new Property(9, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property LastUserId = new Property(10, int.class, "lastUserId", false, "LAST_USER_ID");
    }


    public AgencyDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AgencyDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table does nothing; with false SQLite reports an error when the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TITLE, REMIND_TIME and UPDATE_TIME accept NULL and map to a String or Long field; every
        // other column is NOT NULL and maps to an int. AUTOINCREMENT on _id means SQLite never
        // hands out an id again once its row has been deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"AGENCY_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AGENCY_ID\" INTEGER NOT NULL ," + // 1: agencyId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"TITLE\" TEXT," + // 3: title
                "\"REMIND_TIME\" INTEGER," + // 4: remindTime
                "\"REMIND_TYPE\" INTEGER NOT NULL ," + // 5: remindType
                "\"PRIORITY\" INTEGER NOT NULL ," + // 6: priority
                "\"IS_FINISHED\" INTEGER NOT NULL ," + // 7: isFinished
                "\"VERSION\" INTEGER NOT NULL ," + // 8: version
                "\"UPDATE_TIME\" INTEGER," + // 9: updateTime
                "\"LAST_USER_ID\" INTEGER NOT NULL );"); // 10: lastUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS on the quoted name and
        // succeeds even when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AGENCY_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AgencyDBBean entity) {
        // One statement is reused for many rows, so old bindings are cleared first; without this a
        // null title, remindTime or updateTime would keep the previous row's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, which inserts NULL into _id so that SQLite picks the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The bind index is the ordinal plus one: agencyId has ordinal 1 and binds at 2, and
        // lastUserId has ordinal 10 and binds at 11.
        stmt.bindLong(2, entity.getAgencyId());
        stmt.bindLong(3, entity.getUserId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(5, remindTime);
        }
        stmt.bindLong(6, entity.getRemindType());
        stmt.bindLong(7, entity.getPriority());
        stmt.bindLong(8, entity.getIsFinished());
        stmt.bindLong(9, entity.getVersion());
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(10, updateTime);
        }
        stmt.bindLong(11, entity.getLastUserId());
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but for Android's SQLiteStatement; the
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AgencyDBBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAgencyId());
        stmt.bindLong(3, entity.getUserId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(5, remindTime);
        }
        stmt.bindLong(6, entity.getRemindType());
        stmt.bindLong(7, entity.getPriority());
        stmt.bindLong(8, entity.getIsFinished());
        stmt.bindLong(9, entity.getVersion());
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(10, updateTime);
        }
        stmt.bindLong(11, entity.getLastUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AgencyDBBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the AgencyDBBean constructor's parameter order, which matches the
        // column order; nullable columns are checked with isNull first so that NULL reaches the
        // bean as null.
        AgencyDBBean entity = new AgencyDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // agencyId
            cursor.getInt(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // remindTime
            cursor.getInt(offset + 5), // remindType
            cursor.getInt(offset + 6), // priority
            cursor.getInt(offset + 7), // isFinished
            cursor.getInt(offset + 8), // version
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // updateTime
            cursor.getInt(offset + 10) // lastUserId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AgencyDBBean entity, int offset) {
        // Refills an existing entity in place, column for column like the constructor form, so a
        // loaded object can be refreshed without building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAgencyId(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemindTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setRemindType(cursor.getInt(offset + 5));
        entity.setPriority(cursor.getInt(offset + 6));
        entity.setIsFinished(cursor.getInt(offset + 7));
        entity.setVersion(cursor.getInt(offset + 8));
        entity.setUpdateTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLastUserId(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AgencyDBBean entity, long rowId) {
        // rowId is the key SQLite assigned to the inserted row; storing it in the entity lets
        // later updates or deletes of the same object find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AgencyDBBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AgencyDBBean entity) {
        // True once the entity holds an id, whether set by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
