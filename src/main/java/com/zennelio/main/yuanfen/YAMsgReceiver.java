/*
 * Subclasses MsgReceiver unchanged; registered as AppConfig.receiverClass.
 */
package com.zennelio.main.yuanfen;

import com.app.msg.MsgReceiver;

public class YAMsgReceiver extends MsgReceiver {
}
