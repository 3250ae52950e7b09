/*
 * A new instance starts with isSelected false. Its accessors are isSelected and setSelected, so a
 * mapper that reads bean properties sees the flag under the name "selected".
 */
package com.pribezo.meteordog.my.responseBean;

/**
 * One choosable category, tag or amount; isSelected is screen state.
 */
public class IntersetBean {
    private int id;
    private String name;
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
