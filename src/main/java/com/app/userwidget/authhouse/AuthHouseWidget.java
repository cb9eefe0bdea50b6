/*
 * Form widget for house verification: the user picks a house type from a string-array dialog, a
 * province and city from a two-wheel picker, and a photo through the host view. Each choice is
 * written into houseInfo and shown in the matching control. HouseAuthPresenter, created lazily in
 * getPresenter, supplies the current user and sends the form, then calls back showUserDetail,
 * which locks or unlocks the controls by the stored review status. Status, toast and loading calls
 * are forwarded to the HouseAuthBaseView given through setWidgetView, so that view must be set
 * before any of them run.
 */
package com.app.userwidget.authhouse;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.activity.base.ImageLoader2;
import com.app.controller.ResultCallback;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.HouseInfoB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

public class AuthHouseWidget extends BaseWidget implements TextWatcher, View.OnClickListener, AuthHouseView {

    private HouseAuthPresenter presenter;
    /**
     * Host screen that receives the forwarded calls; it must be set by setWidgetView before any
     * forwarding method or the upload image is used.
     */
    private HouseAuthBaseView view;
    private ImageLoader2 imageLoader;

    private View layoutHouse, layoutCity, layoutReview;
    private TextView txtHouse, txtCity, txtHint;
    private ImageView imgUpload;
    private String[] houseOptions;

    /**
     * Form state that submit sends; it starts empty and initData replaces it with the user's
     * stored house info when there is one, so the form starts from the saved values.
     */
    private HouseInfoB houseInfo = new HouseInfoB();

    public AuthHouseWidget(Context context) {
        super(context);
    }

    public AuthHouseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuthHouseWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BasePresenter getPresenter() {
        // Created on the first call and reused afterwards; initData reads the presenter field
        // directly, so this must have run before initData.
        if (presenter == null) {
            presenter = new HouseAuthPresenter(this);
        }
        return presenter;
    }

    @Override
    protected void initData() {
        imageLoader = new ImageLoader2(-1);
        // Renders the stored state, which needs initView to have found the views; a null user is
        // tolerated here.
        showUserDetail(presenter.getCurrentUser());
        if (presenter.getCurrentUser() != null && presenter.getCurrentUser().getHouse_info() != null) {
            houseInfo = presenter.getCurrentUser().getHouse_info();
        }
    }

    @Override
    protected void initView() {
        setLayoutByResourceId(R.layout.user_center_authhouse);
        layoutHouse = findViewById(R.id.layout_choose_education);
        txtHouse = (TextView) findViewById(R.id.txt_usercenter_highest_xueli);
        layoutCity = findViewById(R.id.layout_usercenter_college);
        txtCity = (TextView) findViewById(R.id.txt_usercenter_college);
        imgUpload = (ImageView) findViewById(R.id.upload_auth_img);
        layoutReview = findViewById(R.id.layout_renzheng_shenhezhong);
        txtHint = (TextView) findViewById(R.id.auth_txt_show_hint);
    }

