/*
 * Android form for requesting car authentication: the user picks a car type from a dialog, types a
 * brand and attaches a photo, all gathered into one CarInfoB. The widget is its own presenter's
 * view, while a host view set through setWidgetView receives the forwarded progress, toast,
 * show/hide and image-pick calls. getPresenter must run before initData, which reads the
 * presenter's cached user. submit checks the cached status and form completeness before handing
 * the form to the presenter, whose success path redraws through showUserDetail.
 */
package com.app.userwidget.authcar;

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
import com.app.model.protocol.bean.CarInfoB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

public class AuthCarWidget extends BaseWidget implements
		TextWatcher, View.OnClickListener, AuthCarDetailView {

	private View chooseLayout;
	private TextView carTypeText;
	private ImageView uploadImage;
	private EditText brandInput;
	private View reviewLayout;
	private TextView hintText;
	/**
	 * Loaded anew each time the chooser opens; the dialog callback indexes it by the tapped row.
	 */
	private String[] options;
	private ImageLoader2 imageLoader;

	private AuthCarPresenter presenter;
	/**
	 * Form state to send; initData replaces it with the cached user's own car info object when one
	 * exists, so later edits write straight into that object.
	 */
	private CarInfoB carInfo = new CarInfoB();
	/**
	 * Host view from setWidgetView; it must be set before the widget is shown or the photo is
	 * tapped.
	 */
	private AuthCarImageView view;

	public AuthCarWidget(Context context) {
		super(context);
	}

	public AuthCarWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AuthCarWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new AuthCarPresenter(this);
		}
		return presenter;
	}

	@Override
	protected void initData() {
		imageLoader = new ImageLoader2(-1);
		showUserDetail(presenter.getUserDetail());
		// Adopting the user's car info keeps any values already on it, so they count toward the
		// completeness check without being entered again.
		if (null != presenter.getUserDetail() && null != presenter.getUserDetail().getCar_info()) {
			carInfo = presenter.getUserDetail().getCar_info();
		}
	}

	@Override
	protected void initView() {
		setLayoutById(R.layout.user_center_authcar);
		chooseLayout = findViewById(R.id.layout_choose_education);
		carTypeText = (TextView) findViewById(R.id.txt_usercenter_highest_xueli);
		brandInput = (EditText) findViewById(R.id.txt_usercenter_college);
		uploadImage = (ImageView) findViewById(R.id.upload_auth_img);
		reviewLayout = findViewById(R.id.layout_renzheng_shenhezhong);
		hintText = (TextView) findViewById(R.id.auth_txt_show_hint);

	}

	@Override
	protected void addListeners() {
		chooseLayout.setOnClickListener(this);
		uploadImage.setOnClickListener(this);
		brandInput.addTextChangedListener(this);
	}

	@Override
	public void onClick(View v) {
		int index = v.getId();
		if (index == R.id.layout_choose_education) {
			options = getResources().getStringArray(
					R.array.array_user_car_auth);
			new AlertDialog.Builder(getContext()).setItems(options,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Label and stored car type both come from options[which], so they
							// stay equal.
							carTypeText.setText(options[which]);
							carTypeText.setTextColor(Color.parseColor("#2b2b2b"));
							carInfo.setCar(options[which]);

						}
					}).create().show();
		} else if (index == R.id.upload_auth_img) {
			view.selectImage(new ResultCallback<String>() {

				@Override
				public void onResult(final String obj) {
					// The preview is set from the raw path before validation, so it appears even
					// if decoding below fails.
					Uri uri = Uri.parse(obj);
					uploadImage.setImageURI(uri);
					// The path is only kept when it decodes to a bitmap
					Bitmap bit = BitmapFactory.decodeFile(obj);
					if (null != bit) {
						if (!bit.isRecycled()) {
							// The bitmap only proves the file decodes as an image; it is freed at
							// once rather than shown.
							bit.recycle();
						}
						carInfo.setFile(obj);
						// Status 2 is the state showUserDetail draws with the review layout
						// visible; a new photo then hides that layout.
						if (presenter.getUserDetail() != null
								&& presenter.getUserDetail().getCar_info() != null
								&& presenter.getUserDetail().getCar_info()
										.getCar_auth() == 2) {
							reviewLayout.setVisibility(View.GONE);
							hintText.setText("认证失败");
						}
					}
				}
			});
		}
	}

	@Override
	public void setWidgetView(BaseView iview) {
		view = (AuthCarImageView) iview;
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
		// Empty or whitespace-only text is ignored, so typing " abc " stores "abc" and clearing
		// the field afterwards still leaves "abc".
		String brand =s.toString().trim();
		if (!TextUtils.isEmpty(brand)) {
			carInfo.setVehicle_brand(brand);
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
		// Status 0 or 1 stops with a toast; any other case, including no car info or status -1 or
		// 2, needs a complete form. The cached user is dereferenced directly, so it must be
		// non-null here.
		if (presenter.getUserDetail().getCar_info() != null
				&& presenter.getUserDetail().getCar_info().getCar_auth() == 0) {
			showToast("正在审核中");
		} else if (presenter.getUserDetail().getCar_info() != null
				&& presenter.getUserDetail().getCar_info().getCar_auth() == 1) {
			showToast("已认证成功！");
		} else if (!isInfoComplete()) {
			showToast("认证资料不完整！");
		} else {
			presenter.submitCarInfo(carInfo, null);
		}
	}

	private boolean isInfoComplete() {
		// All three must be non-empty; the file is only set once a chosen image decodes.
		return !TextUtils.isEmpty(carInfo.getCar())
				&& !TextUtils.isEmpty(carInfo.getVehicle_brand())
				&& !TextUtils.isEmpty(carInfo.getFile());
	}

	@Override
	public void showUserDetail(UserDetailP currUser) {
		// Does nothing for a null user or missing car info; text fields are only overwritten with
		// non-empty values, which also switches them to the dark #2b2b2b colour.
		if (null != currUser && null != currUser.getCar_info()) {
			if (!TextUtils.isEmpty(currUser.getCar_info().getCar())) {
				carTypeText.setText(currUser.getCar_info().getCar());
				carTypeText.setTextColor(Color.parseColor("#2b2b2b"));
			}
			if (!TextUtils.isEmpty(currUser.getCar_info().getVehicle_brand())) {
				brandInput.setText(currUser.getCar_info().getVehicle_brand());
				brandInput.setTextColor(Color.parseColor("#2b2b2b"));
			}

			int auth_status = currUser.getCar_info().getCar_auth();
			// -1 enables upload with the placeholder, 0 locks every input and shows the waiting
			// hint, 1 locks them with the review layout hidden, 2 re-enables upload and shows the
			// failure hint; other values change no controls.
			if (auth_status == -1) {
				uploadImage.setEnabled(true);
				reviewLayout.setVisibility(View.GONE);
				uploadImage.setImageResource(R.drawable.upload_auth_img);
			} else if (auth_status == 0) {
				reviewLayout.setVisibility(View.VISIBLE);
				hintText.setText("审核等待中");
				uploadImage.setEnabled(false);
				chooseLayout.setEnabled(false);
				carTypeText.setEnabled(false);
				brandInput.setEnabled(false);

				if (!TextUtils.isEmpty(currUser.getCar_info().getImage_url())) {
					imageLoader.loadImage(currUser.getCar_info().getImage_url(),
							uploadImage);
				}
			} else if (auth_status == 1) {
				reviewLayout.setVisibility(View.GONE);
				uploadImage.setEnabled(false);
				chooseLayout.setEnabled(false);
				carTypeText.setEnabled(false);
				brandInput.setEnabled(false);
				if (!TextUtils.isEmpty(currUser.getCar_info().getImage_url())) {
					imageLoader.loadImage(currUser.getCar_info().getImage_url(),
							uploadImage);
				}
			} else if (auth_status == 2) {
				uploadImage.setEnabled(true);
				if (!TextUtils.isEmpty(currUser.getCar_info().getImage_url())) {
					imageLoader.loadImage(currUser.getCar_info().getImage_url(),
							uploadImage);
				}
				reviewLayout.setVisibility(View.VISIBLE);
				hintText.setText("认证失败");
			}
		}
	}
}
