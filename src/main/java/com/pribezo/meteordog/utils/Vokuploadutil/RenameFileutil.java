/*
 * Builds a file name by passing the app token, the current time in milliseconds and a random int
 * to MD5AndBase64Util.md5, so repeated calls give different names.
 */
package com.pribezo.meteordog.utils.Vokuploadutil;

import com.pribezo.meteordog.utils.MD5AndBase64Util;
import com.pribezo.meteordog.utils.SystemContant;

import java.util.Random;

public class RenameFileutil {
    public static String  filename(){
       return MD5AndBase64Util.md5(SystemContant.TOKEN + System.currentTimeMillis() + new Random().nextInt());
    }
}
