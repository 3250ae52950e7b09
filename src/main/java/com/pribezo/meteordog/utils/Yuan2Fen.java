package com.pribezo.meteordog.utils;

/**
 * Fen to the yuan text, as FenAndYuan.fenToYuan.
 */
public class Yuan2Fen {
    public static String getyuan(int fen) {
        return FenAndYuan.fenToYuan(fen);
    }
}
