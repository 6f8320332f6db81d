/*
 * Maps CityInfo objects to the CITY_INFO table for greenDAO. createTable and dropTable manage the
 * schema. bindValues copies an entity into the parameters of an insert or update statement, and
 * readEntity rebuilds an entity from a cursor row. Cursor ordinals run 0 to 5 (key, city id,
 * province id, name, pinyin, hot flag), and each bind index is the ordinal plus one.
 */
package com.torlenor.xiaoju.customer.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torlenor.xiaoju.vip.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CITY_INFO".
*/
public class CityInfoDao extends AbstractDao<CityInfo, Long> {

    public static final String TABLENAME = "CITY_INFO";

    /**
     * Properties of entity CityInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column's cursor ordinal, true marks the primary key, and the
         * last argument is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City_id = new Property(1, int.class, "city_id", false, "CITY_ID");
        public final static Property Province_id = new Property(2, int.class, "province_id", false, "PROVINCE_ID");
        public final static Property City_name = new Property(3, String.class, "city_name", false, "CITY_NAME");
        public final static Property Pinyin = new Property(4, String.class, "pinyin", false, "PINYIN");
        public final static Property Is_hot = new Property(5, int.class, "is_hot", false, "IS_HOT");
    }


    public CityInfoDao(DaoConfig config) {
        super(config);
    }
    
    public CityInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing database doesn't fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite picks a new key, never reused,
        // when none is bound. The int fields are NOT NULL because primitives always hold a value,
        // while the text columns allow null.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_ID\" INTEGER NOT NULL ," + // 1: city_id
                "\"PROVINCE_ID\" INTEGER NOT NULL ," + // 2: province_id
                "\"CITY_NAME\" TEXT," + // 3: city_name
                "\"PINYIN\" TEXT," + // 4: pinyin
                "\"IS_HOT\" INTEGER NOT NULL );"); // 5: is_hot
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityInfo entity) {
        // Clearing first matters because statements are reused. A null name or pinyin skips its
        // bind and must leave that column NULL, not the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns a new key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCity_id());
        stmt.bindLong(3, entity.getProvince_id());
 
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(4, city_name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
        stmt.bindLong(6, entity.getIs_hot());
    }

    /**
     * The same binding for the platform SQLiteStatement. Keep both methods identical when the
     * columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CityInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCity_id());
        stmt.bindLong(3, entity.getProvince_id());
 
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(4, city_name);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(5, pinyin);
        }
        stmt.bindLong(6, entity.getIs_hot());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CityInfo readEntity(Cursor cursor, int offset) {
        CityInfo entity = new CityInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // city_id
            cursor.getInt(offset + 2), // province_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pinyin
            cursor.getInt(offset + 5) // is_hot
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CityInfo entity, int offset) {
        // Fills an existing object instead of creating one. offset shifts every column index when
        // the cursor holds other columns before these.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity_id(cursor.getInt(offset + 1));
        entity.setProvince_id(cursor.getInt(offset + 2));
        entity.setCity_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIs_hot(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CityInfo entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Writing it back lets later updates and
        // deletes find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CityInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityInfo entity) {
        // Unlike getKey, this expects a non-null entity. It returns false while id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue updates for these entities, not only inserts and
        // deletes.
        return true;
    }
    
}
