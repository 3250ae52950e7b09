/*
 * One search history term held by greenDAO: _id is the autoincrement primary key and history is
 * the stored text.
 */
package com.pribezo.meteordog.dataBase;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One search history term, one row of the DBENTITY table (see gen/DBEntityDao).
 */
@Entity
public class DBEntity {
    /**
     * A boxed Long so that a new row can carry a null key, which SQLite fills with the next id on
     * insert.
     */
    @Id(autoincrement = true)
    private Long _id;
    private String history;

    public DBEntity() {
    }

    /**
     * Builds a row with a known key; pass null for _id to have one assigned on insert.
     */
    public DBEntity(Long _id, String history) {
        this._id = _id;
        this.history = history;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    @Override
    public String toString() {
        return "DBEntity{_id=" + _id + ", history='" + history + "'}";
    }
}
