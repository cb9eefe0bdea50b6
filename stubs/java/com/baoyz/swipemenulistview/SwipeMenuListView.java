// Replacement for SwipeMenuListView (com.baoyz.swipemenulistview): a ListView that wraps each row
// of its adapter with a menu of buttons; a sideways drag to the left opens the row's menu, to the
// right closes it.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * Wraps each adapter row in a frame whose right end holds buttons built by the menu creator, and
 * passes button clicks to the menu item listener. A sideways drag past touch slop opens or closes
 * the menu at once, by shifting the content left by the summed item widths. The library instead
 * lets the row follow the finger and animates open and close with a scroller.
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		/** position is the adapter (data) index; returning false closes the menu. */
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	public interface OnSwipeListener {
		/** A swipe starts at this list position. */
		void onSwipeStart(int position);

		/** The swipe at this list position ended. */
		void onSwipeEnd(int position);

		/** Whether the row at this list position may swipe. */
		boolean canSwipe(int position);
	}

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener menuItemClickListener;
	private OnSwipeListener swipeListener;
	private Row openRow, clickedRow;
	private float downX, downY;
	private int touchPosition = INVALID_POSITION;
	private boolean tracking, swiping;
	private final int touchSlop;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
		smoothCloseMenu();
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof Row) {
				((Row) getChildAt(i)).buildMenu();
			}
		}
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		menuItemClickListener = listener;
	}

	public void setOnSwipeListener(OnSwipeListener listener) {
		swipeListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		openRow = null;
		super.setAdapter(adapter == null ? null : new RowAdapter(adapter));
	}

	/** Content view of the row whose menu was clicked last. */
	public View getContentView() {
		return clickedRow == null ? null : clickedRow.content;
	}

	/** The content view inside a row view of this list (any other view is returned as is). */
	public View getContentView(View view) {
		return view instanceof Row ? ((Row) view).content : view;
	}

	/** Closes the open menu, if any. */
	public void smoothCloseMenu() {
		// Closes at once, with no animation, unlike the library's smooth close.
		if (openRow != null) {
			openRow.close();
		}
	}

	/** Stops the current touch from turning into a swipe; true if it still could have. */
	public boolean cancelSwipe() {
		boolean was = tracking;
		tracking = false;
		return was;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			touchPosition = pointToPosition((int) downX, (int) downY);
			tracking = true;
			swiping = false;
			if (openRow != null && rowAt(touchPosition) != openRow) {
				smoothCloseMenu();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (swiping) {
				return true;
			}
			float dx = ev.getX() - downX, dy = ev.getY() - downY;
			if (tracking && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
				tracking = false;
				Row row = rowAt(touchPosition);
				if (row != null && (swipeListener == null || swipeListener.canSwipe(touchPosition))) {
					swiping = true;
					if (swipeListener != null) {
						swipeListener.onSwipeStart(touchPosition);
					}
					if (dx < 0) {
						row.open();
					} else {
						row.close();
					}
					if (swipeListener != null) {
						swipeListener.onSwipeEnd(touchPosition);
					}
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(cancel);
					cancel.recycle();
					return true;
				}
			} else if (Math.abs(dy) > touchSlop) {
				tracking = false;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			if (swiping) {
				swiping = false;
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private Row rowAt(int position) {
		if (position == INVALID_POSITION) {
			return null;
		}
		View view = getChildAt(position - getFirstVisiblePosition());
		return view instanceof Row ? (Row) view : null;
	}

	/** A row: the adapter's view with the menu laid over its right end. */
	private class Row extends FrameLayout {
		View content;
		SwipeMenu menu;
		int position;
		final LinearLayout menuView;

		Row(Context context) {
			super(context);
			menuView = new LinearLayout(context);
			menuView.setVisibility(GONE);
			addView(menuView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
		}

		void bind(View view, int position) {
			this.position = position;
			close();
			if (content != view) {
				if (content != null) {
					removeView(content);
				}
				content = view;
				ViewGroup.LayoutParams lp = view.getLayoutParams();
				addView(view, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
			}
			buildMenu();
		}

		void buildMenu() {
			menuView.removeAllViews();
			// The menu is given no view type here, so the creator cannot build different menus by
			// row type as it can in the library.
			menu = new SwipeMenu(getContext());
			if (menuCreator != null) {
				menuCreator.create(menu);
			}
			for (int i = 0; i < menu.items.size(); i++) {
				final int index = i;
				SwipeMenuItem item = menu.items.get(i);
				LinearLayout button = new LinearLayout(getContext());
				button.setOrientation(LinearLayout.VERTICAL);
				button.setGravity(Gravity.CENTER);
				button.setBackground(item.background);
				if (item.icon != 0) {
					ImageView icon = new ImageView(getContext());
					icon.setImageResource(item.icon);
					button.addView(icon);
				}
				if (item.title != 0) {
					TextView title = new TextView(getContext());
					title.setText(item.title);
					title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
					title.setTextColor(item.titleColor);
					button.addView(title);
				}
				button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						clickedRow = Row.this;
						if (menuItemClickListener == null
								|| !menuItemClickListener.onMenuItemClick(position, menu, index)) {
							close();
						}
					}
				});
				menuView.addView(button, new LinearLayout.LayoutParams(item.width > 0 ? item.width
						: ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}

		void open() {
			if (menu == null || menu.items.isEmpty()) {
				return;
			}
			if (openRow != null && openRow != this) {
				openRow.close();
			}
			int width = 0;
			for (SwipeMenuItem item : menu.items) {
				width += item.width;
			}
			menuView.setVisibility(VISIBLE);
			content.setTranslationX(-width);
			openRow = this;
		}

		void close() {
			menuView.setVisibility(GONE);
			if (content != null) {
				content.setTranslationX(0);
			}
			if (openRow == this) {
				openRow = null;
			}
		}
	}

	/** Hands the adapter's views to the list wrapped in rows. */
	private class RowAdapter implements WrapperListAdapter {
		final ListAdapter adapter;

		RowAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Row row = convertView instanceof Row ? (Row) convertView : new Row(getContext());
			row.bind(adapter.getView(position, row.content, row), position);
			return row;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
