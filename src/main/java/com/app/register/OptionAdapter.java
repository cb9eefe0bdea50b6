/*
 * Shows a list of OptionItem entries as a single-choice list. getView inflates or reuses a row,
 * caches its views in a ViewHolder, and paints the check image and text color from the item's
 * checked flag. A tap on a row's option container runs onClick. It clears every item's flag, sets
 * the tapped item's flag, repaints the previous and new rows, copies the chosen text in green into
 * the result TextView and performs a click on the frame view. Both methods share selectedView,
 * which marks the row currently painted as selected.
 */
package com.app.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class OptionAdapter extends BaseAdapter implements View.OnClickListener {

	private ArrayList<OptionItem> items;
	private LayoutInflater inflater = null;
	private Context context;
	/**
	 * Row view currently painted as selected. It stays null until getView binds position 0 or a
	 * row is clicked, and onClick swaps it for the clicked row.
	 */
	private View selectedView;
	private TextView resultView;
	private View frameView;

	public OptionAdapter(Context context, ArrayList<OptionItem> data,
			TextView txtshow, View layout_register_frame) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = data;
		this.resultView = txtshow;
		this.frameView = layout_register_frame;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					RegisterResources.LayoutRes.regist_listbiew_info_item, null);
			holder.optionLayout = (LinearLayout) convertView
					.findViewById(RegisterResources.IdRes.layout_regist_item_option);
			holder.textView = (TextView) convertView
					.findViewById(RegisterResources.IdRes.item_text);
			holder.checkImage = (ImageView) convertView
					.findViewById(RegisterResources.IdRes.item_ischecked_img);
			// The click listener and tag go on the option container, so onClick receives that view
			// and recovers the row's ViewHolder from its tag.
			holder.optionLayout.setOnClickListener(this);
			holder.optionLayout.setTag(holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		OptionItem infoItem = items.get(position);
		// Refreshed on every bind because a recycled row may now show a different item, and
		// onClick marks whichever item this holds.
		holder.item = infoItem;
		holder.textView.setText(infoItem.getText());

		// The first item starts out selected
		if (selectedView == null && position == 0) {
			selectedView = convertView;
			infoItem.setChecked(true);
			holder.textView.setTextColor(context.getResources().getColor(
					RegisterResources.ColorRes.reg_check_green_color));
		}

		// Visibility and color are set in both branches because a recycled view may still show the
		// check mark and color from the row it displayed before.
		if (infoItem.isChecked()) {
			holder.checkImage.setVisibility(View.VISIBLE);
			holder.textView.setTextColor(context.getResources().getColor(
					RegisterResources.ColorRes.reg_check_green_color));
		} else {
			holder.checkImage.setVisibility(View.INVISIBLE);
			holder.textView.setTextColor(context.getResources().getColor(
					RegisterResources.ColorRes.reg_check_defaultcolor));
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == RegisterResources.IdRes.layout_regist_item_option) {
			// The items' flags follow the pick, so rebound rows show it.
			for (OptionItem item : items) {
				item.setChecked(false);
			}
			((ViewHolder) v.getTag()).item.setChecked(true);
			// Null here means no row has been painted as selected yet. The else branch first
			// repaints the previous row unchecked, then paints v as checked.
			if (selectedView == null) {
				selectedView = v;
				ViewHolder hold = (ViewHolder) selectedView.getTag();
				hold.checkImage.setVisibility(View.VISIBLE);
				hold.textView.setTextColor(context.getResources().getColor(
						RegisterResources.ColorRes.reg_check_green_color));

				resultView.setText(hold.textView.getText());
				resultView.setTextColor(context.getResources().getColor(
						RegisterResources.ColorRes.reg_check_green_color));

				// Runs whatever click listener the frame view has, once per accepted pick.
				frameView.performClick();
			} else {
				ViewHolder hold = (ViewHolder) selectedView.getTag();
				hold.checkImage.setVisibility(View.INVISIBLE);
				hold.textView.setTextColor(context.getResources().getColor(
						RegisterResources.ColorRes.reg_check_defaultcolor));

				selectedView = v;
				ViewHolder hold1 = (ViewHolder) selectedView.getTag();
				hold1.checkImage.setVisibility(View.VISIBLE);
				hold1.textView.setTextColor(context.getResources().getColor(
						RegisterResources.ColorRes.reg_check_green_color));

				resultView.setText(hold1.textView.getText());
				resultView.setTextColor(context.getResources().getColor(
						RegisterResources.ColorRes.reg_check_green_color));

				frameView.performClick();
			}
		}
	}

	class ViewHolder {
		private LinearLayout optionLayout;
		private TextView textView;
		private ImageView checkImage;
		private OptionItem item;
	}

}
