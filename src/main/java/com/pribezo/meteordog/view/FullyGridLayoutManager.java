package com.pribezo.meteordog.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that takes the height of all its rows, for grids placed inside a scrolling parent: the
 * support library's auto-measure lays out every row when the parent leaves the height open.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
