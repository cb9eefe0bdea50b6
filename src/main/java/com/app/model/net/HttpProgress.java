package com.app.model.net;

/**
 * Upload progress listener of HTTPCaller.postFile; told the bytes sent so far of the whole body.
 */
public interface HttpProgress {

    void onProgress(long sent, long total);
}
