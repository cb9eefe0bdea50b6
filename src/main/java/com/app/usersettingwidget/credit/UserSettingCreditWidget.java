/*
 * Credit widget. initView finds the five text fields, and addListeners hooks four buttons, each of
 * which onClick maps to one host open call. refresh runs presenter.load, which calls back showUser
 * for the four entry states and then showHonest for the figure. Loading, network-error and toast
 * calls are passed on to the host view.
 */
package com.app.usersettingwidget.credit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * Credibility overview: the credibility figure, and the state of profile, photos, phone and ID,
 * each with a button to its screen. The host calls refresh on every resume.
 */
public class UserSettingCreditWidget extends BaseWidget implements View.OnClickListener {

    private UserSettingCreditView view;
    /**
     * Created by getPresenter on its first call. refresh uses this field directly, so getPresenter
     * must run first.
     */
    private UserSettingCreditPresenter presenter;
    private TextView levelText;
    private TextView infoText;
    private TextView photoText;
    private TextView mobileText;
    private TextView idText;

    public UserSettingCreditWidget(Context context) {
        super(context);
    }

    public UserSettingCreditWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserSettingCreditWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new UserSettingCreditPresenter(this);
        }
        return presenter;
    }

    @Override
    public void setWidgetView(BaseView view) {
        this.view = (UserSettingCreditView) view;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.user_setting_credit_widget);
        // All five fields must exist in this layout, or the later setText calls throw
        // NullPointerException.
        levelText = (TextView) findViewById(R.id.txt_settingcredit_level);
        infoText = (TextView) findViewById(R.id.txt_settingcredit_info);
        photoText = (TextView) findViewById(R.id.txt_settingcredit_post_photo);
        mobileText = (TextView) findViewById(R.id.txt_settingcredit_bind_mobile);
        idText = (TextView) findViewById(R.id.txt_settingcredit_identity);
    }

    @Override
    protected void addListeners() {
        findViewById(R.id.btn_settingcredit_info).setOnClickListener(this);
        findViewById(R.id.btn_settingcredit_post_photo).setOnClickListener(this);
        findViewById(R.id.btn_settingcredit_bind_mobile).setOnClickListener(this);
        findViewById(R.id.btn_settingcredit_identity).setOnClickListener(this);
    }

    /**
     * Clicks on any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_settingcredit_info) {
            view.openInfo();
        } else if (id == R.id.btn_settingcredit_post_photo) {
            view.openPhoto();
        } else if (id == R.id.btn_settingcredit_bind_mobile) {
            view.openBindPhone();
        } else if (id == R.id.btn_settingcredit_identity) {
            view.openCheckId();
        }
    }

    /**
     * Loads the figures again, e.g. after an entry's screen was left.
     */
    public void refresh() {
        presenter.load();
    }

    public void showUser(UserDetailP user) {
        // The integrity value fills the placeholder of credit_info_state, so it must fit that
        // placeholder's format type.
        infoText.setText(getContext().getString(R.string.credit_info_state, user.getIntegrity()));
        // A null album list counts as 0 photos; for example, three albums give 3.
        int photos = user.getAlbums() == null ? 0 : user.getAlbums().size();
        photoText.setText(getContext().getString(R.string.credit_photo_state, photos));
        // Only the verification flag counts here, unlike the account screen, which also needs a
        // non-empty number.
        mobileText.setText(user.getMobile_auth_status() ? R.string.credit_verified : R.string.credit_unverified);
        // idcard_auth: 1 verified, 0 under review, anything else not verified.
        int idState = user.getIdcard_info() == null ? -1 : user.getIdcard_info().getIdcard_auth();
        // A missing ID record is taken as -1, so it shows unverified, as does a state of 2.
        idText.setText(idState == 1 ? R.string.credit_verified : idState == 0 ? R.string.credit_reviewing
                : R.string.credit_unverified);
    }

    public void showHonest(int honest) {
        // The figure is formatted into credit_level as it comes from the server.
        levelText.setText(getContext().getString(R.string.credit_level, honest));
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void onRequestFinished() {
        view.onRequestFinished();
    }

    @Override
    public void showNetworkError() {
        view.showNetworkError();
    }

    @Override
    public void showToast(String msg) {
        view.showToast(msg);
    }
}
