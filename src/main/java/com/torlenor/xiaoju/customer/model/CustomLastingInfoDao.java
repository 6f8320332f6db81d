/*
 * Maps CustomLastingInfo objects to rows of the CUSTOM_LASTING_INFO table for greenDAO's
 * AbstractDao, which drives inserts, queries and updates through the hooks defined here.
 * Properties lists the seven columns by ordinal. That ordinal is the offset every cursor read
 * uses, and ordinal plus one is the index every statement bind uses. The uid column is the primary
 * key: bindValues leaves it unbound when null, and updateKeyAfterInsert copies the new row id back
 * into the entity. createTable and dropTable are static so the schema can be set up before any DAO
 * exists.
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
 * DAO for table "CUSTOM_LASTING_INFO".
*/
public class CustomLastingInfoDao extends AbstractDao<CustomLastingInfo, Long> {

    public static final String TABLENAME = "CUSTOM_LASTING_INFO";

    /**
     * Properties of entity CustomLastingInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Marked as primary key and mapped to the "_id" column; ordinal 0 places it first in every
         * row read.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public final static Property Category_id = new Property(1, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Category_desc = new Property(3, String.class, "category_desc", false, "CATEGORY_DESC");
        public final static Property Img_path = new Property(4, String.class, "img_path", false, "IMG_PATH");
        public final static Property Big_img_url = new Property(5, String.class, "big_img_url", false, "BIG_IMG_URL");
        public final static Property Small_img_url = new Property(6, String.class, "small_img_url", false, "SMALL_IMG_URL");
    }


    public CustomLastingInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Besides passing the config to AbstractDao, this constructor links the DAO to a DaoSession.
     */
    public CustomLastingInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS", so calling it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid, so inserting
        // with a null key lets the database choose a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_LASTING_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"CATEGORY_ID\" TEXT," + // 1: category_id
                "\"NAME\" TEXT," + // 2: name
                "\"CATEGORY_DESC\" TEXT," + // 3: category_desc
                "\"IMG_PATH\" TEXT," + // 4: img_path
                "\"BIG_IMG_URL\" TEXT," + // 5: big_img_url
                "\"SMALL_IMG_URL\" TEXT);"); // 6: small_img_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_LASTING_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomLastingInfo entity) {
        // Clearing first matters because null fields are skipped below; without it, a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            // Statement indices start at 1, so each column binds at its property ordinal plus one:
            // uid at 1 through small_img_url at 7.
            stmt.bindLong(1, uid);
        }
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(2, category_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String category_desc = entity.getCategory_desc();
        if (category_desc != null) {
            stmt.bindString(4, category_desc);
        }
 
        String img_path = entity.getImg_path();
        if (img_path != null) {
            stmt.bindString(5, img_path);
        }
 
        String big_img_url = entity.getBig_img_url();
        if (big_img_url != null) {
            stmt.bindString(6, big_img_url);
        }
 
        String small_img_url = entity.getSmall_img_url();
        if (small_img_url != null) {
            stmt.bindString(7, small_img_url);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, but for a raw SQLiteStatement; the two must
     * change together or rows would differ depending on which path saved them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomLastingInfo entity) {
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(2, category_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String category_desc = entity.getCategory_desc();
        if (category_desc != null) {
            stmt.bindString(4, category_desc);
        }
 
        String img_path = entity.getImg_path();
        if (img_path != null) {
            stmt.bindString(5, img_path);
        }
 
        String big_img_url = entity.getBig_img_url();
        if (big_img_url != null) {
            stmt.bindString(6, big_img_url);
        }
 
        String small_img_url = entity.getSmall_img_url();
        if (small_img_url != null) {
            stmt.bindString(7, small_img_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which lets the same code read
        // a row that has other columns in front.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CustomLastingInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked for SQL NULL first, because getLong and getString alone would not
        // give null for a missing key or text.
        CustomLastingInfo entity = new CustomLastingInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // category_desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // img_path
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // big_img_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // small_img_url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CustomLastingInfo entity, int offset) {
        // Overwrites every field of an existing object, setting null wherever the column is NULL.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategory_desc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImg_path(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBig_img_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSmall_img_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CustomLastingInfo entity, long rowId) {
        // Called after an insert with the row id SQLite assigned. For example, inserting an entity
        // with a null uid into a table whose largest id is 5 usually gives rowId 6, which is then
        // stored in uid.
        entity.setUid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CustomLastingInfo entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(CustomLastingInfo entity) {
        // Reports whether uid is set; an entity whose uid is still null gives false.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity type.
        return true;
    }
    
}
