/*
 * Provides one shared greenDAO session over the dating.db database and migrates its tables when
 * the schema version rises. The session is built lazily from the application context and reused
 * for all later calls.
 */
package com.torlenor.xiaoju.common;

import android.content.Context;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.DatingApp;
import com.torlenor.xiaoju.chat.model.ChatMessageInfoDao;
import com.torlenor.xiaoju.customer.model.CityInfoDao;
import com.torlenor.xiaoju.customer.model.CustomLastingInfoDao;
import com.torlenor.xiaoju.message.model.MessageInfoDao;
import com.torlenor.xiaoju.servicer.model.SkillDetailsDao;
import com.torlenor.xiaoju.servicer.model.SpeedInfoDao;
import com.torlenor.xiaoju.vip.model.CheckedServicerInfoDao;
import com.torlenor.xiaoju.vip.model.DaoMaster;
import com.torlenor.xiaoju.vip.model.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DBOpenHelper extends DaoMaster.OpenHelper {


    private static DaoSession mDaoSession;

    /**
     * Private so only get() creates helpers.
     */
    private DBOpenHelper(Context context, String name) {
        super(context, name);
    }

    public static DaoSession get() {
        if (mDaoSession == null) {
            // The second null test stops two threads that both passed the first from building two
            // sessions.
            synchronized (DBOpenHelper.class) {
                if (mDaoSession == null) {
                    DBOpenHelper openHelper = new DBOpenHelper(DatingApp.get().getApplicationContext(), "dating.db");
                    // Opening the writable database here is what triggers table creation or
                    // onUpgrade when the file is new or older.
                    mDaoSession = new DaoMaster(openHelper.getWritableDb()).newSession();
                }
            }
        }

        return mDaoSession;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MLog.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        // Only the seven DAO classes listed are handed to the migration helper.
        DBMigrationHelper.migrate(
                db,
                ChatMessageInfoDao.class,
                MessageInfoDao.class,
                SpeedInfoDao.class,
                CustomLastingInfoDao.class,
                CheckedServicerInfoDao.class,
                SkillDetailsDao.class,
                CityInfoDao.class);
    }
}
