/*
 * Edits the user's nickname. initView inflates the layout and finds the text field, and initData
 * fills that field with the presenter's current nickname. A click on the save button trims and
 * checks the text: a nickname of 1 to MAX_LENGTH characters goes to presenter.saveNickname, and
 * any other length makes the host show its warning. onNicknameSaved shows the saved message and
 * finishes the hosting activity. Loading, error and toast calls are passed straight to the host
 * view.
 */
package com.app.userinfowidget.nickname;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.app.activity.base.BasePresenter;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * Nickname editor: the current nickname is shown, save sends the new one (1 to 8 characters).
 */
public class UserNickNameWidget extends BaseWidget implements View.OnClickListener
{
    
    /**
     * Same limit as the nickname of the registration form.
     */
    private static final int MAX_LENGTH = 8;
    
    private UserNickNameView view;
    
    /**
     * Created by getPresenter on its first call. initData and onClick read this field directly, so
     * getPresenter must run before them.
     */
    private UserNickNamePresenter presenter;
    
    private EditText nicknameEdit;
    
    public UserNickNameWidget(Context context)
    {
        super(context);
    }
    
    public UserNickNameWidget(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public UserNickNameWidget(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    @Override
    public BasePresenter getPresenter()
    {
        if (presenter == null)
        {
            presenter = new UserNickNamePresenter(this);
        }
        return presenter;
    }
    
    @Override
    public void setWidgetView(BaseView view)
    {
        // The host must implement UserNickNameView, or this cast throws ClassCastException.
        this.view = (UserNickNameView) view;
    }
    
    @Override
    protected void initView()
    {
        setContentView(R.layout.user_nickname_widget);
        nicknameEdit = (EditText) findViewById(R.id.edittxt_user_info_new_nickname);
    }
    
    @Override
    protected void initData()
    {
        nicknameEdit.setText(presenter.getNickname());
    }
    
    @Override
    protected void addListeners()
    {
        findViewById(R.id.btn_user_center_info_nickname).setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v)
    {
        // Length is checked after the trim. For example "  Tom " is saved as "Tom", while blanks
        // only become "" and get the warning, as does a 9-character name.
        String nickname = nicknameEdit.getText().toString().trim();
        if (nickname.length() == 0 || nickname.length() > MAX_LENGTH)
        {
            view.showNicknameWarning();
        }
        else
        {
            presenter.saveNickname(nickname);
        }
    }
    
    /**
     * Leaves the screen; an unsaved nickname is dropped.
     */
    public void close()
    {
        ((Activity) getContext()).finish();
    }
    
    /**
     * The message goes through the host's showMessage before close. close casts the context to
     * Activity, so this widget must sit in an Activity.
     */
    public void onNicknameSaved()
    {
        view.showMessage(getString(R.string.user_nickname_saved));
        close();
    }
    
    @Override
    public void showLoading()
    {
        view.showLoading();
    }
    
    @Override
    public void onRequestFinished()
    {
        view.onRequestFinished();
    }
    
    @Override
    public void showError(String msg)
    {
        view.showError(msg);
    }
    
    @Override
    public void showToast(String msg)
    {
        view.showToast(msg);
    }
}
