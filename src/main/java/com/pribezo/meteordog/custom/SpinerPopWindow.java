/*
 * Drop-down list anchored below a view, shown as soon as it is constructed and matching that
 * view's width. initpop inflates the list layout, fills it through setAdapter and shows the
 * window. A tapped item's string goes to the caller's OnPopClickItemListener before the window
 * closes. dismiss closes the window and clears its reference, and runs both after a selection and
 * when a touch lands outside.
 */
package com.pribezo.meteordog.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pribezo.meteordog.R;
import com.pribezo.meteordog.adapter.MapSpinnerAdapter;
import com.pribezo.meteordog.baiduAround.OnPopClickItemListener;

import java.util.ArrayList;
import java.util.List;

public class SpinerPopWindow<T> {

	private Context context;

	PopupWindow popLeft;
	List<String> list = new ArrayList<>();
	ListView listView;
	OnPopClickItemListener listenerItem;
	View layoutView;
	private View fatherView;

	public SpinerPopWindow(Context context, View view, OnPopClickItemListener listener) {
		this.context = context;
		listenerItem = listener;
		this.layoutView = view;
		initpop();
	}

	public void initpop() {
		View layoutLeft = LayoutInflater.from(context).inflate(R.layout.pop_menulist, null);
		// getWidth is 0 until the anchor has been laid out, so building this before layout gives a
		// zero-width window.
		int width = layoutView.getWidth();
		int height = WindowManager.LayoutParams.WRAP_CONTENT;
		popLeft = new PopupWindow(layoutLeft, width, height);
		listView = (ListView) layoutLeft.findViewById(R.id.menulist);
		setAdapter();
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the same list the adapter was given, so the reported string is
				// the row that was tapped.
				listenerItem.onClickItem(list.get(position));
				dismiss();
			}
		});
		ColorDrawable cd = new ColorDrawable(context.getResources().getColor(R.color.white));
		popLeft.setBackgroundDrawable(cd);
		popLeft.setAnimationStyle(R.style.PopupAnimation);
		popLeft.update();
		popLeft.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popLeft.setTouchable(true);
		popLeft.setOutsideTouchable(true);
		popLeft.setFocusable(true);
		popLeft.showAsDropDown(layoutView);
		// 点击弹窗外部时关闭弹窗
		popLeft.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_OUTSIDE touches are consumed and close the window; all others return
				// false so the list still handles them.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					dismiss();
					return true;
				}
				return false;
			}
		});
	}

	public void dismiss() {
		if (popLeft != null) {
			popLeft.dismiss();
		}
		// Nulling the reference makes repeated dismiss calls harmless.
		popLeft = null;
	}

	private void setAdapter() {

		// Appends ten strings, "0" to "9", to list.
		for (int i = 0; i < 10; i++) {
			list.add(i + "");
		}
		MapSpinnerAdapter adapter = new MapSpinnerAdapter(context, list);
		listView.setAdapter(adapter);
	}
}
