package com.pribezo.meteordog;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Permission name strings for this application package, kept as compile-time constants.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.pribezo.meteordog.permission.JPUSH_MESSAGE";
    }
}
