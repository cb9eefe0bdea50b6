package com.app.model.protocol;

/**
 * A gift.
 */
public class GiftNormalP extends BaseProtocol {
}
