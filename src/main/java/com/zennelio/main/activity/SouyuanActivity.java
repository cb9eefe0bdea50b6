/*
 * Search screen that hosts the search widget in search mode plus an ad widget at the search
 * position. The user can drag a floating search button anywhere inside the screen bounds. The
 * title-bar right button toggles the widget's search panel. The back key first closes an open
 * panel and otherwise goes through the title-bar back button. The widget reports through the
 * SouyuanView callbacks: success hides the loading view and the network-error view, errors show a
 * message, and a network failure reveals a retry button.
 */
package com.zennelio.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.app.activity.YFBaseActivity;
import com.app.adwidget.ADWidget;
import com.app.model.AppContext;
import com.app.controller.SessionManager;
import com.app.model.form.ParamForm;
import com.app.model.protocol.bean.ADB;
import com.app.souyuan.SouyuanView;
import com.app.souyuan.SouyuanWidget;
import com.app.ui.BaseWidget;
import com.app.util.AppLog;
import com.zennelio.main.R;

/**
 * 搜缘界面
 */
public class SouyuanActivity extends YFBaseActivity implements SouyuanView, View.OnTouchListener {

    /**
     * Looked up only when the network-error page is first shown. It is null until then, which is
     * why getDataSuccess checks it.
     */
    private View networkErrorView;
    private SouyuanWidget souyuanWidget = null;
    private ADWidget adWidget;
    private ImageButton searchButton;
    /**
     * Bounds proposed for the dragged button. They are updated on each move and applied again on
     * release.
     */
    private int viewLeft, viewTop, viewRight, viewBottom;
    /**
     * Display size, read once in onInit. Every move is clamped to it.
     */
    private int screenWidth, screenHeight;

    /**
     * Button position at touch-down, kept for comparison with the final position on release.
     */
    private int originTop, originLeft;
    /**
     * Last raw pointer position. Each move measures its delta from here and then replaces it, so
     * the motion is applied step by step rather than from the touch-down point.
     */
    private int touchX, touchY;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setTitle(R.string.souyuan_title);
        SessionManager.getInstance().addActivity(this);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        searchButton = (ImageButton) this.findViewById(R.id.btn_search_online_activity);
        // Registering this activity as the touch listener routes the button's touches to onTouch,
        // where the drag is handled.
        searchButton.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        //手指按下，抬起，按住移动事件
        int action = event.getAction();
        // Only the search button is dragged. Touches on any other view return false.
        if (view.getId() == R.id.btn_search_online_activity) {
            switch (action) {
                //按下时开始
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used for the pointer because the view itself
                    // moves under the finger, which would shift view-relative coordinates.
                    viewTop = view.getTop();
                    viewLeft = view.getLeft();
                    viewRight = view.getRight();
                    viewBottom = view.getBottom();
                    touchX = (int) event.getRawX();
                    touchY = (int) event.getRawY();
                    originTop = viewTop;//point1 记住 开始按下时的 view 坐标
                    originLeft = viewLeft;
                    // Returning true claims the gesture, so the later move and up events reach
                    // this listener.
                    return true;
                //移动时
                case MotionEvent.ACTION_MOVE:
                    // Example: the pointer moves from raw x 300 to 312, so dx is 12, and a button
                    // with left 100 and right 160 moves to 112 and 172.
                    int dx = (int) event.getRawX() - touchX;
                    int dy = (int) event.getRawY() - touchY;
                    viewLeft = view.getLeft() + dx;
                    viewTop = view.getTop() + dy;
                    viewRight = view.getRight() + dx;
                    viewBottom = view.getBottom() + dy;
                    // Each edge is clamped while the size is kept. A left of -5 becomes 0 and
                    // right is recomputed from the width. The right, top and bottom edges are
                    // clamped the same way against the screen size.
                    if (viewLeft < 0) {
                        viewLeft = 0;
                        viewRight = viewLeft + view.getWidth();
                    }
                    if (viewRight > screenWidth) {
                        viewRight = screenWidth;
                        viewLeft = viewRight - view.getWidth();
                    }
                    if (viewTop < 0) {
                        viewTop = 0;
                        viewBottom = viewTop + view.getHeight();
                    }
                    if (viewBottom > screenHeight) {
                        viewBottom = screenHeight;
                        viewTop = viewBottom - view.getHeight();
                    }
                    view.layout(viewLeft, viewTop, viewRight, viewBottom);
                    // The reference point is reset so the next move adds only its own delta.
                    touchX = (int) event.getRawX();
                    touchY = (int) event.getRawY();
                    return true;
                case MotionEvent.ACTION_UP:
                    int dis = 20;
                    view.layout(viewLeft, viewTop, viewRight, viewBottom);
                    if (souyuanWidget != null) {
                        if(Math.abs(originTop - viewTop) < dis) {//point2 减去开始按下时的坐标
                            if(Math.abs(originLeft - viewLeft) < dis) {
                            }
                        }
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    protected void initActions() {
        super.initActions();
        setRightImageButton(R.drawable.selector_title_top_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the search panel and passes the clicked title-bar button to showPanel.
                if (souyuanWidget.isPanelShown()) {
                    souyuanWidget.hidePanel();
                } else {
                    souyuanWidget.showPanel(v);
                }
            }
        });
        ((Button) findViewById(R.id.btn_top_right)).setText(R.string.souyuan_search);
        initData();
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open search panel and consumes the key. Only when the panel is hidden
        // does the key reach the back-button check.
        if (keyCode == KeyEvent.KEYCODE_BACK && souyuanWidget.isPanelShown()) {
            souyuanWidget.hidePanel();
            return true;
        }
        // When a title-bar back button exists, back runs that button's click handler so both paths
        // behave the same. Otherwise false leaves the key unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && AppContext.getInstance().hasBackButton) {
            getBackButton().performClick();
            return true;
        } else
            return false;
    }

