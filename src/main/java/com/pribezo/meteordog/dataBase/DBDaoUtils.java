/*
 * Singleton wrapper over a greenDAO session for DBEntity rows, offering insert, batch upsert,
 * update, delete and several query forms. The first getInstance call creates the instance and
 * initialises DaoManager with that call's context, and contexts passed later are ignored.
 * insertMultEntity, updateEntity, deleteEntity and deleteAll catch exceptions and report failure
 * as false, while insertEntity and the queries let exceptions propagate.
 */
package com.pribezo.meteordog.dataBase;

import android.content.Context;
import android.util.Log;

import com.pribezo.meteordog.gen.DBEntityDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBDaoUtils {

    private static final String TAG = DBDaoUtils.class.getSimpleName();

    private DaoManager mManager;

    /**
     * volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    public volatile static DBDaoUtils instance = null;

    public static DBDaoUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (DBDaoUtils.class) {
                if (instance == null) {
                    instance = new DBDaoUtils(context);
                }
            }
        }
        return instance;
    }

    public DBDaoUtils(Context context) {

        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    public boolean insertEntity(DBEntity entity) {

        boolean flag = true;

        // insert returns the new row id, and -1 is read as failure.
        flag = mManager.getDaoSession().getDBEntityDao().insert(entity) == -1 ? false : true;

        Log.i(TAG, "insert DBEntity :" + flag + "-->" + entity.toString());

        return flag;
    }

    public boolean insertMultEntity(final List<DBEntity> entityList) {
        boolean flag = false;

        try {
            // runInTx commits all rows or none. insertOrReplace replaces a row with the same key
            // instead of failing, and an empty list still returns true.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (DBEntity entity : entityList) {
                        mManager.getDaoSession().insertOrReplace(entity);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean updateEntity(DBEntity entity) {

        boolean flag = false;

        try {
            mManager.getDaoSession().update(entity);

            flag = true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    public boolean deleteEntity(DBEntity entity) {

        boolean flag = false;

        try {

            mManager.getDaoSession().delete(entity);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }


    public boolean deleteAll() {

        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(DBEntity.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public List<DBEntity> queryAllEntity() {
        return mManager.getDaoSession().loadAll(DBEntity.class);
    }

    /**
     * 根据 id 进行查询
     */
    public DBEntity queryEntityById(long key) {
        // Returns null when no row has this key.
        return mManager.getDaoSession().load(DBEntity.class, key);
    }


    /**
     * 用原生 sql 来处理查询
     */
    public List<DBEntity> queryEntityByNativeSql(String sql, String[] conditions) {
        // greenDAO appends sql to the entity's SELECT statement, so it should be a clause such as
        // "WHERE ..." whose ? placeholders are bound in order from conditions.
        return mManager.getDaoSession().queryRaw(DBEntity.class, sql, conditions);
    }

    /**
     * 用QueryBuilder 来处理查询
     */
    public List<DBEntity> queryEntityByQueryBuilder(long id) {

        QueryBuilder<DBEntity> queryBuilder = mManager.getDaoSession().queryBuilder(DBEntity.class);

        return queryBuilder.where(DBEntityDao.Properties._id.eq(id)).list();

    }
}
