/*
 * Maps SkillDetails objects to rows of the SKILL_DETAILS SQLite table through greenDAO's
 * AbstractDao, with siid as the Long primary key stored in the "_id" column. One column order is
 * shared by Properties, the CREATE TABLE statement, the bind indexes and the cursor offsets: the
 * column at position n is bound at index n+1 and read at offset+n. When a SkillDetails is inserted
 * without a key, SQLite assigns the row id and updateKeyAfterInsert copies it into the entity, so
 * later updates and deletes can find the row through getKey.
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
 * DAO for table "SKILL_DETAILS".
*/
public class SkillDetailsDao extends AbstractDao<SkillDetails, Long> {

    public static final String TABLENAME = "SKILL_DETAILS";

    /**
     * Properties of entity SkillDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position and the fourth marks the primary
         * key, which here is Siid rather than the first column, so the key sits at position 1 in
         * every row.
         */
        public final static Property Skill_id = new Property(0, Long.class, "skill_id", false, "SKILL_ID");
        public final static Property Siid = new Property(1, Long.class, "siid", true, "_id");
        public final static Property Sid = new Property(2, String.class, "sid", false, "SID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Video_str = new Property(4, String.class, "video_str", false, "VIDEO_STR");
        public final static Property Photo_list_str = new Property(5, String.class, "photo_list_str", false, "PHOTO_LIST_STR");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Icon = new Property(7, String.class, "icon", false, "ICON");
        public final static Property Gray_icon = new Property(8, String.class, "gray_icon", false, "GRAY_ICON");
        public final static Property Desc_str = new Property(9, String.class, "desc_str", false, "DESC_STR");
    };


    public SkillDetailsDao(DaoConfig config) {
        super(config);
    }
    
    public SkillDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false, execSQL fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STATUS is the only NOT NULL column because status is a primitive int on the entity;
        // every other column maps to a nullable Long or String.
        db.execSQL("CREATE TABLE " + constraint + "\"SKILL_DETAILS\" (" + //
                "\"SKILL_ID\" INTEGER," + // 0: skill_id
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: siid
                "\"SID\" TEXT," + // 2: sid
                "\"NAME\" TEXT," + // 3: name
                "\"VIDEO_STR\" TEXT," + // 4: video_str
                "\"PHOTO_LIST_STR\" TEXT," + // 5: photo_list_str
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"ICON\" TEXT," + // 7: icon
                "\"GRAY_ICON\" TEXT," + // 8: gray_icon
                "\"DESC_STR\" TEXT);"); // 9: desc_str
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKILL_DETAILS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SkillDetails entity) {
        // The statement is reused across entities and a null field is skipped rather than bound,
        // so without this clear a skipped parameter would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        Long skill_id = entity.getSkill_id();
        if (skill_id != null) {
            stmt.bindLong(1, skill_id);
        }
 
        Long siid = entity.getSiid();
        // A null siid leaves parameter 2 unbound, so "_id" receives NULL on insert and SQLite's
        // AUTOINCREMENT picks the key.
        if (siid != null) {
            stmt.bindLong(2, siid);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(3, sid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String video_str = entity.getVideo_str();
        if (video_str != null) {
            stmt.bindString(5, video_str);
        }
 
        String photo_list_str = entity.getPhoto_list_str();
        if (photo_list_str != null) {
            stmt.bindString(6, photo_list_str);
        }
        // Status is bound unconditionally because an int cannot be null, which keeps the NOT NULL
        // constraint satisfied.
        stmt.bindLong(7, entity.getStatus());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(8, icon);
        }
 
        String gray_icon = entity.getGray_icon();
        if (gray_icon != null) {
            stmt.bindString(9, gray_icon);
        }
 
        String desc_str = entity.getDesc_str();
        if (desc_str != null) {
            stmt.bindString(10, desc_str);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload above but on a raw Android SQLiteStatement;
     * the two must stay in step, or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SkillDetails entity) {
        stmt.clearBindings();
 
        Long skill_id = entity.getSkill_id();
        if (skill_id != null) {
            stmt.bindLong(1, skill_id);
        }
 
        Long siid = entity.getSiid();
        if (siid != null) {
            stmt.bindLong(2, siid);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(3, sid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String video_str = entity.getVideo_str();
        if (video_str != null) {
            stmt.bindString(5, video_str);
        }
 
        String photo_list_str = entity.getPhoto_list_str();
        if (photo_list_str != null) {
            stmt.bindString(6, photo_list_str);
        }
        stmt.bindLong(7, entity.getStatus());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(8, icon);
        }
 
        String gray_icon = entity.getGray_icon();
        if (gray_icon != null) {
            stmt.bindString(9, gray_icon);
        }
 
        String desc_str = entity.getDesc_str();
        if (desc_str != null) {
            stmt.bindString(10, desc_str);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 1, not 0, so it is read at offset + 1; if a joined query places the
        // SkillDetails columns from offset 4, the key comes from column 5.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public SkillDetails readEntity(Cursor cursor, int offset) {
        // A NULL column yields a null field for the Long and String values, while status is read
        // with getInt directly, relying on its NOT NULL column.
        SkillDetails entity = new SkillDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // skill_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // siid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // video_str
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // photo_list_str
            cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // icon
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gray_icon
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // desc_str
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SkillDetails entity, int offset) {
        // Refreshes an existing instance in place with the same column-to-field mapping as the
        // constructor-based readEntity above, so the two must change together.
        entity.setSkill_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSiid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideo_str(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhoto_list_str(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setIcon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGray_icon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDesc_str(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SkillDetails entity, long rowId) {
        // Writes the SQLite row id into siid so the in-memory entity gains the key that was left
        // NULL on insert; the same value is returned to greenDAO.
        entity.setSiid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SkillDetails entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getSiid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SkillDetails entity) {
        // Unlike getKey, this dereferences entity without a check, so the argument must not be
        // null; an entity whose siid is null counts as not yet stored.
        return entity.getSiid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh SkillDetails rows through this DAO.
        return true;
    }
    
}
