// Stand-in for the codbking date/wheel picker library (com.codbking.widget), which no package
// registry here serves. Written from the app's callers: the items of a WheelView, shown
// through a GenWheelText.
package com.codbking.widget.genview;

import android.content.Context;

public class WheelGeneralAdapter {
    private final GenWheelText genText;
    private Object[] data = new Object[0];

    public WheelGeneralAdapter(Context context, GenWheelText genText) {
        this.genText = genText;
    }

    public void setData(Object[] data) {
        this.data = data;
    }

    public int getItemsCount() {
        return data.length;
    }

    public String getItemText(int index) {
        return genText.genText(data[index]);
    }

    public int getTextColor() {
        return genText.textColor;
    }
}
