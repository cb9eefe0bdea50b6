/*
 * MessageService subclass registered as AppConfig.serviceClass; onCreate only runs the base.
 */
package com.zennelio.main.yuanfen;

import com.app.service.MessageService;

public class YAService extends MessageService {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