    @Override
    protected BaseWidget createWidget() {
        souyuanWidget = (SouyuanWidget) findViewById(R.id.widget_souyuan);
        souyuanWidget.setWidgetView(this);
        // searchMode is assigned before initWidget is called, so initialization runs with search
        // mode already on.
        souyuanWidget.searchMode = true;
        souyuanWidget.initWidget();

        adWidget = (ADWidget) findViewById(R.id.widget_ad);
        // The ad widget is attached separately because createWidget returns only the search
        // widget.
        attachWidget(adWidget);
        adWidget.initWidget();
        adWidget.setPosition(ADB.ADPosition.SEARCH);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return souyuanWidget;
    }

    @Override
    public void showDataError(String error) {
        hideLoading();
        // An empty error string only hides loading and shows no message.
        if (error.length() != 0) {
            showMessage(error);
        }
    }

    @Override
    public void showGreetFailure(String msg, String uid, Button button) {
    }

    @Override
    public void getDataSuccess() {
        hideLoading();
        if (networkErrorView != null) {
            networkErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void showFavoriteFailure(String msg) {

    }

    @Override
    public void showFavoriteSuccess(String msg) {
        // Falls back to the default success text when the message is null or empty.
        showMessage(TextUtils.isEmpty(msg) ? getResString(R.string.app_great_success_default) : msg);

    }

    @Override
    public void showGreetSuccess(String msg) {
        msg = TextUtils.isEmpty(msg) ? getResString(R.string.app_great_success_default) : msg;
        // The extra text is appended to the server message or to the default message.
        msg += getResString(R.string.app_great_success_first);
        showMessage(msg);
    }

    @Override
    public void openDetails(String uid) {
        AppLog.log("visite", uid);
        // The uid reaches the details screen inside a ParamForm passed to openActivity.
        ParamForm paramForm = new ParamForm();
        paramForm.setUid(uid);
        openActivity(DetailsActivity.class, paramForm);
    }

    @Override
    public void showNetworkErrorPage() {
        hideLoading();
        // The view is kept in the field so getDataSuccess can hide it later.
        networkErrorView = findViewById(R.id.network_error);
        networkErrorView.setVisibility(View.VISIBLE);
        Button btnNetError = (Button) networkErrorView.findViewById(R.id.btn_network_error);
        btnNetError.setText(R.string.net_unable_open_netsetting_onpage);
        btnNetError.setVisibility(View.VISIBLE);
        btnNetError.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The retry button hides itself after starting retry. The page itself is hidden
                // again by getDataSuccess or onRefresh.
                retry();
                v.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Hides the error page before asking the widget to reload.
        findViewById(R.id.network_error).setVisibility(View.GONE);
        souyuanWidget.refresh();
    }

}
