/*
 * Connects a GetView to Mode: getData starts Mode's image load for the activity and passes the
 * grouped PicBean list to the view unchanged. Creating a Presenter constructs a Mode, which
 * queries MediaStore right away.
 */
package com.pribezo.meteordog.ReleaseService.getdata;

import android.support.v4.app.FragmentActivity;

import com.pribezo.meteordog.ReleaseService.bean.PicBean;

import java.util.List;

public class Presenter {
    private Mode mode;
    private GetView getView;

    public Presenter(GetView getView) {
        this.getView = getView;
        mode = new Mode();
    }

    public void getData(final FragmentActivity activity) {
        mode.dataSuccess(new GetDataSuccess() {
            @Override
            public void getDataSuccess(List<PicBean> data) {
                getView.getsuccess(data);
            }
        }, activity);
    }
}
