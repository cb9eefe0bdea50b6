/*
 * Static defaults that YFApplication copies into AppConfig at startup. Values changed after that
 * copy do not reach the config, and YFApplication never copies articlePath or defaultTabIndex.
 */
package com.zennelio.main.yuanfen;

public class AppSettings {

    public static boolean isDebug = false;
    public static String channel = "zennelio";
    public static String extraParam = "";
    public static String encodedConfig = "aHR0cHM6Ly9hcGkua3VhaWxpYW5haS5jYw==";
    public static String appKey = "YOUR_APP_KEY";
    public static String articlePath = "wap/articles";
    public static String payTypes = "alipay,weixin,weixin_h5,alipay_acquire";
    public static int splashType = 3;
    public static int defaultPage = -1;
    public static int defaultTabIndex = -1;
    public static boolean needLogin = false;
}
