/*
 * Account settings widget. initView finds the three text fields, addListeners hooks the phone row
 * and the password button, and onResume redraws the fields from the presenter's current user. A
 * tap on the phone row asks the host to open binding. The button opens a dialog whose checked new
 * password goes to presenter.changePassword, which redraws the fields through showUser on success.
 * Loading, message and toast calls are passed on to the host view.
 */
package com.app.usersettingwidget.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * Account settings: login account and password, the bound phone (a tap opens phone binding) and
 * the password change dialog (old and new password).
 */
public class UserSettingAccountWidget extends BaseWidget implements View.OnClickListener {

    private UserSettingAccountView view;
    /**
     * Created by getPresenter on its first call. onResume and the dialog read this field directly,
     * so getPresenter must run first.
     */
    private UserSettingAccountPresenter presenter;
    private TextView accountText;
    private TextView passwordText;
    private TextView phoneText;

    public UserSettingAccountWidget(Context context) {
        super(context);
    }

    public UserSettingAccountWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserSettingAccountWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new UserSettingAccountPresenter(this);
        }
        return presenter;
    }

    @Override
    public void setWidgetView(BaseView view) {
        this.view = (UserSettingAccountView) view;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.user_setting_account_widget);
        accountText = (TextView) findViewById(R.id.txt_user_account_login_id);
        passwordText = (TextView) findViewById(R.id.txt_user_account_login_pass);
        phoneText = (TextView) findViewById(R.id.txt_user_account_phone);
    }

    @Override
    protected void addListeners() {
        findViewById(R.id.layout_user_account_phone).setOnClickListener(this);
        findViewById(R.id.btn_user_account_update_pass).setOnClickListener(this);
    }

    /**
     * Shown again on every resume, so a phone bound meanwhile appears.
     */
    @Override
    public void onResume() {
        showUser(presenter.getUser());
    }

    public void showUser(UserDetailP user) {
        accountText.setText(user.getUid());
        passwordText.setText(user.getPassword());
        // The number shows only when it is both verified and non-empty. For example, a verified
        // account with an empty number shows the bind prompt instead.
        if (user.getMobile_auth_status() && !TextUtils.isEmpty(user.getMobile())) {
            phoneText.setText(user.getMobile());
        } else {
            phoneText.setText(R.string.txt_user_account_bind_state);
        }
    }

    @Override
    public void onClick(View v) {
        // Only two views have this listener, so any click that is not on the phone row is the
        // password button.
        if (v.getId() == R.id.layout_user_account_phone) {
            view.openBindPhone();
        } else {
            showPasswordDialog();
        }
    }

    private void showPasswordDialog() {
        // Inflated without a parent and held final so the OK listener can read its two fields.
        final View content = View.inflate(getContext(), R.layout.dialog_amend_pwd, null);
        new AlertDialog.Builder(getContext()).setTitle(R.string.txt_dialog_amend_pwd).setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The old password is compared as typed and the new one is trimmed. For
                        // example " abc" does not match a saved "abc", while a new " abc " is sent
                        // as "abc".
                        String oldPassword = ((EditText) content.findViewById(R.id.edit_dialog_amend_old_pwd)).getText().toString();
                        String newPassword = ((EditText) content.findViewById(R.id.edit_dialog_amend_new_pwd)).getText().toString().trim();
                        String saved = presenter.getUser().getPassword();
                        // The old password is checked against the one kept at login, when known.
                        if (!TextUtils.isEmpty(saved) && !saved.equals(oldPassword)) {
                            // The dialog has already closed on OK, so a failed check only shows
                            // the message and the user must open the dialog again.
                            showMessage(getString(R.string.txt_user_account_old_pass_wrong));
                        } else if (newPassword.length() == 0) {
                            // A new password made only of spaces trims to empty and lands here.
                            showMessage(getString(R.string.txt_user_account_new_pass_empty));
                        } else {
                            presenter.changePassword(newPassword);
                        }
                    }
                }).show();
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
    public void showMessage(String msg) {
        view.showMessage(msg);
    }

    @Override
    public void showToast(String msg) {
        view.showToast(msg);
    }
}
