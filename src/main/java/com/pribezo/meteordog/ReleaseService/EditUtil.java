/*
 * Attaches TextWatchers to EditText fields and provides static helpers that clean up newlines.
 * setEditFilter toggles the two views given to setview according to the text. Empty text or a
 * non-zero integer shows view_ll, with view shown only when the static isselected flag is set.
 * Zero hides both views, and text that is not an integer leaves them unchanged. setlimitCount
 * strips newlines and trims the text by one character whenever its weighted length goes over the
 * limit.
 */
package com.pribezo.meteordog.ReleaseService;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditUtil {
    private CharSequence str;
    View view;
    View view_ll;

    public void setEditFilter(EditText editTextview) {
        editTextview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String str = charSequence.toString().trim();
                // Runs on the old text here and on the new text in afterTextChanged, so the state
                // after the edit wins.
                setvisible(str);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                setvisible(str);
            }
        });

    }

    /**
     * Static, so one flag controls the views of every instance.
     */
    public static boolean isselected;

    public void setlimitCount(final EditText meditText, final int mCount) {
        meditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int newLen = s.length();
                String edit_str = matcher(s.toString());

                if(s.toString().contains("\n")){
                    // setText runs this watcher again on the cleaned text, which then goes through
                    // the length check.
                    meditText.setText(edit_str);
                }else if(setlimit(edit_str.toString(), mCount, meditText)>mCount){
                    // setText runs this watcher again, so a long paste loses one character per
                    // pass until it fits. With mCount 10 and text "abcd中文中" (weight 10), typing
                    // "a" gives 11 and drops it.
                    meditText.setText(edit_str.subSequence(0, edit_str.length() - 1));
                }else{
                    // Moves the cursor to the end of the accepted text.
                    Selection.setSelection(s, newLen);
                }
            }
        });
    }


    /**
     * Uses the opposite weights to setlimit: characters accepted by isChineseChar count 1 and all
     * others count 2. Empty input gives 0.
     */
    private int countChineseChar(CharSequence mString) {

        int mCharNumber = 0;
        if (TextUtils.isEmpty(mString)) {
            return mCharNumber;
        }
        for (int i = 0; i < mString.length(); i++) {
            char mChar = mString.charAt(i);
            if (isChineseChar(mChar)) {
                mCharNumber += 1;
            } else {
                mCharNumber += 2;
            }

        }
        return mCharNumber;

    }

    /**
     * Returns true for any character in the listed blocks, which include CJK punctuation,
     * half/full-width forms and general punctuation as well as ideographs.
     */
    public static boolean isChineseChar(char c) {

        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION) {
            return true;
        }
        return false;

    }

    private int setlimit(String str, int mCount, EditText meditText) {
        int mTextMaxlenght = 0;
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            // Code points 32 to 122 run from space to 'z' and count 1, while anything else,
            // including '{' to '~', counts 2. For example, "ab中" weighs 1+1+2=4.
            if (charAt >= 32 && charAt <= 122) {
                mTextMaxlenght += 1;
            } else {
                mTextMaxlenght += 2;
            }

        }
        return mTextMaxlenght;
    }

    public void setview(View view_ll, View view) {
        this.view = view;
        this.view_ll = view_ll;

    }

    private void setvisible(String str) {
        // Does nothing until setview has supplied both views.
        if (view != null && view_ll != null) {
            if (TextUtils.isEmpty(str)) {
                view_ll.setVisibility(View.VISIBLE);
                if (isselected) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                try {
                    int s_int = Integer.parseInt(str);
                    if (s_int == 0) {
                        view_ll.setVisibility(View.INVISIBLE);
                        view.setVisibility(View.GONE);
                    } else if (isselected) {
                        view_ll.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view_ll.setVisibility(View.VISIBLE);
                        view.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    public static String matcherStr(EditText editText) {
        String content =editText.getText().toString();
        if(!EmptyUtil.isEmpty(content)){
            Pattern p=null;
            Matcher m=null;
            // Each pass turns pairs of newlines into single ones, so "a\n\n\nb" becomes "a\n\nb"
            // and then "a\nb". The result is then trimmed.
            while (content.contains("\n\n")) {
                p = Pattern.compile("\n\n");
                m = p.matcher(content);
                content = m.replaceAll("\n");
            }
            LogUtils.i("---","sss--"+content);
            return  content.trim();
        }else {
            return "";
        }

    }

    public static String matcherNOT(EditText editText) {
        String content =editText.getText().toString();
        if(!EmptyUtil.isEmpty(content)){
            Pattern p=null;
            Matcher m=null;
            // One replaceAll removes every newline and tab, so the loop ends after its first pass.
            while (content.contains("\n") || content.contains("\t")) {
                p = Pattern.compile("\n|\t");
                m = p.matcher(content);
                content = m.replaceAll("");
            }
            LogUtils.i("---","sss--"+content);
            return  content.trim();
        }else {
            return "";
        }

    }
    private String matcher(String content) {
        if(!EmptyUtil.isEmpty(content)){
            Pattern p=null;
            Matcher m=null;
            // Removes every newline, then trims. When EmptyUtil reports the text empty, "" is
            // returned instead.
            while (content.contains("\n")) {
                LogUtils.i("---","sss--"+content);
                p = Pattern.compile("\n");
                m = p.matcher(content);
                content = m.replaceAll("");
            }
            return  content.trim();
        }else {
            return "";
        }

    }


}
