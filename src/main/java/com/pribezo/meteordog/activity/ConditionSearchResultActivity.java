/*
 * Shows search results for either services or demands, switches between them with two type
 * buttons, and narrows them with a dropdown of category, filter and sort choices. Each search
 * copies the shared state into a new request object: keyword, categoryParentId, orderId and the
 * filter list of the current type. It then sends the request through the presenter with a type
 * string. onRequestSucess dispatches on that string to fill the result list or show the empty
 * state. The selected field (1 for service, 2 for demand) and activityType are set together and
 * decide which request runs. Item buttons lead to login, profile completion, order confirmation or
 * an appointment request.
 */
package com.pribezo.meteordog.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.AllCategoriesAdapter;
import com.pribezo.meteordog.adapter.FiltrateConditionAdapter;
import com.pribezo.meteordog.adapter.IntelligentSortingAdapter;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.adapter.TopSearchAdapter;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.buyServiceModule.adapter.CategoryDemandDetailsAdapter;
import com.pribezo.meteordog.buyServiceModule.bean.DemandBottomData;
import com.pribezo.meteordog.buyServiceModule.bean.DemandRetrievalCondition;
import com.pribezo.meteordog.custom.RecommandView;
import com.pribezo.meteordog.dataBase.DBDaoUtils;
import com.pribezo.meteordog.dataBase.DBEntity;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.eventBus.RecommendServiceModel;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.my.activity.LoginActivity;
import com.pribezo.meteordog.sellServiceModule.activity.OrderConfirmationActivity;
import com.pribezo.meteordog.sellServiceModule.adapter.CategoryDetailsAdapter;
import com.pribezo.meteordog.sellServiceModule.adapter.RecommendServiceAdapter;
import com.pribezo.meteordog.sellServiceModule.bean.OrderConfirmationBean;
import com.pribezo.meteordog.sellServiceModule.bean.RetrievalCondition;
import com.pribezo.meteordog.sellServiceModule.bean.SearchServiceData;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceBottomData;
import com.pribezo.meteordog.sellServiceModule.bean.SellServiceDataBean;
import com.pribezo.meteordog.stroage.impl.UserInfoCache;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.UserInfoUtils;
import com.pribezo.meteordog.utils.Utils;
import com.pribezo.meteordog.view.ExpandMenuView;
import com.pribezo.meteordog.view.FullyLinearLayoutManager;
import com.githang.statusbar.StatusBarCompat;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the swipe layout's refresh listener, as the button listener for both result adapters,
 * and as the network callback of the presenter it creates.
 */
