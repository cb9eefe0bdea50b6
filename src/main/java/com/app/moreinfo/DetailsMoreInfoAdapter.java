/*
 * Backs a ListView with title and content rows: setItems copies the given beans into the adapter's
 * own list and refreshes it, and getView fills one row per position from that list.
 */
package com.app.moreinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.model.ViewHelper;
import com.app.model.protocol.bean.DetailsMoreInfoB;
import com.app.resources.AppResources;

import java.util.ArrayList;
import java.util.List;

public class DetailsMoreInfoAdapter extends BaseAdapter {
	private List<DetailsMoreInfoB> items;

	/**
	 * Copies the caller's list instead of keeping it, so later changes to that list don't show
	 * until setItems runs again; a null argument makes addAll throw.
	 */
	public void setItems(List<DetailsMoreInfoB> items) {
		if (this.items == null) {
			this.items = new ArrayList<DetailsMoreInfoB>();
		}
		this.items.clear();
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Zero before the first setItems, so the list asks getView for no row while items is still
		// null.
		return items != null ? items.size() : 0;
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
		// A recycled row is reused as is, and a new one is inflated only when convertView is null.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					AppResources.LayoutIds.detail_moreinfo_item, parent,
					false);
		}
		TextView tv_title = ViewHelper.get(convertView,
				AppResources.ViewIds.tv_title);
		TextView tv_content = ViewHelper.get(convertView,
				AppResources.ViewIds.tv_content);
		tv_title.setText(items.get(position).getTitle());
		tv_content.setText(items.get(position).getContent());
		return convertView;
	}
}
