/*
 * Stores and looks up checked-servicer records by uid through the DAO that DBOpenHelper hands out
 * on each call, using a single lazily created manager. insert works as an upsert: it queries for
 * an existing row with the same uid and then inserts or updates. Both methods lock the manager, so
 * a lookup and its write never interleave with another call made through it.
 */
package com.torlenor.xiaoju.vip;

import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.vip.model.CheckedServicerInfo;
import com.torlenor.xiaoju.vip.model.CheckedServicerInfoDao;

public class CheckedServicersManager {
    private static CheckedServicersManager mInstance;

    public static CheckedServicersManager get() {
        // The outer null check skips the lock once the instance exists; the inner check keeps two
        // threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (CheckedServicersManager.class) {
                if (mInstance == null) {
                    mInstance = new CheckedServicersManager();
                }
            }
        }
        return mInstance;
    }

    public synchronized void insert(CheckedServicerInfo info) {
        CheckedServicerInfoDao dao = DBOpenHelper.get().getCheckedServicerInfoDao();
        // The lookup result only decides between insert and update; the passed info is what gets
        // written in both cases.
        CheckedServicerInfo query = dao.queryBuilder().where(CheckedServicerInfoDao.Properties.Uid.eq(info.uid)).unique();
        if (query == null) {
            dao.insert(info);
        } else {
            dao.update(info);
        }
    }

    public synchronized CheckedServicerInfo get(long uid) {
        CheckedServicerInfoDao dao = DBOpenHelper.get().getCheckedServicerInfoDao();
        return dao.queryBuilder().where(CheckedServicerInfoDao.Properties.Uid.eq(uid)).unique();
    }


}
