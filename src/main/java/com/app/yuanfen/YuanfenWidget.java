/*
 * Hosts a pull-to-refresh list of yuanfen entries and relays presenter events to the screen that
 * owns it. getPresenter creates the presenter lazily, and initViews builds the list, the popup and
 * the adapter. setWidgetView supplies the callback that most YuanfenView methods forward to.
 * Pulling down refreshes the adapter, pulling up loads more, and each completion hook ends the
 * refresh animation and hides the progress bar.
 */
package com.app.yuanfen;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.app.activity.base.BasePresenter;
import com.zennelio.main.R;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.widget.DialogManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class YuanfenWidget extends BaseWidget implements View.OnClickListener, YuanfenView
{

	private PullToRefreshListView listView = null;
	private ProgressBar progressBar = null;
	private YuanfenBaseView viewCallback = null;
	private YuanfenPresenter presenter = null;
	private YuanfenAdapter adapter = null;
	private boolean hasMore = false;
	private boolean errorsEnabled = true;
	private View conditionLayout;
	private View totalLayout;

	private String[] selections;
	private PopupWindow popupWindow;

	public YuanfenWidget(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public YuanfenWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public YuanfenWidget(Context context)
	{
		super(context);
	}

	@Override
	protected void initViews()
	{
		setContentLayout(R.layout.yuanfen_widget);
		conditionLayout = findViewById(R.id.layout_condition);
		// The cast to Activity means the widget must be inflated inside an Activity.
		View popView = ((Activity) getContext()).getLayoutInflater().inflate(
				R.layout.pop_selection_view, null);
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		
		// The popup is sized to the full default display.
		popupWindow = new PopupWindow(popView,
				wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight());
		
		  //Using a simple popwindow
        popupWindow.setAnimationStyle(R.style.PopAnimStyle); // 设置动画效果
		
		selections = new String[4];
		
		progressBar = (ProgressBar) findViewById(R.id.pgb_wait);
		listView = (PullToRefreshListView) findViewById(R.id.prl_yuanfen);
		// 设置刷新监听器，可以同时支持下拉刷新和上拉加载更多功能。
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setShowIndicator(false);
		// The adapter receives the presenter field as it is at this moment, which is null unless
		// getPresenter has already run.
		adapter = new YuanfenAdapter(getContext(), presenter,
				listView.getListView());
		listView.setAdapter(adapter);
		totalLayout = findViewById(R.id.layout_total);
	}

	

	
	

	@Override
	public void setWidgetView(BaseView viewCallback)
	{
		this.viewCallback = (YuanfenBaseView) viewCallback;
	}

	@Override
	protected void loadData()
	{
		adapter.refresh();

	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Loading only when the adapter is empty keeps an already filled list when the screen
		// resumes.
		if (adapter.isEmpty())
			loadData();
	}

	public int getOnlineNum()
	{
		return presenter.getTotalEntries();
	}

	

	@Override
	protected void setListeners()
	{
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
		{
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				// 重新加载数据
				adapter.refresh();

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				// 加载更多数据
				adapter.loadMore();
			}
		});

	}

	@Override
	public BasePresenter getPresenter()
	{
		if (presenter == null)
		{
			presenter = new YuanfenPresenter(this);
		}
		return presenter;
	}

	@Override
	public void onLoadFinished()
	{
		// Ending the refresh here stops the pull header from staying in its refreshing state
		// whether the load succeeded or failed.
		hideProgress();
		listView.onRefreshComplete();
		viewCallback.onLoadFinished();
	}

	@Override
	public void onLoadFailed()
	{
		hideProgress();
		listView.onRefreshComplete();
		viewCallback.onLoadFailed();
	}

	@Override
	public void onRetry()
	{
		viewCallback.onRetry();
	}

	@Override
	public void onLoadError(String msg)
	{
		listView.onRefreshComplete();
		// A message containing VIP shows a payment dialog and turns off online search instead of
		// being forwarded; in both cases the refresh ends and the progress bar hides.
		if (msg.contains("VIP"))
		{
			DialogManager.getInstance().showDialog(getContext(), R.string.nearby_pay_online);
			presenter.setOnlineSearch(false);
		}
		else
		{
			viewCallback.onLoadError(msg);
		}
		hideProgress();
	}

	@Override
	public void getDataSuccess()
	{
		// The refresh is closed and the adapter reloaded before the owner is told of the success.
		listView.onRefreshComplete();
		adapter.reloadData();
		viewCallback.getDataSuccess();
		hideProgress();
	}

	@Override
	public void showMessage(String msg)
	{
		viewCallback.showMessage(msg);
	}

	@Override
	public void showFailure(String reason)
	{
		viewCallback.showFailure(reason);
	}

	@Override
	public void showInfo(String msg)
	{
		viewCallback.showInfo(msg);
	}

	@Override
	public void openUserDetail(String uid)
	{
		viewCallback.openUserDetail(uid);
	}

	public void hideProgress()
	{
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void showProgress()
	{
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onActionFailed(String reason, String uid, View v)
	{
		// Only the reason is passed on; the uid and the view are not used.
		viewCallback.showFailure(reason);
	}

	@Override
	public void onError(String msg)
	{
		listView.onRefreshComplete();
		// The error is forwarded only while errorsEnabled is set, and the flag is set back to true
		// after every call.
		if (errorsEnabled)
		{
			viewCallback.onError(msg);
			
			
		}
		
		errorsEnabled = true;
	}

	@Override
	public void onNoData()
	{
		listView.onRefreshComplete();
		if (errorsEnabled)
		{
			viewCallback.onNoData();
		}
		errorsEnabled = true;
	}
	public void startRefresh()
	{
		listView.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START);
	}

	@Override
	public void showNoData()
	{
		// An empty result is reported through onLoadError with a localized message.
		viewCallback.onLoadError(getContext().getString(R.string.yuanfen_no_data));
	}

	
	
	@Override
	public void showToast(String msg)
	{
		viewCallback.showToast(msg);
	}

	@Override
	public void showGreetSuccess(String msg)
	{
		// A greeting success is shown as a toast, while a greeting limit goes out as info.
		viewCallback.showToast(msg);
	}

	@Override
	public void showGreetLimit(String msg)
	{
		viewCallback.showInfo(msg);
	}

	@Override
	public void showFollowFailed(String reason)
	{
		viewCallback.showFailure(reason);
	}

	@Override
	public void showServerError(String fail)
	{
		viewCallback.showServerError(fail);
	}

	@Override
	public void onClick(View v)
	{
		
	}

	

}
