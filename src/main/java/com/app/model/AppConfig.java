/*
 * Plain holder of public fields that the application fills before AppContext.init, with no logic
 * of its own. Fields left unset keep the Java defaults: null, 0 or false.
 */
package com.app.model;

import com.app.user.api.BaseRouter;

/**
 * The app's build settings and classes, filled by the application before AppContext.init.
 */
public class AppConfig {

    public String encodedConfig;
    public String channel;
    public String extraParam;
    public String payTypes;
    public String launcherClassName;
    public String appKey;

    public Class<?> serviceClass;
    public Class<?> pushServiceClass;
    public Class<?> receiverClass;
    public Class<?> launcherClass;

    public int iconResId;
    public int splashType;
    public int defaultPage;

    /**
     * AppContext.init copies this into both logging flags.
     */
    public boolean debug;
    public boolean needLogin;

    public BaseRouter router;
}
