package com.pribezo.meteordog.view.guideMaskView;

/**
 * Told the index of each guide page as it is shown, from 0.
 */
public interface OnPageChangedListener {
    void onPageChanged(int page);
}
