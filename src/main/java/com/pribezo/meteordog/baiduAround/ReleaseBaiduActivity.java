/*
 * Shows a Baidu map and lets the user pick a place, returning it to the caller. initall first
 * lists points of interest near SystemContant.currentPoint. It searches again around the map
 * centre each time the map moves, and also on a keyword search. Every search result lands in
 * mpoiInfos, and setadapter then rebuilds the list from it. Tapping an item runs a reverse lookup
 * on its location, then returns the name, coordinates and PoiInfo with result code 1 and closes
 * the screen. The static SystemContant fields are shared with other code: currentPoint,
 * LOCATION_CITY and bdLocation are read, and releasePoint is written.
 */
package com.pribezo.meteordog.baiduAround;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.activity.BaseActivity;
import com.pribezo.meteordog.adapter.MyDecoration;
import com.pribezo.meteordog.dataBase.MyApplication;
import com.pribezo.meteordog.presenter.presenter.BasePresenter;
import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.LocationUtils;
import com.pribezo.meteordog.utils.LogUtils;
import com.pribezo.meteordog.utils.SystemContant;
import com.pribezo.meteordog.utils.ToastUtil;
import com.pribezo.meteordog.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

//用户点击我的位置获取周边地理位置信息界面（实时）
public class ReleaseBaiduActivity extends BaseActivity{
    @BindView(R.id.release_map_recycle)
    RecyclerView map_poinfos_rv;
    @BindView(R.id.map_change_mapview)
    MapView mapView;
    @BindView(R.id.map_poinfo_back_iv)
    ImageView back_iv;
    @BindView(R.id.search)
    TextView search_tv;
    @BindView(R.id.editText_search)
    EditText editText_keyword;
    @BindView(R.id.nodata_top)
    RelativeLayout nodata_ll;
    @BindView(R.id.noData_text)
    TextView nodata_tv;

    PoinfosAdapter adapter;
    /**
     * Nearby searches replace this list outright, keyword searches clear it and then append to it.
     * The adapter is handed this same list object.
     */
    private List<PoiInfo> mpoiInfos=new ArrayList<>();
    BaiduMap baiduMap;
    MapSearch mapSearch;

    @Override
    public String getTalkingTitle() {
        return null;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.map_change_center_layout;
    }

    @Override
    protected void parseArgumentsFromIntent(Intent intent) {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0096ff"));
        // This text appears in the no-data banner that setadapter shows whenever the list is
        // empty.
        nodata_tv.setText("没有您想要的结果");
    }
    @Override
    protected void initData() {
        initall();
        LocationUtils.isOPen(this);
        // A missing network only produces a warning; setup has already run and nothing is blocked.
        boolean b = Utils.isNetworkAvailable(this);
        if(!b){
            Toast.makeText(this, "当前网络状况不佳", Toast.LENGTH_SHORT).show();
        }
    }

    private void initall() {
        // The map must be fetched first, because the location marker, the centring call and the
        // map-centre listener below all act on it.
        baiduMap = mapView.getMap();
        mapSearch = new MapSearch();
        final InputMethodManager imm= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        //设置添加自定义分割线
        map_poinfos_rv.addItemDecoration(new MyDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.divider));
        map_poinfos_rv.setLayoutManager(manager);
        Utils.closeKeybord(editText_keyword, this);
        MyApplication.locationService.openLocationMaker(baiduMap);
        MyApplication.locationService.locationMarkerandSetcenterPoint(baiduMap);

