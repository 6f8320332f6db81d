/*
 * Maps ChatMessageInfo objects to rows of a single 37-column SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues writes an entity's fields
 * into a prepared insert or update statement by 1-based position. readKey and the two readEntity
 * methods rebuild keys and entities from cursor rows by 0-based position, and updateKeyAfterInsert
 * copies the generated row id back into the entity. The column order in the CREATE statement, the
 * bind indices, the cursor offsets and the ordinals in Properties all describe one layout and must
 * change together: the column with ordinal n is bound at index n+1 and read at offset+n.
 */
package com.torlenor.xiaoju.chat.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torlenor.xiaoju.vip.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type Long is the boxed value of the _id column; a null key means the entity has no row
 * yet.
 */
public class ChatMessageInfoDao extends AbstractDao<ChatMessageInfo, Long> {

    /**
     * Table name for greenDAO's generated SQL; createTable and dropTable repeat it as quoted
     * literals, so a rename must touch all three places.
     */
    public static final String TABLENAME = "CHAT_MESSAGE_INFO";

    /**
     * Builds the DAO from a config alone, with no session handed to the superclass.
     */
    public ChatMessageInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO with a session, which the superclass keeps alongside the config.
     */
    public ChatMessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the columns in the same order as the Properties ordinals. Every TEXT column accepts
     * NULL, while every INTEGER column other than _id is NOT NULL, which is why readEntity reads
     * those integers without an isNull check.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it unbound gets a new
        // id from SQLite, larger than any id used before in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PUSH_CONTENT\" TEXT," + // 1: push_content
                "\"CALLBACK_OPEN\" TEXT," + // 2: callback_open
                "\"CHAT_UID\" INTEGER NOT NULL ," + // 3: chat_uid
                "\"SEND_UID\" INTEGER NOT NULL ," + // 4: send_uid
                "\"NICKNAME\" TEXT," + // 5: nickname
                "\"FACE_URL\" TEXT," + // 6: face_url
                "\"TYPE\" INTEGER NOT NULL ," + // 7: type
                "\"CONTENT\" TEXT," + // 8: content
                "\"MTIME\" INTEGER NOT NULL ," + // 9: mtime
                "\"CTIME\" INTEGER NOT NULL ," + // 10: ctime
                "\"SMALL_URL\" TEXT," + // 11: small_url
                "\"BIG_URL\" TEXT," + // 12: big_url
                "\"WIDTH\" INTEGER NOT NULL ," + // 13: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 14: height
                "\"VOICE_URL\" TEXT," + // 15: voice_url
                "\"VOICE_LENGTH\" INTEGER NOT NULL ," + // 16: voice_length
                "\"VOICE_PATH\" TEXT," + // 17: voicePath
                "\"LONG_LAT\" TEXT," + // 18: long_lat
                "\"LOC_ADDR\" TEXT," + // 19: loc_addr
                "\"LOC_SHOP_NAME\" TEXT," + // 20: loc_shop_name
                "\"LONGLAT_ADDR\" TEXT," + // 21: longlat_addr
                "\"SHOP_NAME\" TEXT," + // 22: shop_name
                "\"SHARE_SHOP\" TEXT," + // 23: shareShop
                "\"SHOP_ID\" TEXT," + // 24: shop_id
                "\"SHOP_IMG_URL\" TEXT," + // 25: shop_img_url
                "\"SHOP_ADDR\" TEXT," + // 26: shop_addr
                "\"ORDER_JSON\" TEXT," + // 27: orderJson
                "\"CONFIRM_ORDER_JSON\" TEXT," + // 28: confirmOrderJson
                "\"STATUS\" INTEGER NOT NULL ," + // 29: status
                "\"HAS_LISTEN\" INTEGER NOT NULL ," + // 30: has_listen
                "\"IS_COACH\" INTEGER NOT NULL ," + // 31: is_coach
                "\"IS_VIP_ASSISTANT\" INTEGER NOT NULL ," + // 32: is_vip_assistant
                "\"CALLBACK_JSON\" TEXT," + // 33: callbackJson
                "\"GIFT_INFO_STR\" TEXT," + // 34: gift_info_str
                "\"IS_TOP\" INTEGER NOT NULL ," + // 35: is_top
                "\"TOP_TIME\" INTEGER NOT NULL );"); // 36: top_time
    }

    /**
     * Drops the table together with every stored row; with ifExists false, a missing table makes
     * execSQL fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement for an insert or update, where index i holds the column at Properties
     * ordinal i-1. For example, content has ordinal 8 and is bound at index 9. This overload
     * serves greenDAO's Database wrapper statements; the SQLiteStatement overload below must bind
     * exactly the same way.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageInfo entity) {
        // Statements are reused, and null strings below are skipped rather than bound. Without
        // this clear, a value from the previous entity would stay bound at that index instead of
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves index 1 as NULL, so an insert gets a generated _id; a non-null id
        // writes that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A nullable string left unbound stays NULL in the row, and readEntity turns that NULL
        // back into null.
        String push_content = entity.getPush_content();
        if (push_content != null) {
            stmt.bindString(2, push_content);
        }
 
        String callback_open = entity.getCallback_open();
        if (callback_open != null) {
            stmt.bindString(3, callback_open);
        }
        // Primitive fields are always bound, matching their NOT NULL columns; an unset long field
        // is stored as 0.
        stmt.bindLong(4, entity.getChat_uid());
        stmt.bindLong(5, entity.getSend_uid());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }
 
        String face_url = entity.getFace_url();
        if (face_url != null) {
            stmt.bindString(7, face_url);
        }
        // int fields such as type are widened to long for bindLong and read back with getInt, so
        // the stored value always fits an int.
        stmt.bindLong(8, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        stmt.bindLong(10, entity.getMtime());
        stmt.bindLong(11, entity.getCtime());
 
        String small_url = entity.getSmall_url();
        if (small_url != null) {
            stmt.bindString(12, small_url);
        }
 
        String big_url = entity.getBig_url();
        if (big_url != null) {
            stmt.bindString(13, big_url);
        }
        stmt.bindLong(14, entity.getWidth());
        stmt.bindLong(15, entity.getHeight());
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(16, voice_url);
        }
        stmt.bindLong(17, entity.getVoice_length());
 
        String voicePath = entity.getVoicePath();
        if (voicePath != null) {
            stmt.bindString(18, voicePath);
        }
 
        String long_lat = entity.getLong_lat();
        if (long_lat != null) {
            stmt.bindString(19, long_lat);
        }
 
        String loc_addr = entity.getLoc_addr();
        if (loc_addr != null) {
            stmt.bindString(20, loc_addr);
        }
 
        String loc_shop_name = entity.getLoc_shop_name();
        if (loc_shop_name != null) {
            stmt.bindString(21, loc_shop_name);
        }
 
        String longlat_addr = entity.getLonglat_addr();
        if (longlat_addr != null) {
            stmt.bindString(22, longlat_addr);
        }
 
        String shop_name = entity.getShop_name();
        if (shop_name != null) {
            stmt.bindString(23, shop_name);
        }
 
        String shareShop = entity.getShareShop();
        if (shareShop != null) {
            stmt.bindString(24, shareShop);
        }
 
        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            stmt.bindString(25, shop_id);
        }
 
        String shop_img_url = entity.getShop_img_url();
        if (shop_img_url != null) {
            stmt.bindString(26, shop_img_url);
        }
 
        String shop_addr = entity.getShop_addr();
        if (shop_addr != null) {
            stmt.bindString(27, shop_addr);
        }
 
        // The JSON fields are stored as raw text; nothing here parses or checks them.
        String orderJson = entity.getOrderJson();
        if (orderJson != null) {
            stmt.bindString(28, orderJson);
        }
 
        String confirmOrderJson = entity.getConfirmOrderJson();
        if (confirmOrderJson != null) {
            stmt.bindString(29, confirmOrderJson);
        }
        // Indices 30 to 33 take four int fields in the order status, has_listen, is_coach,
        // is_vip_assistant. Swapping two would still compile and would store each value in the
        // other's column.
        stmt.bindLong(30, entity.getStatus());
        stmt.bindLong(31, entity.getHas_listen());
        stmt.bindLong(32, entity.getIs_coach());
        stmt.bindLong(33, entity.getIs_vip_assistant());
 
        String callbackJson = entity.getCallbackJson();
        if (callbackJson != null) {
            stmt.bindString(34, callbackJson);
        }
 
        String gift_info_str = entity.getGift_info_str();
        if (gift_info_str != null) {
            stmt.bindString(35, gift_info_str);
        }
        // These last two indices close the 37-column layout. A new column needs a new index here,
        // in the other bindValues and in both readEntity methods.
        stmt.bindLong(36, entity.getIs_top());
        stmt.bindLong(37, entity.getTop_time());
    }

    /**
     * Same binding as the DatabaseStatement overload, for greenDAO's path that works on Android's
     * SQLiteStatement directly; the two bodies must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String push_content = entity.getPush_content();
        if (push_content != null) {
            stmt.bindString(2, push_content);
        }
 
        String callback_open = entity.getCallback_open();
        if (callback_open != null) {
            stmt.bindString(3, callback_open);
        }
        stmt.bindLong(4, entity.getChat_uid());
        stmt.bindLong(5, entity.getSend_uid());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }
 
        String face_url = entity.getFace_url();
        if (face_url != null) {
            stmt.bindString(7, face_url);
        }
        stmt.bindLong(8, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        stmt.bindLong(10, entity.getMtime());
        stmt.bindLong(11, entity.getCtime());
 
        String small_url = entity.getSmall_url();
        if (small_url != null) {
            stmt.bindString(12, small_url);
        }
 
        String big_url = entity.getBig_url();
        if (big_url != null) {
            stmt.bindString(13, big_url);
        }
        stmt.bindLong(14, entity.getWidth());
        stmt.bindLong(15, entity.getHeight());
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(16, voice_url);
        }
        stmt.bindLong(17, entity.getVoice_length());
 
        String voicePath = entity.getVoicePath();
        if (voicePath != null) {
            stmt.bindString(18, voicePath);
        }
 
        String long_lat = entity.getLong_lat();
        if (long_lat != null) {
            stmt.bindString(19, long_lat);
        }
 
        String loc_addr = entity.getLoc_addr();
        if (loc_addr != null) {
            stmt.bindString(20, loc_addr);
        }
 
        String loc_shop_name = entity.getLoc_shop_name();
        if (loc_shop_name != null) {
            stmt.bindString(21, loc_shop_name);
        }
 
        String longlat_addr = entity.getLonglat_addr();
        if (longlat_addr != null) {
            stmt.bindString(22, longlat_addr);
        }
 
        String shop_name = entity.getShop_name();
        if (shop_name != null) {
            stmt.bindString(23, shop_name);
        }
 
        String shareShop = entity.getShareShop();
        if (shareShop != null) {
            stmt.bindString(24, shareShop);
        }
 
        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            stmt.bindString(25, shop_id);
        }
 
        String shop_img_url = entity.getShop_img_url();
        if (shop_img_url != null) {
            stmt.bindString(26, shop_img_url);
        }
 
        String shop_addr = entity.getShop_addr();
        if (shop_addr != null) {
            stmt.bindString(27, shop_addr);
        }
 
        String orderJson = entity.getOrderJson();
        if (orderJson != null) {
            stmt.bindString(28, orderJson);
        }
 
        String confirmOrderJson = entity.getConfirmOrderJson();
        if (confirmOrderJson != null) {
            stmt.bindString(29, confirmOrderJson);
        }
        stmt.bindLong(30, entity.getStatus());
        stmt.bindLong(31, entity.getHas_listen());
        stmt.bindLong(32, entity.getIs_coach());
        stmt.bindLong(33, entity.getIs_vip_assistant());
 
        String callbackJson = entity.getCallbackJson();
        if (callbackJson != null) {
            stmt.bindString(34, callbackJson);
        }
 
        String gift_info_str = entity.getGift_info_str();
        if (gift_info_str != null) {
            stmt.bindString(35, gift_info_str);
        }
        stmt.bindLong(36, entity.getIs_top());
        stmt.bindLong(37, entity.getTop_time());
    }

    /**
     * Reads only the _id column. offset is where this entity's columns start in the cursor row,
     * which is 0 unless other columns come first.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from 37 consecutive columns starting at offset, passing them to the
     * all-arguments constructor in column order. That order must match the constructor's
     * parameters, since many neighbouring parameters share a type and a swap would still compile.
     */
    @Override
    public ChatMessageInfo readEntity(Cursor cursor, int offset) {
        // _id and the nullable TEXT columns are checked with isNull so that NULL becomes null; the
        // NOT NULL INTEGER columns are read directly with getLong or getInt.
        ChatMessageInfo entity = new ChatMessageInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // push_content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // callback_open
            cursor.getLong(offset + 3), // chat_uid
            cursor.getLong(offset + 4), // send_uid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nickname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // face_url
            cursor.getInt(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.getLong(offset + 9), // mtime
            cursor.getLong(offset + 10), // ctime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // small_url
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // big_url
            cursor.getInt(offset + 13), // width
            cursor.getInt(offset + 14), // height
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // voice_url
            cursor.getInt(offset + 16), // voice_length
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // voicePath
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // long_lat
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // loc_addr
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // loc_shop_name
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // longlat_addr
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // shop_name
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // shareShop
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // shop_id
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // shop_img_url
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // shop_addr
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // orderJson
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // confirmOrderJson
            cursor.getInt(offset + 29), // status
            cursor.getInt(offset + 30), // has_listen
            cursor.getInt(offset + 31), // is_coach
            cursor.getInt(offset + 32), // is_vip_assistant
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // callbackJson
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // gift_info_str
            cursor.getInt(offset + 35), // is_top
            cursor.getLong(offset + 36) // top_time
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset, so an object already
     * held in memory is refreshed in place. It uses the same offsets as the constructor-based
     * readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, ChatMessageInfo entity, int offset) {
        // The id is set as well, so afterwards the entity carries the key of the row it was read
        // from.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPush_content(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCallback_open(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChat_uid(cursor.getLong(offset + 3));
        entity.setSend_uid(cursor.getLong(offset + 4));
        entity.setNickname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFace_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMtime(cursor.getLong(offset + 9));
        entity.setCtime(cursor.getLong(offset + 10));
        entity.setSmall_url(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBig_url(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWidth(cursor.getInt(offset + 13));
        entity.setHeight(cursor.getInt(offset + 14));
        entity.setVoice_url(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVoice_length(cursor.getInt(offset + 16));
        entity.setVoicePath(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLong_lat(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLoc_addr(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLoc_shop_name(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLonglat_addr(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setShop_name(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setShareShop(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setShop_id(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setShop_img_url(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setShop_addr(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setOrderJson(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setConfirmOrderJson(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setStatus(cursor.getInt(offset + 29));
        entity.setHas_listen(cursor.getInt(offset + 30));
        entity.setIs_coach(cursor.getInt(offset + 31));
        entity.setIs_vip_assistant(cursor.getInt(offset + 32));
        entity.setCallbackJson(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setGift_info_str(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setIs_top(cursor.getInt(offset + 35));
        // top_time is read as long and is_top as int, matching the long/int split in Properties.
        entity.setTop_time(cursor.getLong(offset + 36));
     }
    
    /**
     * Called after an insert with SQLite's row id; for an INTEGER PRIMARY KEY column, that row id
     * is the _id value itself.
     */
    @Override
    protected final Long updateKeyAfterInsert(ChatMessageInfo entity, long rowId) {
        // Storing the id in the entity lets hasKey and getKey report it, so a later update or
        // delete on the same object can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one that has not been inserted yet.
     */
    @Override
    public Long getKey(ChatMessageInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already has an _id. Unlike getKey, it calls entity.getId()
     * directly, so it requires a non-null entity.
     */
    @Override
    public boolean hasKey(ChatMessageInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Tells the greenDAO base class that ChatMessageInfo instances can be changed after creation;
     * updateKeyAfterInsert and the in-place readEntity both write into existing objects.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Column descriptors for building queries. Each Property gives the ordinal, Java type, field
     * name, a primary-key flag and the column name. The ordinal must equal the column's position
     * in createTable and its cursor offset.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key, and its column name is _id rather than an
         * upper-case form of the field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Push_content = new Property(1, String.class, "push_content", false, "PUSH_CONTENT");
        public final static Property Callback_open = new Property(2, String.class, "callback_open", false, "CALLBACK_OPEN");
        /**
         * long.class versus Long.class mirrors the schema: primitive types mark NOT NULL columns,
         * while Id's boxed Long allows a missing key.
         */
        public final static Property Chat_uid = new Property(3, long.class, "chat_uid", false, "CHAT_UID");
        public final static Property Send_uid = new Property(4, long.class, "send_uid", false, "SEND_UID");
        public final static Property Nickname = new Property(5, String.class, "nickname", false, "NICKNAME");
        public final static Property Face_url = new Property(6, String.class, "face_url", false, "FACE_URL");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property Mtime = new Property(9, long.class, "mtime", false, "MTIME");
        public final static Property Ctime = new Property(10, long.class, "ctime", false, "CTIME");
        public final static Property Small_url = new Property(11, String.class, "small_url", false, "SMALL_URL");
        public final static Property Big_url = new Property(12, String.class, "big_url", false, "BIG_URL");
        public final static Property Width = new Property(13, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(14, int.class, "height", false, "HEIGHT");
        public final static Property Voice_url = new Property(15, String.class, "voice_url", false, "VOICE_URL");
        public final static Property Voice_length = new Property(16, int.class, "voice_length", false, "VOICE_LENGTH");
        public final static Property VoicePath = new Property(17, String.class, "voicePath", false, "VOICE_PATH");
        public final static Property Long_lat = new Property(18, String.class, "long_lat", false, "LONG_LAT");
        public final static Property Loc_addr = new Property(19, String.class, "loc_addr", false, "LOC_ADDR");
        public final static Property Loc_shop_name = new Property(20, String.class, "loc_shop_name", false, "LOC_SHOP_NAME");
        public final static Property Longlat_addr = new Property(21, String.class, "longlat_addr", false, "LONGLAT_ADDR");
        public final static Property Shop_name = new Property(22, String.class, "shop_name", false, "SHOP_NAME");
        public final static Property ShareShop = new Property(23, String.class, "shareShop", false, "SHARE_SHOP");
        public final static Property Shop_id = new Property(24, String.class, "shop_id", false, "SHOP_ID");
        public final static Property Shop_img_url = new Property(25, String.class, "shop_img_url", false, "SHOP_IMG_URL");
        public final static Property Shop_addr = new Property(26, String.class, "shop_addr", false, "SHOP_ADDR");
        public final static Property OrderJson = new Property(27, String.class, "orderJson", false, "ORDER_JSON");
        public final static Property ConfirmOrderJson = new Property(28, String.class, "confirmOrderJson", false, "CONFIRM_ORDER_JSON");
        public final static Property Status = new Property(29, int.class, "status", false, "STATUS");
        public final static Property Has_listen = new Property(30, int.class, "has_listen", false, "HAS_LISTEN");
        public final static Property Is_coach = new Property(31, int.class, "is_coach", false, "IS_COACH");
        public final static Property Is_vip_assistant = new Property(32, int.class, "is_vip_assistant", false, "IS_VIP_ASSISTANT");
        public final static Property CallbackJson = new Property(33, String.class, "callbackJson", false, "CALLBACK_JSON");
        public final static Property Gift_info_str = new Property(34, String.class, "gift_info_str", false, "GIFT_INFO_STR");
        public final static Property Is_top = new Property(35, int.class, "is_top", false, "IS_TOP");
        /**
         * Ordinal 36 is the last one, giving 37 columns in total.
         */
        public final static Property Top_time = new Property(36, long.class, "top_time", false, "TOP_TIME");
    }

}
