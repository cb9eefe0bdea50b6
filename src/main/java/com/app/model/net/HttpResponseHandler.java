package com.app.model.net;

import com.app.util.AppLog;

/**
 * Raw reply of an untyped HTTPCaller request, called on the main thread: onSuccess for a 2xx
 * status, onFailure otherwise (status -1 when the server could not be reached).
 */
public abstract class HttpResponseHandler {

    public void onSuccess(int status, Header[] headers, byte[] body) {
    }

    public void onFailure(int status, byte[] body) {
        AppLog.info("Http", "request failed: " + status);
    }
}
