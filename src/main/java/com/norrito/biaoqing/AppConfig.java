package com.norrito.biaoqing;

/**
 * Where the app finds its server: the stand-in server of stubs/ on 127.0.0.1, port 8089 unless the
 * system property biaoqing.server names another base URL.
 */
public class AppConfig {

    /** Base URL of the expression server, without a trailing slash; tests assign it. */
    public static String serverUrl = System.getProperty("biaoqing.server", "http://127.0.0.1:8089");

    /** Web page of the app, opened when no market app can show it. */
    public static String baiduAppUrl = serverUrl + "/app";
}
