/*
 * Gives one DAO per entity, all sharing this session's database and cache type. The constructor
 * takes the config map built by DaoMaster, copies each entry and sets up the copy's identity
 * cache, so two sessions never share cached entities. The getters return the DAO instances made
 * here, and clear empties every cache.
 */
package com.dalvolin.saajishi.greendao.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dalvolin.saajishi.greendao.bean.dbAppConfig;
import com.dalvolin.saajishi.greendao.bean.dbCurrentTask;
import com.dalvolin.saajishi.greendao.bean.dbImageTemplate;
import com.dalvolin.saajishi.greendao.bean.dbOrderTaskInfo;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dbCurrentTaskDaoConfig;
    private final DaoConfig dbOrderTaskInfoDaoConfig;
    private final DaoConfig dbImageTemplateDaoConfig;
    private final DaoConfig dbAppConfigDaoConfig;

    private final dbCurrentTaskDao dbCurrentTaskDao;
    private final dbOrderTaskInfoDao dbOrderTaskInfoDao;
    private final dbImageTemplateDao dbImageTemplateDao;
    private final dbAppConfigDao dbAppConfigDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class not registered in DaoMaster, and clone then throws, so
        // both classes must name the same DAOs; cloning leaves the master's config untouched for
        // other sessions.
        dbCurrentTaskDaoConfig = daoConfigMap.get(dbCurrentTaskDao.class).clone();
        // The type picks the cache: Session keeps one object per key, None keeps none.
        dbCurrentTaskDaoConfig.initIdentityScope(type);

        dbOrderTaskInfoDaoConfig = daoConfigMap.get(dbOrderTaskInfoDao.class).clone();
        dbOrderTaskInfoDaoConfig.initIdentityScope(type);

        dbImageTemplateDaoConfig = daoConfigMap.get(dbImageTemplateDao.class).clone();
        dbImageTemplateDaoConfig.initIdentityScope(type);

        dbAppConfigDaoConfig = daoConfigMap.get(dbAppConfigDao.class).clone();
        dbAppConfigDaoConfig.initIdentityScope(type);

        // Built after the configs, since each DAO reads its config, including the identity scope
        // set up above.
        dbCurrentTaskDao = new dbCurrentTaskDao(dbCurrentTaskDaoConfig, this);
        dbOrderTaskInfoDao = new dbOrderTaskInfoDao(dbOrderTaskInfoDaoConfig, this);
        dbImageTemplateDao = new dbImageTemplateDao(dbImageTemplateDaoConfig, this);
        dbAppConfigDao = new dbAppConfigDao(dbAppConfigDaoConfig, this);

        // Maps each entity class to its DAO so AbstractDaoSession's generic insert, update, load
        // and delete can find the DAO from the object alone.
        registerDao(dbCurrentTask.class, dbCurrentTaskDao);
        registerDao(dbOrderTaskInfo.class, dbOrderTaskInfoDao);
        registerDao(dbImageTemplate.class, dbImageTemplateDao);
        registerDao(dbAppConfig.class, dbAppConfigDao);
    }
    
    /**
     * Later loads then read from the database instead of returning objects cached earlier in this
     * session; the DAOs stay usable.
     */
    public void clear() {
        dbCurrentTaskDaoConfig.clearIdentityScope();
        dbOrderTaskInfoDaoConfig.clearIdentityScope();
        dbImageTemplateDaoConfig.clearIdentityScope();
        dbAppConfigDaoConfig.clearIdentityScope();
    }

    public dbCurrentTaskDao getDbCurrentTaskDao() {
        return dbCurrentTaskDao;
    }

    public dbOrderTaskInfoDao getDbOrderTaskInfoDao() {
        return dbOrderTaskInfoDao;
    }

    public dbImageTemplateDao getDbImageTemplateDao() {
        return dbImageTemplateDao;
    }

    public dbAppConfigDao getDbAppConfigDao() {
        return dbAppConfigDao;
    }

}
