/*
 * Profile details screen. createWidget binds DetailsWidget as the main widget and registers an
 * ADWidget through addWidget. onResume asks the ad widget for a detail-position ad each time the
 * screen comes back. DetailsWidget reports results through the show* callbacks, which toast the
 * given message or a local fallback when it is empty. It asks for navigation through the open*
 * callbacks, each starting another activity. Touch events go to the details widget, and Back
 * finishes the screen.
 */
package com.zennelio.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.PhotoActivity;
import com.app.activity.YFBaseActivity;
import com.app.activity.base.ImageLoader2;
import com.app.adwidget.ADWidget;
import com.app.details.BaseDetailsView;
import com.app.details.DetailsWidget;
import com.app.model.form.DetailsActionForm;
import com.app.model.form.ParamForm;
import com.app.model.protocol.bean.ADB;
import com.app.ui.BaseWidget;
import com.app.util.AppLog;
import com.zennelio.main.R;

public class DetailsActivity extends YFBaseActivity implements BaseDetailsView
{
	private ADWidget adWidget;
	private DetailsWidget detailsWidget = null;

	/*
	 * (non-Javadoc)
	 * @see com.app.activity.YFBaseActivity#onCreateActivity(android.os.Bundle)
	 */
	@Override
	protected void onCreateActivity(Bundle savedInstanceState)
	{
		super.onCreateActivity(savedInstanceState);

		setLeftClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				finish();
			}
		});
	}

	/*
	 * (non-Javadoc)
	 * @see com.app.activity.YFBaseActivity#createWidget()
	 */
	@Override
	protected BaseWidget createWidget()
	{
		detailsWidget = (DetailsWidget) findViewById(R.id.widget_details);
		detailsWidget.setWidgetView(this);
		detailsWidget.initWidget();

		adWidget = (ADWidget) findViewById(R.id.widget_ad);
		addWidget(adWidget);
		adWidget.initWidget();
		return detailsWidget;
	}

	@Override
	public void openReport(String uid)
	{
		if (AppLog.DEBUG)
			AppLog.log("Details", "report:" + uid);
		// The reported user's id travels to UserreportActivity inside a ParamForm, and setUid is
		// the only field set on it.
		ParamForm form = new ParamForm();
		//request id
		form.setUid(uid);
		openActivity(UserreportActivity.class, form);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		// Back is acted on for the down event only, finishing the screen. Every other key, and
		// Back's up event, goes to the base class.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
			result = true;
		}
		else
		{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public void showPhotoBrowser(DetailsActionForm form)
	{
		openActivity(PhotoActivity.class, form);
	}

	@Override
	public void showGreetSuccess(String message)
	{
		// Each show* toast prefers the message passed in; for null or an empty string it uses that
		// action's own resource, so an empty greet-success message shows details_greet_success.
		showToast(TextUtils.isEmpty(message) ? getResString(R.string.details_greet_success) : message);
	}

	@Override
	public void showGreetFailure(String message)
	{
		showToast(TextUtils.isEmpty(message) ? getResString(R.string.details_greet_fail) : message);
	}

	@Override
	public void showFavoriteSuccess(String message)
	{
		showToast(TextUtils.isEmpty(message) ? getResString(R.string.details_follow_success) : message);
	}

	@Override
	public void showFavoriteFailure(String message)
	{
		showToast(TextUtils.isEmpty(message) ? getResString(R.string.details_follow_fail) : message);
	}

	@Override
	public void showBlockSuccess(String message)
	{
		showToast(TextUtils.isEmpty(message) ? getResString(R.string.details_black_success) : message);
	}

	@Override
	public void showBlockFailure(String message)
	{
		showToast(TextUtils.isEmpty(message) ? getResString(R.string.details_black_fail) : message);
	}

	@Override
	public void startRequestData()
	{
		showProgress(R.string.details_loading, true);
	}

	@Override
	public ParamForm getParamForm()
	{
		return (ParamForm) getParam();
	}

	private ImageLoader2 imageLoader;

	@Override
	protected void onResume()
	{
		super.onResume();
		// The ad is loaded on every resume, not only once, so coming back to this screen calls
		// loadAd again.
		adWidget.loadAd(ADB.ADPosition.DETAIL);
		imageLoader = new ImageLoader2(R.drawable.avatar_default);
	}

	/*
	 * (non-Javadoc)
	 * @see com.app.activity.YFBaseActivity#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Touch handling is fully delegated: the widget's return value is returned, and the base
		// activity's onTouchEvent is not called.
		return detailsWidget.onTouchEvent(event);
	}

	@Override
	public void showTitle(String content)
	{
		setTitleText(content);
	}

	/*
	 * (non-Javadoc)
	 * @see com.app.activity.YFBaseActivity#requestDataFinish()
	 */
	@Override
	public void requestDataFinish()
	{
		super.requestDataFinish();
		hideProgress();
	}

	@Override
	public void openUserInfo()
	{
		openActivity(UserInfoActivity.class, null);
	}

	@Override
	public void openMateCriteria()
	{
		// Mate-criteria and marriage-info requests both open MarryInfoActivity with no parameters.
		openActivity(MarryInfoActivity.class, null);
	}

	@Override
	public void openMarryInfo()
	{
		openActivity(MarryInfoActivity.class, null);
	}

	@Override
	public void openIdentityAuth()
	{
		// Identity, car, house and education requests each open their own verification screen
		// without parameters.
		openActivity(UserCheckIdActivity.class, null);
	}

	@Override
	public void openCarAuth()
	{
		openActivity(AuthCarActivity.class, null);
	}

	@Override
	public void openHouseAuth()
	{
		openActivity(AuthHouseActivity.class, null);
	}

	@Override
	public void openEducationAuth()
	{
		openActivity(AuthEducationActivity.class, null);
	}
}
