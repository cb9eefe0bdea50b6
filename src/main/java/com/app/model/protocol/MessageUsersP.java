package com.app.model.protocol;

import com.app.model.protocol.bean.MessageUserB;

/**
 * One page of conversations, one entry per user.
 */
public class MessageUsersP extends PageP<MessageUserB> {
}
