package com.app.model.protocol;

/**
 * Reply of opening a gift.
 */
public class GiftUnpackP extends BaseProtocol {
}
