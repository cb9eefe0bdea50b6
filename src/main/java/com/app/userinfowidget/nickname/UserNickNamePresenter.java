/*
 * Changes the current user's nickname optimistically. The new name is set on the current user
 * object before updateUserProfile is sent. On success that object is stored with saveCurrentUser;
 * on a refused or failed reply the old name is put back. getNickname reads the same object, so
 * while a save is under way it already returns the new name.
 */
package com.app.userinfowidget.nickname;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;

/**
 * Saves a new nickname on the current user's profile (updateUser).
 */
public class UserNickNamePresenter extends BasePresenter
{
    
    private UserNickNameWidget widget;
    
    private DataManager repository;
    
    public UserNickNamePresenter(UserNickNameWidget widget)
    {
        this.widget = widget;
        repository = ApiManager.getDataManager();
    }
    
    @Override
    public BaseView getView()
    {
        return widget;
    }
    
    public String getNickname()
    {
        return repository.getCurrentUser().getNickname();
    }
    
    public void saveNickname(String nickname)
    {
        final UserDetailP user = repository.getCurrentUser();
        // Kept so the object can be restored if the save fails.
        final String oldNickname = user.getNickname();
        // The name is set before sending because updateUserProfile takes the whole user object.
        user.setNickname(nickname);
        widget.showLoading();
        repository.updateUserProfile(user, new ResultCallback<UserDetailP>()
        {
            @Override
            public void onResult(UserDetailP result)
            {
                // Runs on every reply, null included, before anything is checked.
                widget.onRequestFinished();
                // Success needs both checkResult and an ErrorNone code. Only then does the changed
                // object become the stored current user.
                if (checkResult(result, false)
                        && result.getError() == BaseProtocol.Error.ErrorNone.getValue())
                {
                    repository.saveCurrentUser(user);
                    widget.onNicknameSaved();
                    return;
                }
                // A refused or failed save leaves the old nickname.
                user.setNickname(oldNickname);
                // A null reply gets no message here; it only restores the old name.
                if (result != null)
                {
                    widget.showError(result.getError_reason());
                }
            }
        });
    }
}
