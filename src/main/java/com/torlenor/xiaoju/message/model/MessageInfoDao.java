/*
 * Maps MessageInfo entities to the MESSAGE_INFO SQLite table for greenDAO: it defines the 25
 * columns, creates and drops the table, copies entity fields into statement parameters and reads
 * rows back from cursors. Column order is the contract every method shares: Property ordinal n,
 * SQL column n, bind parameter n+1 and cursor position offset+n must all name the same field.
 * Adding or reordering a column therefore means changing Properties, createTable, both bindValues
 * and both readEntity methods together. The _id key may be null on a new entity, and SQLite then
 * picks the row id, which updateKeyAfterInsert writes back onto the entity.
 */
package com.torlenor.xiaoju.message.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torlenor.xiaoju.vip.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is the boxed Long so that a null id can mark an entity that has not been stored
 * yet; getKey and hasKey both depend on that null.
 */
public class MessageInfoDao extends AbstractDao<com.torlenor.xiaoju.message.model.MessageInfo, Long> {

    /**
     * The same table name is also written out by hand inside the createTable and dropTable SQL, so
     * a rename has to touch all three places.
     */
    public static final String TABLENAME = "MESSAGE_INFO";

    /**
     * Properties of entity MessageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument true marks this as the primary key, and it maps to SQLite's
         * conventional "_id" column rather than an upper-case name like the others.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive types such as long.class here match NOT NULL columns in createTable and are
         * read back without an isNull check, unlike the boxed id.
         */
        public final static Property Chat_uid = new Property(1, long.class, "chat_uid", false, "CHAT_UID");
        public final static Property Send_uid = new Property(2, long.class, "send_uid", false, "SEND_UID");
        /**
         * String properties map to nullable TEXT columns; a null field is left unbound on write
         * and read back as null.
         */
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Face_url = new Property(4, String.class, "face_url", false, "FACE_URL");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Mtime = new Property(7, long.class, "mtime", false, "MTIME");
        public final static Property Ctime = new Property(8, long.class, "ctime", false, "CTIME");
        public final static Property Is_jump_home = new Property(9, int.class, "is_jump_home", false, "IS_JUMP_HOME");
        public final static Property Unread = new Property(10, int.class, "unread", false, "UNREAD");
        public final static Property Is_system = new Property(11, int.class, "is_system", false, "IS_SYSTEM");
        public final static Property Jump_url = new Property(12, String.class, "jump_url", false, "JUMP_URL");
        public final static Property Small_url = new Property(13, String.class, "small_url", false, "SMALL_URL");
        public final static Property Big_url = new Property(14, String.class, "big_url", false, "BIG_URL");
        public final static Property Width = new Property(15, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(16, int.class, "height", false, "HEIGHT");
        public final static Property Voice_url = new Property(17, String.class, "voice_url", false, "VOICE_URL");
        public final static Property Voice_length = new Property(18, int.class, "voice_length", false, "VOICE_LENGTH");
        /**
         * The only property whose Java name is camel-case while its column stays upper snake case
         * (VOICE_PATH); queries should use this constant rather than spelling either name.
         */
        public final static Property VoicePath = new Property(19, String.class, "voicePath", false, "VOICE_PATH");
        public final static Property Status = new Property(20, int.class, "status", false, "STATUS");
        public final static Property Is_coach = new Property(21, int.class, "is_coach", false, "IS_COACH");
        public final static Property Is_top = new Property(22, int.class, "is_top", false, "IS_TOP");
        public final static Property Top_time = new Property(23, long.class, "top_time", false, "TOP_TIME");
        /**
         * The last ordinal is 24, so the highest bind parameter in bindValues is 25 and readEntity
         * reads up to offset + 24.
         */
        public final static Property Reminder = new Property(24, int.class, "reminder", false, "REMINDER");
    }


