package com.pribezo.meteordog.view.guideMaskView;

/**
 * Told when a newbie guide appears over the activity and when its last page is closed.
 */
public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
