/*
 * Drop-down filter bar with three tabs, category, filter and sort, above one shared panel that
 * slides down under a dimming mask. A tab click does not open the panel by itself: it reports the
 * tab through OnFilterClickListener, and show(position) must be called to open it. show fills the
 * panel with the category grid, the filter groups or the sort list, and highlights that tab's
 * title and arrow. Picking a category or sort item, confirming filters or tapping the mask calls
 * hide, which resets the tabs and slides the panel back up. isShowing, lastFilterPosition and
 * panelHeight are shared by show and hide to decide whether a call toggles the panel closed,
 * switches its content or animates it open.
 */
package com.pribezo.meteordog.SellServiceModuleNew.customView;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.SellServiceModuleNew.adapter.CategoryAdapter;
import com.pribezo.meteordog.SellServiceModuleNew.adapter.FiltersAdapter;
import com.pribezo.meteordog.SellServiceModuleNew.adapter.SortAdapter;
import com.pribezo.meteordog.SellServiceModuleNew.bean.CategoryBean;
import com.pribezo.meteordog.SellServiceModuleNew.bean.FilterData;
import com.pribezo.meteordog.SellServiceModuleNew.bean.FiltersBean;
import com.pribezo.meteordog.SellServiceModuleNew.bean.OrdersBean;
import com.pribezo.meteordog.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterView extends LinearLayout implements View.OnClickListener {

    /**
     * Tab indices used by show, onClick and the listeners; -1 in a position field means no tab.
     */
    public static final int POSITION_CATEGORY = 0;
    public static final int POSITION_FILTER = 1;
    public static final int POSITION_SORT = 2;
    /**
     * Package-private so ButterKnife can assign it when init binds the inflated layout; null
     * before that.
     */
    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;
    @BindView(R.id.iv_category_arrow)
    ImageView ivCategoryArrow;
    @BindView(R.id.tv_filter_title)
    TextView tvFilterTitle;
    @BindView(R.id.iv_filter_arrow)
    ImageView ivFilterArrow;
    @BindView(R.id.tv_sort_title)
    TextView tvSortTitle;
    @BindView(R.id.iv_sort_arrow)
    ImageView ivSortArrow;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.lv_right)
    ListView lvRight;
    @BindView(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    @BindView(R.id.view_mask_bg)
    View viewMaskBg;
    @BindView(R.id.gv_category)
    FixedGridView fixedGridView;
    @BindView(R.id.flow_pop_listview)
    LinearLayout flow_pop_listview;

    @BindView(R.id.listview)
    CustomHeightListView mListView;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private Context mContext;
    /**
     * Read by show for colors, so setFilterData, which sets it, must run before the first show.
     */
    private Activity mActivity;
    /**
     * Tab last clicked, set in onClick and reset to -1 by hide.
     */
    private int filterPosition = -1;
    /**
     * Tab whose content the open panel shows; show compares it with the requested tab to toggle,
     * and hide resets it to -1.
     */
    private int lastFilterPosition = -1;
    private boolean isShowing = false;
    /**
     * Measured on the first layout after show opens the panel; it stays 0 until then, so a hide
     * before any show animates from 0 to 0.
     */
    private int panelHeight;
    private CategoryAdapter categoryAdapter;
    private SortAdapter sortAdapter;
    private FiltersAdapter filtersAdapter;
    /**
     * Grid data: index 0 is the entry with id 0 that setFilterData inserts, followed by the
     * categories, so grid position n maps straight to index n.
     */
    private List<CategoryBean> categoryBeanList = new ArrayList<>();
    private CategoryBean categoryBean;
    private OrdersBean ordersBean;
    private FiltersBean filtersBean;
    private FilterData filterData;


    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(int id);
    }

    private OnFilterClickListener onFilterClickListener;
    private OnItemCategoryClickListener onItemCategoryClickListener;

    public interface OnConfirmClickListener {
        void onConfirmClick(List<FiltersBean> filters);
    }

    private OnConfirmClickListener onConfirmClickListener;

    public interface OnItemSortClickListener {
        void onItemSortClick(int id);
    }

    private OnItemSortClickListener onItemSortClickListener;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated into this view as its parent. Binding must come before initView and
     * initListener, since both use the bound fields.
     */
    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_filter_layout, this);
        ButterKnife.bind(this, view);
        initView();
        initListener();
    }

    private void initView() {
        // Panel and mask start hidden until show.
        viewMaskBg.setVisibility(View.GONE);
        llContentListView.setVisibility(View.GONE);
    }

    private void initListener() {
        llCategory.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llSort.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        // consume touches so they don't reach the views behind the panel
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tab clicks only record filterPosition and notify the listener; only a mask tap acts on
        // the panel itself, by closing it.
        switch (v.getId()) {
            case R.id.ll_category:
                filterPosition = POSITION_CATEGORY;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_filter:
                filterPosition = POSITION_FILTER;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_sort:
                filterPosition = POSITION_SORT;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.view_mask_bg:
                hide();
                break;
        }
    }

    /**
     * Puts all three titles and arrows back to the unselected color and down icon; show calls it
     * before highlighting the chosen tab.
     */
    public void resetViewStatus() {
        tvCategoryTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivCategoryArrow.setImageResource(R.drawable.jiantou_down);
        tvSortTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivSortArrow.setImageResource(R.drawable.jiantou_down);
        tvFilterTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivFilterArrow.setImageResource(R.drawable.jiantou_down);
    }

    public void resetAllStatus() {
        resetViewStatus();
        hide();
    }

    /**
     * Shows only the category grid and builds a new adapter over categoryBeanList on each call. A
     * tapped item becomes the tab title, its id goes to the listener and the panel closes;
     * position 0 gives id 0 from the inserted entry.
     */
    private void setCategoryAdapter() {
        fixedGridView.setVisibility(View.VISIBLE);
        lvRight.setVisibility(View.GONE);
        flow_pop_listview.setVisibility(View.GONE);
        categoryAdapter = new CategoryAdapter(mContext, categoryBeanList);
        fixedGridView.setAdapter(categoryAdapter);
        fixedGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                categoryBean = categoryBeanList.get(position);
                categoryAdapter.setSelectedEntity(categoryBean);
                tvCategoryTitle.setText(categoryBean.getName());
                if (onItemCategoryClickListener != null) {
                    onItemCategoryClickListener.onItemCategoryClick(categoryBean.getId());
                }
                hide();
            }
        });
    }

    /**
     * Shows the filter groups with reset and confirm buttons and reads filterData, so
     * setFilterData must have run.
     */
    private void setFilterAdapter() {
        fixedGridView.setVisibility(View.GONE);
        lvRight.setVisibility(View.GONE);
        flow_pop_listview.setVisibility(View.VISIBLE);
        LogUtil.e("setFilterAdapter", JSON.toJSONString(filterData.getFilters()));
        filtersAdapter = new FiltersAdapter(mContext, filterData.getFilters());
        mListView.setAdapter(filtersAdapter);
        tvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                List<FiltersBean.ItemsBean> childrenBeen;
                // Clears every item of every group in filterData itself, so the change persists
                // across openings. The panel stays open and no listener is told.
                for (int x = 0; x < filterData.getFilters().size(); x++) {
                    childrenBeen = filterData.getFilters().get(x).getItems();
                    for (int y = 0; y < childrenBeen.size(); y++) {
                        if (childrenBeen.get(y).isSelected()) {
                            childrenBeen.get(y).setSelected(false);
                        }
                    }
                }
                filtersAdapter.notifyDataSetChanged();

            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirmClickListener != null) {
                    // Passes the same list that the adapter edits, carrying its current
                    // selections, then closes.
                    onConfirmClickListener.onConfirmClick(filterData.getFilters());
                }
                hide();
            }
        });
    }

    /**
     * Shows only the sort list. The tapped order's name becomes the tab title and its id goes to
     * the listener before closing.
     */
    private void setSortAdapter() {
        lvRight.setVisibility(View.VISIBLE);
        flow_pop_listview.setVisibility(View.GONE);
        fixedGridView.setVisibility(View.GONE);
        LogUtil.e("setSortAdapter", JSON.toJSONString(filterData.getOrders()));
        sortAdapter = new SortAdapter(mContext, filterData.getOrders());
        lvRight.setAdapter(sortAdapter);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ordersBean = filterData.getOrders().get(position);
                sortAdapter.setSelectedEntity(ordersBean);
                tvSortTitle.setText(ordersBean.getName());
                if (onItemSortClickListener != null) {
               onItemSortClickListener.onItemSortClick(ordersBean.getId());
            }
                hide();
            }
        });
    }

    /**
     * 显示筛选菜单
     */
    public void show(int position) {
        // Same tab while open closes the panel: with the filter tab open, show(1) hides, while
        // show(2) keeps the panel open and swaps in the sort list.
        if (isShowing && lastFilterPosition == position) {
            hide();
        } else {
            // Only an opening from closed animates. The height is unknown until layout, so a
            // one-shot layout listener reads it, removes itself so later layouts don't replay it,
            // and slides the panel from -panelHeight to 0 over 200 ms.
            if (!isShowing) {
                viewMaskBg.setVisibility(View.VISIBLE);
                llContentListView.setVisibility(View.VISIBLE);
                llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        panelHeight = llContentListView.getHeight();
                        ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
                    }
                });
            }
            isShowing = true;
            resetViewStatus();
            // rotateArrowDown must run before lastFilterPosition is overwritten so it turns the
            // previous tab's arrow; on first open it is -1 and does nothing.
            rotateArrowUp(position);
            rotateArrowDown(lastFilterPosition);
            lastFilterPosition = position;
            // Only the three tab constants set colors and content; any other value leaves the
            // panel open with whatever content it held.
            switch (position) {
                case POSITION_CATEGORY:
                    tvCategoryTitle.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
                    ivCategoryArrow.setImageResource(R.drawable.icon_jiantou_up_3x);
                    setCategoryAdapter();
                    break;
                case POSITION_FILTER:
                    tvFilterTitle.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
                    ivFilterArrow.setImageResource(R.drawable.icon_jiantou_up_3x);
                    setFilterAdapter();
                    break;
                case POSITION_SORT:
                    tvSortTitle.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
                    ivSortArrow.setImageResource(R.drawable.icon_jiantou_up_3x);
                    setSortAdapter();
                    break;
            }
        }
    }

    /**
     * The panel stays visible and is only slid up by panelHeight, while the mask is hidden at
     * once. Both position fields return to -1, so the next show counts as a fresh open and
     * animates.
     */
    public void hide() {
        isShowing = false;
        resetViewStatus();
        rotateArrowDown(filterPosition);
        rotateArrowDown(lastFilterPosition);
        filterPosition = -1;
        lastFilterPosition = -1;
        viewMaskBg.setVisibility(View.GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
    }

    /**
     * Must run before show. It rebuilds categoryBeanList as the id-0 entry followed by each item
     * of filterData.getCategory(), clearing first so repeated calls don't pile up entries. Filter
     * and sort lists are read from filterData only when their tab opens.
     */
    public void setFilterData(Activity activity, FilterData filterData) {
        mActivity = activity;
        this.filterData = filterData;
        CategoryBean dataBean = new CategoryBean();
        dataBean.setId(0);
        dataBean.setName("全部分类");
        categoryBeanList.clear();
        categoryBeanList.add(0,dataBean);
        categoryBeanList.addAll(1, filterData.getCategory());
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * The tab from the last click, or -1 before any click and after hide.
     */
    public int getFilterPosition() {
        return filterPosition;
    }

    /**
     * Positions other than POSITION_CATEGORY, POSITION_FILTER and POSITION_SORT, including -1, do
     * nothing.
     */
    private void rotateArrowUp(int position) {
        switch (position) {
            case POSITION_CATEGORY:
                rotateArrowUpAnimation(ivCategoryArrow);
                break;
            case POSITION_FILTER:
                rotateArrowUpAnimation(ivFilterArrow);
                break;
            case POSITION_SORT:
                rotateArrowUpAnimation(ivSortArrow);
                break;
        }
    }

    /**
     * Same rule as rotateArrowUp: values other than the three tab constants do nothing.
     */
    private void rotateArrowDown(int position) {
        switch (position) {
            case POSITION_CATEGORY:
                rotateArrowDownAnimation(ivCategoryArrow);
                break;
            case POSITION_FILTER:
                rotateArrowDownAnimation(ivFilterArrow);
                break;
            case POSITION_SORT:
                rotateArrowDownAnimation(ivSortArrow);
                break;
        }
    }

    //旋转成向上的角度
    public static void rotateArrowUpAnimation(ImageView iv) {
        if (iv != null) {
            // Pivots at the image centre; fillAfter keeps the final angle after the 200 ms run.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            iv.startAnimation(rotateAnimation);
        }
    }

    //旋转成向下的角度
    public static void rotateArrowDownAnimation(ImageView iv) {
        if (iv != null) {
            // Turns from 180 to 0 degrees about the centre, held after the run by fillAfter.
            RotateAnimation rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            iv.startAnimation(rotateAnimation);
        }
    }

    /**
     * Passing null turns the callback off, since every call site checks for null.
     */
    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }
}
