/*
 * Builds the app-wide AppConfig when the process starts. It combines values copied from
 * AppSettings with this app's own classes: the message service, push service, receiver,
 * SplashActivity as launcher, and an AppRouter. It then hands the finished config to
 * AppContext.init together with the application context.
 */
package com.zennelio.main.yuanfen;

import android.app.Application;

import com.app.model.AppConfig;
import com.app.model.AppContext;
import com.zennelio.main.R;
import com.zennelio.main.SplashActivity;

public class YFApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AppConfig appConfig = new AppConfig();
        appConfig.encodedConfig = AppSettings.encodedConfig;
        appConfig.channel = AppSettings.channel;
        appConfig.extraParam = AppSettings.extraParam;
        appConfig.payTypes = AppSettings.payTypes;

        appConfig.serviceClass = YAService.class;
        appConfig.pushServiceClass = YAPushService.class;
        appConfig.receiverClass = YAMsgReceiver.class;
        appConfig.iconResId = R.drawable.ic_launcher;
        // The launcher is given both as a class name string and as the class object.
        appConfig.launcherClassName = SplashActivity.class.getName();
        appConfig.launcherClass = SplashActivity.class;

        appConfig.debug = AppSettings.isDebug;
        appConfig.appKey = AppSettings.appKey;
        appConfig.splashType = AppSettings.splashType;
        appConfig.defaultPage = AppSettings.defaultPage;
        appConfig.needLogin = AppSettings.needLogin;
        // One AppRouter instance is created here and held by the config for all navigation
        // requests.
        appConfig.router = new AppRouter();

        AppContext.getInstance().init(getApplicationContext(), appConfig);
    }
}
