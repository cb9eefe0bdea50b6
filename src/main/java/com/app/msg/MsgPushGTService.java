package com.app.msg;

import com.igexin.sdk.PushService;

/**
 * The push client's service; the app names its subclass as AppConfig.pushServiceClass.
 */
public class MsgPushGTService extends PushService {
}
