/*
 * Lets a widget get, from its host view, the list form that sets what the widget shows.
 */
package com.app.moreinfo;

import com.app.model.form.ListInfoForm;
import com.app.ui.BaseView;

public interface DetailsMoreInfoParamView extends BaseView {
	ListInfoForm getParamForm();
}
