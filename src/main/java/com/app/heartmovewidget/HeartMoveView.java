package com.app.heartmovewidget;

/**
 * Calls the presenter makes on the heart-move screen.
 */
public interface HeartMoveView extends HeartMoveBaseView {
    public void followUser(String uid);
    public void showNoData();
    public void showList();
    public void showEmptyFollow();
    public void showBuyVipDialog();
}
