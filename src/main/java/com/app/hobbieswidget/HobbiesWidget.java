/*
 * Shows six rows of hobby categories and, on a tap, opens the choice page for that category
 * through the presenter's function router. The chosen item comes back as a String posted on
 * EventBus with the prefix "info:", and the presenter then saves it to the profile. Loading and
 * message calls from the presenter are forwarded to the host view given in setWidgetView, so that
 * must be set before any save starts. The presenter field is filled only by getPresenter, which
 * onClick and the bus handler depend on.
 */
package com.app.hobbieswidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.app.activity.base.BasePresenter;
import com.app.activity.base.ImageLoader2;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;

import de.greenrobot.event.EventBus;

public class HobbiesWidget extends BaseWidget implements OnClickListener,HobbiesView {

	private HobbiesPresenter presenter = null;
	/**
	 * Host view that receives every forwarded loading and message call; it stays null until
	 * setWidgetView runs.
	 */
	private HobbiesBaseView view = null;
	private ImageLoader2 imageLoader = null;
	private PopupWindow popupWindow = null;
	private boolean popupShowing;
	
	private RelativeLayout personalityLayout ;
	private RelativeLayout movieLayout ;
	private RelativeLayout musicLayout ;
	private RelativeLayout bookLayout ;
	private RelativeLayout foodLayout ;
	private RelativeLayout sportsLayout ;

	public HobbiesWidget(Context context) {
		super(context);
	}

	public HobbiesWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HobbiesWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initView() {
		setContentView(R2.Layout.hobbies_widget_layout);
		// The R2 ids must match views in the inflated layout; otherwise findViewById returns null
		// and the setOnClickListener calls in addListeners fail.
		personalityLayout = (RelativeLayout) findViewById(R2.Id.rl_hobbies_to_gexingbiaoqian);
		movieLayout = (RelativeLayout) findViewById(R2.Id.rl_hobbies_to_dianying);
		musicLayout = (RelativeLayout) findViewById(R2.Id.rl_hobbies_to_music);
		bookLayout = (RelativeLayout) findViewById(R2.Id.rl_hobbies_to_shuji);
		foodLayout = (RelativeLayout) findViewById(R2.Id.rl_hobbies_to_foods);
		sportsLayout = (RelativeLayout) findViewById(R2.Id.rl_hobbies_to_sports);
	}
	@Override
	public void setWidgetView(BaseView iview) {
		// The cast throws ClassCastException if the host view is not a HobbiesBaseView.
		this.view = (HobbiesBaseView) iview;
	}
	
	@Override
	protected void initData() {
		// The bus finds onEventMainThread by its name and keeps a reference to this widget until
		// the unregister in onDestroy.
		EventBus.getDefault().register(this);
	}

	/**
	 * The pick of the choice list that toHobbiesPage opened.
	 */
	public void onEventMainThread(String eventMsg) {
		// Every String posted on the default bus arrives here, and all but those starting with
		// "info:" are ignored. The prefix has five characters, so "info:jazz" saves "jazz".
		if (eventMsg.startsWith("info:")) {
			presenter.saveHobby(eventMsg.substring(5));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void addListeners() {
		personalityLayout.setOnClickListener(this);
		movieLayout.setOnClickListener(this);
		musicLayout.setOnClickListener(this);
		bookLayout.setOnClickListener(this);
		foodLayout.setOnClickListener(this);
		sportsLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// This is an if chain rather than a switch because the hobby ids in R2 are assigned in a
		// static block and so are not constant expressions usable as case labels.
		if(id == R2.Id.rl_hobbies_to_gexingbiaoqian){
			presenter.getAppController().getFunctionRouter().toHobbiesPage("personality");
		}else if(id == R2.Id.rl_hobbies_to_dianying){
			presenter.getAppController().getFunctionRouter().toHobbiesPage("movie");
		}else if(id == R2.Id.rl_hobbies_to_music){
			presenter.getAppController().getFunctionRouter().toHobbiesPage("music");
		}else if(id == R2.Id.rl_hobbies_to_shuji){
			presenter.getAppController().getFunctionRouter().toHobbiesPage("book");
		}else if(id == R2.Id.rl_hobbies_to_foods){
			presenter.getAppController().getFunctionRouter().toHobbiesPage("food");
		}else if(id == R2.Id.rl_hobbies_to_sports){
			// The sports row sends the category "movement", not "sports".
			presenter.getAppController().getFunctionRouter().toHobbiesPage("movement");
		}
	}
	private void dismissPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupShowing = false;
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a press that starts a gesture closes a non-focusable popup. The event always goes
		// on to the superclass afterwards, and nothing happens while no popup exists.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (popupWindow != null && !popupWindow.isFocusable()) {
				dismissPopup();
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public BasePresenter getPresenter() {
		// The presenter is created lazily, once, and then reused for the widget's lifetime.
		if (presenter == null)
			presenter = new HobbiesPresenter(this);
		return presenter;
	}
	@Override
	public void showLoading() {
		this.view.showLoading();
	}

	@Override
	public void hideLoading() {
		this.view.hideLoading();
		
	}

	@Override
	public void showLoadFailed() {
		this.view.showLoadFailed();
		
	}

	@Override
	public void showNetworkUnavailable() {
		this.view.showNetworkUnavailable();
		
	}

	@Override
	public void showMessage(String message) {
		view.showMessage(message);
		
	}
	

}
