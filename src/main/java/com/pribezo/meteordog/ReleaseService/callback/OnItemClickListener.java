/*
 * Single callback reporting a click by position and an integer type.
 */
package com.pribezo.meteordog.ReleaseService.callback;

public interface OnItemClickListener {
    public void onItemClick(int position, int type);
}
