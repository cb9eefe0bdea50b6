package com.app.controller;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.app.model.AppContext;
import com.app.user.api.UserRemoteRepository;

/**
 * Static entry to the app's data: the one DataManager (UserRemoteRepository) under each name the
 * screens use, the session and the file downloader.
 */
public class ApiManager {

	/**
	 * All three getters return the same UserRemoteRepository instance; only the name differs.
	 */
	public static DataManager getInstance() {
		return UserRemoteRepository.getInstance();
	}

	public static DataManager getDataManager() {
		return UserRemoteRepository.getInstance();
	}

	public static DataManager getUserRepository() {
		return UserRemoteRepository.getInstance();
	}

	public static SessionManager getSessionManager() {
		return SessionManager.getInstance();
	}

	public static Downloader getDownloader() {
		// A new Downloader is made on each call; it holds no state of its own.
		return new Downloader();
	}

	/**
	 * Hands a file link (an ad's download) to the system download manager.
	 */
	public static class Downloader {

		public void download(String url) {
			// Uses the app context, so a download can start with no activity open.
			Context ctx = AppContext.getInstance().getContext();
			DownloadManager dm = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			// The notification shows while the download runs and stays after it completes.
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			dm.enqueue(request);
		}
	}
}
