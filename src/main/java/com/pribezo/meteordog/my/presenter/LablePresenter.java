/*
 * Manages the user's profile tags in two linked views: a 4-column grid of server tags (`totalList`
 * with `LableAdapter`) and a flow layout of the user's own tags (`tagList`), whose last element is
 * always a placeholder drawn as the "custom tag" button. Calls must run in order:
 * `initRecycleView` creates the grid adapter, list and inflater, then `getUserLable` builds
 * `tagList` from the cache and the flow adapter, then `doNetWork` loads the grid and links
 * matching entries both ways by index. Adding a tag, typed or picked in the grid, goes through
 * `addLable`, which inserts the pending `newDataBean` only after the server succeeds. Deleting
 * goes through `deleteLable` or directly to `deleteTopAndBottom`, which also clears the grid
 * selection.
 */
package com.pribezo.meteordog.my.presenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.adapter.LableAdapter;
import com.pribezo.meteordog.my.bean.RegisteSucessBean;
import com.pribezo.meteordog.my.bean.UserLableRequestBean;
import com.pribezo.meteordog.my.responseBean.LableAddSucessBean;
import com.pribezo.meteordog.my.responseBean.LableBean;
import com.pribezo.meteordog.my.responseBean.UserLable;
import com.pribezo.meteordog.my.view.CallBackListener;
import com.pribezo.meteordog.my.view.floatlayout.FlowLayout;
import com.pribezo.meteordog.my.view.floatlayout.TagAdapter;
import com.pribezo.meteordog.my.view.floatlayout.TagFlowLayout;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.stroage.impl.UserLableCache;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;

public class LablePresenter extends BasePresenter<CallBackListener> implements View.OnClickListener, LableAdapter.OnItemSelectLisntener {

    private LableAdapter adapter;
    private TagFlowLayout flowLayout;
    /**
     * Grid items from `doNetWork`; a selected item's index is stored on the matching user tag so
     * either side can find the other.
     */
    private List<LableBean.DataBean> totalList;
    /**
     * User tags plus one trailing placeholder, so real tags occupy indices 0 to size-2.
     */
    List<UserLable.DataBean> tagList;
    private TagAdapter tagAdapter;
    private CustomDialog dialog;
    private LayoutInflater inflater;
    private EditText taghEdt;
    /**
     * Pending tag shared between the caller that builds it and `addLable`'s response, which reads
     * it when the server confirms.
     */
    private UserLable.DataBean newDataBean;
    private Context context;

    public LablePresenter(CallBackListener callBackListener) {
        super(callBackListener);
    }


