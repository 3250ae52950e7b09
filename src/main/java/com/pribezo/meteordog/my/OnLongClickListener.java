/*
 * Generic long-press callback given the item and a caller-defined state string.
 */
package com.pribezo.meteordog.my;

public interface OnLongClickListener<T> {
    void onLongClick(T t, String state);
}
