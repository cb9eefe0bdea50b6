/*
 * Saves the user's self-introduction text. saveMonologue writes the new text into the current user
 * taken from the data manager at construction. It then sends the whole profile through
 * updateUserProfile, and on success closes the view and stores that user as the current one.
 */
package com.app.infowidget.monologue;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;

public class MonologuePresenter extends BasePresenter
{
    
    private MonologueEditView view;
    
    private DataManager repository;
    
    private UserDetailP user;
    
    public MonologuePresenter(MonologueEditView iview)
    {
        this.view = iview;
        this.repository = ApiManager.getDataManager();
        user = this.repository.getCurrentUser();
    }
    
    public UserDetailP getUser()
    {
        return user;
    }
    
    @Override
    public BaseView getView()
    {
        return view;
    }
    
    @Override
    public void init()
    {
        
    }
    
    /**
     * 保存个人介绍。
     */
    public void saveMonologue(String content)
    {
        // The cached user is changed before the request goes out, and gets its old text back if
        // the save fails.
        final String oldMonologue = user.getMonologue();
        user.setMonologue(content);
        view.onRequestStart();
        repository.updateUserProfile(user, new ResultCallback<UserDetailP>()
        {
            @Override
            public void onResult(UserDetailP result)
            {
            	// Finish is signalled first, whatever the reply.
            	view.onRequestFinish();
            	// A null reply counts as a failure, just like an error code.
            	if (result == null || result.getError() != BaseProtocol.Error.ErrorNone.getValue())
            	{
            	    user.setMonologue(oldMonologue);
            	}
            	 if (MonologuePresenter.this.checkResponse(result, false))
                 {
                     if (result.getError() == BaseProtocol.Error.ErrorNone.getValue())
                     {
                         // Unlike a reply-based save, this stores the presenter's own edited user,
                         // not the returned object.
                         view.finish();
                         repository.saveCurrentUser(user);
                     }
                     else
                     {
                         // On a server error the screen stays open and shows the reason.
                         view.showMessage(result.getError_reason());
                     }
                 }
            	
            }
        });
    }
}
