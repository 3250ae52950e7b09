package com.pribezo.meteordog;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pribezo.meteordog";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_360";
  public static final int VERSION_CODE = 23;
  public static final String VERSION_NAME = "2.6.2";
}
