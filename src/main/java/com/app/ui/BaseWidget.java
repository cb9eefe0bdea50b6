package com.app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.app.activity.base.BasePresenter;

/**
 * A screen part placed in an activity layout. The host finds it, calls setWidgetView and then
 * initWidget, which creates the presenter first and then runs the view, data and listener hooks in
 * that order (each widget overrides the hook names it likes).
 */
public abstract class BaseWidget extends FrameLayout implements BaseView
{
	private BasePresenter widgetPresenter;

	public BaseWidget(Context context)
	{
		super(context);
	}

	public BaseWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public BaseWidget(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public abstract BasePresenter getPresenter();

	public abstract void setWidgetView(BaseView view);

	public void initWidget()
	{
		// getPresenter may return null; then only the widget's own hooks run.
		widgetPresenter = getPresenter();
		if (widgetPresenter != null)
		{
			widgetPresenter.onAttach();
			widgetPresenter.init();
		}
		// The hooks with several names run one after another. A widget overriding two names in the
		// same stage gets both run, in this order.
		initView();
		initViews();
		onInitView();
		initData();
		onInitData();
		onPrepare();
		loadData();
		addListeners();
		initListener();
		initListeners();
		setListeners();
		bindListeners();
		onInitListeners();
		// The presenter starts last, after the view exists and the listeners are attached.
		if (widgetPresenter != null)
		{
			widgetPresenter.initData();
			widgetPresenter.start();
			widgetPresenter.onStart();
		}
	}

	protected void initView() {}

	protected void initViews() {}

	protected void onInitView() {}

	protected void initData() {}

	protected void onInitData() {}

	protected void onPrepare() {}

	protected void loadData() {}

	protected void addListeners() {}

	protected void initListener() {}

	protected void initListeners() {}

	protected void setListeners() {}

	protected void bindListeners() {}

	protected void onInitListeners() {}

	protected void release() {}

	/**
	 * Inflates the layout into this widget in place of what it showed before.
	 */
	public void setContentView(int layoutId)
	{
		// Old children are removed, so calling this again replaces the layout instead of adding to
		// it.
		removeAllViews();
		// The layout's root is added to this FrameLayout, so its layout params are read as
		// FrameLayout ones.
		LayoutInflater.from(getContext()).inflate(layoutId, this, true);
	}

	public void setContentLayout(int layoutId)
	{
		setContentView(layoutId);
	}

	public void setLayout(int layoutId)
	{
		setContentView(layoutId);
	}

	public void setLayoutById(int layoutId)
	{
		setContentView(layoutId);
	}

	public void setLayoutByResourceId(int layoutId)
	{
		setContentView(layoutId);
	}

	public String getString(int resId)
	{
		return getContext().getString(resId);
	}

	public String getStringById(int resId)
	{
		return getString(resId);
	}

	/**
	 * A message the widget's presenter reports; a widget that hands it to its host overrides this.
	 */
	@Override
	public void showToast(String msg)
	{
		// Null or empty messages show nothing.
		if (!TextUtils.isEmpty(msg))
		{
			Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The host activity calls onResume and onVisible each time it resumes, and onDetach and
	 * onDestroy when it is destroyed.
	 */
	public void onResume() {}

	public void onVisible() {}

	public void onDetach() {}

	public void onDestroy()
	{
		// The widget's release runs before the presenter is destroyed.
		onWidgetRelease();
		if (widgetPresenter != null)
		{
			widgetPresenter.onDestroy();
		}
	}

	public void onWidgetRelease()
	{
		release();
	}

	public void onRefresh() {}

	public void onShow() {}

	public void onHide() {}

	public void onPageShow() {}

	public void onPageHide() {}
}
