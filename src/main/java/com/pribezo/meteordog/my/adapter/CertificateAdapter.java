/*
 * Shows certificate images in a grid and reports add and delete taps to an optional listener.
 * onBind chooses per entry: the add slot gets a system add icon, no delete mark and an add
 * handler. Any other entry loads its image and gets a delete handler carrying its position.
 * Because holders are recycled, each branch resets the visibility and click listeners that the
 * other branch sets.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.BaseRecyclerViewAdapter;
import com.pribezo.meteordog.my.bean.CertificateImgBean;
import com.pribezo.meteordog.utils.ImageUtils;

import java.util.List;

/**
 * Certificate image grid. An entry whose url is "NULL" is the add slot; a tap on it asks for a new
 * picture. Other entries show their image, from the server when isRequest, else from the local
 * path, with a delete mark that reports the entry's position.
 */
public class CertificateAdapter extends BaseRecyclerViewAdapter<CertificateImgBean> {
    /**
     * Null until setListerner is called; taps are ignored while it is null.
     */
    private OnItemClickListerner listerner;

    public interface OnItemClickListerner {
        void onAddClick();

        void onDeleteClick(int position);
    }

    public CertificateAdapter(Context context, List<CertificateImgBean> datas) {
        super(context, datas);
    }

    public void setListerner(OnItemClickListerner listerner) {
        this.listerner = listerner;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_certificate_adapter, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position) {
        CertificateImgBean bean = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // TextUtils.equals compares by content, and an entry with a null url is not treated as the
        // add slot.
        if (TextUtils.equals("NULL", bean.getUrl())) {
            viewHolder.image.setImageResource(android.R.drawable.ic_input_add);
            viewHolder.delete.setVisibility(View.GONE);
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listerner != null) {
                        listerner.onAddClick();
                    }
                }
            });
        } else {
            // Server entries hold a path joined to a fixed host prefix; locally picked ones are
            // used as given.
            String url = bean.isRequest() ? "https://oss-images.example/" + bean.getUrl() : bean.getUrl();
            ImageUtils.getInatances().imageLoad(mContext, url, viewHolder.image);
            viewHolder.delete.setVisibility(View.VISIBLE);
            // Drops an add handler a recycled holder may still carry, so tapping a shown image
            // does not ask for a new picture.
            viewHolder.image.setOnClickListener(null);
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listerner != null) {
                        listerner.onDeleteClick(position);
                    }
                }
            });
        }
    }

    /**
     * Holds the picture and its delete mark, looked up once per inflated cell.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.certificate_image);
            delete = (ImageView) view.findViewById(R.id.certificate_delete);
        }
    }
}
