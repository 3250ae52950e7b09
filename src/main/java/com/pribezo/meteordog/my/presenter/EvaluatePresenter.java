/*
 * Drives an order rating screen. It loads the order's rating labels into a three-column grid,
 * marks the labels already chosen, submits the rating and loads an existing rating's details,
 * reporting results through the CallBackListener. The label list is filled by doNetWork and the
 * chosen ids arrive through setIds. Both paths end in changeData, so the selection is applied
 * whichever answer arrives last. insertRecycle must run first, because it creates the list and the
 * adapter that the other methods use; the remaining methods are helpers for the rating bar, the
 * comment box and a canned comment.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.bean.OrderRatingRequestBean;
import com.pribezo.meteordog.my.adapter.IntersetAdapter;
import com.pribezo.meteordog.my.responseBean.IntersetBean;
import com.pribezo.meteordog.my.responseBean.RatingDetailBean;
import com.pribezo.meteordog.my.responseBean.RatingSucessBean;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.JsonHelper;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;

public class EvaluatePresenter extends BasePresenter<CallBackListener> {
    /**
     * Created in insertRecycle and refreshed by changeData; it displays totalList, the same list
     * object this presenter mutates.
     */
    IntersetAdapter adapter;

    public EvaluatePresenter(CallBackListener mView) {
        super(mView);
    }

    public void insertRecycle(Context context, RecyclerView recyclerView) {
        totalList = new ArrayList<>();

        // The adapter is given totalList itself, so later addAll calls only need a notify, not a
        // new adapter.
        adapter = new IntersetAdapter(context, totalList);
        adapter.setLimitCount(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    }

    /**
     * Every label fetched for the order, and null until insertRecycle runs; the selection flags
     * set on these items are what getLabelIds reads back.
     */
    private List<IntersetBean> totalList;

    public void doNetWork(String orderNo) {
        addSubscription(mApiService.getRatingLable(orderNo), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String s) {
                // The label array sits under the top-level "data" key and is handed to fastjson as
                // text; any parse failure is swallowed and leaves the list unchanged.
                String data;
                try {
                    JSONObject o = new JSONObject(s);
                    data = o.getString("data");
                    List<IntersetBean> list = JSON.parseArray(data, IntersetBean.class);
                    // A null or empty array skips changeData, so the grid is not refreshed.
                    if (list != null && list.size() > 0) {
                        totalList.addAll(list);
                        changeData();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Chosen label ids as strings, set by setIds; while this is null, changeData only refreshes
     * the grid.
     */
    private List<String> ids;

    public void changeData() {
        if (totalList != null && ids != null) {
            // Ids are compared as text, so a label with id 12 is selected only if the list holds
            // "12"; labels are only ever switched on here, never off.
            for (IntersetBean t1 : totalList) {
                int id = t1.getId();
                for (String tids : ids) {
                    if (TextUtils.equals(tids,String.valueOf(id))){
                        t1.setSelected(true);
                        break;
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Code "1" passes the response data to the view, "6" passes the server message, and any other
     * code passes a fixed failure text. All three go through onRequestSucess, so the view tells
     * them apart by the value alone. A transport error calls onError with an empty string.
     */
    public void submit(long ratingId, OrderRatingRequestBean orderRatingRequestBean) {
        addSubscription(mApiService.orderRating(ratingId, orderRatingRequestBean), new Subscriber<RatingSucessBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i("sss", "eee---" + e);
                mView.onError("");
            }

            @Override
            public void onNext(RatingSucessBean o) {
                String code = o.getCode();
                if (TextUtils.equals("1", code)) {
                    mView.onRequestSucess(o.getData());
                } else if (TextUtils.equals("6", code)) {
                    mView.onRequestSucess(o.getMsg());
                } else {
                    mView.onRequestSucess("评论失败");
                }
            }
        });
    }

    /**
     * Collects the ids of labels whose selected flag is set, in list order; insertRecycle must
     * have run, since totalList is iterated directly.
     */
    public List<Integer> getLabelIds() {
        List<Integer> ids = new ArrayList<>();
        for (IntersetBean bean : totalList) {
            boolean selected = bean.isSelected();
            if (selected) {
                ids.add(bean.getId());
            }
        }
        return ids;
    }

    public void getDetail(long ratingId, String orderNo) {
        addSubscription(mApiService.getRatingDetail(ratingId, orderNo), new Subscriber<RatingDetailBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(RatingDetailBean bean) {
                // Only code 1 reaches the view; other codes and errors produce no callback.
                if (bean.getCode() == 1) {
                    mView.onRequestSucess(bean);
                }
            }
        });
    }


    /**
     * Sizes the bar to the natural height of the given star image. A failed decode or missing
     * layout params ends in the empty catch, leaving the bar as it was.
     */
    public void setRatingBarHeight(Context mContext, RatingBar ratingBar, int imageId) {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), imageId);
            int height = bitmap.getHeight();
            ViewGroup.LayoutParams layoutParams = ratingBar.getLayoutParams();
            layoutParams.height = height;
            ratingBar.setLayoutParams(layoutParams);
        } catch (Exception ex) {

        }
    }

    /**
     * Ids arrive as a JSON array string such as ["3","7"] and are kept as strings for the text
     * comparison in changeData.
     */
    public void setIds(String labelIds) {
        List<String> list = JsonHelper.parseArray(labelIds, String.class);
        this.ids = list;
        changeData();
    }


    public  void emojiFilter(final EditText editText, final Context mContext) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // i is the cursor position minus one, so the check runs only when the cursor is at
                // index 2 or later; a single typed character is not inspected.
                int i = editText.getSelectionStart();
                i = i - 1;
                if (i > 0) {
                    // The whole text is scanned, not just the new characters; deleting from the
                    // Editable fires this watcher again, which rescans the shortened text.
                    boolean b = Utils.containsEmoji(editText.getText().toString());
                    if (b) {
                        // drop the last two chars (the emoji's surrogate pair)
                        Editable edit = editText.getText();
                        edit.delete(s.length() - 2, s.length());
                        Toast.makeText(mContext, "不支持输入表情符号", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    /**
     * Math.random is in [0,1), so multiplying by the length and truncating always gives a valid
     * index, e.g. 0.5 × 9 = 4.5 → index 4. The buyer array has one entry, so a buyer always gets
     * the same text.
     */
    public  String getRandomEvaluteStr(boolean IsBuyer){
        String[] doc={"好评！非常好！已经推荐朋友了！","不错！期待下次合作！","以后有这方面的需求还得找你哦!","以后有这方面的需求还得找你哦!","这家店的服务很不错,太感谢了!","价格优惠，服务很好，好评鼓励！","卖家服务，服务质量还可以的。","有问题能很好处理，可信赖的卖家！","比预想中的要好，价格公道。"};
        String[] doc_buyer={"不错！期待下次合作！"};
        String result="";
        if (IsBuyer){
            int position = (int) (Math.random() * doc_buyer.length);
            result=doc_buyer[position];
        }else {
            int position = (int) (Math.random() * doc.length);
            result=doc[position];
        }
        return result;
    }



}
