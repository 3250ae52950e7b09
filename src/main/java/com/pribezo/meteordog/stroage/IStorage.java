/*
 * A contract for objects that save, reload and erase themselves in SharedPreferences and report an
 * identifier.
 */
package com.pribezo.meteordog.stroage;

import android.content.SharedPreferences;

public interface IStorage {
    void ser(SharedPreferences sp);

    void unSer(SharedPreferences sp);

    void del(SharedPreferences sp);

    String getIdentifer();
}
