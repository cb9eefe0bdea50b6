/*
 * Android widget for paying for ID verification. It shows prices and tips from the server, lets
 * the user pick a payment method in a dialog and starts payment through CheckIdPayPresenter.
 * Loading, toast, error and finish calls are forwarded to the outer CheckIdPayView given in
 * setWidgetView. showResult fills the widget's own fields and stores the payment types and
 * discount amount that the pay dialog reads later. setWidgetView must run before any forwarded
 * call, and getPresenter before initData, which uses the presenter field directly.
 */
package com.app.userwidget.idcardauthpay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.activity.base.ImageLoader2;
import com.app.model.ProcessFlow;
import com.app.model.protocol.GeneralResultP;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

import java.util.List;

public class UserCheckIdPayWidget extends BaseWidget implements
		android.view.View.OnClickListener, CheckIdPayResultView {

	private TextView whyView;
	private TextView purchaseAmountView;
	private TextView discountAmountView;
	private TextView personNumView;
	private TextView submitButton;
	private TextView personNumTipView;

	private ImageLoader2 imageLoader;
	private String payType;
	/**
	 * Amount shown and charged until showResult replaces it with the server's discount amount.
	 */
	private float discountAmount = 9.9f;

	private CheckIdPayView view;

	private CheckIdPayPresenter presenter;
	private TextView tipView;
	/**
	 * Null until the server answers; while null the pay dialog hides the "weixin" choice.
	 */
	private List<String> paymentTypes;

	public UserCheckIdPayWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public UserCheckIdPayWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserCheckIdPayWidget(Context context) {
		super(context);
	}

	@Override
	protected void setListeners() {
		submitButton.setOnClickListener(this);
		whyView.setOnClickListener(this);
	}

	@Override
	public BasePresenter getPresenter() {
		// Created lazily once, with this widget as the presenter's result view.
		if (presenter == null) {
			presenter = new CheckIdPayPresenter(this);
		}
		return presenter;
	}

	@Override
	protected void initData() {
		imageLoader = new ImageLoader2(-1);
		// The answer arrives in showResult, or as a toast on error.
		presenter.loadPaymentTypes();
	}

	@Override
	protected void initView() {
		setLayout(R.layout.user_checkidpay_widget);
		tipView = (TextView) findViewById(R.id.txt_idauth_pay_tip);
		purchaseAmountView = (TextView) findViewById(R.id.txt_authpay_purchase_amount);
		discountAmountView = (TextView) findViewById(R.id.txt_authpay_discount_amount);
		personNumView = (TextView) findViewById(R.id.txt_authpay_personnum);
		personNumTipView = (TextView) findViewById(R.id.txt_authpay_personnum_tip);
		whyView = (TextView) findViewById(R.id.txt_authpay_why);
		submitButton = (TextView) findViewById(R.id.txt_usercardpay_submit);
	}

	@Override
	public void setWidgetView(BaseView iview) {
		this.view = (CheckIdPayView) iview;
	}

	@Override
	public void showError() {
		view.showError();
	}

	@Override
	public void showEmpty() {
		view.showEmpty();
	}

	@Override
	public void showToast(String msg) {
		view.showToast(msg);
	}

	@Override
	public void hideLoading() {
		view.hideLoading();
	}

	@Override
	public void showLoading() {
		view.showLoading();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.txt_usercardpay_submit) {
			showPayDialog(null);
		} else if (id == R.id.txt_authpay_why) {
			showWhyDialog(null);
		}
	}

	public void showWhyDialog(String msg) {
		final Dialog dialog = new Dialog(getContext(), R.style.dialog);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		View contentView = View.inflate(getContext(), R.layout.why_auth_popwindow, null);
		dialog.setContentView(contentView);
		dialog.show();
	}

	public void showPayDialog(String msg) {
		final Dialog dialog = new Dialog(getContext(), R.style.dialog);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		View contentView = View.inflate(getContext(), R.layout.user_cardidpay_tip_dialog, null);
		dialog.setContentView(contentView);

		TextView ok = (TextView) contentView.findViewById(R.id.btn_pay_ok);
		TextView txt_total_authpay = (TextView) contentView.findViewById(R.id.txt_total_authpay);
		// Concatenation gives the float's default text, so 9.9f shows as "9.9".
		txt_total_authpay.setText("" + discountAmount);
		TextView txt_paytip_weixin = (TextView) contentView.findViewById(R.id.txt_paytip_weixin);
		TextView view = (TextView) contentView.findViewById(R.id.txt_paytip_zhifubao);
		RadioGroup radiogroup_pay = (RadioGroup) contentView.findViewById(R.id.radiogroup_pay);
		final RadioButton radio_pay_weixin = (RadioButton) contentView.findViewById(R.id.radio_pay_weixin);
		final RadioButton radio_pay_zhifubao = (RadioButton) contentView.findViewById(R.id.radio_pay_zhifubao);
		// The "weixin" option and its tip appear only when the server listed "weixin"; the other
		// option is left visible.
		if (paymentTypes != null && paymentTypes.contains("weixin")) {
			txt_paytip_weixin.setVisibility(View.VISIBLE);
			radio_pay_weixin.setVisibility(View.VISIBLE);
		} else {
			txt_paytip_weixin.setVisibility(View.GONE);
			radio_pay_weixin.setVisibility(View.GONE);
		}

		// Maps the checked radio id to the payment type string sent to the presenter. Any other id
		// leaves payType unchanged.
		radiogroup_pay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.radio_pay_zhifubao) {
					payType = "alipay_sdk";
				} else if (checkedId == R.id.radio_pay_weixin) {
					payType = "weixin";
				}
			}
		});
		ok.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// payType holds the radio listener's last value, which is the default chosen below
				// unless the user switched.
				presenter.pay(payType, discountAmount);
				dialog.dismiss();
			}
		});
		dialog.show();
		// Checking a default after the listener is attached fires onCheckedChanged. payType is
		// then set to "weixin" when offered, else "alipay_sdk", even if the user taps OK straight
		// away.
		if (paymentTypes != null && paymentTypes.contains("weixin")) {
			radio_pay_weixin.setChecked(true);
		} else {
			radio_pay_zhifubao.setChecked(true);
		}
	}

	@Override
	public void showResult(GeneralResultP obj) {
		if (obj != null) {
			paymentTypes = obj.getPayment_types();
			discountAmount = obj.getDiscount_amount();
			// A sex value of 1 selects the first string of each pair; every other value selects
			// the second.
			tipView.setText(obj.getSex() == 1 ? getResources().getString(R.string.txt_idauth_pay_forgirl)
					: getResources().getString(R.string.txt_idauth_pay_forboy));
			personNumTipView.setText(obj.getSex() == 1 ? getResources().getString(R.string.txt_authpay_personnum_gilr)
					: getResources().getString(R.string.txt_authpay_personnum_boy));
			purchaseAmountView.setText(Html.fromHtml("永久认证￥" + obj.getPurchase_amount()));
			// OR-ing the strike-through flag into the existing paint flags crosses out the full
			// price and keeps the other flags.
			purchaseAmountView.getPaint().setFlags(purchaseAmountView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			discountAmountView.setText("" + obj.getDiscount_amount());
			personNumView.setText("" + obj.getNum());
		}
	}

	@Override
	public void finish() {
		view.finish();
	}

	public void checkProcess() {
		// Without a current process the outer view is finished.
		ProcessFlow process = getPresenter().getController().getCurrentProcess();
		if (process == null) {
			view.finish();
		} else {
			view.openCheckId();
		}
	}

	@Override
	public void showContent() {
		view.showContent();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the payment singletons' listeners so they no longer call back into this widget's
		// presenter after destruction.
		presenter.releaseListeners();
	}
}
