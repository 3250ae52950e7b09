/*
 * Lets the user pick a city, either from a grouped list with a letter side bar or by typing a
 * filter. initData shows a loading dialog and asks the presenter for the city JSON.
 * onRequestSucess parses it into allList, flattens every city into searchBean and posts a message
 * to the handler. The handler then calls addLocationAndHotCity, which builds the side bar and the
 * main adapter. Typing in the search box filters searchBean into searchList for a second list.
 * Choosing a city from either list sets the activity result, posts the name on EventBus and
 * finishes.
 */
package com.pribezo.meteordog.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.MainActivity;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.CityAdapter;
import com.pribezo.meteordog.adapter.SearchCityAdapter;
import com.pribezo.meteordog.api.GetNetWorkDataPresenter;
import com.pribezo.meteordog.api.NetCallBackListener;
import com.pribezo.meteordog.bean.BaiDuLocationBean;
import com.pribezo.meteordog.bean.CityBean;
import com.pribezo.meteordog.dialog.LoadingDialog;
import com.pribezo.meteordog.homeModule.bean.EventBusModel;
import com.pribezo.meteordog.stroage.BaiDuLocationCache;
import com.pribezo.meteordog.utils.CityBeanSort;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.view.SlideBar;
import com.githang.statusbar.StatusBarCompat;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CitySearchActivity extends BaseActivity<GetNetWorkDataPresenter> implements CityAdapter.OnItemClickListener, SearchCityAdapter.OnItemClickListener, SlideBar.OnTouchingLetterChangedListener, NetCallBackListener<String> {

    @BindView(R.id.common_back_img)
    RelativeLayout commonBackImg;
    @BindView(R.id.editText_search_select)
    EditText editTextSearchSelect;
    @BindView(R.id.layout_search_select)
    LinearLayout layoutSearchSelect;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.location_ry)
    RecyclerView locationRy;
    @BindView(R.id.location_sideBar)
    SlideBar locationSideBar;
    @BindView(R.id.location_centerText)
    TextView locationCenterText;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.rl_searchResult)
    RelativeLayout rl_searchResult;
    @BindView(R.id.rv_visa_search_country)
    RecyclerView rvVisaSearchCountry;
    @BindView(R.id.image_nodata)
    ImageView imageNodata;
    @BindView(R.id.nodata_top)
    RelativeLayout nodataTop;
    @BindView(R.id.noData_text)
    TextView noData_text;
    /**
     * Group entries sorted by CityBeanSort. After addLocationAndHotCity it also holds a location
     * entry at index 0, and a hot-city entry at index 1 when hotList is non-empty.
     */
    private List<CityBean.DataBean> allList = new ArrayList<CityBean.DataBean>();
    private List<CityBean.DataBean> hotList = new ArrayList<CityBean.DataBean>();
    /**
     * Every city from every group, flattened once in onRequestSucess; the text filter searches
     * this list.
     */
    private List<CityBean.DataBean.ListBean> searchBean = new ArrayList<>();
    /**
     * Names of the cities that matched the current filter text; the list is rebuilt on each
     * non-empty text change.
     */
    private List<String> searchList = new ArrayList<>();
    private SearchCityAdapter searchCityAdapter;
    private InputMethodManager inputMethodManager;
    /**
     * Counts handler messages so the list is built only for the first one.
     */
    private int requestNum = 0;
    private CityAdapter cityAdapter;
    /**
     * Null until addLocationAndHotCity reads the location cache, and it stays null if that read
     * throws before this is assigned.
     */
    private CityBean.DataBean locationBean;

    @Override
    public String getTalkingTitle() {
        return "搜索城市";
    }

    @Override
    protected GetNetWorkDataPresenter createPresenter() {
        return new GetNetWorkDataPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_city_search_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
    }

    @Override
    protected void initData() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.blue_title_color));
        tvSearch.setVisibility(View.GONE);
        editTextSearchSelect.setHint("城市名称或首字母");
        // The network request is sent before the listeners are attached. The list is filled later,
        // when the response arrives.
        requestCityJsonNetwork();
        initListener();
    }

    /**
     * 初始化事件监听器
     */
    private void initListener() {
        this.editTextSearchSelect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before any edit, the grouped list is hidden and the search panel is shown, so
                // every keystroke switches to search mode.
                rlResult.setVisibility(View.GONE);
                rl_searchResult.setVisibility(View.VISIBLE);
                rvVisaSearchCountry.setVisibility(View.VISIBLE);
                nodataTop.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text brings the grouped list back instead of showing an empty
                // result.
                if (s.length() == 0) {
                    rlResult.setVisibility(View.VISIBLE);
                    rl_searchResult.setVisibility(View.GONE);
                } else {
                    searchList.clear();
                    for (int i = 0; i < searchBean.size(); i++) {
                        // A city matches if its name, pinyin or pinyin initials contain the typed
                        // text as a substring, with case taken into account. For example, typing
                        // "a" lists every city whose pinyin includes an "a".
                        if (searchBean.get(i).getName().contains(s.toString()) || searchBean.get(i).getPinyin().contains(s.toString()) ||
                                searchBean.get(i).getPinyinInitials().contains(s.toString())) {
                            searchList.add(searchBean.get(i).getName());
                        }
                    }
                    LogUtils.e("searchList", JSON.toJSONString(searchList));
                    // An empty searchList shows the no-data panel instead of the list.
                    setSearchRecyclerView();
                }
            }
        });
        rvVisaSearchCountry.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {//列表纵向滚动时将键盘隐藏
                    // Any vertical scroll of the results closes the keyboard; horizontal-only
                    // scrolls (dy == 0) leave it open.
                    hideKeyboard();
                }
            }
        });
        this.editTextSearchSelect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            /**
             * 当点击搜索按钮时触发该方法
             */
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Handles both the keyboard's search action and a hardware Enter key. event is
                // null for IME actions, so it is checked first.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    flag = true;
                    if (editTextSearchSelect.length() > 0) {
                        // Reuses searchList from the last text change, so no new filtering is done
                        // here.
                        setSearchRecyclerView();
                    }
                }
                // Returns true only for search or Enter, which consumes the action; other actions
                // get the default handling.
                return flag;
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    private boolean hideKeyboard() {
        //首先获取到输入法服务
        inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        //isActive用来判断是否已经将其打开
        if (inputMethodManager.isActive(editTextSearchSelect)) {
            // hideSofInputFromWindow用来将输入法隐藏
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Restarting input resets the input method's state for the search box after hiding it.
            inputMethodManager.restartInput(editTextSearchSelect);
            // Returns true when the keyboard was active for the search box and was hidden, false
            // when nothing was done.
            return true;
        }
        return false;
    }

    private void requestCityJsonNetwork() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // The string passed here is the tag that onRequestSucess compares against interfaceType to
        // pick this response.
        presenter.requestCityJsonNetwork("requestCityJsonNetwork");
    }


    @OnClick(R.id.common_back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_img:
                finish();
                break;
        }
    }

    @Override
    public void onRequestSucess(String response, String interfaceType) {
        // The dialog is dismissed before parsing, so it closes even when parsing fails.
        loadingDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if ("requestCityJsonNetwork".equals(interfaceType)) {
                // Replaces allList with the parsed "data" array, while searchBean is appended to
                // without being cleared.
                allList = JSON.parseArray(jsonObject.getString("data"), CityBean.DataBean.class);
                for (int i = 0; i < allList.size(); i++) {
                    CityBean.DataBean dataBean = allList.get(i);
                    List<CityBean.DataBean.ListBean> cityBeanList = dataBean.getList();
                    for (int j = 0; j < cityBeanList.size(); j++) {
                        CityBean.DataBean.ListBean listBean = cityBeanList.get(j);
                        searchBean.add(listBean);
                    }
                }
                LogUtils.e("requestCityJsonNetwork", "searchBean==" + JSON.toJSONString(searchBean));
                // Sorting happens after flattening, so searchBean keeps the server's order and
                // only allList is sorted for the side bar.
                Collections.sort(allList, new CityBeanSort());
                List<String> list = new ArrayList<>();
                list.add("北京");
                list.add("上海");
                list.add("广州");
                list.add("深圳");
                // Hot cities are built from four fixed names, each set only as a city name.
                for (int i = 0; i < list.size(); i++) {
                    CityBean.DataBean dataBean = new CityBean.DataBean();
                    dataBean.setCityName(list.get(i));
                    hotList.add(dataBean);
                }
                // Building the lists is sent through the handler, which defers it to a later
                // message on the handler's thread. The message code is not checked by
                // handleMessage.
                handler.sendEmptyMessage(100);
            }
        } catch (JSONException e) {
            // On a JSON error nothing is posted, so the list is never built and only the log
            // records it.
            LogUtils.e("JSONException", JSON.toJSONString(e));
        }

    }

    @Override
    public void onError(String type) {
        loadingDialog.dismiss();
    }

    @Override
    public void onOver() {
        loadingDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling finishes this activity, MainActivity is started
        // explicitly.
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    private void setSearchRecyclerView() {
        // Shows either the results list or the no-data panel. In both cases the grouped list is
        // hidden and the search panel stays visible.
        if (searchList != null && searchList.size() > 0) {
            rlResult.setVisibility(View.GONE);
            rl_searchResult.setVisibility(View.VISIBLE);
            rvVisaSearchCountry.setVisibility(View.VISIBLE);
            nodataTop.setVisibility(View.GONE);
            initSearchRecyclerView();
        } else {
            rlResult.setVisibility(View.GONE);
            rl_searchResult.setVisibility(View.VISIBLE);
            rvVisaSearchCountry.setVisibility(View.GONE);
            nodataTop.setVisibility(View.VISIBLE);
            noData_text.setText("未搜索到相关位置");
        }
    }

    private void initSearchRecyclerView() {
        // A new layout manager and adapter are created on each call, over the same searchList
        // object.
        rvVisaSearchCountry.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchCityAdapter = new SearchCityAdapter(context, searchList);
        LogUtils.e("searchList", JSON.toJSONString(searchList));
        rvVisaSearchCountry.setAdapter(searchCityAdapter);
        searchCityAdapter.setListener(CitySearchActivity.this);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            requestNum++;
            // Only the first message builds the list; any later message just increments the
            // counter.
            if (requestNum == 1) {
                addLocationAndHotCity();
            }
        }
    };

    public void addLocationAndHotCity() {
        // The side bar is built before the location and hot entries are inserted, so their labels
        // do not enter its letter string.
        initSideBar(allList);

        CityBean.DataBean locationCity = new CityBean.DataBean();
        locationCity.setCityType("locationCity");
        locationCity.setInitial("定位");

        CityBean.DataBean hotCity = new CityBean.DataBean();
        hotCity.setCityType("hotCity");
        hotCity.setInitial("热门");

        allList.add(0, locationCity);
        // The hot-city entry is added only when hotList has items, so index 1 is a real group when
        // it does not.
        if (hotList != null && hotList.size() > 0) {
            allList.add(1, hotCity);
        }
        try {
            // If reading the cache throws, the error is logged and the adapter gets whatever
            // locationBean holds. That is null if the failure comes before it is created, or a
            // bean filled up to the failing step.
            BaiDuLocationCache cache = BaiDuLocationCache.getLocationCache(CitySearchActivity.this);
            BaiDuLocationBean bean = cache.getLocationBean();
            locationBean = new CityBean.DataBean();
            locationBean.setNameCn(bean.getCityName());
            locationBean.setCountryCode(bean.getCityCode());
            locationBean.setLongitude(bean.getLongitude());
            locationBean.setLatitude(bean.getLatitude());
            LogUtils.e("BaiDuLocationCache", "定位城市====" + JSON.toJSONString(bean));
        } catch (Exception e) {
            LogUtils.e("Exception", JSON.toJSONString(e));
        }
        rlResult.setVisibility(View.VISIBLE);
        rl_searchResult.setVisibility(View.GONE);
        locationRy.setLayoutManager(new LinearLayoutManager(CitySearchActivity.this, LinearLayoutManager.VERTICAL, false));
        cityAdapter = new CityAdapter(context, allList, hotList, locationBean);
        LogUtils.e("allList", JSON.toJSONString(allList));
        locationRy.setAdapter(cityAdapter);

        cityAdapter.setListener(CitySearchActivity.this);
    }


    /**
     * 初始化右侧SideBar一些事件
     */
    private void initSideBar(List<CityBean.DataBean> allList) {
        String sideBar = "";
        // Relies on allList being sorted by initial: an initial is appended only when it differs
        // from the previous entry's. For example, initials A, A, B, C, C give "ABC".
        for (int i = 0; i < allList.size(); i++) {
            if (i == 0) {
                sideBar += allList.get(0).getInitial();
            } else {
                if (!TextUtils.equals(allList.get(i).getInitial(), allList.get(i - 1).getInitial())) {
                    sideBar += allList.get(i).getInitial();
                }
            }
        }
        int cityCount = sideBar.length();
        // One extra slot holds the location label at index 0, so "ABC" becomes the array [location
        // label, A, B, C].
        String sideBarArray[] = new String[cityCount + 1];
        sideBarArray[0] = "定位";
        for (int i = 0; i < cityCount; i++) {
            // Splits the string one character at a time, so each initial is taken to be a single
            // character.
            sideBarArray[i + 1] = sideBar.substring(i, i + 1);
        }
        locationSideBar.setVisibility(View.VISIBLE);
        locationSideBar.setStringB(sideBarArray);
        locationSideBar.setTextView(locationCenterText);
        locationSideBar.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        locationCenterText.setVisibility(View.VISIBLE);
        locationCenterText.setText(s);
        if (cityAdapter != null) {
            // The adapter maps the touched letter to a row position. The jump is skipped when the
            // list has not been built yet.
            int position = cityAdapter.getFirstLocation(s);
            locationRy.scrollToPosition(position);
        }
    }

    @Override
    public void onTouchCancle() {
        // Hides the large letter overlay when the finger leaves the side bar.
        locationCenterText.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int cityType, String cityName) {
        Intent intent = new Intent();
        // Types 0, 1 and 2 each put the same cityName extra; any other type returns an intent with
        // no extra.
        if (cityType == 0) {
            intent.putExtra("cityName", cityName);
        } else if (cityType == 1) {
            intent.putExtra("cityName", cityName);
        } else if (cityType == 2) {
            intent.putExtra("cityName", cityName);
        }
        setResult(RESULT_OK, intent);
        EventBusModel model = new EventBusModel();
        model.cityName = cityName;
        // The name is delivered twice: as the activity result and as an EventBus event for
        // subscribers.
        EventBus.getDefault().post(model);
        CitySearchActivity.this.finish();
    }

    @Override
    public void onItemClickSearch(String cityName) {
        Intent intent = new Intent();
        // Same delivery as onItemClick, but for the search results list, which has no city type.
        intent.putExtra("cityName", cityName);
        setResult(RESULT_OK, intent);
        EventBusModel model = new EventBusModel();
        model.cityName = cityName;
        EventBus.getDefault().post(model);
        CitySearchActivity.this.finish();
    }
}
