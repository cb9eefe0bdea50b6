/*
 * Loads two paged follower lists for the current user, the users they follow and the users who
 * follow them, and drives a HeartMoveView with the results. Each load calls view.onLoadStart and
 * asks the DataManager for a page, passing one of two callbacks. The callback stores the latest
 * successful FollowersP, then tells the view to show the list, an empty-state tip or an error, and
 * to stop refreshing. Load-more calls stop at the last page; instead of sending a request they
 * post a message to a Handler that runs view.showNoData.
 */
package com.app.heartmovewidget;

import android.os.Handler;
import android.os.Message;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.FollowersP;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;

public class HeartMovePresenter extends BasePresenter {
    /**
     * Presenter's only link to the widget; every result is reported back through it.
     */
    private HeartMoveView view;
    private DataManager dataRepository;
    /**
     * Built once by initCallbacks, because of the null checks there, and reused for every
     * first-page and next-page request.
     */
    private ResultCallback<FollowersP> myLikeCallback, likeMeCallback;
    /**
     * Latest successful response per list, replaced on each success; the load-more methods use it
     * both for the last-page check and as the argument of the next request.
     */
    private FollowersP myLikeData, likeMeData;
    private UserDetailP userDetail;
    private boolean canViewFollowMe = false;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the presenter; its only handler body calls view.showNoData, whatever the message.
     */
    private Handler handler;

    public HeartMovePresenter(HeartMoveView iView) {
        this.dataRepository = ApiManager.getDataManager();
        // Read once here; getUserDetail returns this snapshot, not a fresh lookup.
        this.userDetail = dataRepository.getCurrentUser();
        this.view = iView;
        initCallbacks();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                view.showNoData();
            }
        };
    }

    public UserDetailP getUserDetail() {
        return this.userDetail;
    }

    public void initCallbacks() {
        if (myLikeCallback == null) {
            myLikeCallback = new ResultCallback<FollowersP>() {
                @Override
                public void onResult(final FollowersP obj) {
                    // checkResult is given false; whatever it decides, the stopRefresh call after
                    // this block still runs, so the refresh indicator ends on every result.
                    if (checkResult(obj, false)) {
                        view.stopRefresh();
                        if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
                            myLikeData = obj;
                            // A successful response with 0 total entries shows the empty-follow
                            // tip instead of the list.
                            if(obj.getTotal_entries()>0){
                                view.showList();
                            }else{
                                view.showEmptyFollow();
                            }
                        } else {
                            view.showError(obj.getError_reason());
                        }
                    }
                    view.stopRefresh();
                }
            };
        }

        if (likeMeCallback == null) {
            likeMeCallback = new ResultCallback<FollowersP>() {
                @Override
                public void onResult(final FollowersP obj) {
                    if (checkResult(obj, false)) {
                        view.stopRefresh();
                        if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
                            likeMeData = obj;
                            // Taken only from a successful "like me" response; it stays false
                            // until one arrives.
                            canViewFollowMe=likeMeData.isCan_view_follow_me();
                            if(obj.getTotal_entries()>0){
                                view.showList();
                            }else{
                                view.showEmptyFollow();
                            }
                        } else {
                            view.showError(obj.getError_reason());
                        }
                    }
                    view.stopRefresh();
                }
            };
        }

    }

    public void showBuyVipDialog() {
        view.showBuyVipDialog();
    }

    @Override
    public void onStart() {
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * Delegates to the widget, which builds the follow request itself.
     */
    public void followUser(String uid) {
        view.followUser(uid);
    }

    public void loadMyLike() {
        requestMyLike(null);
    }

    /**
     * onLoadStart runs before the request; the callback later overwrites myLikeData.
     */
    private void requestMyLike(FollowersP followP) {
        view.onLoadStart();
        // Read by ILikeAdapter, the "my like" tab: the users I follow.
        dataRepository.getMyFollowers(followP, myLikeCallback);
    }

    public void loadMoreMyLike() {
        // On the last page, e.g. current_page 3 with total_pages 3, no request is sent and the
        // handler posts showNoData instead. Before any response has arrived myLikeData is null, so
        // the request goes out with null, just as in loadMyLike.
        if (myLikeData != null && myLikeData.getCurrent_page() == myLikeData.getTotal_pages()) {
            handler.sendEmptyMessage(0);
            return;
        }
        requestMyLike(myLikeData);
    }

    public FollowersP getMyLikeData() {
        return myLikeData;
    }

    public void loadLikeMe() {
        requestLikeMe(null);
    }

    private void requestLikeMe(FollowersP followP) {
        view.onLoadStart();
        // Read by LikeMeAdapter, the "like me" tab: the users who follow me.
        dataRepository.getFollowMeUsers(followP, likeMeCallback);
    }

    public void loadMoreLikeMe() {
        // Same last-page check as loadMoreMyLike, applied to the like-me response.
        if (likeMeData != null && likeMeData.getCurrent_page() == likeMeData.getTotal_pages()) {
            handler.sendEmptyMessage(0);
            return;
        }
        requestLikeMe(likeMeData);
    }

    public FollowersP getLikeMeData() {
        return likeMeData;
    }

    /**
     * Counts rows in the latest stored like-me response only; 0 when none has arrived or its list
     * is null.
     */
    public int getLikeMeCount() {
        return likeMeData != null && likeMeData.getList() != null ? likeMeData.getList().size() : 0;
    }
    public boolean isCanViewFollowMe() {
        return canViewFollowMe;
    }
    
}
