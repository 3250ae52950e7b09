package com.pribezo.meteordog.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money conversions between fen (what the server keeps) and yuan (what the user reads and
 * types), exact with BigDecimal. fenToYuan drops trailing zeros: 1200 gives "12", 1250 "12.5",
 * 0 "0". yuanToFen rounds to whole fen: "12.5" gives "1250".
 */
public class FenAndYuan {
    public static String fenToYuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    public static String fenToYuan(Long fen) {
        return fenToYuan(fen.longValue());
    }

    public static String fenToYuan(Integer fen) {
        return fenToYuan(fen.longValue());
    }

    /**
     * An amount the server sent as text; an empty one gives "".
     */
    public static String fenToYuan(String fen) {
        if (fen == null || fen.trim().isEmpty()) {
            return "";
        }
        return new BigDecimal(fen.trim()).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    public static String yuanToFen(String yuan) {
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    public static String yuanToFen(double yuan) {
        return yuanToFen(String.valueOf(yuan));
    }

    public static String yuanToFen(Double yuan) {
        return yuanToFen(yuan.doubleValue());
    }

    public static String yuanToFen(int yuan) {
        return yuanToFen(String.valueOf(yuan));
    }
}
