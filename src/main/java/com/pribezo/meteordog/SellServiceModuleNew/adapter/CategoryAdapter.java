/*
 * Shows category names in cells and marks one chosen category; setSelectedEntity stores the choice
 * and redraws every cell.
 */
package com.pribezo.meteordog.SellServiceModuleNew.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.SellServiceModuleNew.bean.CategoryBean;

import java.util.List;

/**
 * Category grid of the filter bar; the selected category's cell is drawn as selected.
 */
public class CategoryAdapter extends BaseListAdapter<CategoryBean> {
    private CategoryBean selectedEntity;

    public CategoryAdapter(Context context, List<CategoryBean> list) {
        super(context, list);
    }

    /**
     * Passing null clears the mark, since no non-null item compares equal to it.
     */
    public void setSelectedEntity(CategoryBean selectedEntity) {
        this.selectedEntity = selectedEntity;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when one is given; each call still resets the text and
        // background, so a reused cell never keeps its old state.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.pop_category_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.category_item_tv);
        CategoryBean bean = getItem(position);
        textView.setText(bean.getName());
        // Compared by reference, not by id, so an equal bean taken from another list is not shown
        // as selected.
        textView.setBackgroundResource(bean == selectedEntity ? R.drawable.shape_red_corner_50 : R.drawable.uncheck_bg);
        return convertView;
    }
}
