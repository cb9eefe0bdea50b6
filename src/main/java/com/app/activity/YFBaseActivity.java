package com.app.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.controller.SessionManager;
import com.app.model.form.BaseModel;
import com.app.ui.BaseActivity;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of the app's screens. onCreate sets the layout named after the class (XxxActivity uses
 * activity_xxx), then runs onInit, initData, onCreateActivity, createWidget, onCreateContent,
 * the title bar (showBackTitleBar, or hideTitleBar for a screen hosted in another) and
 * initActions. The layout holds the title bar of title_top; the network error page is added
 * under it.
 */
public abstract class YFBaseActivity extends BaseActivity implements BaseView
{
	/**
	 * The buttons of the main screen's tab bar (layout main_tab_bar, in MainActivity's layout and the
	 * tab screens') in tabIndex order: 0 home, 1 search, 2 messages, 3 me.
	 */
	public static final int[] TAB_BUTTONS = { R.id.btn_main_tab_yuanfen, R.id.btn_main_tab_search,
			R.id.btn_main_tab_message, R.id.btn_main_tab_me };

	/**
	 * The widget that createWidget returns sits at index 0. Widgets added with addWidget follow in
	 * the order they were added.
	 */
	private final List<BaseWidget> widgets = new ArrayList<BaseWidget>();
	private View titleBar;
	private Button leftButton;
	private TextView titleText;
	private Button rightButton;
	private View networkErrorView;
	/**
	 * This starts as true, so the first broadcast that finds the network up does not count as a
	 * restore.
	 */
	private boolean networkUp = true;

	private final BroadcastReceiver networkReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Only a change from down to up calls onNetworkRestored. Repeated broadcasts while the
			// network stays up do not.
			boolean up = isNetworkConnected();
			if (up && !networkUp)
			{
				onNetworkRestored();
			}
			networkUp = up;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Example: PhotoActivity gives "Photo", so the layout is activity_photo. A class with no
		// such layout gets no content view, and every title bar view is then null.
		String name = getClass().getSimpleName();
		if (name.endsWith("Activity"))
		{
			name = name.substring(0, name.length() - "Activity".length());
		}
		int layoutId = getResources().getIdentifier("activity_" + name.toLowerCase(Locale.ROOT), "layout", getPackageName());
		if (layoutId != 0)
		{
			setContentView(layoutId);
		}
		// The title bar must be found before the error page is added, because the page is placed
		// right after it.
		findTitleBar();
		wireTabBar(this);
		addNetworkErrorPage();

