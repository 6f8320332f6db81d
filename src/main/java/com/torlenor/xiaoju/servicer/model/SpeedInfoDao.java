/*
 * Persists SpeedInfo objects in the SPEED_INFO table through greenDAO, storing only id as the
 * "_id" primary key, speedyId and endDate; no other SpeedInfo field reaches the database. Unlike
 * SkillDetailsDao, the key is the first column, so it is bound at index 1 and read at offset + 0.
 * An entity inserted with a null id gets its key from SQLite's row id through
 * updateKeyAfterInsert.
 */
package com.torlenor.xiaoju.servicer.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torlenor.xiaoju.vip.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPEED_INFO".
*/
public class SpeedInfoDao extends AbstractDao<SpeedInfo, Long> {

    public static final String TABLENAME = "SPEED_INFO";

    /**
     * Properties of entity SpeedInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SpeedyId = new Property(1, int.class, "speedyId", false, "SPEEDY_ID");
        public final static Property EndDate = new Property(2, long.class, "endDate", false, "END_DATE");
    };


    public SpeedInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SpeedInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both data columns are NOT NULL because speedyId and endDate are primitives on the entity
        // and are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"SPEED_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SPEEDY_ID\" INTEGER NOT NULL ," + // 1: speedyId
                "\"END_DATE\" INTEGER NOT NULL );"); // 2: endDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPEED_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpeedInfo entity) {
        // Clearing first keeps a null id unbound, so insert stores NULL in "_id" and AUTOINCREMENT
        // assigns the key instead of reusing a stale binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSpeedyId());
        stmt.bindLong(3, entity.getEndDate());
    }

    /**
     * Must bind exactly as the DatabaseStatement overload above, since greenDAO can go through
     * either statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SpeedInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSpeedyId());
        stmt.bindLong(3, entity.getEndDate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // For a cursor whose SpeedInfo columns start at offset 2, the key is read from column 2,
        // speedyId from 3 and endDate from 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SpeedInfo readEntity(Cursor cursor, int offset) {
        // Built through the three-argument constructor, so the returned SpeedInfo has only id,
        // speedyId and endDate set.
        SpeedInfo entity = new SpeedInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // speedyId
            cursor.getLong(offset + 2) // endDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SpeedInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSpeedyId(cursor.getInt(offset + 1));
        entity.setEndDate(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SpeedInfo entity, long rowId) {
        // Copies the row id assigned on insert into the entity so it can be updated or deleted by
        // key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SpeedInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SpeedInfo entity) {
        // entity must be non-null here; a null id marks an entity that has not been inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
