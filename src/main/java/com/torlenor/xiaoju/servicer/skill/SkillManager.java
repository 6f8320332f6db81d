/*
 * Wraps the greenDAO SkillDetailsDao in a lazily created singleton and keys its lookups by sid.
 * Every method fetches the DAO from DBOpenHelper again and is synchronized on the single instance,
 * so calls from different threads run one at a time. get returns null when no row has the sid, and
 * SkillListFragment uses that to tell whether a skill is already stored.
 */
package com.torlenor.xiaoju.servicer.skill;

import com.anbetter.log.MLog;
import com.torlenor.xiaoju.common.DBOpenHelper;
import com.torlenor.xiaoju.servicer.model.SkillDetails;
import com.torlenor.xiaoju.servicer.model.SkillDetailsDao;

import java.util.List;

public class SkillManager {

    private static SkillManager mInstance;

    public static SkillManager get() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (SkillManager.class) {
                if (mInstance == null) {
                    mInstance = new SkillManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 插入一条数据
     *
     * @param skillDetails 实体类
     */
    public synchronized void insert(SkillDetails skillDetails) {

        SkillDetailsDao skillDetailsDao = DBOpenHelper.get().getSkillDetailsDao();

        // save inserts the entity when its key is null and otherwise updates the row with that
        // key.
        skillDetailsDao.save(skillDetails);
    }

    /**
     * 删除一条数据 根据服务id
     *
     * @param skillDetails 实体类
     */
    public synchronized void delete(SkillDetails skillDetails) {

        SkillDetailsDao skillDetailsDao = DBOpenHelper.get().getSkillDetailsDao();

        // unique() returns null when no row matches and throws if more than one row has this sid.
        SkillDetails queryData = skillDetailsDao.queryBuilder()
                .where(SkillDetailsDao.Properties.Sid.eq(skillDetails.sid)).unique();

        if (queryData != null) {
            MLog.e("SkillDetails_delete", "delete");
            // Deletes queryData, the row found by sid, so the passed object needs no key of its own.
            skillDetailsDao.delete(queryData);
        }
    }

    /**
     * 删除一条数据 根据本地id
     *
     * @param skillDetails 实体类
     */
    public synchronized void deleteById(SkillDetails skillDetails) {

        SkillDetailsDao skillDetailsDao = DBOpenHelper.get().getSkillDetailsDao();

        SkillDetails queryData = skillDetailsDao.queryBuilder()
                .where(SkillDetailsDao.Properties.Sid.eq(skillDetails.sid)).unique();

        if (queryData!=null) {
            MLog.e("SkillDetails_delete", "delete");
            // The row's existence is checked by sid, but the row removed is the one whose key
            // equals the passed object's siid, not the key of queryData.
            skillDetailsDao.deleteByKey(skillDetails.getSiid());
        }
    }

    /**
     * 删除所有数据
     */
    public synchronized void deleteAll() {

        SkillDetailsDao skillDetailsDao = DBOpenHelper.get().getSkillDetailsDao();

        skillDetailsDao.deleteAll();
    }


    /**
     * 根据id查询一条数据
     *
     * @param sid 服务id
     */
    public synchronized SkillDetails get(String sid) {

        SkillDetailsDao skillDetailsDao = DBOpenHelper.get().getSkillDetailsDao();

        SkillDetails queryData = skillDetailsDao.queryBuilder()
                .where(SkillDetailsDao.Properties.Sid.eq(sid)).unique();

        return queryData;
    }

    /**
     * 查询所有数据
     */
    public synchronized List<SkillDetails> getAll() {
        SkillDetailsDao skillDetailsDao = DBOpenHelper.get().getSkillDetailsDao();

        // An empty table gives an empty list.
        List<SkillDetails> all = skillDetailsDao.queryBuilder().list();

        return all;
    }


}
