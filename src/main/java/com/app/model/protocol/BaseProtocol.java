package com.app.model.protocol;

/**
 * Base of every reply: error 0 means success, otherwise error_reason says why.
 */
public class BaseProtocol {

    private int error;
    private String error_reason;

    public int getError() {
        return error;
    }

    public String getError_reason() {
        return error_reason;
    }

    /**
     * The error codes the app acts on.
     */
    public enum Error {
        ErrorNone(0), ErrorFeeGuide(-3), ErrorBindPhone(-4);

        private final int value;

        Error(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
