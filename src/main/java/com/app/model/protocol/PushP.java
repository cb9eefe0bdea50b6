package com.app.model.protocol;

/**
 * A pending push message.
 */
public class PushP extends BaseProtocol {
}
