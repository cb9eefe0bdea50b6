package com.app.hobbieswidget;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.model.bean.LoginB;
import com.app.ui.BaseView;

/**
 * Presenter for the hobbies widget. It keeps the view it was built with and the shared data
 * manager.
 */
public class HobbiesPresenter extends BasePresenter{

    DataManager model = null;
    private HobbiesView view = null;
    private LoginB login = null;

    public HobbiesPresenter(HobbiesView view) {
        this.view = view;
        // Every presenter shares the same data manager from ApiManager.getInstance().
        this.model = ApiManager.getInstance();
    }

    @Override
    public void init() {}

    @Override
    public BaseView getView() {
        // Returns the widget passed to the constructor, which is never null as long as the caller
        // passed one.
        return this.view;
    }
}
