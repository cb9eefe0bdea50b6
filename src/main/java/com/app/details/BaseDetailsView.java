/*
 * Lists the calls a user details screen must support: result callbacks for greet, block and
 * favorite requests, the screens for report, photos, profile, criteria and each authentication,
 * and the ParamForm that carries the uid to show.
 */
package com.app.details;

import com.app.model.form.DetailsActionForm;
import com.app.model.form.ParamForm;
import com.app.ui.BaseView;

public interface BaseDetailsView  extends BaseView {
	void showPhotoBrowser(DetailsActionForm actionForm);

	void openReport(String uid);

	void showTitle(String title);

	void showGreetSuccess(String errorReason);

	void showGreetFailure(String errorReason);

	void openMarryInfo();

	void showBlockSuccess(String errorReason);

	void showBlockFailure(String errorReason);

	ParamForm getParamForm();

	void showFavoriteSuccess(String errorReason);

	void showFavoriteFailure(String errorReason);

    void openUserInfo();

    void openMateCriteria();

    void openIdentityAuth();

	void openCarAuth();

    void openHouseAuth();

	void openEducationAuth();
}