public class ConditionSearchResultActivity extends BaseActivity<GetNetWorkDataPresenter> implements SwipeRefreshLayout.OnRefreshListener, CategoryDetailsAdapter.ButtonClickLictener, NetCallBackListener<String> {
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
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.nodata_top)
    LinearLayout nodata_top;
    @BindView(R.id.noData_text)
    TextView noData_text;
    @BindView(R.id.all_service)
    TextView allService;
    @BindView(R.id.already_published)
    TextView alreadyPublished;

    @BindView(R.id.layout_expandMenuView)
    LinearLayout linearLayout;
    @BindView(R.id.expandTabView)
    ExpandMenuView expandTabView;
    @BindColor(R.color.blue_title_color)
    int red;
    @BindColor(R.color.black)
    int black;

    @BindView(R.id.recommend_service_layout)
    RelativeLayout recommend_service_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.main_recycler)
    LinearLayout main_recycler;

    /**
     * Updated by textWatcher on every edit and read by each request and each empty-state message.
     * It holds the untrimmed text, while upDateDB stores the trimmed form.
     */
    private String keyword = "";
    private String activityType;
    /**
     * 0 means no category. The category grid sets it from the chosen entry's id.
     */
    private int categoryParentId;
    private List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean> totalClassificationList;
    private List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean> filtrateList;
    private List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean> intelligentSortingList;
    private FiltrateConditionAdapter filtrateConditionAdapter;
    /**
     * The last filter option clicked, written by setPosition. The confirm button passes
     * chaildposition to the adapter as the checked item.
     */
    private int parentposition = 0;
    private int chaildposition = 0;
    /**
     * The chosen option per filter group for services, keyed by group index. A later click in the
     * same group replaces the earlier one: put(1,0) followed by put(1,3) leaves a single entry,
     * 1→3.
     */
    private Map<Integer, Integer> mapService = new HashMap<>(4);
    private List<RetrievalCondition.FiltersBean> filtersBeanList = new ArrayList<>();
    /**
     * The same per-group choice map for demand mode, turned into filtersDemandBeanList on confirm.
     */
    private Map<Integer, Integer> mapDemand = new HashMap<>(4);
    private List<DemandRetrievalCondition.FiltersBean> filtersDemandBeanList = new ArrayList<>();
    private List<SearchServiceData.ItemsBean> itemsBeanList = new ArrayList<>();
    private List<DemandBottomData.DataBean.ItemsBean> itemsDemandBeanList = new ArrayList<>();
    private ArrayList<String> headerArrayList;
    private AllCategoriesAdapter totalClassificationAdapter;
    private IntelligentSortingAdapter intelligentSortingAdapter;
    /**
     * The dropdown panels in header order. A panel's index here is its title slot in
     * expandTabView.
     */
    private ArrayList<View> mViewArray;
    /**
     * 0 means the default sort order. The sort list sets it from the chosen entry's id.
     */
    private int orderId = 0;
    private RecommandView recommandView;
    private TopSearchAdapter topSearchAdapter;
    private LinearLayoutManager manager;
    private List<String> list = new ArrayList<>();
    private RecommendServiceAdapter recommendServiceAdapter;
    private CategoryDetailsAdapter categoryDetailsAdapter;
    private CategoryDemandDetailsAdapter categoryDemandDetailsAdapter;
    private RetrievalCondition retrievalCondition;
    private DemandRetrievalCondition demandRetrievalCondition;
    /**
     * 1 means service mode and 2 means demand mode. It picks which search the search button and
     * the keyboard action repeat.
     */
    private int selected = 0;
    private List<SellServiceBottomData.DataBean.ItemsBean> recommendBeanList = new ArrayList<>();

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Subscribe
    public void onEvent(EventBusModel model) {
        LogUtils.e("model", "model" + JSON.toJSONString(model));
        if (!model.attentionUserId.equals("-1")) {

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_condition_search_result_layout;
    }

    /**
     * Because this subscribes as sticky, the register call in initData delivers the last posted
     * RecommendServiceModel immediately. A null or empty list hides the recommendation block, and
     * exceptions are logged instead of thrown.
     */
    @Subscribe(sticky = true)
    public void onEvent(RecommendServiceModel recommendServiceModel) {
        if (recommendServiceModel != null) {
            try {
                recommendBeanList = recommendServiceModel.getList();
                LogUtils.e("recommendServiceModel", "get---" + JSON.toJSONString(recommendBeanList));
                if (recommendBeanList != null && recommendBeanList.size() > 0) {
                    setRecommendServiceRecyclerView();
                } else {
                    recommend_service_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LogUtils.e("Exception", JSON.toJSONString(e));
            }
        }
    }

    /**
     * Reassigns the shared manager field. Nested scrolling is turned off so this list scrolls with
     * its parent instead of on its own.
     */
    private void setRecommendServiceRecyclerView() {
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recommendServiceAdapter = new RecommendServiceAdapter(context, recommendBeanList);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(recommendServiceAdapter);
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        // The three lists arrive as Serializable extras and may be null. initData builds the
        // dropdown only when all three are non-empty.
        keyword = argIntent.getStringExtra("keyword");
        activityType = argIntent.getStringExtra("activityType");
        totalClassificationList = (List<SellServiceDataBean.DataBean.FilterListsBean.CategoryBean>) argIntent.getSerializableExtra("totalClassificationList");
        filtrateList = (List<SellServiceDataBean.DataBean.FilterListsBean.FiltersBean>) argIntent.getSerializableExtra("filtrateList");
        intelligentSortingList = (List<SellServiceDataBean.DataBean.FilterListsBean.OrdersBean>) argIntent.getSerializableExtra("intelligentSortingList");
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy. The sticky recommendation event can be
        // delivered during this call.
        EventBus.getDefault().register(this);
        StatusBarCompat.setStatusBarColor(ConditionSearchResultActivity.this, getResources().getColor(R.color.blue_title_color));
        swipe.setColorSchemeResources(R.color.black, R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary);
        swipe.setOnRefreshListener(this);
        editTextSearchSelect.setText(keyword);
        allService.setSelected(true);
        // If any list is missing or empty, mViewArray and the dropdown panels are never created.
        if (totalClassificationList != null && totalClassificationList.size() > 0 && filtrateList != null && filtrateList.size() > 0 && intelligentSortingList != null && intelligentSortingList.size() > 0) {
            initConditionSelectData();
        }
        // Any activityType other than "service", null included, starts the screen in demand mode.
        if ("service".equals(activityType)) {
            retrievalConditionServiceData();
            selected = 1;
            setLeadSelect(true, false);
            setLeadTitle(red, black);
        } else {
            selected = 2;
            retrievalConditionDemandData();
            setLeadSelect(false, true);
            setLeadTitle(black, red);
        }
        editTextSearchSelect.addTextChangedListener(textWatcher);
        editTextSearchSelect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // An IME search action can arrive with a null KeyEvent, which is why that is
                // checked before reading the key code. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The search is recorded in history before the request is sent again for the
                    // current mode.
                    upDateDB(editTextSearchSelect.getText().toString().trim());
                    if (selected == 1) {
                        retrievalConditionServiceData();
                    } else {
                        if (selected == 2) {
                            retrievalConditionDemandData();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void requestAttentionPeople(boolean yesOrno, String attentionUserId) {
        presenter.requestAttentionPeopleNetwork(yesOrno, attentionUserId, "requestAttentionPeople");
    }

    private void retrievalConditionServiceData() {
        // Each call creates a new dialog and replaces the field. The response callbacks dismiss
        // whichever dialog is current.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // The request is built fresh each time, so it carries the latest keyword, category, order
        // and confirmed filters.
        retrievalCondition = new RetrievalCondition();
        retrievalCondition.setKeyword(keyword);
        retrievalCondition.setCategoryParentId(categoryParentId);
        retrievalCondition.setOrderId(orderId);
        retrievalCondition.setFilters(filtersBeanList);

        LogUtils.e("retrievalConditionServiceData----", JSON.toJSONString(retrievalCondition));
        // The tag "searchServiceDetail" must match the branch that onRequestSucess checks, or the
        // response is not shown.
        presenter.requestSellSearchServiceNoDuplNetwork("searchServiceDetail", retrievalCondition);
    }

    private void retrievalConditionDemandData() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        demandRetrievalCondition = new DemandRetrievalCondition();
        demandRetrievalCondition.setKeyword(keyword);
        demandRetrievalCondition.setCategoryParentId(categoryParentId);
        demandRetrievalCondition.setOrderId(orderId);
        demandRetrievalCondition.setFilters(filtersDemandBeanList);

        LogUtils.e("retrievalConditionDemandData----", JSON.toJSONString(demandRetrievalCondition));
        // The tag "searchDemandSetail" must match, exactly as spelled, the demand branch in
        // onRequestSucess.
        presenter.requestBuySearchDemandNoDuplNetwork("searchDemandSetail", demandRetrievalCondition);
    }

    /**
     * Called on every non-empty service result. It builds a new adapter over the current
     * itemsBeanList, and buttonClick later indexes into that same list.
     */
    private void initServiceBottomRecyclerView() {
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        categoryDetailsAdapter = new CategoryDetailsAdapter(context, itemsBeanList, activityType);
        recycle.setAdapter(categoryDetailsAdapter);
        categoryDetailsAdapter.setButtonClickLictener(this);
    }

    /**
     * The demand counterpart: a new adapter over itemsDemandBeanList, with this activity as its
     * button listener.
     */
    private void initDemandBottomRecyclerView() {
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        categoryDemandDetailsAdapter = new CategoryDemandDetailsAdapter(context, itemsDemandBeanList, activityType);
        recycle.setAdapter(categoryDemandDetailsAdapter);
        categoryDemandDetailsAdapter.setButtonClickLictener(this);
    }

    /**
     * The two type buttons set selected, activityType and the button styling together before
     * searching, so later refreshes and filter actions use the new type. The search button stores
     * history and repeats the current mode's search.
     */
    @OnClick({R.id.common_back_img, R.id.tv_search, R.id.all_service, R.id.already_published})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_service:
                selected = 1;
                activityType = "service";
                setLeadSelect(true, false);
                setLeadTitle(red, black);
                retrievalConditionServiceData();
                break;
            case R.id.already_published:
                selected = 2;
                activityType = "demand";
                setLeadSelect(false, true);
                setLeadTitle(black, red);
                retrievalConditionDemandData();
                break;
            case R.id.common_back_img:
                finish();
                break;
            case R.id.tv_search:
                upDateDB(editTextSearchSelect.getText().toString().trim());
                if (selected == 1) {
                    retrievalConditionServiceData();
                } else {
                    if (selected == 2) {
                        retrievalConditionDemandData();
                    }
                }
                break;
        }
    }

    /**
     * The first color goes to the service button and the second to the demand button. Callers pass
     * red for the active one and black for the other.
     */
    public void setLeadTitle(int color, int color1) {
        allService.setTextColor(color);
        alreadyPublished.setTextColor(color1);
    }

    public void setLeadSelect(boolean select, boolean select1) {
        allService.setSelected(select);
        alreadyPublished.setSelected(select1);
    }

    /**
     * Builds three panels and hands them to expandTabView in the same order as headerArrayList. It
     * inserts a category with id 0 at index 0 of totalClassificationList, so grid position 0 means
     * all categories and grid position p maps to list index p.
     */
    private void initConditionSelectData() {
        headerArrayList = new ArrayList<>();
        headerArrayList.add("全部分类");
        headerArrayList.add("筛选");
        headerArrayList.add("智能排序");
        SellServiceDataBean.DataBean.FilterListsBean.CategoryBean categoryBean = new SellServiceDataBean.DataBean.FilterListsBean.CategoryBean();
        categoryBean.setName("全部分类");
        categoryBean.setId(0);
        // This changes, in place, the list taken from the intent.
        totalClassificationList.add(0, categoryBean);

        /**
         * 全部分类布局适配器
         */
        final View totalClassificationView = LayoutInflater.from(context).inflate(R.layout.total_classification_layout, null);
        final GridView totalClassificationGridView = ButterKnife.findById(totalClassificationView, R.id.totalClassification_gridView);
        totalClassificationAdapter = new AllCategoriesAdapter(context, totalClassificationList);
        totalClassificationGridView.setAdapter(totalClassificationAdapter);
        TextView textView_more = ButterKnife.findById(totalClassificationView, R.id.textView_more);
        textView_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandTabView.closeView();
            }
        });

        /**
         * 筛选布局适配器
         */
        final View filtrateView = LayoutInflater.from(context).inflate(R.layout.layout_condition_filtrate, null);
        RecyclerView filtrateRecyclerView = ButterKnife.findById(filtrateView, R.id.filtrateRecyclerView);
        filtrateRecyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
        filtrateRecyclerView.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
        // Only records the choice for the current type's map. Nothing is sent until the confirm
        // button is pressed.
        filtrateConditionAdapter = new FiltrateConditionAdapter(context, filtrateList, new FiltrateConditionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int parentposition, int chaildposition) {
                if ("service".equals(activityType)) {
                    mapService.put(parentposition, chaildposition);
                    setPosition(parentposition, chaildposition);
                } else {
                    mapDemand.put(parentposition, chaildposition);
                    setPosition(parentposition, chaildposition);
                }
            }
        });
        filtrateRecyclerView.setAdapter(filtrateConditionAdapter);
        final TextView textView_reset = ButterKnife.findById(filtrateView, R.id.textView_reset);
        textView_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 clears the adapter's checked item, and UpdateRecyclerView posts the redraw.
                filtrateConditionAdapter.setCheckItem(-1);
                UpdateRecyclerView();
                expandTabView.closeView();
                // Only the current type's confirmed filters and pending choices are cleared before
                // searching again.
                if ("service".equals(activityType)) {
                    filtersBeanList.clear();
                    mapService.clear();
                    retrievalConditionServiceData();
                } else {
                    filtersDemandBeanList.clear();
                    mapDemand.clear();
                    retrievalConditionDemandData();
                }
            }
        });
        final TextView textView_achieve = ButterKnife.findById(filtrateView, R.id.textView_achieve);
        textView_achieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the last clicked option as checked, then rebuilds the current type's
                // filter list from its map. Example: mapService {0→2, 1→0} gives two entries. One
                // has group 0's id with the item id of its option 2, and the other has group 1's
                // id with the item id of its option 0.
                filtrateConditionAdapter.setCheckItem(chaildposition);
                expandTabView.closeView();
                if ("service".equals(activityType)) {
                    filtersBeanList.clear();
                    for (Map.Entry<Integer, Integer> entry : mapService.entrySet()) {
                        // Groups and options for both types are read from filtrateList. An entry
                        // is skipped only when the group or the option is null.
                        SellServiceDataBean.DataBean.FilterListsBean.FiltersBean fbean = filtrateList.get(entry.getKey());
                        SellServiceDataBean.DataBean.FilterListsBean.FiltersBean.ItemsBean itemsBean = filtrateList.get(entry.getKey()).getItems().get(entry.getValue());
                        if (fbean != null && itemsBean != null) {
                            RetrievalCondition.FiltersBean filtersBean = new RetrievalCondition.FiltersBean();
                            filtersBean.setId(fbean.getId());
                            // Each group sends one item id, because the map holds one option per
                            // group.
                            filtersBean.setItemIds(Collections.singletonList(itemsBean.getItem_id()));
                            filtersBeanList.add(filtersBean);
                        }
                    }
                    retrievalConditionServiceData();
                } else {
                    filtersDemandBeanList.clear();
                    for (Map.Entry<Integer, Integer> entry : mapDemand.entrySet()) {
                        SellServiceDataBean.DataBean.FilterListsBean.FiltersBean fbean = filtrateList.get(entry.getKey());
                        SellServiceDataBean.DataBean.FilterListsBean.FiltersBean.ItemsBean itemsBean = filtrateList.get(entry.getKey()).getItems().get(entry.getValue());
                        if (fbean != null && itemsBean != null) {
                            DemandRetrievalCondition.FiltersBean filtersBean = new DemandRetrievalCondition.FiltersBean();
                            filtersBean.setId(fbean.getId());
                            filtersBean.setItemIds(Collections.singletonList(itemsBean.getItem_id()));
                            filtersDemandBeanList.add(filtersBean);
                        }
                    }
                    retrievalConditionDemandData();
                }
            }
        });
        /**
         * 智能排序布局适配器
         */
        final ListView intelligentSortingView = new ListView(context);
        intelligentSortingAdapter = new IntelligentSortingAdapter(context, intelligentSortingList);
        // A divider height of 0 removes the default lines between sort entries.
        intelligentSortingView.setDividerHeight(0);
        intelligentSortingView.setAdapter(intelligentSortingAdapter);
        mViewArray = new ArrayList<>();
        mViewArray.add(totalClassificationView);
        mViewArray.add(filtrateView);
        mViewArray.add(intelligentSortingView);
        // The panels must be in the same order as the titles, because getPositon uses a panel's
        // index as its title slot.
        expandTabView.setValue(headerArrayList, mViewArray);


        totalClassificationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                totalClassificationAdapter.setCheckItem(position);
                // Position 0 restores the header title and category 0. Any other position uses
                // that entry's name and id. Example: picking position 3 puts entry 3's name in
                // slot 0 and sets categoryParentId to its id.
                refreshScreen(totalClassificationView, position == 0 ? headerArrayList.get(0) : totalClassificationList.get(position).getName());
                categoryParentId = position == 0 ? 0 : totalClassificationList.get(position).getId();
                expandTabView.closeView();
                if ("service".equals(activityType)) {
                    retrievalConditionServiceData();
                } else {
                    retrievalConditionDemandData();
                }

            }
        });
        intelligentSortingView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intelligentSortingAdapter.setCheckItem(position);
                // The sort list has no inserted entry, so position p reads item p. Position 0
                // restores the header title and orderId 0.
                refreshScreen(intelligentSortingView, position == 0 ? headerArrayList.get(2) : intelligentSortingList.get(position).getName());
                orderId = position == 0 ? 0 : intelligentSortingList.get(position).getId();
                expandTabView.closeView();
                if ("service".equals(activityType)) {
                    retrievalConditionServiceData();
                } else {
                    retrievalConditionDemandData();
                }
            }
        });

    }

    /**
     * Stores the last clicked filter option, which the confirm button later marks as checked.
     */
    private void setPosition(int parentposition, int chaildposition) {
        this.parentposition = parentposition;
        this.chaildposition = chaildposition;
    }

    /**
     * new Handler() binds to the calling thread's looper, which is the main thread here because
     * only a click calls this. notifyDataSetChanged runs after the current click handling has
     * finished.
     */
    private void UpdateRecyclerView() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                filtrateConditionAdapter.notifyDataSetChanged();
            }
        };
        handler.post(r);
    }

    /**
     * Keeps keyword equal to the field's full text after every edit, so searches started by the
     * type buttons, filters or refresh use it too.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            keyword = String.valueOf(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };


    /**
     * 设置条件View
     *
     * @param view
     */
    private void refreshScreen(View view, String showText) {
        // A view that is not one of the panels gives -1 and leaves every title unchanged.
        int position = getPositon(view);
        if (position >= 0) {
            expandTabView.setTitle(showText, position);
        }

    }

    /**
     * Compares by reference, so only the panel objects added in initConditionSelectData match. For
     * example, filtrateView returns 1.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Re-runs the search for the current activityType and reapplies the button state. The spinner
     * is stopped in the response callbacks.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        if ("service".equals(activityType)) {
            retrievalConditionServiceData();
            selected = 1;
            setLeadSelect(true, false);
            setLeadTitle(red, black);
        } else {
            selected = 2;
            retrievalConditionDemandData();
            setLeadSelect(false, true);
            setLeadTitle(black, red);
        }
    }

    @Override
    public String getTalkingTitle() {
        // Any activityType other than "service" gives the demand title.
        return "service".equals(activityType) ? "搜索服务" : "搜索需求";
    }

    @Override
    public void onRequestSucess(String response, String interfaceType) {
        // The dialog is closed first, before parsing, so it does not stay open when parsing fails.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A failed search before hid the condition bar; an answer brings it back.
        linearLayout.setVisibility(View.VISIBLE);
        try {
            // A parse or view error in any branch goes to the catch, which logs it and dismisses
            // the dialog.
            JSONObject jsonObject = new JSONObject(response);
            if (TextUtils.equals(interfaceType, "searchServiceDetail")) {
                // Service results are read from the data field without checking code. A null
                // result object changes nothing on screen.
                SearchServiceData searchServiceData = JSON.parseObject(jsonObject.optString("data"), SearchServiceData.class);
                LogUtils.e("searchServiceData", JSON.toJSONString(searchServiceData));
                if (searchServiceData != null) {
                    itemsBeanList = searchServiceData.getItems();
                    if (itemsBeanList != null && itemsBeanList.size() > 0) {
                        swipe.setVisibility(View.VISIBLE);
                        recycle.setVisibility(View.VISIBLE);
                        nodata_top.setVisibility(View.GONE);
                        initServiceBottomRecyclerView();
                        // Real results replace the recommendation view by removing it from
                        // main_recycler.
                        if (recommandView != null) {
                            main_recycler.removeView(recommandView);
                        }
                    } else {
                        swipe.setVisibility(View.GONE);
                        recycle.setVisibility(View.GONE);
                        nodata_top.setVisibility(View.VISIBLE);
                        // The recommendation view is created and added only while the field is
                        // still null.
                        if (recommandView == null) {
                            recommandView = new RecommandView(this);
                            recommandView.setViewData();
                            main_recycler.addView(recommandView);
                        }
                        noData_text.setText("未搜索到" + keyword + "相关内容");
                    }
                }
            } else if (TextUtils.equals(interfaceType, "searchDemandSetail")) {
                LogUtils.e("onRequestSucess_response", response);
                // Only code 1 counts as success. Any other code shows the server's msg as a toast
                // and leaves the list as it was.
                if (jsonObject.optInt("code") == 1) {
                    DemandBottomData.DataBean dataBean = JSON.parseObject(jsonObject.optString("data"), DemandBottomData.DataBean.class);
                    // A missing data object is treated as an empty result and shows the empty
                    // state.
                    itemsDemandBeanList = dataBean != null ? dataBean.getItems() : null;
                    if (itemsDemandBeanList != null && itemsDemandBeanList.size() > 0) {
                        swipe.setVisibility(View.VISIBLE);
                        recycle.setVisibility(View.VISIBLE);
                        nodata_top.setVisibility(View.GONE);
                        initDemandBottomRecyclerView();
                    } else {
                        recycle.setVisibility(View.GONE);
                        nodata_top.setVisibility(View.VISIBLE);
                        noData_text.setText("未搜索到" + keyword + "相关内容");
                    }
                } else {
                    String message = jsonObject.optString("msg");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            } else if ("requestAppointmentStatus".equals(interfaceType)) {
                // The appointment reply is not shown here. Its code and msg are handed back to the
                // presenter.
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                presenter.requestAppointmentResult(code, msg);
            }
            // Reached after any handled type, so a pull-to-refresh spinner stops once the response
            // is processed.
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
        } catch (Exception e) {
            LogUtils.e("exception_tag", JSON.toJSONString(e));
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * On failure the condition bar (until the next answer) and the recommendations are hidden as
     * well. The empty state shows the current keyword.
     */
    @Override
    public void onError(String type) {
        loadingDialog.dismiss();
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        recommend_service_layout.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
        recycle.setVisibility(View.GONE);
        nodata_top.setVisibility(View.VISIBLE);
        noData_text.setText("未搜索到" + keyword + "相关内容");
    }

    @Override
    public void onOver() {
        // Runs when a request finishes. It closes the dialog and stops the refresh spinner.
        loadingDialog.dismiss();
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    /**
     * Checks run in order: not logged in opens LoginActivity, an incomplete profile goes to
     * completion, then the activityType passed by the adapter picks the path. position indexes the
     * list the current adapter was built over. An item without a user is ignored, and an item
     * owned by the current user only shows a toast.
     */
    @Override
    public void buttonClick(int position, String activityType) {
        if (!Utils.isLogin(context)) {
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        } else if (!UserInfoUtils.isUserInfoPerfect(context)) {
            UserInfoUtils.SkipToPerfectInformation(context);
        } else if ("service".equals(activityType)) {
            if (itemsBeanList.get(position).getUser() == null) return;
            if (!UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(itemsBeanList.get(position).getUser().getId())) {
                // Opens order confirmation with businessType 1 and a one-element list, passed as a
                // Serializable extra, that holds the service and its owner's details.
                Intent intent = new Intent(context, OrderConfirmationActivity.class);
                intent.putExtra("businessType", 1);
                List<OrderConfirmationBean> confirmationBeanList = new ArrayList<>();
                OrderConfirmationBean orderConfirmationBean = new OrderConfirmationBean();
                orderConfirmationBean.setServiceId(itemsBeanList.get(position).getId());
                orderConfirmationBean.setTitle(itemsBeanList.get(position).getTitle());
                orderConfirmationBean.setServiceUserId(itemsBeanList.get(position).getUser().getId());
                orderConfirmationBean.setAvatarUrl(itemsBeanList.get(position).getUser().getAvatarUrl());
                orderConfirmationBean.setAge(itemsBeanList.get(position).getUser().getAge());
                orderConfirmationBean.setNickName(itemsBeanList.get(position).getUser().getNickname());
                orderConfirmationBean.setSex(itemsBeanList.get(position).getUser().getSex());
                orderConfirmationBean.setMeteorScore(itemsBeanList.get(position).getUser().getMeteorScore());
                orderConfirmationBean.setPeriodListBeanList(itemsBeanList.get(position).getPeriodList());
                confirmationBeanList.add(orderConfirmationBean);
                intent.putExtra("confirmationBeanList", (Serializable) confirmationBeanList);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "不能购买自己的服务呦!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // For demands, the owner is compared with the cached current user in the same way
            // before an appointment is requested.
            if (itemsDemandBeanList.get(position).getUser() == null) return;
            if (!UserInfoCache.getUserInfoCache(context).dataBean.getId().equals(itemsDemandBeanList.get(position).getUser().getId())) {
                String demandId = itemsDemandBeanList.get(position).getId();
                String demandUserId = itemsDemandBeanList.get(position).getUser().getId();
                String avatarUrl = itemsDemandBeanList.get(position).getUser().getAvatarUrl();
                String nickname = itemsDemandBeanList.get(position).getUser().getNickname();
                String title = itemsDemandBeanList.get(position).getTitle();
                String price = itemsDemandBeanList.get(position).getPriceType().getDesc();
                // The reply reaches onRequestSucess, whose "requestAppointmentStatus" branch
                // returns code and msg to the presenter when the reply arrives under that type.
                presenter.requestAppointmentStatus(context, demandId, demandUserId, avatarUrl, nickname, title, price);
            } else {
                Toast.makeText(context, "不能预约自己的需求呦!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData, so no events are delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps one row per search text. Rows whose history equals the text are deleted and then a new
     * row is inserted, so repeating a search leaves a single row for it. An empty string is stored
     * like any other text.
     */
    public void upDateDB(String history) {
        String sql = "where history = ?";
        String[] condition = {history};
        List<DBEntity> dbEntities = DBDaoUtils.getInstance(this).queryEntityByNativeSql(sql, condition);
        if (dbEntities != null && dbEntities.size() > 0) {
            for (DBEntity entity : dbEntities) {
                DBDaoUtils.getInstance(this).deleteEntity(entity);
            }
        }

        DBEntity entity = new DBEntity();
        entity.setHistory(history);
        // The insert comes after the deletes, so the text's own new row is never removed.
        DBDaoUtils.getInstance(this).insertEntity(entity);
    }
}
