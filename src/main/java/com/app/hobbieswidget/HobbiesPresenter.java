/*
 * Appends one chosen item to the current user's personalities or interests and sends the updated
 * profile through the DataManager taken from ApiManager. saveHobby reads the category from
 * preferences and drops a pick that is already present. It then updates the user object and shows
 * loading. In the update callback it hides loading, stores the user locally only when the response
 * reports no error, and shows the response's reason text. The view given to the constructor
 * receives every loading and message call.
 */
package com.app.hobbieswidget;

import android.text.TextUtils;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.bean.LoginB;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;

import java.util.Arrays;

public class HobbiesPresenter extends BasePresenter{

    DataManager model = null;
    private HobbiesView view = null;
    private LoginB login = null;

    public HobbiesPresenter(HobbiesView view) {
        this.view = view;
        this.model = ApiManager.getInstance();
    }

    @Override
    public void init() {}

    /**
     * Adds the pick to the personalities (category "personality") or the interests, comma
     * separated, and saves the profile.
     */
    public void saveHobby(String pick) {
        final UserDetailP user = model.getCurrentUser();
        boolean personality = "personality".equals(getPreferences().get("hobbies type", false));
        String picks = personality ? user.getPersonalities() : user.getInterests();
        // Matching is on whole comma-separated entries with no trimming: with "a,b" the pick "b"
        // returns here with no request, but with "a, b" the entry is " b", so "b" is appended
        // again.
        if (!TextUtils.isEmpty(picks) && Arrays.asList(picks.split(",")).contains(pick)) {
            return;
        }
        // Worked example: empty or null gives just the pick, and "a,b" plus "c" gives "a,b,c".
        picks = TextUtils.isEmpty(picks) ? pick : picks + "," + pick;
        if (personality) {
            user.setPersonalities(picks);
        } else {
            user.setInterests(picks);
        }
        view.showLoading();
        model.updateUserProfile(user, new ResultCallback<UserDetailP>() {
            @Override
            public void onResult(UserDetailP result) {
                view.hideLoading();
                // Loading is hidden before the result is checked. Nothing more happens when
                // checkResult rejects the result. Once it passes, the reason text is shown on
                // success and on error alike.
                if (checkResult(result, false)) {
                    if (result.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
                        model.saveCurrentUser(user);
                    }
                    view.showMessage(result.getError_reason());
                }
            }
        });
    }

    @Override
    public BaseView getView() {
        return this.view;
    }
}
