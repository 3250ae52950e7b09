/*
 * Creates the greenDAO session for the search history database lazily, once per process. init must
 * get a Context before the first getDaoSession, because the SQLite helper opens the file through
 * it, and MyApplication does this in onCreate. getDaoSession opens the database, creates the
 * DBENTITY table the first time the file is made, registers DBEntityDao's config and caches the
 * session for later calls.
 */
package com.pribezo.meteordog.dataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pribezo.meteordog.gen.DBEntityDao;
import com.pribezo.meteordog.gen.DaoSession;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Opens the app's greenDAO database (the search history table) once and hands out its session.
 */
public class DaoManager {
    private static final String DB_NAME = "meteordog.db";
    /**
     * volatile, so that the double-checked locking in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile DaoManager manager;

    private Context context;
    private DaoSession daoSession;

    public static DaoManager getInstance() {
        if (manager == null) {
            synchronized (DaoManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating a manager.
                if (manager == null) {
                    manager = new DaoManager();
                }
            }
        }
        return manager;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * synchronized, so that concurrent first calls open the database once and share one session.
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // false leaves out IF NOT EXISTS, and onCreate runs only when the database
                    // file is first created, when the table does not exist yet.
                    DBEntityDao.createTable(new StandardDatabase(db), false);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            // getWritableDatabase opens or creates the file, and onCreate runs inside this call
            // for a new file.
            Database db = new StandardDatabase(helper.getWritableDatabase());
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
            configs.put(DBEntityDao.class, new DaoConfig(db, DBEntityDao.class));
            // Session scope: entities loaded by key through this session are cached, and the same
            // object comes back for the same key.
            daoSession = new DaoSession(db, IdentityScopeType.Session, configs);
        }
        return daoSession;
    }
}
