/*
 * Android form for requesting education authentication: the user chooses a degree from a dialog,
 * types a school name and attaches a photo, collected into one EducationInfoB. The widget acts as
 * its presenter's view and forwards progress, toast, show/hide and image-pick calls to a host view
 * set through setWidgetView. getPresenter has to run before initData, since initData reads the
 * presenter's cached user. submit gates on the cached status and on completeness, then hands the
 * form to the presenter, whose success path redraws via showUserDetail.
 */
package com.app.userwidget.autheducation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.activity.base.ImageLoader2;
import com.app.controller.ResultCallback;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.EducationInfoB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

public class AuthEducationWidget extends BaseWidget implements
		TextWatcher, View.OnClickListener, AuthEducationDetailView {

	private View chooseLayout;
	private TextView educationText;
	private ImageView uploadImage;
	private EditText schoolInput;
	private View reviewLayout;
	private TextView hintText;
	/**
	 * Refilled each time the chooser opens; the dialog callback indexes it by the tapped row.
	 */
	private String[] options;

	private AuthEducationPresenter presenter;
	/**
	 * Form state to submit; initData swaps in the cached user's own education info object when
	 * present, so later edits change that object directly.
	 */
	private EducationInfoB educationInfo = new EducationInfoB();
	/**
	 * Host view assigned in setWidgetView; it must be set before the widget is shown or the photo
	 * is tapped.
	 */
	private AuthEducationImageView view;
	private ImageLoader2 imageLoader;

	public AuthEducationWidget(Context context) {
		super(context);
	}

	public AuthEducationWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AuthEducationWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new AuthEducationPresenter(this);
		}
		return presenter;
	}

	@Override
	protected void initData() {
		imageLoader = new ImageLoader2(-1);
		showUserDetail(presenter.getUserDetail());
		// Reusing the user's education info keeps values already stored on it, letting them
		// satisfy the completeness check.
		if (null != presenter.getUserDetail() && null != presenter.getUserDetail().getEducation_info()) {
			educationInfo = presenter.getUserDetail().getEducation_info();
		}
		
	}

	@Override
	protected void initView() {
		setLayoutById(R.layout.user_center_autheducation);
		chooseLayout = findViewById(R.id.layout_choose_education);
		educationText = (TextView) findViewById(R.id.txt_usercenter_highest_xueli);
		schoolInput = (EditText) findViewById(R.id.txt_usercenter_college);
		uploadImage = (ImageView) findViewById(R.id.upload_auth_img);
		reviewLayout = findViewById(R.id.layout_renzheng_shenhezhong);
		hintText = (TextView) findViewById(R.id.auth_txt_show_hint);

	}

	@Override
	protected void addListeners() {
		chooseLayout.setOnClickListener(this);
		uploadImage.setOnClickListener(this);
		schoolInput.addTextChangedListener(this);
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		if (index == R.id.layout_choose_education) {
			options = getResources().getStringArray(
					R.array.array_user_xueli_auth);
			new AlertDialog.Builder(getContext()).setItems(options,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Shown text and stored degree both come from options[which], so they
							// match.
							educationText.setText(options[which]);
							educationText.setTextColor(Color.parseColor("#2b2b2b"));
							educationInfo.setEducation(options[which]);

						}
					}).create().show();
		} else if (index == R.id.upload_auth_img) {
			view.selectImage(new ResultCallback<String>() {

				@Override
				public void onResult(final String obj) {
					// The preview is shown from the raw path first, so it appears even when
					// decoding below fails.
					Uri uri = Uri.parse(obj);
					uploadImage.setImageURI(uri);
					// The path is only kept when it decodes to a bitmap
					Bitmap bit = BitmapFactory.decodeFile(obj);
					if (null != bit) {
						// The bitmap is decoded only as a validity check and released immediately.
						if (!bit.isRecycled()) {
							bit.recycle();
						}
						educationInfo.setFile(obj);
					}
				}
			});
		}

	}

	@Override
	public void setWidgetView(BaseView iview) {
		view = (AuthEducationImageView) iview;
	}

	@Override
	public void onWidgetShow() {
		view.onWidgetShow();
	}

	@Override
	public void onWidgetHide() {
		view.onWidgetHide();
	}

	@Override
	public void showToast(String message) {
		view.showToast(message);
	}

	@Override
	public void hideProgress() {
		view.hideProgress();
	}

	@Override
	public void showProgress() {
		view.showProgress();
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Empty or whitespace-only text is skipped, so entering " abc " stores "abc" and clearing
		// the field later still leaves "abc".
		String school =s.toString().trim();
		if (!TextUtils.isEmpty(school)) {
			educationInfo.setSchool(school);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void selectImage(ResultCallback<String> callback) {
		view.selectImage(callback);
	}

	@Override
	public void onWidgetRelease() {
		super.onWidgetRelease();
	}

	public void submit() {
		
		
		// Status 0 or 1 ends with a toast; everything else, including no education info or status
		// -1 or 2, needs a complete form. The cached user is dereferenced without a check, so it
		// must be non-null.
		if (presenter.getUserDetail().getEducation_info() != null
				&& presenter.getUserDetail().getEducation_info().getEducation_auth() == 0) {
			showToast("正在审核中");
		} else if (presenter.getUserDetail().getEducation_info() != null
				&& presenter.getUserDetail().getEducation_info().getEducation_auth() == 1) {
			showToast("已认证成功！");
		} else if (!isInfoComplete()) {
			showToast("认证资料不完整！");
		} else {
			presenter.submitEducationInfo(educationInfo, null);
		}
	}

	private boolean isInfoComplete() {
		// School, degree and file must all be non-empty; the file is only set after a chosen image
		// decodes.
		return !TextUtils.isEmpty(educationInfo.getSchool())
				&& !TextUtils.isEmpty(educationInfo.getEducation())
				&& !TextUtils.isEmpty(educationInfo.getFile());
	}

	@Override
	public void showUserDetail(UserDetailP currUser) {
		// Skips a null user or missing education info; only non-empty texts overwrite the fields,
		// and they turn the dark #2b2b2b colour.
		if (null != currUser && null != currUser.getEducation_info()) {
			if (!TextUtils.isEmpty(currUser.getEducation_info().getEducation())) {
				educationText.setText(currUser.getEducation_info().getEducation());
				educationText.setTextColor(Color.parseColor("#2b2b2b"));
			}
			if (!TextUtils.isEmpty(currUser.getEducation_info().getSchool())) {
				schoolInput.setText(currUser.getEducation_info().getSchool());
				schoolInput.setTextColor(Color.parseColor("#2b2b2b"));
			}
			
			int auth_status = currUser.getEducation_info().getEducation_auth();
			// -1 enables upload with the placeholder, 0 locks every input under the waiting hint,
			// 1 locks them with the review layout hidden, 2 re-enables upload with the failure
			// hint; other values leave controls untouched.
			if (auth_status == -1) {
				uploadImage.setEnabled(true);
				reviewLayout.setVisibility(View.GONE);
				uploadImage.setImageResource(R.drawable.upload_auth_img);
			} else if (auth_status == 0) {
				reviewLayout.setVisibility(View.VISIBLE);
				hintText.setText("审核等待中");
				uploadImage.setEnabled(false);
				chooseLayout.setEnabled(false);
				educationText.setEnabled(false);
				schoolInput.setEnabled(false);

				// The stored image is fetched only when a URL exists; otherwise the current
				// preview stays.
				if (!TextUtils.isEmpty(currUser.getEducation_info().getImage_url())) {
					imageLoader.loadImage(currUser.getEducation_info().getImage_url(),
							uploadImage);
				}
			} else if (auth_status == 1) {
				reviewLayout.setVisibility(View.GONE);
				uploadImage.setEnabled(false);
				chooseLayout.setEnabled(false);
				educationText.setEnabled(false);
				schoolInput.setEnabled(false);
				if (!TextUtils.isEmpty(currUser.getEducation_info().getImage_url())) {
					imageLoader.loadImage(currUser.getEducation_info().getImage_url(),
							uploadImage);
				}
			} else if (auth_status == 2) {
				uploadImage.setEnabled(true);
				if (!TextUtils.isEmpty(currUser.getEducation_info().getImage_url())) {
					imageLoader.loadImage(currUser.getEducation_info().getImage_url(),
							uploadImage);
				}
				reviewLayout.setVisibility(View.VISIBLE);
				hintText.setText("认证失败");
			}
		}
	}
}
