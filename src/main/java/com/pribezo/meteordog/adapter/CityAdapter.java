/*
 * Each adapter position is one group of allList, so a position from getFirstLocation can be
 * scrolled to directly. Binding clears the row's city container and fills it with one clickable
 * TextView per name. The names come from locationBean, hotList or the group's own list, chosen by
 * the group's cityType. The listener is read only when a name is tapped, so it may be set after
 * the rows are bound.
 */
package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.CityBean;

import java.util.List;

/**
 * City list of the city search: one row per group, its initial above its city names. The group
 * with cityType "locationCity" shows the located city (type 0), "hotCity" the hot cities (type 1),
 * any other group its own cities (type 2). A tap on a name reports its type and name.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    private Context context;
    private List<CityBean.DataBean> allList;
    private List<CityBean.DataBean> hotList;
    private CityBean.DataBean locationBean;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int cityType, String cityName);
    }

    public CityAdapter(Context context, List<CityBean.DataBean> allList, List<CityBean.DataBean> hotList, CityBean.DataBean locationBean) {
        this.context = context;
        this.allList = allList;
        this.hotList = hotList;
        this.locationBean = locationBean;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Position of the first group whose initial is the given letter; "定位" is the location row at
     * 0. A letter without a group gives -1.
     */
    public int getFirstLocation(String initial) {
        // 定位 gives 0 without looking at allList, so the location group is expected to be first.
        if ("定位".equals(initial)) {
            return 0;
        }
        // A linear scan in which the first matching group wins. For initials in the order loc, A,
        // A, B, "A" gives 1 and "C" gives -1.
        for (int i = 0; i < allList.size(); i++) {
            if (TextUtils.equals(allList.get(i).getInitial(), initial)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CityBean.DataBean dataBean = allList.get(position);
        holder.initial.setText(dataBean.getInitial());
        // A recycled holder still holds the previous group's TextViews, so they are removed before
        // this group's names are added.
        holder.cities.removeAllViews();
        if ("locationCity".equals(dataBean.getCityType())) {
            // Without a located city, the location row shows only its initial.
            if (locationBean != null) {
                addCity(holder.cities, 0, locationBean.getNameCn());
            }
        } else if ("hotCity".equals(dataBean.getCityType())) {
            for (CityBean.DataBean hot : hotList) {
                addCity(holder.cities, 1, hot.getCityName());
            }
        } else {
            for (CityBean.DataBean.ListBean city : dataBean.getList()) {
                addCity(holder.cities, 2, city.getName());
            }
        }
    }

    private void addCity(LinearLayout cities, final int cityType, final String cityName) {
        TextView textView = new TextView(context);
        textView.setText(cityName);
        // Text size is in sp, and the padding is in pixels.
        textView.setTextSize(15);
        textView.setPadding(30, 25, 30, 25);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(cityType, cityName);
                }
            }
        });
        cities.addView(textView);
    }

    @Override
    public int getItemCount() {
        return allList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView initial;
        LinearLayout cities;

        public ViewHolder(View view) {
            super(view);
            initial = (TextView) view.findViewById(R.id.city_initial);
            cities = (LinearLayout) view.findViewById(R.id.city_names);
        }
    }
}
