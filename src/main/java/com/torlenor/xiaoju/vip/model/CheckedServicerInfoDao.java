/*
 * Maps CheckedServicerInfo entities to a two-column SQLite table through greenDAO. createTable and
 * dropTable manage the schema, the bindValues overloads write an entity into a statement, and
 * readKey and readEntity rebuild entities from a cursor. Column positions must agree everywhere:
 * the Properties ordinals, the CREATE TABLE order, bind indexes 1 and 2, and cursor offsets 0 and
 * 1.
 */
package com.torlenor.xiaoju.vip.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHECKD_SERVICER_INFO".
*/
public class CheckedServicerInfoDao extends AbstractDao<CheckedServicerInfo, Long> {

    public static final String TABLENAME = "CHECKD_SERVICER_INFO";

    /**
     * Properties of entity CheckedServicerInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the column "_id".
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public final static Property CheckList = new Property(1, String.class, "checkList", false, "CHECK_LIST");
    }


    public CheckedServicerInfoDao(DaoConfig config) {
        super(config);
    }
    
    public CheckedServicerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHECKD_SERVICER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uid
                "\"CHECK_LIST\" TEXT NOT NULL );"); // 1: checkList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECKD_SERVICER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckedServicerInfo entity) {
        // Clearing first leaves slot 1 NULL when uid is null, so the AUTOINCREMENT key chooses the
        // id, and updateKeyAfterInsert copies that row id back.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
        // The column is declared NOT NULL, so checkList must be set before saving.
        stmt.bindString(2, entity.getCheckList());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckedServicerInfo entity) {
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
        stmt.bindString(2, entity.getCheckList());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: offset 3 reads the key from
        // column 3 and checkList from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CheckedServicerInfo readEntity(Cursor cursor, int offset) {
        CheckedServicerInfo entity = new CheckedServicerInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.getString(offset + 1) // checkList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckedServicerInfo entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCheckList(cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CheckedServicerInfo entity, long rowId) {
        // Writes the generated row id into the entity, so later updates and deletes find the row.
        entity.setUid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CheckedServicerInfo entity) {
        // Null for a null entity or one not yet inserted.
        return entity != null ? entity.getUid() : null;
    }

    @Override
    public boolean hasKey(CheckedServicerInfo entity) {
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
