package com.pribezo.meteordog.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list that takes the height of all its rows, for lists placed inside a scrolling
 * parent or a popup: the support library's auto-measure lays out every row when the parent
 * leaves the height open (wrap_content, unspecified).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
