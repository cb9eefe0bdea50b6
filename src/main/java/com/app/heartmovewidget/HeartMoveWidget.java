package com.app.heartmovewidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.follower.adapter.FollowerListView;
import com.app.follower.adapter.ILikeAdapter;
import com.app.follower.adapter.LikeMeAdapter;
import com.app.model.form.ParamForm;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class HeartMoveWidget extends BaseWidget implements HeartMoveView {

    /**
     * Host view set by setWidgetView; this widget only forwards error messages to it.
     */
    private HeartMoveBaseView view;
    private PullToRefreshListView listView;
    private RadioGroup tabGroup;
    private RadioButton likeMeTab, myLikeTab;
    private HeartMovePresenter presenter;
    private TextView lingdangText, centerTips;
    private View likeMeIndicator, myLikeIndicator;
    private LikeMeAdapter likeMeAdapter;
    private ILikeAdapter myLikeAdapter;
    /**
     * Adapter of the tab now shown; initView starts it as the like-me adapter and both show
     * methods update it.
     */
    private FollowerListView currentAdapter;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public HeartMoveWidget(Context context) {
        super(context);
    }

    public HeartMoveWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartMoveWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        setLayout(R.layout.widget_heartmove);
        centerTips = (TextView) findViewById(R.id.txt_center_tips);
        lingdangText = (TextView) findViewById(R.id.heartmove_txt_lingdang);
        tabGroup = (RadioGroup) findViewById(R.id.radioGroup_liked_and_likeme);
        likeMeTab = (RadioButton) findViewById(R.id.rdBtn_widget_likeme);
        myLikeTab = (RadioButton) findViewById(R.id.rdBtn_widget_mylike);
        likeMeIndicator = findViewById(R.id.rdBtn_widget_under_likeme);
        myLikeIndicator = findViewById(R.id.rdBtn_widget_under_mylike);
        listView = (PullToRefreshListView) findViewById(R.id.prl_listview_likeme);

        // The adapter receives the presenter field as it is at this point; it is non-null only if
        // getPresenter has already run.
        likeMeAdapter = new LikeMeAdapter(getContext(), presenter, listView.getListView());
        listView.setAdapter(likeMeAdapter);

        // BOTH enables pull-down and pull-up, which the refresh listener maps to clearList and
        // loadMore.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // Image loading pauses while the list scrolls and while it flings.
        listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));
        currentAdapter = likeMeAdapter;
    }

    @Override
    public void setWidgetView(BaseView view) {
        this.view = (HeartMoveBaseView) view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListeners() {
        // Clicking a tab only checks it; the group's checked-change listener below does the
        // switching.
        likeMeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                likeMeTab.setChecked(true);
            }
        });

        myLikeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                myLikeTab.setChecked(true);
            }
        });

        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The like-me branch hides the centre tip outright; the my-like branch leaves it
                // as it is, so an empty-follow tip shown earlier stays until showList hides it.
                if (group.getCheckedRadioButtonId() == R.id.rdBtn_widget_likeme) {
                    likeMeTab.setTextColor(Color.parseColor("#f1b133"));
                    myLikeTab.setTextColor(Color.parseColor("#373737"));
                    lingdangText.setVisibility(View.VISIBLE);
                    centerTips.setVisibility(View.GONE);
                    likeMeIndicator.setVisibility(View.VISIBLE);
                    myLikeIndicator.setVisibility(View.INVISIBLE);
                    showLikeMeList();
                } else if (group.getCheckedRadioButtonId() == R.id.rdBtn_widget_mylike) {
                    likeMeTab.setTextColor(Color.parseColor("#373737"));
                    myLikeTab.setTextColor(Color.parseColor("#f1b133"));
                    lingdangText.setVisibility(View.GONE);
                    likeMeIndicator.setVisibility(View.INVISIBLE);
                    myLikeIndicator.setVisibility(View.VISIBLE);
                    showMyLikeList();
                }

            }
        });

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down only clears the current tab's adapter; nothing here calls the
                // presenter directly.
                currentAdapter.clearList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentAdapter.loadMore();
            }
        });

    }

    public void showMyLikeList() {
        // Created on the first switch to this tab and kept afterwards.
        if (myLikeAdapter == null) {
            myLikeAdapter = new ILikeAdapter(getContext(), presenter, listView.getListView());
        }
        listView.setAdapter(myLikeAdapter);
        // clearList runs only when the adapter is empty, so going back to a tab that already holds
        // rows keeps them.
        if (myLikeAdapter.getCount() == 0) {
            myLikeAdapter.clearList();
        }
        currentAdapter = myLikeAdapter;
    }

    public void showLikeMeList() {
        listView.setAdapter(likeMeAdapter);
        if (likeMeAdapter.getCount() == 0) {
            likeMeAdapter.clearList();
        }
        currentAdapter = likeMeAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeAllViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume clears whichever tab is current.
        currentAdapter.clearList();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new HeartMovePresenter(this);
        }
        return presenter;
    }

    @Override
    public void onPageShow() {
    }

    @Override
    public void onPageHide() {
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void stopRefresh() {
        // onRefreshComplete is the call this widget uses to end the refresh animation in every
        // result path.
        listView.onRefreshComplete();
    }

    @Override
    public void showError(String errorMessage) {
        view.showError(errorMessage);
    }

    @Override
    public void showNoData() {
        listView.onRefreshComplete();
        // Sent through the host's showError, so the no-data notice appears the same way as an
        // error message.
        view.showError(getContext().getResources().getString(R.string.txt_nodata));
    }

    @Override
    public void showList() {
        centerTips.setVisibility(View.GONE);
        // Refreshes the adapter of the tab now shown, whichever tab's request produced this
        // result.
        currentAdapter.refreshList();
        listView.onRefreshComplete();
    }

    @Override
    public void followUser(String uid) {
        // Builds a follow request for this uid with follow set to true and hands it to the
        // function router from the presenter's ApiManager.
        ParamForm form = new ParamForm();
        form.setUid(uid);
        form.setFollow(true);
        presenter.getApiManager().getFunctionRouter().followUser(form);
    }

    @Override
    public void showEmptyFollow() {
        // Both presenter callbacks call this on an empty result, so both tabs show the same tip
        // text.
        centerTips.setVisibility(View.VISIBLE);
        centerTips.setText(R.string.txt_center_myfollow);
    }

    @Override
    public void showBuyVipDialog() {
        // A new dialog is built on each call; the details link and the OK button both open the VIP
        // page and dismiss it, while the close icon cancels it.
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        View contentView = View.inflate(getContext(), R.layout.heartmove_tip_buy_vip_dialog, null);
        dialog.setContentView(contentView);
        TextView ok = (TextView) contentView.findViewById(R.id.btn_pay_ok);
        TextView details = (TextView) contentView.findViewById(R.id.txt_look_vip_details);
        ImageView cancle = (ImageView) contentView.findViewById(R.id.btn_pay_cancel);

        details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                presenter.getApiManager().getFunctionRouter().openVipPage();
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.getApiManager().getFunctionRouter().openVipPage();
                    dialog.dismiss();
                }
            }

        );

        cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            }

        );

        dialog.show();
    }

}
