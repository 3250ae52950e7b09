/*
 * Keeps the image grid and text of a certificate form and sends them back to the server. totalList
 * holds up to nine images, followed by a "NULL" placeholder entry while isHaveAdd is true.
 * getCertificate fills the grid from the saved certificate, addPicture and deleteItem keep the
 * placeholder rule, and getImgUrl leaves the placeholder out when upLoadData builds the request
 * for createCertificate. getCertificate has to run before upLoadData, because it stores the
 * EditText that upLoadData reads the text from.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.adapter.CertificateAdapter;
import com.pribezo.meteordog.my.bean.CertificateImgBean;
import com.pribezo.meteordog.my.bean.CertificateRequestBean;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.responseBean.CertificateResponseBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CertificatePresenter extends BasePresenter<CallBackListener> {
    private List<CertificateImgBean> totalList;
    private CertificateAdapter adapter;
    private LoadingDialog loadingDialog;
    private CertificateResponseBean.DataBean dataBean;
    private EditText edit;
    /**
     * Tracks whether the last entry is the "NULL" placeholder rather than an image; getImgUrl
     * relies on it to tell the two apart.
     */
    private boolean isHaveAdd = true;

    public CertificatePresenter(CallBackListener mView) {
        super(mView);
    }

    public void initRecycleView(CertificateAdapter.OnItemClickListerner listerner, RecyclerView recycleView, Context context, LoadingDialog loadingDialog) {
        totalList = new ArrayList<>();
        this.loadingDialog = loadingDialog;
        adapter = new CertificateAdapter(context, totalList);
        adapter.setListerner(listerner);
        // Three images per grid row.
        recycleView.setLayoutManager(new GridLayoutManager(context, 3));
        recycleView.setAdapter(adapter);
    }

    public void getCertificate(EditText edit) {
        this.edit = edit;
        loadingDialog.show();
        addSubscription(mApiService.getCertificate(), new Subscriber<CertificateResponseBean>() {
            @Override
            public void onCompleted() {
                onNetWorkOver();
            }

            @Override
            public void onError(Throwable e) {
                onNetWorkOver();
                // On failure the grid still gets the placeholder so a picture can be added.
                totalList.add(new CertificateImgBean("NULL", false));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(CertificateResponseBean mapStringObjectMap) {

                int code = mapStringObjectMap.getCode();
                if (code == 1) {
                    dataBean = mapStringObjectMap.getData();
                    String content = dataBean.getContent();
                    if (!TextUtils.isEmpty(content))
                        CertificatePresenter.this.edit.setText(content);
                    //图片地址是字符串形式的列表，去掉首尾括号后按逗号拆分
                    try {
                        // A null value, or "[]" whose single empty piece makes substring throw,
                        // ends in the catch; images parsed before a throw stay in the list.
                        String imageUrls = dataBean.getImageUrls();
                        String replace = imageUrls.substring(1, imageUrls.length() - 1);
                        String[] split = replace.split(",");
                        for (String s : split) {
                            CertificateImgBean imgBean = new CertificateImgBean();
                            imgBean.setRequest(true);
                            // Entries wrapped in double quotes lose their first and last character
                            // and others are kept as they are, so both ["a","b"] and [a,b] yield a
                            // and b.
                            if (s.substring(0, 1).equals("\"")) {
                                imgBean.setUrl(s.substring(1, s.length() - 1));
                            } else {
                                imgBean.setUrl(s);
                            }
                            totalList.add(imgBean);
                        }
                    } catch (Exception e) {

                    }
                    // With fewer than nine images the placeholder follows them; with nine or more
                    // none is added and isHaveAdd turns false.
                    if (totalList.size() < 9)
                        totalList.add(new CertificateImgBean("NULL", false));
                    else
                        isHaveAdd = false;
                } else {
                    totalList.add(new CertificateImgBean("NULL", false));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * id is null when no certificate was loaded. A refused save reports the server's message as
     * the error.
     */
    public void createCertificate(String id, CertificateRequestBean bean) {
        addSubscription(mApiService.certificateCreate(id, bean), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {
                onNetWorkOver();
            }

            @Override
            public void onError(Throwable e) {
                onNetWorkOver();
                LogUtils.e(TAG, JSON.toJSONString(e));
            }

            @Override
            public void onNext(RegisteSucessBean mapStringObjectMap) {
                if (mapStringObjectMap.isSuccess()) {
                    mView.onRequestSucess("");
                } else {
                    mView.onError(mapStringObjectMap.getMsg());
                }
                LogUtils.e(TAG, JSON.toJSONString(mapStringObjectMap));

            }
        });
    }

    public void upLoadData() {
        // The loading dialog is shown here and dismissed by the callbacks in createCertificate.
        loadingDialog.show();
        String id = null;
        if (dataBean != null)
            id = dataBean.getId();
        String content = String.valueOf(edit.getText());
        CertificateRequestBean bean = new CertificateRequestBean();
        bean.setContent(content);
        bean.setImageUrls(getImgUrl());
        LogUtils.e(TAG, JSON.toJSONString(bean));
        createCertificate(id, bean);
    }

    public String getImgUrl() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < totalList.size(); i++) {
            CertificateImgBean imgBean = totalList.get(i);
            // Every entry but the last is sent, and the last one only when isHaveAdd is false,
            // since it is then an image; two images plus the placeholder give a JSON array of two
            // URLs.
            if (i != totalList.size() - 1) {
                list.add(imgBean.getUrl());
            } else {
                if (!isHaveAdd) {
                    list.add(imgBean.getUrl());
                }
            }
        }
        return JSON.toJSONString(list);
    }

    public void addPicture(String mImagePath) {
        CertificateImgBean imgBean = new CertificateImgBean(mImagePath, false);
        // New pictures go to the front, which keeps the placeholder last.
        totalList.add(0, imgBean);
        // Nine images plus the placeholder make ten entries; the placeholder is dropped and
        // isHaveAdd turns false, leaving nine images.
        if (totalList.size() == 10) {
            totalList.remove(totalList.size() - 1);
            isHaveAdd = false;
        }
        adapter.notifyDataSetChanged();
    }

    public void onNetWorkOver() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    public void deleteItem(int itemPos) {
        totalList.remove(itemPos);
        adapter.notifyDataSetChanged();
        // A size of 8 after removal with a real image last means the list was full at nine images,
        // so the placeholder comes back. With the placeholder present, eight entries are seven
        // images and nothing is added.
        if (totalList.size() == 8) {
            CertificateImgBean imgBean = totalList.get(totalList.size() - 1);
            String url = imgBean.getUrl();
            if (!TextUtils.equals("NULL", url)) {
                totalList.add(new CertificateImgBean("NULL", false));
                isHaveAdd = true;
            }
        }

    }
}
