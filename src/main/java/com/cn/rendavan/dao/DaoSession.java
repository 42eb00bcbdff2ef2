/*
 * Holds one DAO per entity type for a single session. The constructor clones each registered
 * DaoConfig so that identity-scope caches belong to this session, builds the DAOs on those copies
 * and registers them by entity class. The getters return the same three DAO instances for the
 * session's lifetime, and clear empties all three caches.
 */
package com.cn.rendavan.dao;

import com.cn.rendavan.activitys.Ui.easybar.Country;
import com.cn.rendavan.adapters.oraladapter.OralLanguageBean;
import com.cn.rendavan.entity.FileDownloadEntity;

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

    private final DaoConfig countryDaoConfig;
    private final DaoConfig oralLanguageBeanDaoConfig;
    private final DaoConfig fileDownloadEntityDaoConfig;

    private final CountryDao countryDao;
    private final OralLanguageBeanDao oralLanguageBeanDao;
    private final FileDownloadEntityDao fileDownloadEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the DaoMaster's shared config unchanged while the identity scope is
        // created on the copy. A class missing from the map makes get return null, and the clone
        // call then throws.
        countryDaoConfig = daoConfigMap.get(CountryDao.class).clone();
        countryDaoConfig.initIdentityScope(type);

        oralLanguageBeanDaoConfig = daoConfigMap.get(OralLanguageBeanDao.class).clone();
        oralLanguageBeanDaoConfig.initIdentityScope(type);

        fileDownloadEntityDaoConfig = daoConfigMap.get(FileDownloadEntityDao.class).clone();
        fileDownloadEntityDaoConfig.initIdentityScope(type);

        // Each DAO is built on its session-local config and given this session.
        countryDao = new CountryDao(countryDaoConfig, this);
        oralLanguageBeanDao = new OralLanguageBeanDao(oralLanguageBeanDaoConfig, this);
        fileDownloadEntityDao = new FileDownloadEntityDao(fileDownloadEntityDaoConfig, this);

        // Maps each entity class to its DAO so inherited generic calls route to the right DAO.
        registerDao(Country.class, countryDao);
        registerDao(OralLanguageBean.class, oralLanguageBeanDao);
        registerDao(FileDownloadEntity.class, fileDownloadEntityDao);
    }
    
    public void clear() {
        // Empties the cached entities so later loads read from the database again. Objects callers
        // already hold are not changed.
        countryDaoConfig.clearIdentityScope();
        oralLanguageBeanDaoConfig.clearIdentityScope();
        fileDownloadEntityDaoConfig.clearIdentityScope();
    }

    public CountryDao getCountryDao() {
        return countryDao;
    }

    public OralLanguageBeanDao getOralLanguageBeanDao() {
        return oralLanguageBeanDao;
    }

    public FileDownloadEntityDao getFileDownloadEntityDao() {
        return fileDownloadEntityDao;
    }

}
