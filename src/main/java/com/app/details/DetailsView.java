/*
 * Adds to BaseDetailsView the call that renders a loaded profile.
 */
package com.app.details;

import com.app.model.protocol.UserDetailP;

public interface DetailsView extends BaseDetailsView {

	public void showUserDetail(UserDetailP userDetail);

}
