package com.app.model.protocol;

/**
 * Reply of sending a message.
 */
public class SendMessageP extends BaseProtocol {
}
