package com.app.yfscore;

import com.app.model.protocol.bean.Yf_YuanFensB;
import com.app.ui.BaseView;

import java.util.List;

/**
 * The score screen as YfScorePresenter drives it: the score cards and the screens they lead to.
 */
public interface YfScoreView extends BaseView {

	/**
	 * Called after the widget has set its own adapter; the list may be empty.
	 */
	void showYuanfens(List<Yf_YuanFensB> list);

	/**
	 * May be called more than once for one update; the widget reloads only when a cached result
	 * exists.
	 */
	void onYuanfenUpdated();

	/** A question set waits for my answers (cached as "yf_question"). */
	void openAnswerQuestion();

	void onInviteDenied();

	/** The invite came back with questions to set (cached as "yf_setquestions"). */
	void openSetQuestions();

	/** Write to the other user. */
	void openMessage();

	/** Show both answers of a card (cached as "yf_answer"). */
	void openAnswerDetail();
}
