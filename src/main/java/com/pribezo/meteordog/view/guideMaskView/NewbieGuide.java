package com.pribezo.meteordog.view.guideMaskView;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Newbie guide: a dark mask over the activity with holes over the highlighted views and a hint
 * layout, one page after another. Start with with(activity), describe a page (addHighLight,
 * setLayoutRes, fullScreen), close it with asPage, then show. Unless alwaysShow is set, a guide
 * with the same label is shown only once per install.
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    static class Page {
        final List<View> highLights = new ArrayList<>();
        int layoutRes;
        boolean fullScreen;
    }

    public static class Builder {
        final Activity activity;
        String label = "";
        boolean alwaysShow;
        OnGuideChangedListener onGuideChangedListener;
        OnPageChangedListener onPageChangedListener;
        final List<Page> pages = new ArrayList<>();
        private Page page = new Page();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
            onGuideChangedListener = listener;
            return this;
        }

        public Builder setOnPageChangedListener(OnPageChangedListener listener) {
            onPageChangedListener = listener;
            return this;
        }

        public Builder addHighLight(View view) {
            page.highLights.add(view);
            return this;
        }

        /**
         * Hint layout drawn over the mask of the current page.
         */
        public Builder setLayoutRes(int layoutRes) {
            page.layoutRes = layoutRes;
            return this;
        }

        /**
         * true: the mask covers the whole window with the status bar; false: only the content.
         */
        public Builder fullScreen(boolean fullScreen) {
            page.fullScreen = fullScreen;
            return this;
        }

        /**
         * Ends the current page; what follows describes the next one.
         */
        public Builder asPage() {
            pages.add(page);
            page = new Page();
            return this;
        }

        public Controller show() {
            if (!page.highLights.isEmpty() || page.layoutRes != 0) {
                asPage();
            }
            Controller controller = new Controller(this);
            controller.show();
            return controller;
        }
    }
}
