/*
 * Receives the push SDK's callbacks and hands their data to PushMsgManager. Transmitted payloads
 * go onto its queue for the worker thread, and a non-empty client id is cached there and sent to
 * listeners. Each received message is acknowledged back to the push service, while online-state
 * and command-result callbacks are only logged.
 */
package com.app.msg;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.app.util.AppLog;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class MsgReceiver extends GTIntentService {

	/**
	 * Static, so the count spans every instance of this service within one process; it counts only
	 * payloads equal to the fixed test text below.
	 */
	private static int messageCount = 0;

	@Override
	public void onReceiveServicePid(Context context, int pid) {
		 Log.d("GTIntentService", "onReceiveServicePid -> " + pid);
	}

	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
		String appid = msg.getAppid();
		String taskid = msg.getTaskId();
		String messageid = msg.getMessageId();
		byte[] payload = msg.getPayload();
		String pkg = msg.getPkgName();
		String cid = msg.getClientId();

		// 第三方回执调用接口
		boolean result = PushManager.getInstance().sendFeedbackMessage(context,
				taskid, messageid, 90001);
		// Only the logging of the acknowledgement result and the message ids depends on the debug
		// flag; the acknowledgement itself is sent either way.
		if(AppLog.DEBUG){
		AppLog.debug("GTIntentService", "call sendFeedbackMessage = "
				+ (result ? "success" : "failed"));

		AppLog.debug("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid
				+ "\ntaskid = " + taskid + "\nmessageid = " + messageid
				+ "\npkg = " + pkg + "\ncid = " + cid);}

		if (payload == null) {
			Log.e("GTIntentService", "receiver payload = null");
		} else {
			// 解析透传消息
			PushMsgManager.getInstance().onRawMessage(payload);
			// The raw bytes were queued before this decode, so the string serves only logging and
			// the comparison below; it uses the platform default charset.
			String data = new String(payload);

			AppLog.debug("GTIntentService", "receiver payload = " + data);

			if (data.equals("收到一条透传测试消息")) {
				new StringBuilder(String.valueOf(data)).append("-")
						.append(MsgReceiver.messageCount).toString();

				MsgReceiver.messageCount++;
			}
		}
		Log.d("GTIntentService",
				"----------------------------------------------------------------------------------------------");
	}

	@Override
	public void onReceiveClientId(Context context, String clientid) {
		if (AppLog.DEBUG) {
			AppLog.debug("MsgReceiver..........", "clientid");
		}
		// An empty or null id is dropped so it cannot overwrite the id PushMsgManager keeps for
		// listeners added later.
		if (!TextUtils.isEmpty(clientid)) {
			PushMsgManager.getInstance().dispatchClientId(clientid);
		}
	}

	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
		AppLog.debug("GTIntentService", "onReceiveOnlineState -> " + (online ? "online" : "offline"));
	}

	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
		AppLog.debug("GTIntentService", "onReceiveCommandResult -> " + cmdMessage);

		int action = cmdMessage.getAction();

		// The action code decides which command-message subtype the result is cast to and logged
		// as; other actions get only the log line above.
		if (action == 10009) {
			logSetTagResult((SetTagCmdMessage) cmdMessage);
		} else if (action == 10006) {
			logFeedbackResult((FeedbackCmdMessage) cmdMessage);
		}
	}

	private void logSetTagResult(SetTagCmdMessage setTagCmdMsg) {
		String sn = setTagCmdMsg.getSn();
		String code = setTagCmdMsg.getCode();

		String text = "设置标签失败, 未知异常";
		// Integer.valueOf throws NumberFormatException for a null or non-numeric code, and that
		// exception leaves this callback; codes with no case keep the default failure text.
		switch (Integer.valueOf(code)) {
		case 0:
			text = "设置标签成功";
			break;

		case 20001:
			text = "设置标签失败, tag数量过大, 最大不能超过200个";
			break;

		case 20002:
			text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
			break;

		case 20003:
			text = "设置标签失败, 标签重复";
			break;

		case 20004:
			text = "设置标签失败, 服务未初始化成功";
			break;

		case 20005:
			text = "设置标签失败, 未知异常";
			break;

		case 20006:
			text = "设置标签失败, tag 为空";
			break;

		case 20008:
			text = "还未登陆成功";
			break;

		case 20009:
			text = "该应用已经在黑名单中,请联系售后支持!";
			break;

		case 20010:
			text = "已存 tag 超过限制";
			break;

		default:
			break;
		}

		Log.d("GTIntentService", "settag result sn = " + sn + ", code = " + code + ", text = "
				+ text);
	}

	/**
	 * Logs every field of the feedback command result in one debug entry.
	 */
	private void logFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
		String appid = feedbackCmdMsg.getAppid();
		String taskid = feedbackCmdMsg.getTaskId();
		String actionid = feedbackCmdMsg.getActionId();
		String result = feedbackCmdMsg.getResult();
		long timestamp = feedbackCmdMsg.getTimeStamp();
		String cid = feedbackCmdMsg.getClientId();

		AppLog.debug("GTIntentService", "onReceiveCommandResult -> " + "appid = " + appid
				+ "\ntaskid = " + taskid + "\nactionid = " + actionid
				+ "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = "
				+ timestamp);
	}
}
