/*
 * Maps WeatherCityDBBean objects to rows of the WEATHER_CITY_DBBEAN table through greenDAO's
 * AbstractDao, keyed by a Long row id. Each row holds a city name, its longitude and latitude, and
 * a user id. The base class calls bindValues with the five columns as statement parameters 1 to 5
 * when writing. It calls readKey or readEntity, starting at a cursor offset, when reading.
 * updateKeyAfterInsert stores the new row id in the entity after an insert, and getKey and hasKey
 * read it from there. The column order in Properties, createTable, bindValues and both readEntity
 * forms has to match.
 */
package com.selberen.library_database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database.bean.WeatherCityDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WEATHER_CITY_DBBEAN".
*/
public class WeatherCityDBBeanDao extends AbstractDao<WeatherCityDBBean, Long> {

    public static final String TABLENAME = "WEATHER_CITY_DBBEAN";

    /**
     * Properties of entity WeatherCityDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key in "_id"; each ordinal is the column position readEntity
         * reads at offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * City is the only nullable data column; lng, lat and userId are primitives whose columns
         * are NOT NULL.
         */
        public final static Property City = new Property(1, String.class, "city", false, "CITY");
        public final static Property Lng = new Property(2, double.class, "lng", false, "LNG");
        public final static Property Lat = new Property(3, double.class, "lat", false, "LAT");
        public final static Property UserId = new Property(4, int.class, "userId", false, "USER_ID");
    }


    public WeatherCityDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public WeatherCityDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WEATHER_CITY_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY\" TEXT," + // 1: city
                "\"LNG\" REAL NOT NULL ," + // 2: lng
                "\"LAT\" REAL NOT NULL ," + // 3: lat
                "\"USER_ID\" INTEGER NOT NULL );"); // 4: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEATHER_CITY_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeatherCityDBBean entity) {
        // Clearing first means a null id or city leaves its parameter unbound, which SQLite stores
        // as NULL, rather than reusing the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Without an id, parameter 1 stays NULL and the AUTOINCREMENT key picks a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }
        // Coordinates are bound as doubles into REAL columns, so they are stored without rounding
        // to integers.
        stmt.bindDouble(3, entity.getLng());
        stmt.bindDouble(4, entity.getLat());
        stmt.bindLong(5, entity.getUserId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeatherCityDBBean entity) {
        // Mirror of the DatabaseStatement overload for the plain Android statement type; keep the
        // two identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }
        stmt.bindDouble(3, entity.getLng());
        stmt.bindDouble(4, entity.getLat());
        stmt.bindLong(5, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WeatherCityDBBean readEntity(Cursor cursor, int offset) {
        // Relative offsets let the entity be read from a wider cursor; e.g. offset 3 reads city
        // from column 4 and userId from column 7.
        WeatherCityDBBean entity = new WeatherCityDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // city
            cursor.getDouble(offset + 2), // lng
            cursor.getDouble(offset + 3), // lat
            cursor.getInt(offset + 4) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeatherCityDBBean entity, int offset) {
        // Refills an existing instance in place, with the same null handling as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLng(cursor.getDouble(offset + 2));
        entity.setLat(cursor.getDouble(offset + 3));
        entity.setUserId(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WeatherCityDBBean entity, long rowId) {
        // The inserted row id becomes the entity's id, so later updates and deletes of this object
        // reach the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WeatherCityDBBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeatherCityDBBean entity) {
        // A null entity throws a NullPointerException here, unlike getKey; true means the entity
        // already has a row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class issue UPDATE statements for these entities.
        return true;
    }
    
}
