/*
 * Feeds a category grid from a Cate response. A synthetic 全部分类 cell is prepended at position 0, so
 * every category sits one position after its list index. colorPosition is fixed at construction
 * and picks the cell drawn with the highlighted background; -1 highlights the leading cell.
 */
package com.pribezo.meteordog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.Cate;

public class PopGrid_Adapter extends BaseAdapter {

    private Context context;
    private Cate cate;
    private int colorPosition;
    public PopGrid_Adapter(Context context, Cate cate, int colorPosition) {
        this.context = context;
        this.cate = cate;
        this.colorPosition = colorPosition;
    }

    @Override
    public int getCount() {
        //因为头部要加一个全部分类
        return cate.getData().getFilterLists().getCategory().size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the synthetic cell and has no category object; e.g. with three categories,
        // positions 1 to 3 map to indexes 0 to 2.
        if(position==0){
            return null;
        }
        return cate.getData().getFilterLists().getCategory().get(position-1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // Rows are reused through the tag holder, so every bind sets both text and background to
        // overwrite the previous binding.
        if(convertView==null){
            convertView=View.inflate(context, R.layout.pop_category_item,null);
            vh=new ViewHolder();
            vh.category_item_tv= (TextView) convertView.findViewById(R.id.category_item_tv);
            convertView.setTag(vh);
        }else{
            vh= (ViewHolder) convertView.getTag();
        }

        if(position==0){
            vh.category_item_tv.setText("全部分类");
        }else{
            vh.category_item_tv.setText(cate.getData().getFilterLists().getCategory().get(position-1).getName());
        }


        if(colorPosition==position){
            vh.category_item_tv.setBackgroundResource(R.drawable.shape_red_corner_50);
        }else{
            vh.category_item_tv.setBackgroundResource(R.drawable.uncheck_bg);
        }

        // With no selection, position 0 is first given the unchecked background above and then
        // overridden here.
        if(colorPosition==-1){
            if(position==0){
                vh.category_item_tv.setBackgroundResource(R.drawable.shape_red_corner_50);
            }
        }

        return convertView;
    }
    class ViewHolder{
        TextView category_item_tv;
    }
}
