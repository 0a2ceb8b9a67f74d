/*
 * Maps ShengLiQiDBBean objects to the SHENG_LI_QI_DBBEAN table through greenDAO's AbstractDao, one
 * row per entity under a Long id. The ordinal of each Properties entry sets its column position in
 * createTable, its parameter (ordinal plus one) in both bindValues overloads and its cursor column
 * (offset plus ordinal) in the read methods, so a column change must touch all of them.
 * lastYjStartTime and remindTime are the nullable fields besides the id; the rest are int and
 * stored NOT NULL. An insert may leave the id unset, and updateKeyAfterInsert then copies the row
 * id SQLite chose into the entity.
 */
package com.selberen.library_database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database.bean.ShengLiQiDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SHENG_LI_QI_DBBEAN".
*/
public class ShengLiQiDBBeanDao extends AbstractDao<ShengLiQiDBBean, Long> {

    /**
     * createTable and dropTable repeat this name as literal SQL, so a rename must change all
     * three.
     */
    public static final String TABLENAME = "SHENG_LI_QI_DBBEAN";

    /**
     * Properties of entity ShengLiQiDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 follow the column order in createTable; Id alone is the primary key and
         * uses column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property ZqDays = new Property(2, int.class, "zqDays", false, "ZQ_DAYS");
        public final static Property JqDays = new Property(3, int.class, "jqDays", false, "JQ_DAYS");
        /**
         * Long-typed, so it may be null and its column has no NOT NULL constraint.
         */
        public final static Property LastYjStartTime = new Property(4, Long.class, "lastYjStartTime", false, "LAST_YJ_START_TIME");
        public final static Property RemindType = new Property(5, int.class, "remindType", false, "REMIND_TYPE");
        public final static Property IsShowInHome = new Property(6, int.class, "isShowInHome", false, "IS_SHOW_IN_HOME");
        public final static Property RemindTime = new Property(7, Long.class, "remindTime", false, "REMIND_TIME");
    }


    public ShengLiQiDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ShengLiQiDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true turns creation into a no-op on an existing table instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The trailing comments give each column's ordinal, which bindValues and readEntity rely
        // on.
        db.execSQL("CREATE TABLE " + constraint + "\"SHENG_LI_QI_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"ZQ_DAYS\" INTEGER NOT NULL ," + // 2: zqDays
                "\"JQ_DAYS\" INTEGER NOT NULL ," + // 3: jqDays
                "\"LAST_YJ_START_TIME\" INTEGER," + // 4: lastYjStartTime
                "\"REMIND_TYPE\" INTEGER NOT NULL ," + // 5: remindType
                "\"IS_SHOW_IN_HOME\" INTEGER NOT NULL ," + // 6: isShowInHome
                "\"REMIND_TIME\" INTEGER);"); // 7: remindTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHENG_LI_QI_DBBEAN\"";
        // With ifExists false this fails when the table is missing.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShengLiQiDBBean entity) {
        // Clearing resets all parameters to NULL, so a null id, lastYjStartTime or remindTime
        // skipped below is stored as NULL rather than an earlier entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A NULL id makes SQLite assign the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getZqDays());
        stmt.bindLong(4, entity.getJqDays());
 
        Long lastYjStartTime = entity.getLastYjStartTime();
        if (lastYjStartTime != null) {
            stmt.bindLong(5, lastYjStartTime);
        }
        stmt.bindLong(6, entity.getRemindType());
        stmt.bindLong(7, entity.getIsShowInHome());
 
        // remindTime is the last column here, ordinal 7, so it binds to parameter 8.
        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(8, remindTime);
        }
    }

    /**
     * Must stay in step with the DatabaseStatement overload, binding the same parameters.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShengLiQiDBBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getZqDays());
        stmt.bindLong(4, entity.getJqDays());
 
        Long lastYjStartTime = entity.getLastYjStartTime();
        if (lastYjStartTime != null) {
            stmt.bindLong(5, lastYjStartTime);
        }
        stmt.bindLong(6, entity.getRemindType());
        stmt.bindLong(7, entity.getIsShowInHome());
 
        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(8, remindTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset itself; NULL gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ShengLiQiDBBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+7; with offset 2, for example, remindType is read from
        // cursor column 7. Only the three nullable columns are checked with isNull.
        ShengLiQiDBBean entity = new ShengLiQiDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // zqDays
            cursor.getInt(offset + 3), // jqDays
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // lastYjStartTime
            cursor.getInt(offset + 5), // remindType
            cursor.getInt(offset + 6), // isShowInHome
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // remindTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShengLiQiDBBean entity, int offset) {
        // Fills an existing entity, id included, from the same layout the constructor call uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setZqDays(cursor.getInt(offset + 2));
        entity.setJqDays(cursor.getInt(offset + 3));
        entity.setLastYjStartTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setRemindType(cursor.getInt(offset + 5));
        entity.setIsShowInHome(cursor.getInt(offset + 6));
        entity.setRemindTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ShengLiQiDBBean entity, long rowId) {
        // The SQLite row id equals _id for an INTEGER PRIMARY KEY, so it is stored as the key and
        // returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ShengLiQiDBBean entity) {
        // A null entity, or one not yet inserted, gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShengLiQiDBBean entity) {
        // Unlike getKey this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because updateKeyAfterInsert and the in-place readEntity change entities
        // through setters.
        return true;
    }
    
}
