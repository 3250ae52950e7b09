/*
 * Stores login credentials and replays them through a password login. use_U_P_save writes the name
 * and password into the User_U_p object for the given context and saves it; initLogin later reads
 * both back through the application context and passes them to LoginPresenter with "pwd_login" and
 * true.
 */
package com.pribezo.meteordog.userManager;

import android.content.Context;

import com.pribezo.meteordog.ReleaseService.bean.BaseBean;
import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.my.presenter.LoginPresenter;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.stroage.impl.User_U_p;
import com.pribezo.meteordog.utils.LogUtils;

public class UserManager {
    public static void use_U_P_save(String username, String pwd, Context context) {
        User_U_p currentuser = User_U_p.getUser_U_P(context);
        currentuser.setU_name(username);
        currentuser.setU_pwd(pwd);
        currentuser.save();
    }

    private static User_U_p getCurrentuser() {
        return User_U_p.getUser_U_P(MyApplication.mContext);
    }

    public static void initLogin() {

        // Only success is observed: it logs the flag from the returned bean, while onError and
        // onOver do nothing.
        new LoginPresenter(new CallBackListener<BaseBean>() {

            @Override
            public void onRequestSucess(BaseBean token) {
                LogUtils.i("---", "token--" + token.isSuccess());
            }


            @Override
            public void onError(String type) {


            }

            @Override
            public void onOver() {

            }
        }).passwordogIn(MyApplication.mContext, getCurrentuser().getU_name(), getCurrentuser().getU_pwd(), "pwd_login", true);
    }
}