    /**
     * Constructor used when the DAO is built without a session.
     */
    public MessageInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Constructor used when the DAO belongs to a DaoSession.
     */
    public MessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing schema is a no-op instead of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ever-increasing row ids and not reuse ids of deleted
        // rows; every primitive field is NOT NULL while String fields and _id may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHAT_UID\" INTEGER NOT NULL ," + // 1: chat_uid
                "\"SEND_UID\" INTEGER NOT NULL ," + // 2: send_uid
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"FACE_URL\" TEXT," + // 4: face_url
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"CONTENT\" TEXT," + // 6: content
                "\"MTIME\" INTEGER NOT NULL ," + // 7: mtime
                "\"CTIME\" INTEGER NOT NULL ," + // 8: ctime
                "\"IS_JUMP_HOME\" INTEGER NOT NULL ," + // 9: is_jump_home
                "\"UNREAD\" INTEGER NOT NULL ," + // 10: unread
                "\"IS_SYSTEM\" INTEGER NOT NULL ," + // 11: is_system
                "\"JUMP_URL\" TEXT," + // 12: jump_url
                "\"SMALL_URL\" TEXT," + // 13: small_url
                "\"BIG_URL\" TEXT," + // 14: big_url
                "\"WIDTH\" INTEGER NOT NULL ," + // 15: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 16: height
                "\"VOICE_URL\" TEXT," + // 17: voice_url
                "\"VOICE_LENGTH\" INTEGER NOT NULL ," + // 18: voice_length
                "\"VOICE_PATH\" TEXT," + // 19: voicePath
                "\"STATUS\" INTEGER NOT NULL ," + // 20: status
                "\"IS_COACH\" INTEGER NOT NULL ," + // 21: is_coach
                "\"IS_TOP\" INTEGER NOT NULL ," + // 22: is_top
                "\"TOP_TIME\" INTEGER NOT NULL ," + // 23: top_time
                "\"REMINDER\" INTEGER NOT NULL );"); // 24: reminder
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of throwing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, com.torlenor.xiaoju.message.model.MessageInfo entity) {
        // Compiled statements are reused across entities, so bindings are cleared first; a skipped
        // null field then binds as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, and for an INTEGER PRIMARY KEY column SQLite then
        // assigns the next row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters are 1-based while Property ordinals are 0-based, so chat_uid (ordinal 1)
        // binds at position 2, and so on up to reminder at 25.
        stmt.bindLong(2, entity.getChat_uid());
        stmt.bindLong(3, entity.getSend_uid());

        // Nullable String columns are bound only when set; otherwise the cleared parameter stays
        // NULL.
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String face_url = entity.getFace_url();
        if (face_url != null) {
            stmt.bindString(5, face_url);
        }
        // int fields are widened to long because the statement only binds integers as long.
        stmt.bindLong(6, entity.getType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getMtime());
        stmt.bindLong(9, entity.getCtime());
        stmt.bindLong(10, entity.getIs_jump_home());
        stmt.bindLong(11, entity.getUnread());
        stmt.bindLong(12, entity.getIs_system());

        String jump_url = entity.getJump_url();
        if (jump_url != null) {
            stmt.bindString(13, jump_url);
        }

        String small_url = entity.getSmall_url();
        if (small_url != null) {
            stmt.bindString(14, small_url);
        }

        String big_url = entity.getBig_url();
        if (big_url != null) {
            stmt.bindString(15, big_url);
        }
        stmt.bindLong(16, entity.getWidth());
        stmt.bindLong(17, entity.getHeight());

        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(18, voice_url);
        }
        stmt.bindLong(19, entity.getVoice_length());

        String voicePath = entity.getVoicePath();
        if (voicePath != null) {
            stmt.bindString(20, voicePath);
        }
        stmt.bindLong(21, entity.getStatus());
        stmt.bindLong(22, entity.getIs_coach());
        stmt.bindLong(23, entity.getIs_top());
        stmt.bindLong(24, entity.getTop_time());
        stmt.bindLong(25, entity.getReminder());
    }

    /**
     * Same bindings for Android's own SQLiteStatement; both overloads must stay identical,
     * parameter for parameter, or inserts would differ depending on which statement type is in
     * use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, com.torlenor.xiaoju.message.model.MessageInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getChat_uid());
        stmt.bindLong(3, entity.getSend_uid());

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String face_url = entity.getFace_url();
        if (face_url != null) {
            stmt.bindString(5, face_url);
        }
        stmt.bindLong(6, entity.getType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getMtime());
        stmt.bindLong(9, entity.getCtime());
        stmt.bindLong(10, entity.getIs_jump_home());
        stmt.bindLong(11, entity.getUnread());
        stmt.bindLong(12, entity.getIs_system());

        String jump_url = entity.getJump_url();
        if (jump_url != null) {
            stmt.bindString(13, jump_url);
        }

        String small_url = entity.getSmall_url();
        if (small_url != null) {
            stmt.bindString(14, small_url);
        }

        String big_url = entity.getBig_url();
        if (big_url != null) {
            stmt.bindString(15, big_url);
        }
        stmt.bindLong(16, entity.getWidth());
        stmt.bindLong(17, entity.getHeight());

        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(18, voice_url);
        }
        stmt.bindLong(19, entity.getVoice_length());

        String voicePath = entity.getVoicePath();
        if (voicePath != null) {
            stmt.bindString(20, voicePath);
        }
        stmt.bindLong(21, entity.getStatus());
        stmt.bindLong(22, entity.getIs_coach());
        stmt.bindLong(23, entity.getIs_top());
        stmt.bindLong(24, entity.getTop_time());
        stmt.bindLong(25, entity.getReminder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin (nonzero when its columns
        // follow another table's in a joined row), and _id is the entity's first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public com.torlenor.xiaoju.message.model.MessageInfo readEntity(Cursor cursor, int offset) {
        // Arguments must follow the order of MessageInfo's all-fields constructor; only the id and
        // String columns get a null check, matching the nullable columns in createTable.
        com.torlenor.xiaoju.message.model.MessageInfo entity = new com.torlenor.xiaoju.message.model.MessageInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // chat_uid
                cursor.getLong(offset + 2), // send_uid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // face_url
                cursor.getInt(offset + 5), // type
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
                cursor.getLong(offset + 7), // mtime
                cursor.getLong(offset + 8), // ctime
                cursor.getInt(offset + 9), // is_jump_home
                cursor.getInt(offset + 10), // unread
                cursor.getInt(offset + 11), // is_system
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // jump_url
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // small_url
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // big_url
                cursor.getInt(offset + 15), // width
                cursor.getInt(offset + 16), // height
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // voice_url
                cursor.getInt(offset + 18), // voice_length
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // voicePath
                cursor.getInt(offset + 20), // status
                cursor.getInt(offset + 21), // is_coach
                cursor.getInt(offset + 22), // is_top
                cursor.getLong(offset + 23), // top_time
                cursor.getInt(offset + 24) // reminder
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, com.torlenor.xiaoju.message.model.MessageInfo entity, int offset) {
        // Fills an existing instance from the row instead of allocating a new one, overwriting
        // every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChat_uid(cursor.getLong(offset + 1));
        entity.setSend_uid(cursor.getLong(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFace_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMtime(cursor.getLong(offset + 7));
        entity.setCtime(cursor.getLong(offset + 8));
        entity.setIs_jump_home(cursor.getInt(offset + 9));
        entity.setUnread(cursor.getInt(offset + 10));
        entity.setIs_system(cursor.getInt(offset + 11));
        entity.setJump_url(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSmall_url(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBig_url(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWidth(cursor.getInt(offset + 15));
        entity.setHeight(cursor.getInt(offset + 16));
        entity.setVoice_url(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVoice_length(cursor.getInt(offset + 18));
        entity.setVoicePath(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setStatus(cursor.getInt(offset + 20));
        entity.setIs_coach(cursor.getInt(offset + 21));
        entity.setIs_top(cursor.getInt(offset + 22));
        entity.setTop_time(cursor.getLong(offset + 23));
        entity.setReminder(cursor.getInt(offset + 24));
    }

    @Override
    protected final Long updateKeyAfterInsert(com.torlenor.xiaoju.message.model.MessageInfo entity, long rowId) {
        // After an insert with a null id, e.g. SQLite assigning row id 42, the entity's id becomes
        // 42 so later update or delete calls find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(com.torlenor.xiaoju.message.model.MessageInfo entity) {
        // Returns null both for a null entity and for one that has never been stored.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(com.torlenor.xiaoju.message.model.MessageInfo entity) {
        // True once the entity has been inserted or loaded; a null id means it has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on stored entities; the update statement uses bindValues and matches the
        // row by _id.
        return true;
    }

}
