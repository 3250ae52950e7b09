package com.pribezo.meteordog.popupWindow;

import android.view.View;

/**
 * Click on one row of a popup list; postion is the row's index in the list given to the popup.
 */
public interface RecyclerViewItemClickListener {
    void onItemClick(View view, int postion);
}
