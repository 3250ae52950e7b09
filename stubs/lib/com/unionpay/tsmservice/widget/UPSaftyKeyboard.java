// Stand-in for the UnionPay TSM service safety keyboard (com.unionpay.tsmservice.widget), which no
// package registry here serves. It holds only what the first commit's UPSaftyKeyboard$1 (a
// Handler.Callback that passes show, hide and editor-change messages on) reads and calls. It has
// no anonymous or lambda class, whose compiled name UPSaftyKeyboard$1 would clash with that file.
package com.unionpay.tsmservice.widget;

public class UPSaftyKeyboard {

    public interface OnShowListener {
        void onShow();
    }

    public interface OnHideListener {
        void onHide();
    }

    public interface OnEditorChangeListener {
        void onEditorChanged(int editor);
    }

    OnShowListener onShowListener;
    OnHideListener onHideListener;
    OnEditorChangeListener onEditorChangeListener;
    int currentEditor;

    /** Called once the keyboard is hidden; the stand-in holds nothing that needs releasing. */
    static void access$14800(UPSaftyKeyboard keyboard) {
    }
}
