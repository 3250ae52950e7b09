/*
 * Callback interface that reports a clicked item position and a select-all toggle.
 */
package com.pribezo.meteordog.my.Listener;

/**
 * 点击一个item
 */
public interface FocusListener {
    void itemListener(int postions);

    void  isSelectAll(boolean selectAll);

}
