/*
 * Phone-binding screen: it inflates the layout, sends button clicks to BindPhonePresenter and
 * draws the countdown on the send button. Most BaseView and BindPhoneView calls are forwarded to a
 * host view given through setWidgetView, so that must be set before any presenter callback
 * arrives. The submit button stays disabled until a code request succeeds, and the phone field
 * drops non-digit characters as they are typed.
 */
package com.app.userwidget.bindphone;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.f.b.AppResources;

public class UserBindPhoneWidget extends BaseWidget implements TextWatcher,View.OnClickListener,BindPhoneCountdownView{
	private BindPhonePresenter presenter;
	private EditText phoneInput;
	private EditText codeInput;
	private Button sendCodeButton;
	private Button submitButton;
	private TextView bindedPhoneHint;
	/**
	 * Host that receives the forwarded calls; each forwarding method depends on it having been
	 * set.
	 */
	private BindPhoneView view;


	public UserBindPhoneWidget(Context context) {
		super(context);
	}

	public UserBindPhoneWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserBindPhoneWidget(Context context, AttributeSet attrs,
							   int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initListeners() {
		sendCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

	}

	@Override public BasePresenter getPresenter() {
		if(presenter==null){
			// Created lazily, but onClick reads the presenter field directly, so clicks rely on
			// getPresenter having run first.
			presenter=new BindPhonePresenter(UserBindPhoneWidget.this);
		}
		return presenter;
	}
	@Override protected void initData() {
		submitButton.setEnabled(false);
		phoneInput.addTextChangedListener(this);
		// An already bound number is prefilled and also shown in the hint text after its label.
		if(!TextUtils.isEmpty(ApiManager.getDataManager().getCurrentUser().getMobile())){
			phoneInput.setText(ApiManager.getDataManager().getCurrentUser().getMobile());
			bindedPhoneHint.setVisibility(View.VISIBLE);
			bindedPhoneHint.setText(getStringById(AppResources.StringIds.string_already_auther_mobile_number)+ApiManager.getDataManager().getCurrentUser().getMobile());
		}
	}



	@Override protected void initViews() {
		setLayoutById(AppResources.LayoutIds.user_center_update_mobileauth);
		phoneInput=(EditText)findViewById(AppResources.ViewIds.edittext_user_mobileauth_phone);
		codeInput = (EditText) findViewById(AppResources.ViewIds.edittext_user_mobileauth_verification);
		sendCodeButton = (Button) findViewById(AppResources.ViewIds.btn_user_mobileauth_get_verification_num);
		submitButton=(Button)findViewById(AppResources.ViewIds.btn_user_mobileauth_center);
		bindedPhoneHint=(TextView)findViewById(AppResources.ViewIds.tv_already_auther_mobile);
	}


	@Override public void setWidgetView(BaseView iview) {
		view=(BindPhoneView)iview;
	}

	@Override public void onNetworkUnavailable() {
		view.onNetworkUnavailable();
	}

	@Override public void showNetworkUnavailablePrompt() {
		view.showNetworkUnavailablePrompt();
	}

	@Override public void showToast(String message) {
		view.showToast(message);
	}

	@Override public void hideProgress() {
		view.hideProgress();
	}

	@Override public void showProgress() {
		view.showProgress();
	}

	@Override public void onClick(View v) {
		String userPhone=phoneInput.getText().toString();
		if(v.getId()==AppResources.ViewIds.btn_user_mobileauth_get_verification_num){
			presenter.sendVerificationCode(userPhone);
		}else if(v.getId()==AppResources.ViewIds.btn_user_mobileauth_center){
			// A non-empty code goes to the presenter; an empty one only shows a toast.
			if(!codeInput.getText().toString().equals("")&&codeInput.getText().toString()!=null){
				presenter.bindPhone(userPhone, codeInput.getText().toString());
			}else{
				showToast(getStringById(AppResources.StringIds.no_verification_code_user_bindphone));
			}
		}
	};

	public void performSubmitClick(){
		submitButton.performClick();
	}

	@Override public void setSendingState(boolean send) {
		view.setSendingState(send);
	}

	/**
	 * -2 ends the countdown: the button becomes clickable with its resend text. Any other value,
	 * such as 57, shows "57" plus the seconds suffix and blocks clicks.
	 */
	@Override public void showCountdown(int time) {
		if(time==-2){
			sendCodeButton.setClickable(true);
			sendCodeButton.setText(getResources().getString(AppResources.StringIds.string_user_bind_phone_widget_reverification));
		}else{
			sendCodeButton.setClickable(false);
			sendCodeButton.setText(time+getStringById(AppResources.StringIds.seconed));
		}
	}

	@Override public void enableSubmit() {
		submitButton.setEnabled(true);
	}

	/**
	 * Only the last character is checked, and only while the length is 1 to 11. Typing "138a"
	 * becomes "138". Characters inserted mid-text or past 11 are not filtered.
	 */
	@Override public void afterTextChanged(Editable s) {
		if(s.length()<12&&s.length()>0){
			if(!isPhoneDigit(s.charAt(s.length()-1))){
				s.delete(s.length()-1,s.length());
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
							  int count) {
	}
	private boolean isPhoneDigit(char s){
		// ASCII codes 48 to 57, the characters '0' through '9'.
		if(s>47&&s<58){
			return true;
		}
		return false;
	}

	@Override public void showMessage(String msg) {
		// Success text from the presenter is shown through the host's showBindResult.
		view.showBindResult(msg);
	}
}
