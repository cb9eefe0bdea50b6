/*
 * Shows the ads for one position as a vertical list of images. initView inflates the layout and
 * hides the widget. loadAd stores the position, fetches the ad list, keeps only the matching ads
 * and hands them to showAds. showAds rebuilds the images and shows the widget only when there is
 * at least one ad. A tap routes through the presenter's app controller.
 */
package com.app.adwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.activity.base.BasePresenter;
import com.app.activity.base.ImageLoader2;
import com.app.controller.ApiManager;
import com.app.controller.ResultCallback;
import com.app.model.protocol.AdvP;
import com.app.model.protocol.bean.ADB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the ads the server lists for one position; a tap opens the ad's page. It stays hidden
 * while there is none.
 */
public class ADWidget extends BaseWidget {

	/**
	 * An anonymous subclass with no overrides, so its getView returns null; here it serves only to
	 * reach the app controller.
	 */
	private final BasePresenter presenter = new BasePresenter() {
	};
	private LinearLayout adList;
	private ImageLoader2 imageLoader;
	/**
	 * Read when the reply arrives, not when the request is made, so a reply to an earlier loadAd
	 * is filtered by the latest position.
	 */
	private ADB.ADPosition position;

	public ADWidget(Context context) {
		super(context);
	}

	public ADWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ADWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public BasePresenter getPresenter() {
		return presenter;
	}

	/**
	 * The widget takes no view.
	 */
	@Override
	public void setWidgetView(BaseView view) {
	}

	@Override
	protected void initView() {
		setContentView(R.layout.ad_widget);
		adList = (LinearLayout) findViewById(R.id.ll_ad_widget);
		imageLoader = new ImageLoader2(-1);
		// Stays hidden until showAds gets at least one ad.
		setVisibility(View.GONE);
	}

	public void setPosition(ADB.ADPosition position) {
		loadAd(position);
	}

	/**
	 * Asks the server for its ads and shows those of this position.
	 */
	public void loadAd(ADB.ADPosition position) {
		this.position = position;
		// The reply lists ads for every position. A null reply or a null list is treated as no
		// ads, which hides the widget.
		ApiManager.getDataManager().getSplashAdv(new ResultCallback<AdvP>() {
			@Override
			public void onResult(AdvP obj) {
				List<ADB> ads = new ArrayList<ADB>();
				if (obj != null && obj.getList() != null) {
					for (ADB ad : obj.getList()) {
						// Positions are compared with ==.
						if (ad.getPosition() == ADWidget.this.position) {
							ads.add(ad);
						}
					}
				}
				showAds(ads);
			}
		});
	}

	private void showAds(List<ADB> ads) {
		// Before initView has run there is no list to fill, and the reply is dropped.
		if (adList == null) {
			return;
		}
		// Removes earlier ads, so each load replaces the list.
		adList.removeAllViews();
		for (final ADB ad : ads) {
			ImageView image = new ImageView(getContext());
			image.setAdjustViewBounds(true);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Full width, with adjustViewBounds letting the height follow the image's aspect
			// ratio.
			adList.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			imageLoader.displayImage(ad.getImage_url(), image);
			image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The ad's url opens through the app controller's router.
					presenter.getAppController().getRouter().openWebPage(ad.getUrl());
				}
			});
		}
		setVisibility(ads.isEmpty() ? View.GONE : View.VISIBLE);
	}
}
