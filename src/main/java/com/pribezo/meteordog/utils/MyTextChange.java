/*
 * Watches one input and strips a just-typed emoji from its end.
 */
package com.pribezo.meteordog.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Refuses emoji in the input: a typed emoji (the last two chars) is removed with a toast.
 */
public class MyTextChange implements TextWatcher {
    private final EditText editText;

    public MyTextChange(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Acts only when the cursor is past position 1 and the whole text contains emoji. It cuts
        // the last two chars from the end of the text wherever the cursor is, and the delete calls
        // this method again.
        if (editText.getSelectionStart() - 1 > 0 && Utils.containsEmoji(s.toString())) {
            s.delete(s.length() - 2, s.length());
            Toast.makeText(editText.getContext(), "不支持输入表情符号", Toast.LENGTH_SHORT).show();
        }
    }
}