        // Without a known current point no first search runs, and the list stays empty until the
        // map-centre callback fires.
        if (SystemContant.currentPoint != null) {
            mapSearch.searchNearByTopoint(SystemContant.currentPoint, new NearByinfosListener() {
                @Override
                public void getNearByAddressToPoint(List<PoiInfo> poiInfos) {
                    // A null result leaves the previous list and adapter untouched.
                    if(null!=poiInfos){
                        mpoiInfos=poiInfos;
                        setadapter();
                    }
                }
            });
        }
        MapchangeUtil.centerLocation(baiduMap, new MapstatuschangeListener() {
            @Override
            public void getPointcenter(LatLng Lpoint) {
                // The map centre is stored as the chosen point until a list item is tapped, which
                // overwrites it with that item's location.
                SystemContant.releasePoint=Lpoint;
                mapSearch.searchNearByTopoint(Lpoint, new NearByinfosListener() {
                    @Override
                    public void getNearByAddressToPoint(List<PoiInfo> poiInfos) {
                        if(null!=poiInfos){
                            mpoiInfos=poiInfos;
                            setadapter();
                        }
                    }
                });
            }
        });

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //关键字搜索逆地理位置（加条件）
        search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first makes the keyword results replace the old list, since
                // search_keyword only appends.
                mpoiInfos.clear();
                search_keyword();
                imm.hideSoftInputFromWindow(editText_keyword.getWindowToken(),0);
            }
        });
        editText_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                mpoiInfos.clear();
                search_keyword();
                imm.hideSoftInputFromWindow(editText_keyword.getWindowToken(),0);
                // Returning false leaves the editor action unconsumed, so the default handling for
                // the key still runs.
                return false;
            }
        });
        locationcheck();
    }

    /**
     * 关键字根据城市搜索地址
     */
    private void search_keyword() {
        // A search is sent only when both the keyword and LOCATION_CITY are non-empty; otherwise
        // the cleared list just shows the no-data banner.
        if(!EmptyUtil.isEmpty(editText_keyword.getText().toString())){
            if(!EmptyUtil.isEmpty(SystemContant.LOCATION_CITY)){
                mapSearch.searchlocation_keyword(editText_keyword.getText().toString(), new SearchaddressTokeywordListener() {
                    @Override
                    public void search(ReverseGeoCodeResult result) {
                        // Results are appended to whatever the list already holds.
                        mpoiInfos.addAll(result.getPoiList());
                        setadapter();
                    }
                });
            }
        }
        // This runs even when no search is sent, so an empty keyword still refreshes the view to
        // the empty state.
        setadapter();
    }

    /**
     * Each call builds a new adapter and registers its item click handler again. The banner starts
     * visible and is hidden only when the list has at least one entry.
     */
    private void setadapter() {
        nodata_ll.setVisibility(View.VISIBLE);
        if(mpoiInfos.size()>0){
            nodata_ll.setVisibility(View.GONE);
        }
        adapter = new PoinfosAdapter(ReleaseBaiduActivity.this, R.layout.map_poinfos_layout, mpoiInfos);
        map_poinfos_rv.setAdapter(adapter);
        adapter.onclickItem(new PoinfosAdapter.MyOnitemclick() {
            @Override
            public void onclick(final PoiInfo poiInfo) {
                SystemContant.releasePoint=poiInfo.location;
                current_address_name=poiInfo.name;
                // The city name and point returned by the lookup are ignored; the result is built
                // from the tapped PoiInfo.
                mapSearch.search_pointToaddress(poiInfo.location,new SearchGeoCodeResultListener() {
                    @Override
                    public void getGeoCodeResult(String cityname, LatLng mpoint) {
                        getaddressFinish(poiInfo.name, poiInfo);
                    }
                });
            }

        });
    }
    private  String current_address_name;
    int count;
    /**
     * Puts the name as "address" and latitude and longitude as doubles in the intent. The PoiInfo
     * goes in as a parcelable under "poiInfo". The result is sent with code 1 and the screen
     * closes.
     */
    private void getaddressFinish(final String address, final PoiInfo poiInfo) {
            Intent intent = new Intent();
            intent.putExtra("address", address);
            intent.putExtra("lat", poiInfo.location.latitude);
            LogUtils.i("---","lat__"+poiInfo.location.latitude);
            LogUtils.i("---","lon__"+poiInfo.location.longitude);
            intent.putExtra("lon", poiInfo.location.longitude);
            Bundle bundle=new Bundle();
            bundle.putParcelable("poiInfo", poiInfo);
            intent.putExtras(bundle);
            setResult(1, intent);
            finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 检查定位和现实数据的正确性
     */
    private void locationcheck(){
        // A missing location and a location with no POI list both produce the same warning, and
        // the screen stays open.
        if(null==SystemContant.bdLocation){
            ToastUtil.toastLong("请检查您的定位或GPS是否开启");
        }else if(null==SystemContant.bdLocation.getPoiList()){
            ToastUtil.toastLong("请检查您的定位或GPS是否开启");
        }
    }

}
