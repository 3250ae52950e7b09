/*
 * Text block that shows at most three lines, with a toggle to expand or collapse longer text.
 * setText shows the full content, then either uses a line count the caller already has or measures
 * the count after layout and passes it through the Handler. setLines shows the toggle only above
 * three lines, and setShousuo picks its label and the line limit from isExpand. Clicking the
 * toggle flips isExpand, reapplies the limit with the stored count and tells the listener. The
 * listener also receives each measured count through line, so a caller can pass it back to setText
 * and skip the measurement.
 */
package com.pribezo.meteordog.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.utils.LogUtils;

/**
 * 可展开收起的TextView
 */
public class MyTextExpand extends RelativeLayout implements View.OnClickListener {


    TextView no_ex;
    TextView shousuo;
    private ListenerExpand listener;
    private boolean isExpand;
    private String rootContent;
    private int lines;

    /**
     * Receives the line count measured by the runnable posted in setText, then stores it, reports
     * it and applies the limit.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int line = (Integer) msg.obj;
            lines = line;
            if (listener != null) {
                listener.line(lines);
            }
            setLines(line);


        }
    };

    public MyTextExpand(Context context) {

        super(context);
        initView(context);
    }

    public MyTextExpand(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    /**
     * This constructor also calls initView, so no_ex and shousuo are set before setText.
     */
    public MyTextExpand(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.myexpandtext_layout, null);
        no_ex = (TextView) view.findViewById(R.id.no_ex_tv);
        shousuo = (TextView) view.findViewById(R.id.shousuo_tv);
        shousuo.setOnClickListener(this);
        addView(view);
    }

    public void setText(String content, boolean isExpand, int line) {
        // Lifting the limit first lets getLineCount report the lines of the full text rather than
        // a capped value.
        no_ex.setMaxLines(Integer.MAX_VALUE);
        no_ex.setText(content);
        rootContent = content;
        this.isExpand = isExpand;
        // A non-zero count is used as given. A count of 0 means unknown, and the lines are then
        // counted once the TextView has been laid out.
        if (line != 0) {
            this.lines = line;
            setLines(lines);

        } else
            no_ex.post(new Runnable() {
                @Override
                public void run() {

                    Message msg = Message.obtain();
                    msg.obj = no_ex.getLineCount();
                    handler.sendMessage(msg);
                }
            });


    }

    public void setExpandListener(ListenerExpand listener) {
        this.listener = listener;
    }

    private void setLines(int lines) {
        LogUtils.i("aaa", "shline---" + lines);
        // Example: with 5 lines and isExpand false the toggle shows "展开" and the text is capped at
        // 3 lines; with isExpand true it shows "收起" and there is no cap. Three or fewer lines hide
        // the toggle.
        if (lines > 3) {
            setShousuo();
        } else {
            shousuo.setVisibility(View.GONE);
            no_ex.setMaxLines(3);


        }

    }

    private void setShousuo() {
        shousuo.setVisibility(VISIBLE);
        if (isExpand) {
            LogUtils.i("aaa", "shouqi---");
            no_ex.setMaxLines(Integer.MAX_VALUE);
            shousuo.setText("收起");
        } else {
            shousuo.setText("展开");
            no_ex.setMaxLines(3);
            LogUtils.i("aaa", "zhankai---");

        }

    }


    @Override
    public void onClick(View view) {
        // lines holds the last stored count, so toggling reuses it without measuring again.
        isExpand = !isExpand;
        setLines(lines);
        if (listener != null) {
            listener.expand(isExpand);
        }

    }


    public interface ListenerExpand {
        void expand(boolean isExpand);

        void line(int lines);
    }


}
