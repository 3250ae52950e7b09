/*
 * Shows a list of bank cards in a RecyclerView in one of two modes fixed at construction: a
 * management mode where each row has an unbind button, and a select mode where each row has a
 * radio button and the card whose id equals selectedId is checked. Both modes show the bank icon,
 * bank name and a masked card number. Taps go to the OnItemClickListener set through
 * setOnItemClickListener. Selections are reported straight away, while unbinding first opens a
 * confirmation dialog and is reported only if the user confirms. Row positions travel to the click
 * handlers as view tags.
 */
package com.pribezo.meteordog.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.bean.BankListBean;
import com.pribezo.meteordog.dialog.CustomDialog;
import com.pribezo.meteordog.my.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * The adapter itself is the click listener for every unbind button, so onClick tells rows apart
 * only by the Integer position stored in the button's tag.
 */
public class BankCardAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<BankListBean.DataBean> list;
    private Context context;
    /**
     * True selects radio-button mode. It is unboxed on every bind, so it must not be null.
     */
    private Boolean isSelect;
    /**
     * Id of the checked card in select mode, replaced when a row or radio button is tapped. It is
     * compared with equals on every bind in that mode, so it must not be null there.
     */
    private String selectedId;
    /**
     * Overwritten on every bind, so it refers to whichever holder was bound last.
     */
    private ViewHolder vh;

    public BankCardAdapter(List<BankListBean.DataBean> list, Context context, Boolean isSelect, String selectedId) {
        this.list = list;
        this.context = context;
        this.isSelect = isSelect;
        this.selectedId=selectedId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout parameters are not resolved
        // against the RecyclerView.
        View v = View.inflate(context, R.layout.bankcard_item_layout, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        vh = (ViewHolder) holder;
        // Management mode shows the unbind button and hides the radio button, and stores the
        // position so onClick can find the card.
        if (!isSelect) {
            vh.btn_unbind.setVisibility(View.VISIBLE);
            vh.btn_unbind.setTag(position);
            vh.rb.setVisibility(View.GONE);
            vh.btn_unbind.setOnClickListener(this);
        } else {
            // The checked state is set on every bind because holders are recycled; without the
            // else branch a reused row could keep a stale check.
            if(selectedId.equals(list.get(position).getId())){
                vh.rb.setChecked(true);
            }else{
                vh.rb.setChecked(false);
            }
            vh.btn_unbind.setVisibility(View.GONE);
            vh.rb.setVisibility(View.VISIBLE);
            vh.rb.setTag(position);
            vh.itemView.setTag(position);
            // A tap anywhere on the row records this card as selected and redraws all rows so that
            // only the matching radio button stays checked. The listener gets the position from
            // the row's tag and is not null-checked here, so it must be set before any tap in
            // select mode.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vh.rb.setChecked(true);
                    selectedId=list.get(position).getId();
                    notifyDataSetChanged();
                    mOnItemClickListener.onSelectedClick(v,(Integer)v.getTag());
                }
            });
            // A tap on the radio button does the same as a row tap, relying on the button's own
            // click to check it.
            vh.rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedId=list.get(position).getId();
                    notifyDataSetChanged();
                    mOnItemClickListener.onSelectedClick(v,(Integer)v.getTag());
                }
            });
        }

        vh.card_icon.setImageURI(list.get(position).getBankico());
        vh.card_name.setText(list.get(position).getOpeningBank());
        // Keeps the first four and last four characters with eleven asterisks between them, so
        // "6222020200001234" becomes "6222***********1234". An account number shorter than four
        // characters makes substring throw.
        vh.card_num.setText(list.get(position).getAccountNo().substring(0, 4)
                + "***********" + list.get(position).getAccountNo().substring(list.get(position).getAccountNo().length() - 4
                , list.get(position).getAccountNo().length()));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Handles taps on unbind buttons. Nothing happens unless a listener is set; otherwise a
     * full-screen confirmation dialog names the bank and the masked number of the tapped card.
     */
    @Override
    public void onClick(final View v) {
        if (mOnItemClickListener != null) {

            final CustomDialog customDialog = ViewUtils.showCommonDialog(R.layout.layout_wish_price_surel_layout, context);
            TextView title = (TextView) customDialog.findViewById(R.id.dialog_title);
            TextView message = (TextView) customDialog.findViewById(R.id.tv_wish_result);
            TextView yes = (TextView) customDialog.findViewById(R.id.tv_sure);
            TextView no = (TextView) customDialog.findViewById(R.id.tv_cancel);
            customDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            title.setText("温馨提示");
            // masked number of the clicked card, not of the last bound row
            String accountNo = list.get((int)v.getTag()).getAccountNo();
            String cardNum = accountNo.substring(0, 4) + "***********" + accountNo.substring(accountNo.length() - 4);
            message.setText("确认解绑" + list.get((int)v.getTag()).getOpeningBank() + "(" + cardNum + ")"
                    + "银行卡吗？");
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    // v is the unbind button captured from the outer call, so its tag still gives
                    // the row position that was tapped.
                    mOnItemClickListener.onUnbindClick(v, (Integer) v.getTag());
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                }
            });

        }
    }

    /**
     * In both callbacks, the int argument is the row position read from the tapped view's tag.
     */
    public interface OnItemClickListener {

        public void onSelectedClick(View view, int id);
        public void onUnbindClick(View view, int id);
    }
    /**
     * Looks up the row's child views once so that each bind does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView card_icon;
        private TextView btn_unbind;
        private TextView card_name;
        private TextView card_num;
        private RadioButton rb;

        public ViewHolder(View itemView) {
            super(itemView);
            card_icon = (SimpleDraweeView) itemView.findViewById(R.id.card_icon);
            card_name = (TextView) itemView.findViewById(R.id.card_name);
            card_num = (TextView) itemView.findViewById(R.id.card_num);
            btn_unbind = (TextView) itemView.findViewById(R.id.btn_unbind);
            rb = (RadioButton) itemView.findViewById(R.id.radioButton);
        }

        public SimpleDraweeView getCard_icon() {
            return card_icon;
        }

        public TextView getBtn_unbind() {
            return btn_unbind;
        }

        public TextView getCard_name() {
            return card_name;
        }

        public TextView getCard_num() {
            return card_num;
        }

        public RadioButton getRb() {
            return rb;
        }
    }


    // 点击事件监听
    private OnItemClickListener mOnItemClickListener = null;

    //setter for mOnItemClickListener
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
