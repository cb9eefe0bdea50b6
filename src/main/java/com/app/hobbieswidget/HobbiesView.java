/*
 * Names the view type the presenter reports to; it adds nothing to HobbiesBaseView.
 */
package com.app.hobbieswidget;

public interface HobbiesView extends HobbiesBaseView{
	
}
