/*
 * Filters keystrokes and pastes into an amount field so that only digits and a dot are accepted. A
 * leading 0 or dot is rejected, and at most two digits may follow the dot. An edit is also refused
 * when the integer part of the resulting text would exceed 9,999,999. filter returns "" to drop
 * the inserted text, returns dest.subSequence(dstart, dend) to keep the replaced range as it was,
 * or returns the source to accept it.
 */
package com.pribezo.meteordog.ReleaseService;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.pribezo.meteordog.utils.EmptyUtil;
import com.pribezo.meteordog.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description :金额输入 过滤
 **/
public class CashierInputFilter implements InputFilter {
    /**
     * Matches a string made only of digits and dots, including the empty string, and is tested
     * against the whole source with matches().
     */
    Pattern mPattern;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    /**
     * Maximum number of digits allowed after the decimal point.
     */
    private static final int POINTER_LENGTH = 2;
    /**
     * 最大值
     */
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    public CashierInputFilter() {
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    /**
     * @param source 新输入的字符串
     * @param start  新输入的字符串起始下标，一般为0
     * @param end    新输入的字符串终点下标，一般为source长度
     * @param dest   输入之前文本框内容
     * @param dstart 原内容中被替换部分的起始坐标
     * @param dend   原内容中被替换部分的终点坐标
     * @return 输入内容
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // Starts at 1 so that an edit which skips parsing below still passes the upper-limit
        // check.
        double sumText = 1;
        LogUtils.i("---", "sourceText--"+sourceText+"--destText---"+destText);
        /* 验证删除等按键 */
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source is a deletion, and returning "" lets the removal of the replaced
            // range go through.
            return "";
        }

        Matcher matcher = mPattern.matcher(source);
        // 已经输入小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText)) { // 只能输入一个小数点
                    return "";
                }else{
                    // 验证小数点精度，保证小数点后只能输入两位
                    int index = destText.indexOf(POINTER);
                    // Distance from the dot to the cursor. For "12.5" with the cursor at the end,
                    // dend=4 and index=2, giving 2, so "12.56" is allowed. A further digit gives
                    // 5-2=3 and is refused; typing before the dot gives a value of 0 or less.
                    int length = dend - index;
                    if (length > POINTER_LENGTH) {
                        // For a plain insertion, dstart equals dend, so this span is empty and
                        // nothing is inserted.
                        return dest.subSequence(dstart, dend);
                    }
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if ((POINTER.equals(sourceText) || ZERO.equals(sourceText)) && TextUtils
                        .isEmpty(destText)) { // 第一个不能输入小数点和0
                    LogUtils.i("---", "point--");
                    return "";
                }
            }
        }
        //运算出将来输入框存在的数值。
        String s = sourceText;
        // If the source is just ".", s becomes empty, parsing is skipped and sumText stays 1.
        if(s.substring(s.length()-1).equals(".")){
            s=s.substring(0,s.length()-1);
        }
        if(destText.length()>0){
         if(destText.substring(destText.length()-1).equals(".")){
             destText=destText.substring(0,destText.length()-1);
         }else{
           if(destText.contains(".")){
               int index = destText.indexOf(".");
                destText=destText.substring(0,index);
           }

         }
       }
        if(!EmptyUtil.isEmpty(s)){
            // Builds the text as it would read after the edit. For dest "123" with "4" inserted at
            // 3, the result is "1234", and floor drops any fraction.
            String future = dest.toString().substring(0, dstart) + sourceText + dest.toString().substring(dend);
            try {
                sumText = Math.floor(Double.parseDouble(future));
            } catch (NumberFormatException e) {
                // An edit whose result cannot be parsed as a number is dropped.
                return "";
            }
        }


        // The limit is 10^7-1 = 9999999. Typing "1" after "9999999" gives 99999991, which is over
        // the limit, so the edit is refused.
        if (sumText > Math.pow(10, 7) - 1) {
            return dest.subSequence(dstart, dend);
        } else {
            // 不能超过最大值
            return sourceText;
        }
    }
}
