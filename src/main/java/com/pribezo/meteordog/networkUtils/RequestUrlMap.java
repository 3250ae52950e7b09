package com.pribezo.meteordog.networkUtils;

/**
 * Addresses of the app's back end. The server address is a setting: the Java system property
 * "meteordog.server" (default http://127.0.0.1:8080/); the host of the web pages (register,
 * agreement) is "meteordog.web" and defaults to the server address. Both end with "/".
 */
public class RequestUrlMap {
    public static String SERVICE_IP = System.getProperty("meteordog.server", "http://127.0.0.1:8080/");
    public static String TEST_HOST = System.getProperty("meteordog.web", SERVICE_IP);
    /**
     * Connect and read timeout in seconds.
     */
    public static final int TIMEOUT = 30;
}
