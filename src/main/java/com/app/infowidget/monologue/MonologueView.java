/*
 * Host-side view for the monologue editor: length errors and closing.
 */
package com.app.infowidget.monologue;

import com.app.ui.BaseView;

public interface MonologueView extends BaseView
{
    /**
     * 显示字数错误
     */
    void showLengthError();
    
    void finish();
}
