/*
 * ID-card verification screen: it collects the name, the number and the image paths into
 * idcardInfo, and submit passes them to IdCardPresenter unless the saved status blocks it. Most
 * BaseView and IdCardView calls are forwarded to a host view given through setWidgetView.
 * showUserDetail turns the cached status into labels and enabled fields, and the checkIdcardAuth
 * temp flag reopens the form for resubmission. The pay button opens the product page with the
 * session id.
 */
package com.app.userwidget.idcard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.activity.base.ImageLoader2;
import com.app.controller.ResultCallback;
import com.app.model.ProcessFlow;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.IdcardInfoB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.f.b.AppResources;

public class UserCheckIdWidget extends BaseWidget implements
		TextWatcher,View.OnClickListener,IdCardInfoView {
	private IdCardView view;
	private IdCardPresenter presenter;
	private  LinearLayout payLayout;
	private Button submitButton,payButton;
	private EditText idNumberInput,nameInput;
	private  LinearLayout postLayout;
	private TextView wholeImageText,faceImageText,backImageText;
	private ImageLoader2 imageLoader;
	/**
	 * Starts empty, but initData replaces it with the cached user's own card info object, so edits
	 * and image paths are written straight into the cached user.
	 */
	private IdcardInfoB idcardInfo = new IdcardInfoB();
	/**
	 * When true, submit skips the reviewing and verified checks, and showUserDetail unlocks the
	 * inputs.
	 */
	private boolean checkIdcardAuth =false;

	public UserCheckIdWidget(Context context) {
		super(context);
	}

	public UserCheckIdWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserCheckIdWidget(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}


	@Override
	protected void initListeners() {
		submitButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		nameInput.addTextChangedListener(this);
		wholeImageText.setOnClickListener(this);
		faceImageText.setOnClickListener(this);
		backImageText.setOnClickListener(this);
	}

	@Override public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new IdCardPresenter(this);
		}
		return presenter;
	}

	@Override protected void initData() {
		imageLoader = new ImageLoader2(-1);
		// presenter was created by getPresenter in initViews, so initViews must run before
		// initData. The form is drawn before idcardInfo is swapped.
		showUserDetail(presenter.getCurrentUser());
		if(presenter.getCurrentUser()!=null&&presenter.getCurrentUser().getIdcard_info()!=null){
			idcardInfo=presenter.getCurrentUser().getIdcard_info();
		}
	}

	@Override protected void initViews() {
		setLayoutById(AppResources.LayoutIds.user_center_authidcard);
		payLayout=(LinearLayout)findViewById(AppResources.ViewIds.layout_user_center_idcard_pay);
		submitButton=(Button)findViewById(AppResources.ViewIds.btn_user_center_idcard_submit);
		payButton=(Button)findViewById(AppResources.ViewIds.btn_user_center_idcard_pay);
		postLayout=(LinearLayout)findViewById(AppResources.ViewIds.user_center_idcard_post_layout);
		idNumberInput = (EditText) findViewById(AppResources.ViewIds.edittext_user_center_idcard_number);
		nameInput = (EditText) findViewById(AppResources.ViewIds.edittxt_user_center_idcard_name);
		wholeImageText = (TextView) findViewById(AppResources.ViewIds.txt_upload_authid1);
		faceImageText = (TextView) findViewById(AppResources.ViewIds.txt_upload_authid2);
		backImageText = (TextView) findViewById(AppResources.ViewIds.txt_upload_authid3);
		// Read with a default of false; the null check still covers a null stored value.
		Boolean resubmitAllowed = (Boolean) getPresenter().getAppController().getTempData("checkIdcardAuth", false);
		checkIdcardAuth = resubmitAllowed == null ? false : resubmitAllowed;
	}

	@Override public void setWidgetView(BaseView iview) {
		view=(IdCardView)iview;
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

    @Override
    public void showProgress() {
       view.showProgress();
    }

    @Override public void onClick(View v) {
		int id = v.getId();
        if(id==AppResources.ViewIds.btn_user_center_idcard_submit){
			// Name and number are read only at submit time; the image paths were stored earlier by
			// uploadImage.
			idcardInfo.setName(nameInput.getText().toString());
			idcardInfo.setIdcard(idNumberInput.getText().toString());
			submitIdcard();
        }
        else if(id==AppResources.ViewIds.txt_upload_authid1){
			uploadImage(wholeImageText);
        }
        else if(id==AppResources.ViewIds.txt_upload_authid2){

			uploadImage(faceImageText);
        } else if(id==AppResources.ViewIds.txt_upload_authid3){
			uploadImage(backImageText);
		}  else if(id==AppResources.ViewIds.btn_user_center_idcard_pay){
			openProductPage(presenter.getSid());
        }
	};

	private void submitIdcard(){

		// Order matters: unless checkIdcardAuth is set, status 0 or 1 stops with a toast before
		// completeness is checked. A complete form with status 2 is submitted. getCurrentUser must
		// not be null here.
		if (!checkIdcardAuth&&presenter.getCurrentUser().getIdcard_info() != null && presenter.getCurrentUser().getIdcard_info().getIdcard_auth() == 0) {
			showToast("正在审核中");
		} else if (!checkIdcardAuth&&presenter.getCurrentUser().getIdcard_info() != null && presenter.getCurrentUser().getIdcard_info().getIdcard_auth() == 1) {
			showToast("已认证成功！");
		}
		else if (!hasCompleteInfo()) {
			showToast("认证资料不完整！");
		} else {
			presenter.submitIdcard(idcardInfo,null);
		}
	}


	/**
	 * The host picks an image and returns its path. The file is decoded only to prove it is a
	 * readable image, then the bitmap is recycled at once. An unreadable path changes nothing; a
	 * readable one is stored on the field matching the tapped label.
	 */
	private void uploadImage(final TextView uploadButton) {
		view.pickImage(new ResultCallback<String>() {

			@Override
			public void dataCallback(String obj) {
				Uri.parse(obj);
				Bitmap bit = BitmapFactory.decodeFile(obj);
				if (bit != null) {
					if (!bit.isRecycled())
						bit.recycle();
					if (uploadButton == wholeImageText) {
						idcardInfo.setWhole_image_file(obj);
						wholeImageText.setText("已上传");
					}
					else if (uploadButton == faceImageText) {
						idcardInfo.setFace_image_file(obj);
						faceImageText.setText("已上传");
					}
					else if (uploadButton == backImageText) {
						idcardInfo.setBack_image_file(obj);
						backImageText.setText("已上传");
					}
				}
			}
		});
	}


	@Override public void showNameError() {
		view.showNameError();
	}

	@Override public void showIdNumberError() {
		view.showIdNumberError();
	}
	public void openProductPage(String sid) {
		// A relative URL is handed to the function router, with the session id appended as a query
		// parameter.
		presenter.getAppController().getFunctionRouter().openUrl("/m/products?fee_type=money&sid="+sid);
	}

	@Override public void finish() {
		view.finish();
	}

	/**
	 * Unlike IdCardPresenter.finishFlow, an active process shows the host's process step instead
	 * of calling next.
	 */
	public void finishOrNext(){
		ProcessFlow process=getPresenter().getAppController().getCurrentProcess();
		if(process==null){
			view.finish();
		}else{
			view.showProcessStep();
		}
	}
	/**
	 * "Continue" only dismisses the dialog; "leave" cancels it and then finishes or shows the flow
	 * step.
	 */
	public void showLeaveDialog() {
		final Dialog dialog = new Dialog(getContext(),AppResources.StyleIds.dialog);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		View contentView = View.inflate(getContext(),AppResources.LayoutIds.user_cardidcheck_close_dialog, null);
		dialog.setContentView(contentView);
		TextView txt_idcheck_goon=(TextView)contentView.findViewById(AppResources.ViewIds.txt_idcheck_goon);
		TextView txt_idcheck_leave=(TextView)contentView.findViewById(AppResources.ViewIds.txt_idcheck_leave);
		txt_idcheck_goon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		txt_idcheck_leave.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
				finishOrNext();
			}
		});
		dialog.show();
	}
	
	/**
	 * 以下的方法用来实现输入姓名时的限制
	 */
	@Override public void afterTextChanged(Editable s) {
		// The last character is kept only if the length is at most 8 and the character is allowed;
		// otherwise it is deleted. The deletion fires this watcher again, so "ab!" becomes "ab"
		// and then stays.
		if(s.length()>0){
			if(s.length()<=8&&isIdcardChar(s.charAt(s.length()-1))){
				return;
			}else{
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
	
	private boolean isIdcardChar(char s){
		// Rejects the ASCII space and punctuation ranges 32–47, 58–64, 91–96 and 123–126. Letters,
		// digits, non-ASCII characters and codes below 32 pass.
		if((s>=32&&s<48)||(s>57&&s<=64)||(s>90&&s<97)||(s>122&&s<127)){
			return false;
		}else{
			return true;
		}
	}

	@Override public void pickImage(ResultCallback<String> callback) {
		view.pickImage(callback);
	}

	@Override public void showUserDetail(UserDetailP currUser) {
		if(currUser!=null&&currUser.getIdcard_info()!=null){
			if(!TextUtils.isEmpty(currUser.getIdcard_info().getName())){
				nameInput.setText(currUser.getIdcard_info().getName());
			}
			if(!TextUtils.isEmpty(currUser.getIdcard_info().getIdcard())) {
				idNumberInput.setText(currUser.getIdcard_info().getIdcard());
			}
			// The -1 branch is tested before checkIdcardAuth, so for -1 the labels are reset and
			// no enabled state changes. Status 2 also resets the labels without re-enabling
			// anything.
			int auth_status = currUser.getIdcard_info().getIdcard_auth();
			if (auth_status == -1) {
				wholeImageText.setText("上传");
				faceImageText.setText("上传");
				backImageText.setText("上传");
				submitButton.setText("提交");
			} else if (checkIdcardAuth) {
				wholeImageText.setText("上传");
				faceImageText.setText("上传");
				backImageText.setText("上传");
				submitButton.setText("提交");
				idNumberInput.setEnabled(true);
				nameInput.setEnabled(true);
				wholeImageText.setEnabled(true);
				faceImageText.setEnabled(true);
				backImageText.setEnabled(false);
			} else if (auth_status == 0) {//正在审核
				wholeImageText.setText("已上传");
				faceImageText.setText("已上传");
				backImageText.setText("已上传");
				submitButton.setText("审核等待中");

				idNumberInput.setEnabled(false);
				nameInput.setEnabled(false);
				wholeImageText.setEnabled(false);
				faceImageText.setEnabled(false);
				backImageText.setEnabled(false);
			} else if (auth_status == 1) {//认证成功
				wholeImageText.setText("已上传");
				faceImageText.setText("已上传");
				backImageText.setText("已上传");
				submitButton.setText("认证成功");
				idNumberInput.setEnabled(false);
				nameInput.setEnabled(false);
				wholeImageText.setEnabled(false);
				faceImageText.setEnabled(false);
				backImageText.setEnabled(false);
			} else if (auth_status == 2) {//认证失败
				wholeImageText.setText("上传");
				faceImageText.setText("上传");
				backImageText.setText("上传");
				submitButton.setText("认证失败，请重新上传");
			}
		}


	}

	/**
	 * The back image is not required; the face image, whole image, number and name must all be
	 * non-empty.
	 */
	private boolean hasCompleteInfo() {
		return (!TextUtils.isEmpty(idcardInfo.getFace_image_file()) && !TextUtils.isEmpty(idcardInfo.getWhole_image_file()) && !TextUtils.isEmpty(idcardInfo.getIdcard()) && !TextUtils.isEmpty(idcardInfo.getName()));
	}



    @Override public void showProcessStep() {
        view.showProcessStep();
    }
}
