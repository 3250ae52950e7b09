/*
 * Search screen that shows up to ten recent search words from a local database, a grid of hot
 * words fetched from the network, and a text box. Every search path (keyboard action, search
 * button, history tap, hot-word tap) starts ConditionSearchResultActivity with the keyword, the
 * three filter lists and activityType. Every path except an empty typed search records the word
 * with upDateDB. The filter lists first come from the launching intent and are replaced when the
 * "homeScreen" request succeeds with code 1. Network replies come back through onRequestSucess,
 * dispatched on the type tag given to the presenter, while onError and onOver close the loading
 * dialog and stop the refresh spinner.
 */
package com.pribezo.meteordog.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.HistoryAdapter;
import com.pribezo.meteordog.adapter.TopSearchAdapter;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.bean.HotWordBean;
import com.pribezo.meteordog.dataBase.DBDaoUtils;
import com.pribezo.meteordog.dataBase.DBEntity;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.my.ViewUtils;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.view.FullyGridLayoutManager;
import com.githang.statusbar.StatusBarCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 高级搜索页面
 */

public class ConditionSearchActivity extends BaseActivity<GetNetWorkDataPresenter> implements SwipeRefreshLayout.OnRefreshListener, TopSearchAdapter.SelectedLictener, NetCallBackListener<String> {
    /**
     * Filled from the last hot-word response; onSelected indexes it by adapter position, so a new
     * response replaces the list and initRecyclerView builds a fresh adapter over it.
     */
    private List<String> hotWordBeanList = new ArrayList<>();
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private TopSearchAdapter topSearchAdapter;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.common_back_img)
    RelativeLayout commonBackImg;
    @BindView(R.id.editText_search_select)
    EditText editTextSearchSelect;
    @BindView(R.id.layout_search_select)
    LinearLayout layoutSearchSelect;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> totalClassificationList;
    private List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> filtrateList;
    private List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> intelligentSortingList;
    /**
     * Mirrors the edit box through textWatcher; only the history-click path reads it, the other
     * search paths read the box directly.
     */
    private String keyword = "";
    @BindView(R.id.nodata_top)
    RelativeLayout nodata_top;
    @BindView(R.id.noData_text)
    TextView noData_text;
    private String activityType;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerView_history;
    @BindView(R.id.line_history)
    RelativeLayout line_history;
    @BindView(R.id.tv_clear_history)
    TextView clear_history;
    private HistoryAdapter historyAdapter;
    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_condition_search_layout;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded on every resume, so after returning from the results screen the list
        // reflects words recorded there.
        List<DBEntity> dbEntities= DBDaoUtils.getInstance(ConditionSearchActivity.this).queryAllEntity();
        if (dbEntities!=null&&dbEntities.size()>0) {
            // Keeps only the last ten rows by dropping from the front: 13 rows give more = 3, and
            // removing index 0 three times leaves the rows that were at 3 through 12.
            if (dbEntities.size()>10){
                int more=dbEntities.size()-10;
                for (int i=0;i<more;i++){
                    dbEntities.remove(0);
                }
            }
            line_history.setVisibility(View.VISIBLE);
            recyclerView_history.setVisibility(View.VISIBLE);
            historyAdapter = new HistoryAdapter(this,dbEntities);
            // Vertical scrolling is turned off so the list lays out inside its parent, and reverse
            // layout with stack-from-end puts the list's last entry at the top.
            LinearLayoutManager layoutManager=new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setStackFromEnd(true);
            layoutManager.setReverseLayout(true);
            recyclerView_history.setHasFixedSize(true);
            recyclerView_history.setNestedScrollingEnabled(true);
            recyclerView_history.setLayoutManager(layoutManager);
            recyclerView_history.setAdapter(historyAdapter);
            // The listener is set again on each resume; confirming hides the history section only
            // when deleteAll reports success, and the dialog closes either way.
            clear_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final CustomDialog customDialog=  ViewUtils.showCommonDialog(R.layout.nofoucs_dialog,ConditionSearchActivity.this);
                    TextView dialog_message=(TextView)customDialog.findViewById(R.id.dialog_message);//提示内容
                    TextView button_yes=(TextView)customDialog.findViewById(R.id.button_yes);//确定
                    TextView button_no=(TextView)customDialog.findViewById(R.id.button_no);//取消
                    dialog_message.setText("删除全部历史记录？");
                    button_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean b=   DBDaoUtils.getInstance(ConditionSearchActivity.this).deleteAll();
                            if (b){
                                historyAdapter.notifyDataSetChanged();
                                line_history.setVisibility(View.GONE);
                                recyclerView_history.setVisibility(View.GONE);
                            }
                            customDialog.dismiss();
                        }
                    });
                    button_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                }
            });
            historyAdapter.setOnItemClickListener(new HistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // setText fires textWatcher, which copies the history word into keyword before
                    // the intent below reads it; without this line the intent would carry whatever
                    // keyword last held.
                    editTextSearchSelect.setText(dbEntities.get(position).getHistory());
                    upDateDB(dbEntities.get(position).getHistory());
                    Intent intent=new Intent(context,ConditionSearchResultActivity.class);
                    intent.putExtra("keyword",keyword);
                    intent.putExtra("totalClassificationList", (Serializable) totalClassificationList);
                    intent.putExtra("filtrateList", (Serializable) filtrateList);
                    intent.putExtra("intelligentSortingList",(Serializable)intelligentSortingList);
                    intent.putExtra("activityType",activityType);
                    startActivity(intent);
                }
            });
        }else {
            line_history.setVisibility(View.GONE);
            recyclerView_history.setVisibility(View.GONE);
        }
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {//获取上一个页面传递过来的值
        activityType=argIntent.getStringExtra("activityType");
        totalClassificationList = (List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean>) argIntent.getSerializableExtra("totalClassificationList");
        filtrateList = (List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean>) argIntent.getSerializableExtra("filtrateList");
        intelligentSortingList = (List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean>) argIntent.getSerializableExtra("intelligentSortingList");
    }

    @Override
    protected void initData() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.blue_title_color));
        swipe.setColorSchemeResources(R.color.black, R.color.colorAccent,
                R.color.colorPrimaryDark, R.color.colorPrimary);
        swipe.setOnRefreshListener(this);
        // Both requests start here; the loading dialog shown by requestTopData is dismissed by
        // whichever callback runs first.
        requestTopData();
        requestHotwordListNetwork();
        editTextSearchSelect.addTextChangedListener(textWatcher);
        editTextSearchSelect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Covers the keyboard search action and an Enter key event; event can be null for
                // editor actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String searchWord = editTextSearchSelect.getText().toString().trim();
                    // An empty box still opens the results screen with an empty keyword, but
                    // nothing is written to history.
                    if (!TextUtils.isEmpty(searchWord)) {
                        upDateDB(searchWord);
                    }
                    Intent intent=new Intent(context,ConditionSearchResultActivity.class);
                    intent.putExtra("keyword",searchWord);
                    intent.putExtra("totalClassificationList", (Serializable) totalClassificationList);
                    intent.putExtra("filtrateList", (Serializable) filtrateList);
                    intent.putExtra("intelligentSortingList",(Serializable)intelligentSortingList);
                    intent.putExtra("activityType",activityType);
                    startActivity(intent);
                    // Returning true consumes the action so the editor does not handle it further.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 监听编辑框输入
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            keyword = String.valueOf(editable);
        }
    };

    /**
     * 首页数据
     */
    private void requestTopData() {
        // Each call creates a new dialog and stores it in loadingDialog, the field the callbacks
        // later dismiss.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // "homeScreen" is the type tag onRequestSucess matches to parse the filter lists.
        presenter.requestSellHomeScreenNetwork("homeScreen", 1);
    }

    /**
     * 热词列表
     */
    private void requestHotwordListNetwork() {
        presenter.requestHotwordListNetwork("requestHotwordListNetwork");
    }

    /**
     * 热门搜索
     */

    private void initRecyclerView() {
        topSearchAdapter = new TopSearchAdapter(context, hotWordBeanList);
        // Lays the hot words out five per row.
        recycle.setLayoutManager(new FullyGridLayoutManager(context, 5));
        recycle.setAdapter(topSearchAdapter);
        // Tapping a cell reports its position back to onSelected, which reads the same
        // hotWordBeanList.
        topSearchAdapter.setSelectedLictener(this);
    }

    @OnClick({R.id.common_back_img, R.id.tv_search})
    public void onViewClicked(View view) {
        // Both click bindings land here, so the view id decides between closing the screen and
        // searching.
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
            case R.id.tv_search:
                String searchWord = editTextSearchSelect.getText().toString().trim();
                if (!TextUtils.isEmpty(searchWord)) {
                    upDateDB(searchWord);
                }
                Intent intent=new Intent(context,ConditionSearchResultActivity.class);
                intent.putExtra("keyword",searchWord);
                intent.putExtra("totalClassificationList", (Serializable) totalClassificationList);
                intent.putExtra("filtrateList", (Serializable) filtrateList);
                intent.putExtra("intelligentSortingList",(Serializable)intelligentSortingList);
                intent.putExtra("activityType",activityType);
                startActivity(intent);
                break;
        }
    }
