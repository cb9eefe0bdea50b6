package com.app.model.protocol;

import com.app.model.protocol.bean.MessageB;

/**
 * One page of the messages of a conversation.
 */
public class MessageP extends PageP<MessageB> {
}
