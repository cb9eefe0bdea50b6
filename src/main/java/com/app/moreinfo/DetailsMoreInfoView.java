/*
 * Adds the callback through which the presenter hands rows to the screen.
 */
package com.app.moreinfo;

import com.app.model.protocol.bean.DetailsMoreInfoB;

import java.util.List;

public interface DetailsMoreInfoView extends DetailsMoreInfoParamView {
	void showItems(List<DetailsMoreInfoB> list);
}