		// Both onInit variants run, the one with the Bundle first.
		onInit(savedInstanceState);
		onInit();
		initData(savedInstanceState);
		onCreateActivity(savedInstanceState);
		BaseWidget widget = createWidget();
		// This is not added twice if a subclass already passed the same widget to addWidget.
		if (widget != null && !widgets.contains(widget))
		{
			widgets.add(0, widget);
		}
		onCreateContent(savedInstanceState);
		// A parent exists when the screen is hosted inside another activity. That host shows its
		// own title bar.
		if (getParent() != null)
		{
			hideTitleBar();
		}
		else
		{
			showBackTitleBar();
		}
		initActions();
	}

	private void findTitleBar()
	{
		titleBar = findViewById(R.id.layout_title);
		leftButton = (Button) findViewById(R.id.btn_top_left);
		titleText = (TextView) findViewById(R.id.txt_top_center);
		rightButton = (Button) findViewById(R.id.btn_top_right);
		if (leftButton != null)
		{
			leftButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					finish();
				}
			});
		}
		if (rightButton != null)
		{
			rightButton.setVisibility(View.GONE);
		}
		if (titleText != null)
		{
			titleText.setText(getTitle());
		}
	}

	/**
	 * Where the screen's layout has the tab bar, each of its buttons sends the tab broadcast with its
	 * tabIndex, on which MainActivity switches tabs.
	 */
	public static void wireTabBar(Activity screen)
	{
		// The loop stops at the first button the layout lacks, so the buttons after it are left
		// unwired too.
		for (int i = 0; i < TAB_BUTTONS.length && screen.findViewById(TAB_BUTTONS[i]) != null; i++)
		{
			// Each button gets its own intent, carrying its index as tabIndex.
			final Intent intent = new Intent(SessionManager.getInstance().getTabAction()).putExtra("tabIndex", i);
			screen.findViewById(TAB_BUTTONS[i]).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					SessionManager.getInstance().sendIntent(intent);
				}
			});
		}
	}

	/**
	 * The page goes right under the title bar and, when shown, takes the place of the content.
	 */
	private void addNetworkErrorPage()
	{
		networkErrorView = findViewById(R.id.network_error);
		if (networkErrorView != null)
		{
			// A layout that has its own network_error view is used as it is, and its retry button
			// is not wired here.
			return;
		}
		ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
		View root = content.getChildCount() > 0 ? content.getChildAt(0) : null;
		// The page goes under the title bar only when the title bar is a direct child of a
		// LinearLayout root. Otherwise it is appended last to the content frame, where it draws
		// over the content.
		boolean underTitle = root instanceof LinearLayout && titleBar != null && titleBar.getParent() == root;
		ViewGroup parent = underTitle ? (ViewGroup) root : content;
		networkErrorView = LayoutInflater.from(this).inflate(R.layout.network_error, parent, false);
		networkErrorView.setVisibility(View.GONE);
		// The index is the position just after the title bar, so the page comes before the
		// content.
		parent.addView(networkErrorView, underTitle ? ((ViewGroup) root).indexOfChild(titleBar) + 1 : parent.getChildCount());
		networkErrorView.findViewById(R.id.btn_network_error).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				retry();
			}
		});
	}

	protected abstract BaseWidget createWidget();

	protected void onInit(Bundle savedInstanceState) {}

	protected void onInit() {}

	protected void initData(Bundle savedInstanceState) {}

	protected void initData() {}

	protected void onCreateActivity(Bundle savedInstanceState) {}

	protected void onCreateContent(Bundle savedInstanceState) {}

	protected void initActions() {}

	/**
	 * Registers a further widget besides the one createWidget returns, so that it follows the
	 * screen's resume, refresh and destroy.
	 */
	public void addWidget(BaseWidget widget)
	{
		if (widget != null && !widgets.contains(widget))
		{
			widgets.add(widget);
		}
	}

	public void attachWidget(BaseWidget widget)
	{
		addWidget(widget);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The screen in front is the session's current activity, which the process flows open from.
		SessionManager.getInstance().register(this);
		// The state is read before registering. CONNECTIVITY_ACTION is sticky, so the broadcast
		// delivered at registration finds no change and does not call onNetworkRestored.
		networkUp = isNetworkConnected();
		registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		// The loop walks a copy, so a widget may call addWidget during these callbacks.
		for (BaseWidget widget : new ArrayList<BaseWidget>(widgets))
		{
			widget.onResume();
			widget.onVisible();
		}
	}

	@Override
	protected void onPause()
	{
		// This pairs with the registration in onResume. Network changes are followed only while
		// the screen is in front.
		unregisterReceiver(networkReceiver);
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		// Each widget gets onDetach and then onDestroy, all before the activity's own destroy.
		for (BaseWidget widget : new ArrayList<BaseWidget>(widgets))
		{
			widget.onDetach();
			widget.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// A true from handleKeyDown consumes the key, and the default handling is skipped.
		return handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	/**
	 * True when the key is used up here; the base leaves every key to the activity's default.
	 */
	public boolean handleKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}

	// ---- title bar (title_top) ----

	@Override
	protected void onTitleChanged(CharSequence title, int color)
	{
		super.onTitleChanged(title, color);
		if (titleText != null)
		{
			titleText.setText(title);
		}
	}

	public void setTitleText(String title)
	{
		setTitle(title);
	}

	protected void showBackTitleBar()
	{
		if (titleBar != null)
		{
			titleBar.setVisibility(View.VISIBLE);
		}
		if (leftButton != null)
		{
			leftButton.setVisibility(View.VISIBLE);
		}
	}

	protected void hideTitleBar()
	{
		if (titleBar != null)
		{
			titleBar.setVisibility(View.GONE);
		}
	}

	public Button getBackButton()
	{
		return leftButton;
	}

	public void setLeftButton(int drawableId, View.OnClickListener listener)
	{
		// The title-bar setters need a layout that includes title_top. Otherwise the buttons are
		// null.
		leftButton.setBackgroundResource(drawableId);
		setLeftClickListener(listener);
	}

	public void setLeftClickListener(View.OnClickListener listener)
	{
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(listener);
	}

	public void setRightButton(int textId, View.OnClickListener listener)
	{
		setRightButton(getString(textId), listener);
	}

	public void setRightButton(String text, View.OnClickListener listener)
	{
		rightButton.setText(text);
		setRightClickListener(listener);
	}

	public void setRightImageButton(int drawableId, View.OnClickListener listener)
	{
		rightButton.setText("");
		rightButton.setBackgroundResource(drawableId);
		setRightClickListener(listener);
	}

	public void setRightClickListener(View.OnClickListener listener)
	{
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(listener);
	}

	// ---- parameters and navigation ----

	/**
	 * The form handed to openActivity when this screen was opened, or null.
	 */
	public Object getParam()
	{
		// Only a Serializable form survives in the intent. openActivity casts every form to
		// Serializable, so a form that is not throws there.
		return getIntent().getSerializableExtra(SessionManager.EXTRA_PARAM);
	}

	public Object getIntentParam()
	{
		return getParam();
	}

	public void openActivity(Class<? extends Activity> cls, BaseModel form)
	{
		Intent intent = new Intent(this, cls);
		if (form != null)
		{
			intent.putExtra(SessionManager.EXTRA_PARAM, (Serializable) form);
		}
		startActivity(intent);
	}

	// ---- network error page ----

	public void showNetworkErrorPage()
	{
		hideProgress();
		if (networkErrorView != null)
		{
			networkErrorView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hides the error page and reloads the widgets.
	 */
	public void retry()
	{
		onRefresh();
	}

	protected void onRefresh()
	{
		showContent();
		refreshWidget();
	}

	protected void refreshWidget()
	{
		for (BaseWidget widget : new ArrayList<BaseWidget>(widgets))
		{
			widget.onRefresh();
		}
	}

	/**
	 * Runs when the connection comes back while the screen is in front.
	 */
	protected void onNetworkRestored() {}

	public void openNetworkSettings()
	{
		startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}

	private boolean isNetworkConnected()
	{
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void showContent()
	{
		hideProgress();
		if (networkErrorView != null)
		{
			networkErrorView.setVisibility(View.GONE);
		}
	}

	// ---- loading and progress (one dialog) ----

	@Override
	public void showLoading()
	{
		showProgress(getString(R.string.ui_core_loading), true);
	}

	public void showLoading(int msgId, boolean cancelable)
	{
		showProgress(getString(msgId), cancelable);
	}

	public void showLoadingMessage(int msgId)
	{
		showLoadingMessage(getString(msgId));
	}

	public void showLoadingMessage(String msg)
	{
		showProgress(msg, true);
	}

	public void showProgress(int msgId, boolean cancelable)
	{
		showProgress(getString(msgId), cancelable);
	}

	public void showProgressDialog(int msgId, boolean cancelable)
	{
		showProgress(getString(msgId), cancelable);
	}

	public void showWaitDialog(int msgId)
	{
		showProgress(getString(msgId), false);
	}

	@Override
	public void showProgress()
	{
		showProgress(getString(R.string.ui_core_loading), true);
	}

	@Override
	public void hideLoading()
	{
		hideProgress();
	}

	@Override
	public void startRequestData()
	{
		showProgress(getString(R.string.ui_core_loading), true);
	}

	/*
	 * The ends of a request below close the dialog through hideProgress.
	 */

	@Override
	public void requestDataFinish()
	{
		hideProgress();
	}

	public void requestDataFail(String msg)
	{
		hideProgress();
	}

	@Override
	public void onRequestFinished()
	{
		hideProgress();
	}

	@Override
	public void onLoadFinished()
	{
		hideProgress();
	}

	@Override
	public void showNetworkError()
	{
		hideProgress();
	}

	/**
	 * A list that could not load at all: the screen shows its network error form.
	 */
	@Override
	public void onLoadFailed()
	{
		showNetworkError();
	}

	@Override
	public void netUnable()
	{
		hideProgress();
	}

	/**
	 * Ends the request; the screen shows the message itself where it wants one.
	 */
	@Override
	public void showError(String msg)
	{
		hideProgress();
	}

	public void showPhoneCheckProgress() {}

	// ---- messages ----

	@Override
	public void showMessage(String msg)
	{
		toast(msg, Toast.LENGTH_SHORT);
	}

	public void showTip(String msg)
	{
		toast(msg, Toast.LENGTH_SHORT);
	}

	public void showToast(int msgId)
	{
		showToast(msgId, Toast.LENGTH_SHORT);
	}

	public void showToast(int msgId, int duration)
	{
		toast(getString(msgId), duration);
	}

	public void showToastRes(int msgId)
	{
		showToast(msgId);
	}

	public String getResString(int resId)
	{
		return getString(resId);
	}
}
