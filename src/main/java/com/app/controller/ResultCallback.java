package com.app.controller;

/**
 * Reply of a DataManager request, delivered on the main thread: onResponse for a parsed reply,
 * onResult(null) for a failure. Override onResult, or dataCallback which onResult hands on to.
 */
public abstract class ResultCallback<T> {

	public void onResponse(int status, T data, byte[] body) {
		// status and body are dropped here; override onResponse to use them.
		onResult(data);
	}

	public void onResult(T obj) {
		dataCallback(obj);
	}

	public void dataCallback(T obj) {
	}
}
