package com.app.batchgreet;

import com.app.ui.BaseView;

/**
 * Host of BatchGreetWidget; startRequestData and requestDataFinish frame each request.
 */
public interface BatchGreetView extends BaseView
{
}
