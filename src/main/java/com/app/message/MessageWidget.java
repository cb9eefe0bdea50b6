/*
 * Shows two switchable lists, personal messages and follow notices, in one pull-to-refresh list
 * whose rows swipe open to two action buttons. A radio group picks the attached adapter, and
 * currentAdapter records that choice so refresh, load-more, swipe and tap events reach the list on
 * screen. The presenter is built lazily by getPresenter and handed to each adapter when made, so
 * getPresenter must run before onInitView. Presenter callbacks end the refresh animation here and
 * pass on to the host view, and on each show the visitor and follower counts are redrawn when a
 * current user exists.
 */
package com.app.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.message.list.FollowMessageAdapter;
import com.app.message.list.MessageActions;
import com.app.message.list.MessageListAdapter;
import com.app.message.list.MessagePresenter;
import com.app.message.list.MessageView;
import com.app.message.list.PersonalMessageAdapter;
import com.app.model.form.ParamForm;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.util.ScreenUtil;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeListView;
import com.app.resources.AppResources;

public class MessageWidget extends BaseWidget implements MessageActions {

	private MessagePresenter presenter = null;
	private RadioGroup radioGroup = null;
	private PullToRefreshSwipeListView listView = null;
	private PersonalMessageAdapter personalAdapter = null;
	private FollowMessageAdapter followAdapter = null;
	private MessageView view = null;
	/**
	 * The adapter attached to the list right now; refresh, load-more, swipe, tap and update calls
	 * all go through it.
	 */
	private MessageListAdapter currentAdapter = null;
	private ProgressBar loadingBar = null;
	private SwipeMenuListView swipeListView = null;
	private SwipeMenuCreator personalMenuCreator = null,
			followMenuCreator = null;
	/**
	 * showOnlyMode, set from outside, and initialized each make onInitData skip the first load
	 * when true.
	 */
	private boolean showOnlyMode = false,initialized = false;
	private TextView followedMeCountView,lookedMeCountView;
	private LinearLayout groupActionLayout,followMeLayout,lookMeLayout;

	@Override
	protected void onInitView() {
		setContentLayout(AppResources.LayoutIds.message_widget);
		radioGroup = (RadioGroup) findViewById(AppResources.ViewIds.rdBtnGroup_widget_message_group);
		loadingBar = (ProgressBar) findViewById(AppResources.ViewIds.pgb_widget_message_wait);
		listView = (PullToRefreshSwipeListView) findViewById(AppResources.ViewIds.prl_widget_message);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setShowIndicator(false);
		swipeListView = (SwipeMenuListView) listView.getListView();
		groupActionLayout = (LinearLayout) findViewById(AppResources.ViewIds.linear_group_action);
		followMeLayout = (LinearLayout) findViewById(AppResources.ViewIds.linear_action_followeme);
		lookMeLayout = (LinearLayout) findViewById(AppResources.ViewIds.linear_action_lookme);
		followedMeCountView = (TextView) findViewById(AppResources.ViewIds.tv_followed_me_number);
		lookedMeCountView = (TextView) findViewById(AppResources.ViewIds.tv_looked_me_number);
		
		// The personal list is built eagerly and shown first; it receives the presenter field as
		// it stands, so getPresenter must already have been called.
		personalAdapter = new PersonalMessageAdapter(getContext(), presenter,
				listView.getListView());
		listView.setAdapter(personalAdapter);
		personalAdapter.setActive(true);
		currentAdapter = personalAdapter;
	}

	public MessageWidget(Context context) {
		super(context);
	}

	public MessageWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MessageWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setShowOnlyMode(boolean showOnly) {
		this.showOnlyMode = showOnly;
	}

	/**
	 * Leaves the view on the follow list with the tab selector hidden.
	 */
	public void resetList() {
		showFollowList();
		radioGroup.setVisibility(View.GONE);
	}

	@Override
	public void setWidgetView(BaseView iview) {
		view = (MessageView) iview;
	}

	@Override
	protected void onInitData() {
		// Loads only outside show-only mode and while not initialized: the current adapter
		// refreshes and the presenter loads its own data.
		if (!showOnlyMode && !initialized) {
			currentAdapter.refresh();
			presenter.loadData();
		}
	}

