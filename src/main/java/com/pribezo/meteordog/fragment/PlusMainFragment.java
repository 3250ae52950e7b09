/*
 * A fragment that shows the fragment_plus_main layout and creates a GetNetWorkDataPresenter,
 * passing itself as the callback listener. Its setup hooks and all three network callbacks have
 * empty bodies, so successes, errors and completion notices do nothing.
 */
package com.pribezo.meteordog.fragment;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;

public class PlusMainFragment extends BaseFragment<GetNetWorkDataPresenter> implements NetCallBackListener<String> {

    @Override
    public int setContentViewResId() {
        return R.layout.fragment_plus_main;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    public void onRequestSucess(String data, String interfaceType) {

    }

    @Override
    public void onError(String type) {

    }

    @Override
    public void onOver() {

    }
}
