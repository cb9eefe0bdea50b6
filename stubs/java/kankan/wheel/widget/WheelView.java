// Replacement for the android-wheel picker (kankan.wheel.widget.WheelView): a plain scrolling list
// that shows visibleItems rows and keeps the row in its middle as the current item (a tap also
// picks a row). Non-cyclic: an index out of range is ignored.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * Unlike android-wheel's WheelView, which extends View, draws its items itself and can be made
 * cyclic with setCyclic, this one extends ListView and has no cyclic mode, so ListView's own
 * adapter, selection and scrolling behaviour also apply.
 */
public class WheelView extends ListView {

	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	private int rowHeight = 0;
	private boolean scrolling = false;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	private final BaseAdapter rows = new BaseAdapter() {
		@Override
		public int getCount() {
			return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = viewAdapter.getItem(position, convertView, parent);
			view.setAlpha(position == currentItem ? 1f : 0.4f);
			return view;
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		setClipToPadding(false);
		setDivider(null);
		super.setAdapter(rows);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setCurrentItem(position);
			}
		});
		setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState != SCROLL_STATE_IDLE && !scrolling) {
					scrolling = true;
					for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
						l.onScrollingStarted(WheelView.this);
					}
				} else if (scrollState == SCROLL_STATE_IDLE && scrolling) {
					scrolling = false;
					int middle = pointToPosition(getWidth() / 2, getHeight() / 2);
					setCurrentItem(middle == INVALID_POSITION ? currentItem : middle);
					for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
						l.onScrollingFinished(WheelView.this);
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
			}
		});
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		viewAdapter = adapter;
		rowHeight = 0;
		rows.notifyDataSetChanged();
		if (currentItem < rows.getCount()) {
			setSelectionFromTop(currentItem, getPaddingTop());
		}
		requestLayout();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Makes index the current item, telling the changing listeners at once when it changes. */
	public void setCurrentItem(int index) {
		if (index < 0 || index >= rows.getCount()) {
			return;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(changingListeners)) {
				l.onChanged(this, old, index);
			}
			rows.notifyDataSetChanged();
		}
		setSelectionFromTop(index, getPaddingTop());
	}

	/** Sizes the wheel to visibleItems rows, with padding so the first and last rows can sit in the middle. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (rowHeight == 0 && rows.getCount() > 0) {
			View row = viewAdapter.getItem(0, null, this);
			row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			rowHeight = row.getMeasuredHeight();
		}
		if (rowHeight > 0) {
			int pad = rowHeight * (visibleItems / 2);
			if (getPaddingTop() != pad || getPaddingBottom() != pad) {
				setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
				setSelectionFromTop(Math.min(currentItem, rows.getCount() - 1), pad);
			}
			if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(rowHeight * visibleItems, MeasureSpec.EXACTLY);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
