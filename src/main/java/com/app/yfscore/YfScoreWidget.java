/*
 * Implements YfScoreView itself, so YfScorePresenter calls this widget, which draws the cards and
 * passes most calls on to the host. initData shows the empty text and loads the cached cards. Each
 * showYuanfens call builds a new adapter, stopping the old one's heart animation, and passes the
 * list to the host. openAnswerQuestion first caches the card's user under "yf_user", and
 * openMessage opens the chat through the router itself.
 */
package com.app.yfscore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.model.form.ParamForm;
import com.app.model.protocol.bean.Yf_UserB;
import com.app.model.protocol.bean.Yf_YuanFensB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

import java.util.List;

/**
 * Score cards of the match index with one user, read from the "yf_yuanfens" cache the chat
 * leaves; the host screen opens what the cards lead to.
 */
public class YfScoreWidget extends BaseWidget implements YfScoreView {

	private YfScoreView host;
	private YfScorePresenter presenter;
	private YfScoreAdapter adapter;
	private ListView listView;
	private TextView emptyText;

	public YfScoreWidget(Context context) {
		super(context);
	}

	public YfScoreWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public YfScoreWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new YfScorePresenter(this);
		}
		return presenter;
	}

	@Override
	public void setWidgetView(BaseView iview) {
		host = (YfScoreView) iview;
	}

	@Override
	protected void initView() {
		setContentLayout(R.layout.yfscore_widget);
		listView = (ListView) findViewById(R.id.lv_yfscore);
		emptyText = (TextView) findViewById(R.id.tv_yfscore_empty);
	}

	@Override
	protected void initData() {
		// The empty text stays visible until cards arrive; showYuanfens hides it for a non-empty
		// list.
		emptyText.setVisibility(View.VISIBLE);
		presenter.loadCachedYuanfens();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.stopHeartAnim();
		}
	}

	@Override
	public void showYuanfens(List<Yf_YuanFensB> list) {
		// The list must not be null; an empty one shows the empty text.
		emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
		// The old adapter's heart animation is stopped before the adapter is replaced, because
		// onDestroy only reaches the newest adapter.
		if (adapter != null) {
			adapter.stopHeartAnim();
		}
		adapter = new YfScoreAdapter(getContext(), presenter, list);
		listView.setAdapter(adapter);
		host.showYuanfens(list);
	}

	@Override
	public void onYuanfenUpdated() {
		// Called once before and once after the new result is cached; only a cached result
		// replaces the cards, through a fresh presenter so old cards are not kept.
		if (presenter.getCache().get("yf_yuanfens", false) != null) {
			presenter = new YfScorePresenter(this);
			presenter.loadCachedYuanfens();
		}
	}

	@Override
	public void openAnswerQuestion() {
		// The user is cached before the host call, so it is in place when the answer screen opens.
		presenter.getCache().put("yf_user", presenter.getYuanfenUser());
		host.openAnswerQuestion();
	}

	@Override
	public void onInviteDenied() {
		host.onInviteDenied();
	}

	@Override
	public void openSetQuestions() {
		host.openSetQuestions();
	}

	@Override
	public void openMessage() {
		Yf_UserB user = presenter.getYuanfenUser();
		// The chat opens for the card's user by uid and nickname only. getYuanfenUser must not
		// return null here.
		ParamForm form = new ParamForm();
		form.setUid(user.getUid());
		form.setNickname(user.getNickname());
		presenter.getAppController().getRouter().openChat(form);
	}

	@Override
	public void openAnswerDetail() {
		host.openAnswerDetail();
	}

	@Override
	public void showLoading() {
		host.showLoading();
	}

	@Override
	public void onError(String msg) {
		host.onError(msg);
	}
}
