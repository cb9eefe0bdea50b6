/*
 * Backs a list view with a plain string array: a row is inflated from a fixed layout only when the
 * list offers no old row to reuse, and its one text view is then set to the string at that
 * position.
 */
package com.app.mainchar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.model.ViewHelper;
import com.app.userinfowidget.ResourceIds;

public class TextItemAdapter extends BaseAdapter {

	private Context context;
	private String[] items;
	
	public TextItemAdapter(Context context,String[] items) {
		super();
		this.context = context;
		this.items = items;
	}
	@Override
	public int getCount() {
		// Both branches give items.length, so the row count is the array length and the array must
		// not be null.
		return (items.length == 0?0:items.length);
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		if(null == v){
			v = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.item_show_seletor, null);
		}
		TextView txt_list_item = (TextView) ViewHelper.findView(v, ResourceIds.ViewIds.txt_list_item);
		txt_list_item.setText(items[position]);
		return v;
	}

}
