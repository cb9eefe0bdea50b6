package com.app.model.protocol;

/**
 * What the current user may do.
 */
public class AbilitiesB extends BaseProtocol {
}
