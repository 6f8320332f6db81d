/*
 * Ties together the seven DAOs of schema version 17. It registers each DAO class so a DaoConfig
 * exists for it, creates or drops every table in one pass, and opens sessions that carry those
 * configs. OpenHelper builds the tables when the database is first created, and DevOpenHelper
 * rebuilds them on a version change. newDevSession opens a writable database, wraps it in a
 * DaoMaster and returns a session.
 */
package com.torlenor.xiaoju.vip.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torlenor.xiaoju.chat.model.ChatMessageInfoDao;
import com.torlenor.xiaoju.customer.model.CityInfoDao;
import com.torlenor.xiaoju.customer.model.CustomLastingInfoDao;
import com.torlenor.xiaoju.message.model.MessageInfoDao;
import com.torlenor.xiaoju.servicer.model.SkillDetailsDao;
import com.torlenor.xiaoju.servicer.model.SpeedInfoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 17): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; raising it sends an existing database through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 17;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new entity needs a matching line here, in dropAllTables, and among the constructor's
        // registrations.
        CheckedServicerInfoDao.createTable(db, ifNotExists);
        ChatMessageInfoDao.createTable(db, ifNotExists);
        MessageInfoDao.createTable(db, ifNotExists);
        SpeedInfoDao.createTable(db, ifNotExists);
        SkillDetailsDao.createTable(db, ifNotExists);
        CustomLastingInfoDao.createTable(db, ifNotExists);
        CityInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CheckedServicerInfoDao.dropTable(db, ifExists);
        ChatMessageInfoDao.dropTable(db, ifExists);
        MessageInfoDao.dropTable(db, ifExists);
        SpeedInfoDao.dropTable(db, ifExists);
        SkillDetailsDao.dropTable(db, ifExists);
        CustomLastingInfoDao.dropTable(db, ifExists);
        CityInfoDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because this runs on a fresh database; a table that already
            // exists would make the CREATE fail.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps a table missing from the old version from stopping the rebuild.
            // onCreate then recreates every table empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the database and runs onCreate or onUpgrade as needed
        // before returning.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession clones the config registered for each DAO class, so a class missing here
        // makes session construction fail.
        registerDaoClass(CheckedServicerInfoDao.class);
        registerDaoClass(ChatMessageInfoDao.class);
        registerDaoClass(MessageInfoDao.class);
        registerDaoClass(SpeedInfoDao.class);
        registerDaoClass(SkillDetailsDao.class);
        registerDaoClass(CustomLastingInfoDao.class);
        registerDaoClass(CityInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The Session scope caches loaded entities by key for the life of the session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
