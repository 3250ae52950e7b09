package com.pribezo.meteordog.stroage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the caches: each keeps its state in the SharedPreferences file named by its
 * getIdentifer(); load reads it (unSer), save writes it (ser), del removes it.
 */
public abstract class BasicStorage implements IStorage {
    protected final String TAG = getClass().getName();
    protected Context mContext;

    public BasicStorage(Context mContext) {
        this.mContext = mContext;
    }

    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences(getIdentifer(), Context.MODE_PRIVATE);
    }

    public void load() {
        unSer(getSharedPreferences());
    }

    public void save() {
        ser(getSharedPreferences());
    }

    public void del() {
        del(getSharedPreferences());
    }
}
