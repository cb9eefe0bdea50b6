package com.app.infowidget.monologue;

/**
 * Marker interface naming the view type MonologuePresenter requires; adds no methods.
 */
public interface MonologueEditView extends MonologueView
{
}
