/*
 * Subclasses MsgPushGTService unchanged; registered as AppConfig.pushServiceClass.
 */
package com.zennelio.main.yuanfen;

import com.app.msg.MsgPushGTService;

public class YAPushService extends MsgPushGTService {
}
