/*
 * Holds a single selection flag that reads false until setSelected(true) is called.
 */
package com.pribezo.meteordog.sellServiceModule.bean;

public class UnUseCouponStatus {

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
