/*
 * Opens a database session that holds a single DAO for DBEntity. The constructor clones that
 * entity's config from the map, gives the clone an identity scope of the requested type, builds
 * the DAO on it and registers it for the entity class. clear empties the cached entities in that
 * scope.
 */
package com.pribezo.meteordog.gen;

import com.pribezo.meteordog.dataBase.DBEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dBEntityDaoConfig;

    private final DBEntityDao dBEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope inside this session instead of changing the config
        // shared through the map.
        dBEntityDaoConfig = daoConfigMap.get(DBEntityDao.class).clone();
        dBEntityDaoConfig.initIdentityScope(type);

        dBEntityDao = new DBEntityDao(dBEntityDaoConfig, this);

        registerDao(DBEntity.class, dBEntityDao);
    }

    public void clear() {
        dBEntityDaoConfig.clearIdentityScope();
    }

    public DBEntityDao getDBEntityDao() {
        return dBEntityDao;
    }

}