    @Override
    protected void bindListeners() {
        layoutHouse.setOnClickListener(this);
        layoutCity.setOnClickListener(this);
        imgUpload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int index = v.getId();
        if (index == R.id.layout_choose_education) {
            // The options are reloaded on every click and kept in the field so the item callback
            // can index them by which.
            houseOptions = getResources().getStringArray(R.array.array_user_house_auth);
            new AlertDialog.Builder(getContext()).setItems(houseOptions, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    txtHouse.setText(houseOptions[which]);
                    txtHouse.setTextColor(Color.parseColor("#2b2b2b"));
                    houseInfo.setHouse(houseOptions[which]);
                }
            }).create().show();
        } else if (R.id.layout_usercenter_college == index) {
            // The picker looks up cities by the chosen province's position, so CityData.cities
            // must line up row by row with CityData.provinces.
            new CityPickerDialog().show(getContext(), new CityPickerDialog.OnCitySelectedListener() {

                @Override
                public void onSelected(String province, String city) {
                    // Shown as province-city, e.g. picking A then B displays A-B, while province
                    // and city are stored separately.
                    txtCity.setText(province + "-" + city);
                    txtCity.setTextColor(Color.parseColor("#2b2b2b"));
                    houseInfo.setProvince(province);
                    houseInfo.setCity(city);
                }
            }, "请选择城市", CityData.provinces, CityData.cities).show();
        } else if (index == R.id.upload_auth_img) {
            // Image choice is delegated to the host view, which hands back the file path as a
            // string.
            view.selectImage(new ResultCallback<String>() {
                @Override
                public void onResult(String obj) {
                    Uri uri = Uri.parse(obj);
                    imgUpload.setImageURI(uri);
                    // The file is decoded only to check that it is a readable image, and the
                    // bitmap is recycled at once. houseInfo keeps just the path, so an undecodable
                    // file leaves the previous path in place while the preview still shows the new
                    // URI.
                    Bitmap bit = BitmapFactory.decodeFile(obj);
                    if (null != bit) {
                        if (!bit.isRecycled()) {
                            bit.recycle();
                        }
                        houseInfo.setFile(obj);
                    }
                }
            });
        }
    }

    @Override
    public void setWidgetView(BaseView baseView) {
        // The cast requires the host to implement HouseAuthBaseView; any other BaseView throws
        // ClassCastException.
        view = (HouseAuthBaseView) baseView;
    }

    @Override
    public void netUnable() {
        view.netUnable();
    }

    @Override
    public void netUnablePrompt() {
        view.netUnablePrompt();
    }

    @Override
    public void showToast(String message) {
        view.showToast(message);
    }


    @Override
    public void requestDataFinish() {
        view.requestDataFinish();
    }

    @Override
    public void startRequestData() {
        view.startRequestData();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        if (!TextUtils.isEmpty(text)) {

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

    @Override
    public void selectImage(ResultCallback<String> callback) {
        view.selectImage(callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void submit() {
        // Order of checks: a pending (0) or approved (1) stored status blocks resubmission before
        // completeness is tested. No house info, status -1 or status 2 falls through. A current
        // user must be present.
        if (presenter.getCurrentUser().getHouse_info() != null &&
                presenter.getCurrentUser().getHouse_info().getHouse_auth() == 0) {
            showToast("正在审核中");
        } else if (presenter.getCurrentUser().getHouse_info() != null &&
                presenter.getCurrentUser().getHouse_info().getHouse_auth() == 1) {
            showToast("已认证成功！");
        } else if (!isFormComplete()) {
            showToast("认证资料不完整！");
        } else {
            // No progress listener is passed, because the presenter drives the loading state
            // through startRequestData and requestDataFinish.
            presenter.submitAuth(houseInfo, null);
        }

    }

    private boolean isFormComplete() {
        // City is not required, so a chosen province with an empty city still counts as complete.
        return !TextUtils.isEmpty(houseInfo.getHouse()) && !TextUtils.isEmpty(houseInfo.getProvince())
                && !TextUtils.isEmpty(houseInfo.getFile());
    }

    @Override
    public void showUserDetail(UserDetailP currUser) {
        // A null user or null house info leaves the form unchanged.
        if (currUser != null && currUser.getHouse_info() != null) {
            if (!TextUtils.isEmpty(currUser.getHouse_info().getHouse())) {
                txtHouse.setText(currUser.getHouse_info().getHouse());
                txtHouse.setTextColor(Color.parseColor("#2b2b2b"));
            }
            if (!TextUtils.isEmpty(currUser.getHouse_info().getProvince())) {
                // An empty city shows the placeholder after the dash, e.g. province P with no city
                // displays P-不限.
                txtCity.setText(currUser.getHouse_info().getProvince() + "-" +
                        (TextUtils.isEmpty(currUser.getHouse_info().getCity()) ? "不限" : currUser.getHouse_info().getCity()));
                txtCity.setTextColor(Color.parseColor("#2b2b2b"));
            }
            // Each known status sets the review banner and which controls accept input; any other
            // value changes nothing beyond the text fields filled above.
            int auth_status = currUser.getHouse_info().getHouse_auth();
            if (auth_status == -1) { // 未认证
                imgUpload.setEnabled(true);
                layoutReview.setVisibility(View.GONE);
                imgUpload.setImageResource(R.drawable.upload_auth_img);

            } else if (auth_status == 0) { // 认证中

                layoutReview.setVisibility(View.VISIBLE);
                txtHint.setText("审核等待中");
                imgUpload.setEnabled(false);
                layoutHouse.setEnabled(false);
                txtHouse.setEnabled(false);
                layoutCity.setEnabled(false);
                if (!TextUtils.isEmpty(currUser.getHouse_info().getImage_url())) {
                    imageLoader.display(currUser.getHouse_info().getImage_url(), imgUpload);
                }

            } else if (auth_status == 1) { // 认证成功
                layoutReview.setVisibility(View.GONE);
                imgUpload.setEnabled(false);
                layoutHouse.setEnabled(false);
                txtHouse.setEnabled(false);
                layoutCity.setEnabled(false);
                if (!TextUtils.isEmpty(currUser.getHouse_info().getImage_url())) {
                    imageLoader.display(currUser.getHouse_info().getImage_url(), imgUpload);
                }

            } else if (auth_status == 2) { // 认证失败
                // A failed review re-enables only the upload image. The house and city rows keep
                // whatever enabled state they already had.
                imgUpload.setEnabled(true);
                if (!TextUtils.isEmpty(currUser.getHouse_info().getImage_url())) {
                    imageLoader.display(currUser.getHouse_info().getImage_url(), imgUpload);
                }
                layoutReview.setVisibility(View.VISIBLE);
                txtHint.setText("认证失败");
            }
        }
    }
}
