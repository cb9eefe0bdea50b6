/*
 * Loads the url passed as the activity's parameter into a WebView with JavaScript on. Page
 * progress drives a progress bar, and the page's title becomes the screen title. Back steps
 * through the page history before the activity's own back handling runs.
 */
package com.zennelio.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.app.activity.YFBaseActivity;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * 网页：打开路由传来的网址（param），显示加载进度，标题取网页的标题
 */
public class WebActivity extends YFBaseActivity
{
	private WebView webView;
	private ProgressBar progressBar;

	@Override
	protected void onInit(Bundle savedInstanceState)
	{
		super.onInit(savedInstanceState);
		webView = (WebView) findViewById(R.id.cwebview_main);
		progressBar = (ProgressBar) findViewById(R.id.pgb_web_loading);
		webView.getSettings().setJavaScriptEnabled(true);
		// Links open in this page, not in the browser.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient()
		{
			@Override
			public void onProgressChanged(WebView view, int newProgress)
			{
				progressBar.setProgress(newProgress);
				// The bar hides only at 100. For example, 60 shows it filled to 60, and 100
				// removes it.
				progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onReceivedTitle(WebView view, String title)
			{
				setTitleText(title);
			}
		});
		// BaseRouter.openActivity(Class, String) hands the url over already made absolute.
		webView.loadUrl((String) getParam());
	}

	@Override
	protected BaseWidget createWidget()
	{
		// No BaseWidget is used, because onInit builds the whole screen.
		return null;
	}

	/**
	 * Back goes to the previous page first.
	 */
	@Override
	public boolean handleKeyDown(int keyCode, KeyEvent event)
	{
		// With no page history left, Back falls through to the superclass handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())
		{
			webView.goBack();
			return true;
		}
		return super.handleKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy()
	{
		webView.destroy();
		super.onDestroy();
	}
}