    /**
     * Must run first: everything else uses the adapter, list, inflater and context assigned here.
     */
    public void initRecycleView(Context context, RecyclerView recyclerView, TagFlowLayout flowLayout) {

        this.flowLayout = flowLayout;
        inflater = LayoutInflater.from(context);
        totalList = new ArrayList<>();
        this.context=context;
        adapter = new LableAdapter(context, totalList);
        adapter.setLisntener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                // "add" button in the custom tag dialog; reads the text typed into the dialog's
                // edit field.
                String str = String.valueOf(taghEdt.getText());

                if (TextUtils.isEmpty(str)) {
                    Toast.makeText(context,"请输入标签内容",Toast.LENGTH_SHORT).show();

                }else {
                    UserLableRequestBean userLableRequestBean = new UserLableRequestBean();
                    // -1 as the tag id in the request marks a typed tag rather than one picked
                    // from the grid.
                    userLableRequestBean.setLableId(-1);
                    userLableRequestBean.setLableName(str);


                    // Integer.MIN_VALUE marks a tag not yet saved on the server
                    newDataBean = new UserLable.DataBean();
                    newDataBean.setId(Integer.MIN_VALUE);
                    newDataBean.setLableName(str);

                    // The dialog closes before the request finishes, so a failed add gives no
                    // visible feedback.
                    dialog.dismiss();
                    addLable(userLableRequestBean);
                }
                break;
            case R.id.tag:
                // The size includes the placeholder, so fewer than 4 means fewer than 3 real tags,
                // e.g. [A, B, placeholder] has size 3 and opens the dialog.
                if(tagList.size()<4){
                    showCustomDialog();

                }else{
                    Toast.makeText(context,"最多添加3个标签",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancle:
                dialog.dismiss();
                break;
            case R.id.delete:
                // Position and id come from view tags set in `initFloatLayout`, keyed by the two
                // layout resource ids.
                int deletePositon=(int)v.getTag(R.layout.adapter_lable_layout);
                long tagId=(long)v.getTag(R.layout.adapter_lable_text_layout);
                // A tag with a real server id is deleted on the server first; a pending tag is
                // only removed locally.
                if(tagId != Integer.MIN_VALUE){
                    deleteLable(tagId,deletePositon);
                }else {
                    deleteTopAndBottom(deletePositon);

                }
                break;
        }
    }

    /**
     * On a success code of "1" the tag is removed locally; any other code or an error leaves both
     * views unchanged.
     */
    public void deleteLable(long id,int position){
        addSubscription(mApiService.deleteUserLable(id), new Subscriber<RegisteSucessBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG,JSON.toJSONString(e));
                LogUtils.i("sss","ss--e--"+e);

            }

            @Override
            public void onNext(RegisteSucessBean loginBeanModle) {
                LogUtils.e(TAG,JSON.toJSONString(loginBeanModle));

                if(TextUtils.equals(loginBeanModle.getCode(),"1")){
                    deleteTopAndBottom(position);
                }
            }
        });
    }

    /**
     * Removes the user tag at `position` and unselects its grid item if it has one; the select
     * count excludes the placeholder, e.g. [A, B, placeholder] minus A gives size 2 and count 1.
     */
    public void deleteTopAndBottom(int position){
        UserLable.DataBean deleteDate=tagList.get(position);
        Integer selectPosition=deleteDate.getPosition();
        if(selectPosition!=null){
            totalList.get(selectPosition).setSelect(false);
            adapter.notifyItemChanged(selectPosition);
        }
        tagList.remove(position);
        tagAdapter.notifyDataChanged();
        adapter.setSelectCount(tagList.size() - 1);
    }

    public void showCustomDialog() {
        // Dialog is two thirds of the screen width and cannot be closed by touching outside; its
        // add and cancel buttons route to `onClick`.
        dialog = new CustomDialog.Builder(context).cancelTouchout(false).style(R.style.Dialog)
                .view(R.layout.dialog_add_lanble_layout).widthDimenRes(Utils.getScreenWith(context) * 2 / 3)
                .addViewOnclick(R.id.add, this).addViewOnclick(R.id.cancle, this).build();

        dialog.show();
        // Looked up after `show()`, so the field is filled in only once the dialog view exists.
        taghEdt = (EditText) dialog.findViewById(R.id.editext);
    }

    public void addLable(UserLableRequestBean requestBean) {
        addSubscription(mApiService.userAddLable(requestBean), new Subscriber<LableAddSucessBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG,JSON.toJSONString(e));
                LogUtils.i("sss","eee---"+e);


            }

            @Override
            public void onNext(LableAddSucessBean lableAddSucessBean) {
                // On a success code of "1" the pending tag gets its server id and goes in just
                // before the placeholder, e.g. [A, placeholder] becomes [A, new, placeholder].
                String code = lableAddSucessBean.getCode();
                if (TextUtils.equals("1", code)) {
                    newDataBean.setId(lableAddSucessBean.getData().getId());
                    tagList.add(tagList.size() - 1, newDataBean);
                    tagAdapter.notifyDataChanged();
                    adapter.setSelectCount(tagList.size() - 1);
                }
            }
        });
    }

    /**
     * Rebuilds `tagList` from the cache (null treated as empty) and appends the placeholder; needs
     * `initRecycleView` first because it sets the grid adapter's select count.
     */
    public void getUserLable(Context context) {
        tagList=new ArrayList<>();

        UserLableCache userLableCache = UserLableCache.getUserLableCache(context);
        List<UserLable.DataBean> data=userLableCache.getData();
        if(data==null){
            data=new ArrayList<>();
        }
        tagList.addAll(data);
        // trailing placeholder item used for the "custom tag" button
        tagList.add(tagList.size(), new UserLable.DataBean());
        adapter.setSelectCount(tagList.size() - 1);
        initFloatLayout();
    }

    public void initFloatLayout() {
        tagAdapter = new TagAdapter<UserLable.DataBean>(tagList) {

            @Override
            public View getView(FlowLayout parent, int position, UserLable.DataBean dataBean) {
                View view =null;
                // The last position is the placeholder; its text view has id `tag`, so a tap
                // reaches the `R.id.tag` branch of `onClick`.
                if (position == tagList.size() - 1) {
                    LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.adapter_lable_text_layout, null);
                    view = linearLayout;
                    TextView textView = (TextView) linearLayout.findViewById(R.id.tag);
                    textView.setText(R.string.custom_tag);
                    textView.setTextColor(context.getResources().getColor(R.color.gray));
                    textView.setOnClickListener(LablePresenter.this);
                } else {
                    RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.adapter_lable_layout, null);
                    view = relativeLayout;
                    TextView textView = (TextView) relativeLayout.findViewById(R.id.interset);
                    ImageView deleteImg = (ImageView) relativeLayout.findViewById(R.id.delete);
                    relativeLayout.setSelected(true);

                    deleteImg.setOnClickListener(LablePresenter.this);
                    // Stores the position and id on the delete icon so `onClick` knows which tag
                    // to remove without searching.
                    deleteImg.setTag(R.layout.adapter_lable_layout, position);
                    deleteImg.setTag(R.layout.adapter_lable_text_layout, tagList.get(position).getId());

                    textView.setText(tagList.get(position).getLableName());
                }
                return view;
            }
        };

        flowLayout.setAdapter(tagAdapter);
    }

    /**
     * Fetches all grid tags, links those whose names match a user tag, then appends them to the
     * grid list.
     */
    public void doNetWork() {
        addSubscription(mApiService.getLable().map(new Func1<LableBean,List<LableBean.DataBean>>(){

            @Override
            public List<LableBean.DataBean> call(LableBean lableBean) {
                return lableBean.getData();
            }
        }), new Subscriber<List<LableBean.DataBean>>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG,JSON.toJSONString(e));
            }

            @Override
            public void onNext(List<LableBean.DataBean> dataBeans) {
                if (dataBeans != null && dataBeans.size() > 0) {
                    if(tagList!=null && tagList.size()>0){
                        for(int i=0;i<tagList.size();i++){
                            UserLable.DataBean userLableBean=tagList.get(i);
                            String userLableName=userLableBean.getLableName();

                            for(int j=0;j<dataBeans.size();j++){
                                LableBean.DataBean dataBean=dataBeans.get(j);
                                String lableName=dataBean.getName();

                                // Matching by name: with user tags [Music, placeholder] and grid
                                // [Sport, Music], Music gets grid position 1 and grid item 1 is
                                // selected with tag position 0.
                                if(TextUtils.equals(userLableName,lableName)){
                                    dataBean.setSelect(true);
                                    userLableBean.setPosition(j);
                                    dataBean.setTagPosition(i);
                                }
                            }
                        }
                    }

                    // Items are appended, so a second call adds the grid tags again after the
                    // first set.
                    totalList.addAll(dataBeans);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void onItemSelect(int position, boolean isSelect) {
        LableBean.DataBean dataBean=totalList.get(position);
        if(isSelect){
            UserLableRequestBean userLableRequestBean = new UserLableRequestBean();
            // The grid item's id string must parse as a long, or `parseLong` throws.
            userLableRequestBean.setLableId(Long.parseLong(dataBean.getId()));
            userLableRequestBean.setLableName(dataBean.getName());

            newDataBean = new UserLable.DataBean();
            newDataBean.setId(Integer.MIN_VALUE);
            newDataBean.setLableName(dataBean.getName());
            // Keeps the grid position so a later unselect or delete can find and clear this grid
            // item.
            newDataBean.setPosition(position);
            addLable(userLableRequestBean);

        }else {
            try{
                int tagPosition=-1;
                // Stops before the placeholder; if no tag has this grid position, `tagPosition`
                // stays -1, the `get` below throws, and the empty catch leaves everything
                // unchanged.
                for(int i=0;i<tagList.size()-1;i++){
                    Integer gridPosition=tagList.get(i).getPosition();
                    if(gridPosition!=null && gridPosition==position){
                        tagPosition=i;
                        break;
                    }
                }
                long id= tagList.get(tagPosition).getId();
                if(id==Integer.MIN_VALUE){
                    // A pending tag is removed only from the flow; the grid adapter's select count
                    // is not updated on this path.
                    tagList.remove(tagPosition);
                    tagAdapter.notifyDataChanged();
                }else {
                    deleteLable(id,tagPosition);
                }
            }catch (Exception e){

            }
        }

    }
}
