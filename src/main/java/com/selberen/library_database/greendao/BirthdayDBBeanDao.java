/*
 * Maps BirthdayDBBean objects to rows of the SQLite table BIRTHDAY_DBBEAN through greenDAO's
 * AbstractDao. Twelve columns are listed in four places that must agree: the Properties ordinals,
 * the createTable column order, the bindValues indexes and the readEntity cursor offsets.
 * Inserting binds an entity and then writes the generated row id back through
 * updateKeyAfterInsert, while loading rebuilds or refills entities from cursor rows starting at a
 * given offset.
 */
package com.selberen.library_database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database.bean.BirthdayDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BIRTHDAY_DBBEAN".
*/
public class BirthdayDBBeanDao extends AbstractDao<BirthdayDBBean, Long> {

    /**
     * The quoted table name in createTable and dropTable is written out separately, so it has to
     * be kept equal to this value by hand.
     */
    public static final String TABLENAME = "BIRTHDAY_DBBEAN";

    /**
     * Properties of entity BirthdayDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is both the createTable position and the cursor offset, and the bind index
         * is ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BirthdayId = new Property(1, int.class, "birthdayId", false, "BIRTHDAY_ID");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property Birthday = new Property(3, Long.class, "birthday", false, "BIRTHDAY");
        public final static Property RemindTime = new Property(4, Long.class, "remindTime", false, "REMIND_TIME");
        public final static Property IsLunar = new Property(5, int.class, "isLunar", false, "IS_LUNAR");
        public final static Property RemindType = new Property(6, int.class, "remindType", false, "REMIND_TYPE");
        public final static Property AdvanceRemindTime = new Property(7, int.class, "advanceRemindTime", false, "ADVANCE_REMIND_TIME");
        public final static Property Version = new Property(8, int.class, "version", false, "VERSION");
        /**
         * NAME comes after VERSION rather than beside the other descriptive fields, so its ordinal
         * is 9 and it binds at index 10; inserting a column before it shifts every later index.
         */
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property UpdateTime = new Property(10, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property LastUserId = new Property(11, int.class, "lastUserId", false, "LAST_USER_ID");
    }


    public BirthdayDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BirthdayDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields CREATE TABLE IF NOT EXISTS and leaves an existing table untouched;
        // passing false makes SQLite raise an error when the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BIRTHDAY, REMIND_TIME, NAME and UPDATE_TIME are the nullable columns and map to Long or
        // String fields; all other columns are NOT NULL ints. AUTOINCREMENT keeps SQLite from
        // reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"BIRTHDAY_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BIRTHDAY_ID\" INTEGER NOT NULL ," + // 1: birthdayId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"BIRTHDAY\" INTEGER," + // 3: birthday
                "\"REMIND_TIME\" INTEGER," + // 4: remindTime
                "\"IS_LUNAR\" INTEGER NOT NULL ," + // 5: isLunar
                "\"REMIND_TYPE\" INTEGER NOT NULL ," + // 6: remindType
                "\"ADVANCE_REMIND_TIME\" INTEGER NOT NULL ," + // 7: advanceRemindTime
                "\"VERSION\" INTEGER NOT NULL ," + // 8: version
                "\"NAME\" TEXT," + // 9: name
                "\"UPDATE_TIME\" INTEGER," + // 10: updateTime
                "\"LAST_USER_ID\" INTEGER NOT NULL );"); // 11: lastUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails, while true turns that case into a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIRTHDAY_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BirthdayDBBean entity) {
        // The reused statement still holds the last row's values, and clearing them is what makes
        // each skipped null field below land as NULL.
        stmt.clearBindings();
 
        // Leaving a null id unbound sends NULL to the _id column, so SQLite generates the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBirthdayId());
        stmt.bindLong(3, entity.getUserId());
 
        // birthday and remindTime are bound only when non-null; a null here is stored as NULL, not
        // 0.
        Long birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(4, birthday);
        }
 
        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(5, remindTime);
        }
        // Indexes 6 to 9 are ordinals 5 to 8 plus one: isLunar, remindType, advanceRemindTime,
        // version.
        stmt.bindLong(6, entity.getIsLunar());
        stmt.bindLong(7, entity.getRemindType());
        stmt.bindLong(8, entity.getAdvanceRemindTime());
        stmt.bindLong(9, entity.getVersion());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(11, updateTime);
        }
        // lastUserId has ordinal 11, so it binds at 12, the last parameter.
        stmt.bindLong(12, entity.getLastUserId());
    }

    /**
     * Must bind exactly like the DatabaseStatement overload, but for Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BirthdayDBBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBirthdayId());
        stmt.bindLong(3, entity.getUserId());
 
        Long birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(4, birthday);
        }
 
        Long remindTime = entity.getRemindTime();
        if (remindTime != null) {
            stmt.bindLong(5, remindTime);
        }
        stmt.bindLong(6, entity.getIsLunar());
        stmt.bindLong(7, entity.getRemindType());
        stmt.bindLong(8, entity.getAdvanceRemindTime());
        stmt.bindLong(9, entity.getVersion());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(11, updateTime);
        }
        stmt.bindLong(12, entity.getLastUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BirthdayDBBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the BirthdayDBBean constructor order, which is the column order; for
        // example, with offset 0 the name is read from column 9 and updateTime from column 10. The
        // isNull checks keep NULL columns null in the bean.
        BirthdayDBBean entity = new BirthdayDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // birthdayId
            cursor.getInt(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // birthday
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // remindTime
            cursor.getInt(offset + 5), // isLunar
            cursor.getInt(offset + 6), // remindType
            cursor.getInt(offset + 7), // advanceRemindTime
            cursor.getInt(offset + 8), // version
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // name
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // updateTime
            cursor.getInt(offset + 11) // lastUserId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BirthdayDBBean entity, int offset) {
        // Fills an existing entity from the cursor using the same mapping, so a loaded object can
        // be refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBirthdayId(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setBirthday(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setRemindTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setIsLunar(cursor.getInt(offset + 5));
        entity.setRemindType(cursor.getInt(offset + 6));
        entity.setAdvanceRemindTime(cursor.getInt(offset + 7));
        entity.setVersion(cursor.getInt(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdateTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setLastUserId(cursor.getInt(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BirthdayDBBean entity, long rowId) {
        // Puts the key SQLite just assigned into the entity, making hasKey true and letting later
        // updates target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BirthdayDBBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BirthdayDBBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
