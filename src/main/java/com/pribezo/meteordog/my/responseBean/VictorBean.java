package com.pribezo.meteordog.my.responseBean;

/**
 * Reply of the fans, follows, visitors and contacts lists.
 */
public class VictorBean {
    private VictorInnerBean data;

    public VictorInnerBean getData() {
        return data;
    }

    public void setData(VictorInnerBean data) {
        this.data = data;
    }
}
