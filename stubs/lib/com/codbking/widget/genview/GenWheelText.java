// Stand-in for the codbking date/wheel picker library (com.codbking.widget), which no package
// registry here serves. Written from the app's callers: turns a wheel item into the text a
// WheelView shows, and gives the colour for items when the wheel has none of its own.
package com.codbking.widget.genview;

public class GenWheelText {
    final int textColor;

    public GenWheelText(int textColor) {
        this.textColor = textColor;
    }

    public String genText(Object item) {
        return String.valueOf(item);
    }
}