/**
 * 刷新
 * */
    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads only the hot words; the filter lists are not requested again,
        // and the spinner is stopped in the callbacks.
        super.onRefresh();
        requestHotwordListNetwork();
    }

    @Override
    public String getTalkingTitle() {
        return "搜索页面";
    }

    @Override
    public void onSelected(int position) {
        // The tapped word is both recorded in history and sent as the keyword.
        upDateDB(hotWordBeanList.get(position));
        Intent intent=new Intent(context,ConditionSearchResultActivity.class);
        intent.putExtra("keyword",hotWordBeanList.get(position));
        intent.putExtra("totalClassificationList", (Serializable) totalClassificationList);
        intent.putExtra("filtrateList", (Serializable) filtrateList);
        intent.putExtra("intelligentSortingList",(Serializable)intelligentSortingList);
        intent.putExtra("activityType",activityType);
        startActivity(intent);
    }

    @Override
    public void onRequestSucess(String result, String type) {
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        try {
            // Parsing the reply as a JSONObject first sends any non-JSON reply, of either type, to
            // the catch block; the object itself is read only in the homeScreen branch.
            final JSONObject jsonObject = new JSONObject(result);
            if (TextUtils.equals(type, "requestHotwordListNetwork")) {
                HotWordBean hotWordBean = JSON.parseObject(result, HotWordBean.class);
                // A null or empty data list hides the grid and shows the no-data text instead of
                // building an adapter.
                hotWordBeanList = hotWordBean.getData();
                if (null != hotWordBeanList && hotWordBeanList.size() > 0) {
                    recycle.setVisibility(View.VISIBLE);
                    nodata_top.setVisibility(View.GONE);
                    initRecyclerView();
                } else {
                    recycle.setVisibility(View.GONE);
                    nodata_top.setVisibility(View.VISIBLE);
                    noData_text.setText("暂无热门数据");
                }
            } else if (TextUtils.equals(type, "homeScreen")) {
                // Only code 1 replaces the filter lists; any other code leaves the values taken
                // from the intent.
                if (jsonObject.optInt("code") == 1) {
                    SellServiceDataBean.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), SellServiceDataBean.DataBean.class);
                    totalClassificationList = dataBean.getFilterLists().getCategory();
                    filtrateList = dataBean.getFilterLists().getFilters();
                    intelligentSortingList=dataBean.getFilterLists().getOrders();
                }
            }
            // On success of either request the refresh spinner is stopped here.
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }

        } catch (Exception e) {
            // A parse failure is logged as JSON and the dialog closed; the current lists and views
            // are left as they were.
            LogUtils.e("exception_tag", JSON.toJSONString(e));
            if (loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(String type) {
        // Any failed request, including homeScreen, hides the hot-word grid and shows the no-data
        // message.
        loadingDialog.dismiss();
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        recycle.setVisibility(View.GONE);
        nodata_top.setVisibility(View.VISIBLE);
        noData_text.setText("暂无热门数据");
    }

    @Override
    public void onOver() {
        // Closes the dialog and the spinner when the presenter reports a request has finished.
        loadingDialog.dismiss();
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    /**
     * 更新本地数据库
     * @param history
     */
    public void upDateDB(String history){
        // Every row whose history equals the word is deleted, then one new row is inserted, so a
        // word is stored once and its row becomes the latest insert; searching "a" twice leaves a
        // single "a" row. The word is bound as a parameter rather than joined into the SQL text.
        String sql="where history = ?";
        String[] condition={history};
        List<DBEntity> dbEntities= DBDaoUtils.getInstance(ConditionSearchActivity.this).queryEntityByNativeSql(sql,condition);
        if (dbEntities!=null&&dbEntities.size()>0){
            for (DBEntity dbEntity :dbEntities){
                DBDaoUtils.getInstance(ConditionSearchActivity.this).deleteEntity(dbEntity);
            }
        }
        DBEntity dbEntity=new DBEntity();
        dbEntity.setHistory(history);
        DBDaoUtils.getInstance(ConditionSearchActivity.this).insertEntity(dbEntity);
    }
}
