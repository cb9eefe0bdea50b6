/*
 * Marker type for the outer view that receives LookedWidget's forwarded callbacks.
 */
package com.app.lookedmewidget;

import com.app.ui.BaseView;

public interface LookedMeUiView extends BaseView {

}
