/*
 * Holds one session's DAOs. For each DAO, the constructor copies its DaoConfig from the master's
 * map, sets the copy's identity scope, builds the DAO on it and registers it under its entity
 * class. That lets the base session route entity calls to the right DAO. The getters hand out
 * these instances, and clear empties every identity cache at once. Each session owns its config
 * copies, so the caches of two sessions never mix.
 */
package com.torlenor.xiaoju.vip.model;

import com.torlenor.xiaoju.chat.model.ChatMessageInfo;
import com.torlenor.xiaoju.chat.model.ChatMessageInfoDao;
import com.torlenor.xiaoju.customer.model.CityInfo;
import com.torlenor.xiaoju.customer.model.CityInfoDao;
import com.torlenor.xiaoju.customer.model.CustomLastingInfo;
import com.torlenor.xiaoju.customer.model.CustomLastingInfoDao;
import com.torlenor.xiaoju.message.model.MessageInfo;
import com.torlenor.xiaoju.message.model.MessageInfoDao;
import com.torlenor.xiaoju.servicer.model.SkillDetails;
import com.torlenor.xiaoju.servicer.model.SkillDetailsDao;
import com.torlenor.xiaoju.servicer.model.SpeedInfo;
import com.torlenor.xiaoju.servicer.model.SpeedInfoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned config per DAO; each holds that DAO's identity scope, which clear resets.
     */
    private final DaoConfig checkedServicerInfoDaoConfig;
    private final DaoConfig chatMessageInfoDaoConfig;
    private final DaoConfig messageInfoDaoConfig;
    private final DaoConfig speedInfoDaoConfig;
    private final DaoConfig skillDetailsDaoConfig;
    private final DaoConfig customLastingInfoDaoConfig;
    private final DaoConfig cityInfoDaoConfig;

    private final CheckedServicerInfoDao checkedServicerInfoDao;
    private final ChatMessageInfoDao chatMessageInfoDao;
    private final MessageInfoDao messageInfoDao;
    private final SpeedInfoDao speedInfoDao;
    private final SkillDetailsDao skillDetailsDao;
    private final CustomLastingInfoDao customLastingInfoDao;
    private final CityInfoDao cityInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps the identity scope set next on this session's copy, not on the master's
        // shared config. If DaoMaster did not register the DAO class, get returns null and the
        // clone call fails.
        checkedServicerInfoDaoConfig = daoConfigMap.get(CheckedServicerInfoDao.class).clone();
        // With IdentityScopeType.Session, loading the same key twice returns the same object; with
        // None, each load builds a new one.
        checkedServicerInfoDaoConfig.initIdentityScope(type);

        chatMessageInfoDaoConfig = daoConfigMap.get(ChatMessageInfoDao.class).clone();
        chatMessageInfoDaoConfig.initIdentityScope(type);

        messageInfoDaoConfig = daoConfigMap.get(MessageInfoDao.class).clone();
        messageInfoDaoConfig.initIdentityScope(type);

        speedInfoDaoConfig = daoConfigMap.get(SpeedInfoDao.class).clone();
        speedInfoDaoConfig.initIdentityScope(type);

        skillDetailsDaoConfig = daoConfigMap.get(SkillDetailsDao.class).clone();
        skillDetailsDaoConfig.initIdentityScope(type);

        customLastingInfoDaoConfig = daoConfigMap.get(CustomLastingInfoDao.class).clone();
        customLastingInfoDaoConfig.initIdentityScope(type);

        cityInfoDaoConfig = daoConfigMap.get(CityInfoDao.class).clone();
        cityInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is ready, and each gets this session as its
        // owner.
        checkedServicerInfoDao = new CheckedServicerInfoDao(checkedServicerInfoDaoConfig, this);
        chatMessageInfoDao = new ChatMessageInfoDao(chatMessageInfoDaoConfig, this);
        messageInfoDao = new MessageInfoDao(messageInfoDaoConfig, this);
        speedInfoDao = new SpeedInfoDao(speedInfoDaoConfig, this);
        skillDetailsDao = new SkillDetailsDao(skillDetailsDaoConfig, this);
        customLastingInfoDao = new CustomLastingInfoDao(customLastingInfoDaoConfig, this);
        cityInfoDao = new CityInfoDao(cityInfoDaoConfig, this);

        // Registration maps an entity class to its DAO, so the base session's generic methods,
        // such as insert(entity), find the DAO from the entity's class.
        registerDao(CheckedServicerInfo.class, checkedServicerInfoDao);
        registerDao(ChatMessageInfo.class, chatMessageInfoDao);
        registerDao(MessageInfo.class, messageInfoDao);
        registerDao(SpeedInfo.class, speedInfoDao);
        registerDao(SkillDetails.class, skillDetailsDao);
        registerDao(CustomLastingInfo.class, customLastingInfoDao);
        registerDao(CityInfo.class, cityInfoDao);
    }
    
    public void clear() {
        // Only cached objects are dropped; table rows stay, and later loads read them again from
        // the database.
        checkedServicerInfoDaoConfig.clearIdentityScope();
        chatMessageInfoDaoConfig.clearIdentityScope();
        messageInfoDaoConfig.clearIdentityScope();
        speedInfoDaoConfig.clearIdentityScope();
        skillDetailsDaoConfig.clearIdentityScope();
        customLastingInfoDaoConfig.clearIdentityScope();
        cityInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same instance on every call for the life of this session.
     */
    public CheckedServicerInfoDao getCheckedServicerInfoDao() {
        return checkedServicerInfoDao;
    }

    public ChatMessageInfoDao getChatMessageInfoDao() {
        return chatMessageInfoDao;
    }

    public MessageInfoDao getMessageInfoDao() {
        return messageInfoDao;
    }

    public SpeedInfoDao getSpeedInfoDao() {
        return speedInfoDao;
    }

    public SkillDetailsDao getSkillDetailsDao() {
        return skillDetailsDao;
    }

    public CustomLastingInfoDao getCustomLastingInfoDao() {
        return customLastingInfoDao;
    }

    public CityInfoDao getCityInfoDao() {
        return cityInfoDao;
    }

}
