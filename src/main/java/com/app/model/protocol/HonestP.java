package com.app.model.protocol;

/**
 * The current user's trust level, from the verifications passed.
 */
public class HonestP extends BaseProtocol {

    private int honest;

    public int getHonest() {
        return honest;
    }
}
