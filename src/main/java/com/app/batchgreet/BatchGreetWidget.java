/*
 * Shows the users offered for greeting in a grid, each cell with a nickname, an avatar and a tick
 * box, and hands the ticked uids to BatchGreetPresenter. The presenter fills the grid through
 * showUsers and frames each request with startRequestData and requestDataFinish, which this widget
 * forwards to its BatchGreetView host along with toasts. Tick state lives in the adapter's uid
 * set, not in the check boxes, so reused grid cells redraw with the right tick.
 */
package com.app.batchgreet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.activity.base.ImageLoader2;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Grid of users to greet after login or registration, all ticked at first; the button greets the
 * ticked ones, skip goes on without greeting.
 */
public class BatchGreetWidget extends BaseWidget implements View.OnClickListener
{
	/**
	 * Host that request and toast calls are forwarded to; set by setWidgetView.
	 */
	private BatchGreetView view;
	/**
	 * Created on the first getPresenter call and kept from then on.
	 */
	private BatchGreetPresenter presenter;
	private UserAdapter adapter;
	private ImageLoader2 imageLoader;

	public BatchGreetWidget(Context context)
	{
		super(context);
	}

	public BatchGreetWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public BatchGreetWidget(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Sets the host and builds the widget; the host calls only this.
	 */
	public void bindView(BatchGreetView view)
	{
		// The host is set before the widget is built, so the forwarding methods have a target from
		// the start.
		setWidgetView(view);
		initWidget();
	}

	@Override
	public void setWidgetView(BaseView view)
	{
		// The host must be a BatchGreetView; any other BaseView fails this cast.
		this.view = (BatchGreetView) view;
	}

	@Override
	public BasePresenter getPresenter()
	{
		if (presenter == null)
		{
			presenter = new BatchGreetPresenter(this);
		}
		return presenter;
	}

	@Override
	protected void initView()
	{
		setContentView(R.layout.batch_greet_widget);
		imageLoader = new ImageLoader2(R.drawable.avatar_default);
		// One adapter serves the widget's whole life; showUsers swaps its list instead of making a
		// new adapter.
		adapter = new UserAdapter();
		((GridView) findViewById(R.id.gv_widget_batch_greet)).setAdapter(adapter);
	}

	@Override
	protected void addListeners()
	{
		findViewById(R.id.btn_widget_batch_greet_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Collects uids in grid order from the adapter's list, reading ticks from the set; with
		// nothing ticked the presenter makes no request and goes straight to the next step.
		List<String> uids = new ArrayList<String>();
		for (UserSimpleB user : adapter.users)
		{
			if (adapter.checked.contains(user.getUid()))
			{
				uids.add(user.getUid());
			}
		}
		presenter.greet(uids);
	}

	public void skip()
	{
		presenter.nextStep();
	}

	public void showUsers(List<UserSimpleB> users)
	{
		adapter.users = users;
		// Every user starts ticked: the set is emptied, then refilled with each uid of the new
		// list, so ticks from an earlier list do not carry over.
		adapter.checked.clear();
		for (UserSimpleB user : users)
		{
			adapter.checked.add(user.getUid());
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void startRequestData()
	{
		view.startRequestData();
	}

	@Override
	public void requestDataFinish()
	{
		view.requestDataFinish();
	}

	@Override
	public void showToast(String msg)
	{
		view.showToast(msg);
	}

	private class UserAdapter extends BaseAdapter
	{
		List<UserSimpleB> users = new ArrayList<UserSimpleB>();
		/**
		 * Uids of the ticked users, read by getView to draw the boxes and by onClick to pick whom
		 * to greet.
		 */
		final Set<String> checked = new HashSet<String>();

		@Override
		public int getCount()
		{
			return users.size();
		}

		@Override
		public Object getItem(int position)
		{
			return users.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// Ids are just positions.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A cell handed back by the grid is reused, so every field below is set again for the
			// current user.
			if (convertView == null)
			{
				convertView = View.inflate(getContext(), R.layout.batch_greet_item, null);
			}
			final UserSimpleB user = users.get(position);
			((TextView) convertView.findViewById(R.id.txt_widget_batch_greet_nickname)).setText(user.getNickname());
			imageLoader.displayImage(user.getSmall_avatar(), (ImageView) convertView.findViewById(R.id.iv_widget_batch_greet_avatar));
			final CheckBox check = (CheckBox) convertView.findViewById(R.id.chb_widget_batch_greet_check);
			// Set from the set on every bind, since a reused cell still shows the last user's
			// tick.
			check.setChecked(checked.contains(user.getUid()));
			// A new listener on each bind ties the tap to this position's user, replacing the one
			// from the cell's earlier use.
			convertView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// A tap on the user toggles the tick.
					if (!checked.remove(user.getUid()))
					{
						// remove returns false when the uid was not ticked, so it is added; a
						// ticked uid is just removed.
						checked.add(user.getUid());
					}
					check.setChecked(checked.contains(user.getUid()));
				}
			});
			return convertView;
		}
	}
}
