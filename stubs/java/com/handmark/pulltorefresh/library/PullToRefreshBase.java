// Replacement for Android-PullToRefresh (com.handmark.pulltorefresh.library): a vertical layout
// holding a refreshable view. Pulling down at its top (or up at its end) past a distance, or
// setRefreshing, enters the refreshing state and calls the listener: onPullDownToRefresh from the
// start (refresh), onPullUpToRefresh from the end (load more). onRefreshComplete() ends that state.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * Only three modes here; the library's Mode also has DISABLED and MANUAL_REFRESH_ONLY.
	 */
	public enum Mode {
		PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	protected final T refreshableView;
	private Mode mode = Mode.PULL_FROM_START;
	private boolean showIndicator = true;
	private boolean refreshing = false;
	private OnRefreshListener2<T> listener;
	private float downY;
	private boolean readyForStart, readyForEnd;
	private final float pullDistance;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		pullDistance = 64 * context.getResources().getDisplayMetrics().density;
		refreshableView = createRefreshableView(context);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	/** Shows or hides the refreshing state in the view; mode is the side the refresh came from. */
	protected abstract void onRefreshingChanged(boolean refreshing, Mode mode);

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	/**
	 * This stub only stores the flag and never reads it; in the library it shows or hides the pull
	 * indicators.
	 */
	public void setShowIndicator(boolean showIndicator) {
		this.showIndicator = showIndicator;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	/** Refreshes as if pulled from the given side, unless a refresh is already running. */
	public void setRefreshing(Mode from) {
		if (refreshing) {
			return;
		}
		refreshing = true;
		onRefreshingChanged(true, from);
		if (listener != null) {
			if (from == Mode.PULL_FROM_END) {
				listener.onPullUpToRefresh(this);
			} else {
				listener.onPullDownToRefresh(this);
			}
		}
	}

	/** Ends the refreshing state; nothing happens when none is running. */
	public void onRefreshComplete() {
		if (refreshing) {
			refreshing = false;
			onRefreshingChanged(false, mode);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			readyForStart = mode != Mode.PULL_FROM_END && isReadyForPullStart();
			readyForEnd = mode != Mode.PULL_FROM_START && isReadyForPullEnd();
			break;
		case MotionEvent.ACTION_UP:
			float dy = ev.getY() - downY;
			if (readyForStart && dy > pullDistance) {
				setRefreshing(Mode.PULL_FROM_START);
			} else if (readyForEnd && -dy > pullDistance) {
				setRefreshing(Mode.PULL_FROM_END);
			}
			readyForStart = readyForEnd = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			readyForStart = readyForEnd = false;
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
