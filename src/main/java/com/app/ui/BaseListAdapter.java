package com.app.ui;

import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one page-loaded list: refresh reloads from the first page, loadMore asks for
 * the next one, and the subclass hands the rows back through setData.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter
{
	private final List<T> data = new ArrayList<T>();

	/**
	 * listView is the list this adapter fills; the list itself is set up by its widget.
	 */
	public BaseListAdapter(ListView listView)
	{
	}

	/**
	 * Shows the given rows in place of the old ones (total, the count the source reported, is not
	 * kept).
	 */
	public void setData(List<T> list, int total)
	{
		// A null list leaves the adapter empty.
		data.clear();
		if (list != null)
		{
			data.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * This does not notify the list; callers do that (clearList and showEmpty do).
	 */
	public void clearData()
	{
		data.clear();
	}

	public T getItemData(int position)
	{
		// Positions outside 0 to getCount() - 1 throw IndexOutOfBoundsException.
		return data.get(position);
	}

	public T getDataItem(int position)
	{
		return getItemData(position);
	}

	public void refresh()
	{
		onRefresh();
	}

	public void loadMore()
	{
		onLoadMore();
	}

	/**
	 * Empties the list and reloads it.
	 */
	public void clearList()
	{
		clearData();
		notifyDataSetChanged();
		refresh();
	}

	public void showEmpty()
	{
		clearData();
		notifyDataSetChanged();
	}

	/**
	 * Reloads from the first page; by default through onPullRefresh.
	 */
	protected void onRefresh()
	{
		onPullRefresh();
	}

	/**
	 * Both hooks are no-ops, so refresh and loadMore do nothing unless a subclass overrides them.
	 */
	protected void onPullRefresh() {}

	protected void onLoadMore() {}

	@Override
	public int getCount()
	{
		return data.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getItemData(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are positions, so they change whenever rows move or reload.
		return position;
	}
}
