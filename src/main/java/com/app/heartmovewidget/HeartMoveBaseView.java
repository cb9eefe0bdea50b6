/*
 * Marker interface extending BaseView with no members of its own.
 */
package com.app.heartmovewidget;

import com.app.ui.BaseView;

public interface HeartMoveBaseView extends BaseView{

}
