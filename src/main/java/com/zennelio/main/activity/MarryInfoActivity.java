/*
 * Shows a read-only detail list. The profile screen leaves its form and title as temporary
 * parameters on the app controller. The widget pulls the form through getParamForm and the title
 * is read while the widget is created.
 */
package com.zennelio.main.activity;

import android.text.TextUtils;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.controller.AppController;
import com.app.controller.SessionManager;
import com.app.model.form.ListInfoForm;
import com.app.moreinfo.DetailsMoreInfoParamView;
import com.app.moreinfo.DetailsMoreInfoWidget;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * 征婚资料 / 择偶条件：资料页放下的列表只读显示
 */
public class MarryInfoActivity extends YFBaseActivity implements DetailsMoreInfoParamView {

    private DetailsMoreInfoWidget moreInfoWidget;

    @Override
    protected BaseWidget createWidget() {
        moreInfoWidget = (DetailsMoreInfoWidget) findViewById(R.id.widget_marryinfo);
        moreInfoWidget.setWidgetView(this);
        moreInfoWidget.initWidget();

        // The profile screen leaves the page title beside the list.
        Object title = getController().getTempParam("DetailsListInfoFormtitle", false);
        // The title is optional; when it is missing or empty, setTitleText is not called.
        if (title != null && !TextUtils.isEmpty(title.toString())) {
            setTitleText(title.toString());
        }
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return moreInfoWidget;
    }

    private AppController getController() {
        return SessionManager.getInstance().getAppController();
    }

    @Override
    public ListInfoForm getParamForm() {
        // Returns whatever is stored under this key, or null when nothing is; a value of another
        // type fails the cast.
        return (ListInfoForm) getController().getTempParam("DetailsListInfoForm", false);
    }
}
