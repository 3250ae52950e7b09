package com.pribezo.meteordog.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.limxing.library.AlertView;
import com.limxing.library.OnConfirmeListener;
import com.pribezo.meteordog.R;
import com.pribezo.meteordog.my.responseBean.UBean;
import com.pribezo.meteordog.sellServiceModule.activity.ServiceDetailsActivity;
import com.pribezo.meteordog.stroage.impl.TokenCache;
import com.pribezo.meteordog.stroage.impl.UMCache;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * Helpers shared by the screens: sign-in state, device facts, checks of typed values, dates,
 * coloured text, keyboard and clipboard.
 */
public class Utils {

    // ---- sign-in ----

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(TokenCache.getLoginCache(context).getToken());
    }

    public static void saveToken(Context context, String token) {
        TokenCache cache = TokenCache.getLoginCache(context);
        cache.setToken(token);
        cache.save();
        SystemContant.TOKEN = token;
    }

    /**
     * Keeps the chat account (user name and password) for the next automatic chat login, and
     * sets the chat user name as the push alias.
     */
    public static void saveUBean(Context context, String userName, String password) {
        UBean bean = new UBean();
        bean.setEb_u(userName);
        bean.setEb_p(password);
        UMCache cache = UMCache.getLoginCache(context);
        cache.setToken(bean);
        cache.save();
        JpushAliasUtil.getJpushAliasUtil().setJpushAlias(context, userName);
    }

    public static boolean isHaveClient(Activity activity, UMShareAPI shareAPI, SHARE_MEDIA media) {
        return shareAPI.isInstall(activity, media);
    }

    // ---- device ----

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The device id, or "" where the system does not give it out.
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm.getDeviceId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Logs the MD5 of the app's signing certificate (what the sign-in and share platforms ask for).
     */
    public static void getSingInfo(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null && signatures.length > 0) {
                byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", b & 0xff));
                }
                LogUtils.i("sign", sb.toString());
            }
        } catch (Exception e) {
            LogUtils.e("sign", String.valueOf(e));
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // ---- checks ----

    /**
     * A mainland mobile number: 11 digits starting with 1 and then 3 to 9.
     */
    public static boolean isMobile(String number) {
        return number != null && number.matches("^1[3-9]\\d{9}$");
    }

    /**
     * A real name: 2 to 20 Chinese characters, "·" allowed between the parts.
     */
    public static boolean isLegalName(String name) {
        return name != null && name.matches("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$") && name.length() >= 2 && name.length() <= 20;
    }

    /**
     * A bank card number: 12 to 19 digits whose last digit is the Luhn check digit.
     */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int digit = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * True when the text holds an emoji (a character outside the Basic Multilingual Plane, or one
     * of the symbol blocks emoji use); the callers then remove it.
     */
    public static boolean containsEmoji(String text) {
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2B00 && cp <= 0x2BFF)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * True when the birthday ("yyyy-MM-dd") is not later than today.
     */
    public static boolean chargeBirthday(String birthday) {
        return formatData(birthday) <= System.currentTimeMillis();
    }

    /**
     * Full years from the birthday ("yyyy-MM-dd") to today.
     */
    public static int getAge(String birthday) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(formatData(birthday));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    // ---- dates and prices ----

    public static String formatData(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd" to milliseconds at the start of that day; 0 when it does not parse.
     */
    public static long formatData(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String formatDataWithHour(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    public static String formatDatamonth(long millis) {
        return new SimpleDateFormat("MM-dd").format(new Date(millis));
    }

    public static String timeTranslate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /**
     * The unit shown after "元/"; an absent unit shows nothing.
     */
    public static String getPriceType(String name) {
        return name == null ? "" : name;
    }

    /**
     * A free ("公益") price shows green, a paid one orange.
     */
    public static void setPriceTextViewColor(Context context, TextView textView, boolean isFree) {
        textView.setTextColor(context.getResources().getColor(isFree ? R.color.free_green : R.color.text_price_orange));
    }

    // ---- coloured text: the characters from start to end get the colour ----

    public static void setDiffColor(String text, TextView textView, int start, int end, int colorRes) {
        setSpanTextColor(textView.getContext(), text, textView, start, end, colorRes);
    }

    public static void settextcolor(Context context, String text, TextView textView, int start, int end, int colorRes) {
        setSpanTextColor(context, text, textView, start, end, colorRes);
    }

    public static void settextcolorDetail(Context context, String text, TextView textView, int start, int end, int colorRes) {
        setSpanTextColor(context, text, textView, start, end, colorRes);
    }

    public static void setSpanTextColor(Context context, String text, TextView textView, int start, int end, int colorRes) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * Clears the owner's avatar, nickname, sex icon and score on a recycled row whose item has no
     * user, so the row does not keep showing, or opening, the previous owner; taps are the row's
     * other views bound to that owner, whose click listeners are taken off.
     */
    public static void clearUserViews(ImageView headPhoto, TextView nickName, View sexIcon, TextView score, View... taps) {
        for (View tap : taps) {
            tap.setOnClickListener(null);
        }
        Glide.clear(headPhoto);
        headPhoto.setImageDrawable(null);
        headPhoto.setOnClickListener(null);
        nickName.setText("");
        sexIcon.setVisibility(View.GONE);
        score.setText("");
    }

    /**
     * Opens the detail of a service or demand (type "service" or "demand").
     */
    public static void skipToDetail(Context context, String type, String id) {
        Intent intent = new Intent(context, ServiceDetailsActivity.class);
        intent.putExtra("activityType", type);
        intent.putExtra("service".equals(type) ? "serviceId" : "demandId", id);
        context.startActivity(intent);
    }

    // ---- input ----

    /**
     * Lets the input take at most digits places after the decimal point.
     */
    public static void setPoint(EditText editText, final int digits) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                int dot = result.indexOf('.');
                if (dot >= 0 && result.length() - dot - 1 > digits) {
                    return "";
                }
                return null;
            }
        }});
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showKeyBord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String pasteText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? "" : String.valueOf(clip.getItemAt(0).getText());
    }

    /**
     * A date picker (the last hundred years) set to the birthday ("yyyy-MM-dd") when there is one.
     */
    public static void showAlertDialog(Context context, String birthday, OnConfirmeListener listener) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        AlertView alertView = new AlertView("请选择日期", context, year - 100, year, listener);
        alertView.show();
        if (!TextUtils.isEmpty(birthday)) {
            try {
                String[] parts = birthday.split("-");
                alertView.scrollYear(Integer.parseInt(parts[0]) - year + 100);
                alertView.scrollMouth(Integer.parseInt(parts[1]) - 1);
                alertView.scrollDay(Integer.parseInt(parts[2]) - 1);
            } catch (RuntimeException e) {
            }
        }
    }

    /**
     * A black-on-white QR code of the text, size by size pixels.
     */
    public static Bitmap createQRCode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
