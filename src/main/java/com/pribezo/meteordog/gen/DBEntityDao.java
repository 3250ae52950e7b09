/*
 * Maps DBEntity to the DBENTITY table for greenDAO. createTable and dropTable manage the schema.
 * The two bindValues methods write an entity's columns into an insert or update statement, and the
 * readers turn a cursor row back into an entity. All of them share the same column positions: _id
 * first, history second.
 */
package com.pribezo.meteordog.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pribezo.meteordog.dataBase.DBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBENTITY".
 */
public class DBEntityDao extends AbstractDao<DBEntity, Long> {

    public static final String TABLENAME = "DBENTITY";

    /**
     * Properties of entity DBEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, the primary key, stored in column _id.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Ordinal 1, stored in column HISTORY.
         */
        public final static Property History = new Property(1, String.class, "history", false, "HISTORY");
    }

    public DBEntityDao(DaoConfig config) {
        super(config);
    }

    public DBEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement leaves an existing table alone instead of failing, so it
        // can run on every open.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"HISTORY\" TEXT);"); // 1: history
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBEntity entity) {
        // Bindings are cleared first because a null field is skipped below. Without this, a reused
        // statement would keep the previous entity's value in that slot instead of binding NULL.
        stmt.clearBindings();
        Long _id = entity.get_id();
        // A null _id stays unbound, so SQLite assigns the AUTOINCREMENT key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(2, history);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBEntity entity) {
        // Same binding as above, for the plain Android statement type.
        stmt.clearBindings();
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(2, history);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, and the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBEntity readEntity(Cursor cursor, int offset) {
        // Null columns become null fields, not 0 or an empty string.
        return new DBEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // history
        );
    }

    @Override
    public void readEntity(Cursor cursor, DBEntity entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistory(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBEntity entity, long rowId) {
        // After an insert, the row id that SQLite assigned is written back into the entity.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBEntity entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBEntity entity) {
        // An entity without an _id counts as not yet stored.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