	public void showPersonalList() {
		listView.setAdapter(personalAdapter);
		// personalMenuCreator is only set in onInitListeners, so switching before then installs a
		// null creator.
		swipeListView.setMenuCreator(personalMenuCreator);
		currentAdapter = personalAdapter;
		// Switching to this tab also redraws the counts and may start a refresh if the presenter
		// asks for one.
		refreshCounts();
	}

	public void showFollowList() {
		// The follow adapter is made on first use and kept, so later switches reuse its loaded
		// rows.
		if (followAdapter == null) {
			followAdapter = new FollowMessageAdapter(getContext(), presenter, listView.getListView());
			followAdapter.setActive(true);
		}
		listView.setAdapter(followAdapter);
		swipeListView.setMenuCreator(followMenuCreator);
		// Shows the progress bar and fetches only when the follow list has no rows yet; a filled
		// list is shown as it is.
		if (followAdapter.getCount() == 0) {
			loadingBar.setVisibility(View.VISIBLE);
			followAdapter.refresh();
		}
		currentAdapter = followAdapter;
	}

	@Override
	protected void onInitListeners() {
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Reads the checked button from the group; any other id leaves the current
						// list unchanged.
						if (group.getCheckedRadioButtonId() == AppResources.ViewIds.rdBtn_widget_message_personal) {
							showPersonalList();
						} else if (group.getCheckedRadioButtonId() == AppResources.ViewIds.rdBtn_widget_message_follows) {
							showFollowList();
						}
					}
				});
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				currentAdapter.refresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				currentAdapter.loadMore();
			}
		});
		// Both menu creators add the same two 90 dp buttons, index 0 opening the user's home and
		// index 1 deleting; they differ only in the first button's background and the delete
		// title.
		personalMenuCreator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem openItem = new SwipeMenuItem(
						getContext());
				openItem.setBackground(new ColorDrawable(
						Color.rgb(0xE5, 229, 229)));
				openItem.setWidth(
						(int) ScreenUtil.dipToPx(
								getContext(), 90.0f));
				openItem.setIcon(AppResources.DrawableIds.user_home);
				openItem.setTitle(
								AppResources.StringIds.widget_message_home);
				openItem.setTitleSize(14);
				openItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(openItem);

				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getContext());
				deleteItem.setBackground(new ColorDrawable(
						Color.rgb(0xf9, 63, 37)));
				deleteItem.setWidth(
						(int) ScreenUtil.dipToPx(
								getContext(), 90.0f));
				deleteItem.setIcon(AppResources.DrawableIds.msg_delete);
				deleteItem.setTitle(
								AppResources.StringIds.widget_message_delete_msg);
				deleteItem.setTitleSize(14);
				deleteItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(deleteItem);
			}
		};
		
		followMenuCreator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem openItem = new SwipeMenuItem(
						getContext());
				openItem.setBackground(new ColorDrawable(
						Color.rgb(0xC9, 0xC9, 0xCE)));
				openItem.setWidth(
						(int) ScreenUtil.dipToPx(
								getContext(), 90.0f));
				openItem.setIcon(AppResources.DrawableIds.user_home);
				openItem.setTitle(
								AppResources.StringIds.widget_message_home);
				openItem.setTitleSize(14);
				openItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(openItem);
				
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getContext());
				deleteItem.setBackground(new ColorDrawable(
						Color.rgb(0xf9, 63, 37)));
				deleteItem.setWidth(
						(int) ScreenUtil.dipToPx(
								getContext(), 90.0f));
				deleteItem.setIcon(AppResources.DrawableIds.msg_delete);
				deleteItem.setTitle(
								AppResources.StringIds.widget_message_delete_follow);
				deleteItem.setTitleSize(14);
				deleteItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(deleteItem);
			}
		};
		
		// The personal menu is installed first to match the personal list attached in onInitView.
		swipeListView.setMenuCreator(personalMenuCreator);
		
		swipeListView
				.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
						// The adapter gets the swiped row's content view, the list position and
						// the menu index, 0 or 1; returning false lets the library close the menu
						// after the tap.
						final View view = swipeListView.getContentView();
						currentAdapter.handleItemAction(view ,position, index);
						return false;
					}
				});

		swipeListView
				.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

					@Override
					public void onSwipeStart(int position) {

					}

					@Override
					public void onSwipeEnd(int position) {

					}

					@Override
					public boolean canSwipe(int position) {
						// Swiping is allowed per row by the current adapter, which sees the list
						// position minus one, e.g. list position 1 is adapter row 0.
						return currentAdapter.canSwipe(position - 1);
					}
				});

		swipeListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A long press closes any half-open swipe and consumes the event, so no other
				// long-press handling follows.
				swipeListView.cancelSwipe();
				return true;
			}
		});
		
		swipeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				View container = swipeListView.getContentView(view);
				// Uses the same minus-one offset as canSwipe; index -1 marks a plain row tap, as
				// distinct from menu indexes 0 and 1.
				currentAdapter.handleItemAction(container ,position - 1, -1);
			}
		});
		
		followMeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both header links open separate list screens through the router rather than
				// changing this widget's lists.
				presenter.getAppController().getRouter().showFollowedMe();
			}
		});
		
		lookMeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				presenter.getAppController().getRouter().showLookedMe();
			}
		});
	}

	public void hideLoading() {
		loadingBar.setVisibility(View.GONE);
	}

	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new MessagePresenter(this);
		}
		return presenter;
	}

	@Override
	public void showLoading() {
		view.showLoading();
	}

	@Override
	public void dismissLoading() {
		view.dismissLoading();
	}

	@Override
	public void showLoadingIfEmpty() {
		view.showLoadingIfEmpty();
	}

	@Override
	public void onLoadFinished() {
		// Ends the pull animation, hides the local bar, then lets the host view react.
		listView.onRefreshComplete();
		hideLoading();
		view.onLoadFinished();
	}

	@Override
	public void showMessage(String msg) {
		view.showMessage(msg);
	}

	@Override
	public void updateCurrentList() {
		currentAdapter.updateData();
	}

	@Override
	public void onListLoadFailed() {
		listView.onRefreshComplete();
		hideLoading();
		view.onListLoadFailed();
	}

	@Override
	public void openUserHome(String uid) {
		// Builds a route form with the user id and flag true, as openChat does, and sends it to
		// the user home screen.
		ParamForm form = new ParamForm();
		form.setUid(uid);
		form.setFlag(true);
		presenter.getAppController().getRouter().openUserHome(form);
	}

	@Override
	public void openChat(String uid) {
		ParamForm form = new ParamForm();
		form.setUid(uid);
		form.setFlag(true);
		presenter.getAppController().getRouter().openChat(form);
	}

	@Override
	public void openFollowedMeList() {
		presenter.getAppController().getRouter().showFollowedMe();
	}

	public void reloadCurrentList() {
		currentAdapter.reloadData();
	}

	/**
	 * Puts the list into the refreshing state from the top and closes any open swipe menu so the
	 * row returns to its place.
	 */
	public void startRefresh() {
		listView.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START);
		swipeListView.smoothCloseMenu();
	}
	
	public void refreshCounts(){
		// The presenter decides whether to start a new load; the counts themselves are redrawn
		// whenever a current user exists, formatting its visitor and follower totals into string
		// resources.
		if(presenter.shouldRefresh()){
			startRefresh();
		}
		if(ApiManager.getInstance().getCurrentUser() != null){
			UserDetailP userDetailP = ApiManager.getInstance().getCurrentUser();
			lookedMeCountView.setText(getResources().getString(AppResources.StringIds.widget_message_lookme, userDetailP.getTotal_visitors()));
			followedMeCountView.setText(getResources().getString(AppResources.StringIds.widget_message_followed_me, userDetailP.getTotal_followers()));
		}
	}
	
	@Override
	public void onWidgetShow() {
		super.onWidgetShow();
		refreshCounts();
	}

	@Override
	public void onDataChanged() {
		view.onDataChanged();
	}

	@Override
	public void onItemClick(View v, int position) {

	}

	@Override
	public void onItemLongClick(View v, int position) {

	}

}
