/*
 * Shows one member's profile on a details screen and turns taps there into presenter calls or
 * screen changes. The presenter, created lazily by getPresenter, hands a UserDetailP to
 * showUserDetail, which fills the label rows, header, photos, hobbies, verification badges and two
 * lists read later by onClick. Actions go back to the presenter, and its success callbacks flip
 * the greet, follow and block controls. Navigation, titles and toasts are passed on to the host
 * BaseDetailsView set in setWidgetView, which must run before any delegating method. The shared
 * state is basicInfoList, moreInfoList, criteriaList, authInfos and dialogAction, which says what
 * the completion dialog's OK button does.
 */
package com.app.details;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.activity.base.ImageLoader2;
import com.app.model.form.DetailsActionForm;
import com.app.model.form.ListInfoForm;
import com.app.model.form.ParamForm;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.CarInfoB;
import com.app.model.protocol.bean.DetailsMoreInfoB;
import com.app.model.protocol.bean.EducationInfoB;
import com.app.model.protocol.bean.HouseInfoB;
import com.app.model.protocol.bean.IdcardInfoB;
import com.app.resources.AppResources.DrawableIds;
import com.app.resources.AppResources.LayoutIds;
import com.app.resources.AppResources.StringIds;
import com.app.resources.AppResources.StyleIds;
import com.app.resources.AppResources.ViewIds;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.controller.ApiManager;
import com.app.user.api.UserRemoteRepository;
import com.app.widget.NoScrollGridView;
import com.app.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The widget is its own click listener for every action control, so onClick tells them apart by
 * view id.
 */
public class DetailsWidget extends BaseWidget implements View.OnClickListener,
        DetailsView {

    /**
     * Set only by getPresenter and reused after that. It stays null until that method is first
     * called, and onResume checks for this.
     */
    private DetailsPresenter presenter;
    /**
     * Host screen that gets every navigation, title and toast call. It is set by setWidgetView.
     */
    private BaseDetailsView view;

    // 基本信息
    private FluidLayout basicInfoLayout, userselfLabelsLayout, moviesLayout,
            musicsLayout, booksLayout, foodsLayout, sportsLayout;
    /**
     * Label strings for the basic-info row, rebuilt on each bind. The "more" button later shows
     * the whole list after only a prefix was shown.
     */
    private List<String> basicInfoList = new ArrayList<String>();
    private ImageLoader2 avatarLoader;
    private ImageView avatarView, vipIconView;
    private TextView nicknameText, simpleInfoText, contactInfoText,
            connectUserText, payForVipText;
    private TextView moreInfoText, criteriaInfoText;
    private Button moreBasicInfoButton;

    private View photosLayout, authLayout, userselfLabelsView;
    private TextView photosCountText, monologueText, followText, greetText,
            blackText, reportText;
    private NoScrollGridView photosGrid;
    private NoScrollListView authsList;
    private PhotosAdapter photoAdapter;
    private AuthListAdapter authAdapter;

    private View moviesView, musicsView, booksView, foodsView, sportsView;
    private TextView idcardAuthText, houseAuthText, vehicleAuthText,
            educationAuthText;
    /**
     * Says which completion dialog is open: 0 for basic info, 1 for marriage info, 2 for mate
     * criteria. The dialog's OK handler reads it.
     */
    private int dialogAction = 0;
    private View moviePartline, musicPartline, booksPartline, foodsPartline;

    public DetailsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        // The content view must be set before any lookup below, since every findView searches this
        // layout.
        setContentView(LayoutIds.userdetails_widget);
        avatarLoader = new ImageLoader2(DrawableIds.avatar_default);
        basicInfoLayout = findView(ViewIds.fluidlayout_basic_info);
        userselfLabelsLayout = findView(ViewIds.fluidlayout_userself_lables);
        moviesLayout = findView(ViewIds.fluidlayout_hobby_movies);
        musicsLayout = findView(ViewIds.fluidlayout_hobby_music);
        booksLayout = findView(ViewIds.fluidlayout_hobby_books);
        foodsLayout = findView(ViewIds.fluidlayout_hobby_foods);
        sportsLayout = findView(ViewIds.fluidlayout_hobby_sport);

        avatarView = findView(ViewIds.img_details_avatar);
        nicknameText = findView(ViewIds.tv_detais_username);
        simpleInfoText = findView(ViewIds.tv_user_simple_info);
        contactInfoText = findView(ViewIds.tv_user_contact_info);
        connectUserText = findView(ViewIds.tv_connect_user);
        payForVipText = findView(ViewIds.tv_payfor_vip);
        vipIconView = findView(ViewIds.img_payfor_vip_icon);
        moreInfoText = findView(ViewIds.tv_merrys_more_info);
        criteriaInfoText = findView(ViewIds.tv_merry_criteria_infos);
        moreBasicInfoButton = findView(ViewIds.btn_more_basicinfo);
        photosLayout = findViewById(ViewIds.layout_user_photos_info);
        photosCountText = findView(ViewIds.tv_details_photos_count);
        monologueText = findView(ViewIds.tv_monologue);

        photosGrid = findView(ViewIds.grid_details_photos);
        authsList = findView(ViewIds.listview_details_auths);
        authLayout = findView(ViewIds.layout_auth_infos);
        userselfLabelsView = findView(ViewIds.view_userself_lables);

        followText = findView(ViewIds.tv_follow);
        blackText = findView(ViewIds.tv_black_user);
        reportText = findView(ViewIds.tv_report_user);
        greetText = findView(ViewIds.tv_greet);

        moviesView = findViewById(ViewIds.view_movies);
        musicsView = findView(ViewIds.view_musics);
        booksView = findView(ViewIds.view_books);
        foodsView = findView(ViewIds.view_foods);
        sportsView = findView(ViewIds.view_sports);
        idcardAuthText = findView(ViewIds.tv_idcard_auth);
        houseAuthText = findView(ViewIds.tv_house_auth);
        vehicleAuthText = findView(ViewIds.tv_vehicle_auth);
        educationAuthText = findView(ViewIds.tv_education_auth);
        moviePartline = findViewById(ViewIds.view_partline_movie);
        musicPartline = findView(ViewIds.view_partline_music);
        booksPartline = findView(ViewIds.view_partline_books);
        foodsPartline = findView(ViewIds.view_partline_foods);

        // The auth adapter gets this widget as its first argument, and bindAuthInfo later fills it
        // with authInfos.
        authAdapter = new AuthListAdapter(this, getContext());
        authsList.setAdapter(authAdapter);
        // Passes the presenter field as it is when initView runs. That field gets a value only
        // through getPresenter.
        photoAdapter = new PhotosAdapter(getContext(), presenter, photosGrid);
        photosGrid.setAdapter(photoAdapter);

    }

    /**
     * Generic lookup so each field assignment needs no cast. A wrong field type fails with a
     * ClassCastException at the assignment, not here.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }

    @Override
    public void setWidgetView(BaseView iview) {
        // The cast means the host must implement BaseDetailsView, not just BaseView.
        view = (BaseDetailsView) iview;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindListeners() {
        connectUserText.setOnClickListener(this);// 请求匹配
        blackText.setOnClickListener(this);// 列入黑名单
        reportText.setOnClickListener(this);
        greetText.setOnClickListener(this);// 打招呼
        followText.setOnClickListener(this);// 关注
        moreInfoText.setOnClickListener(this);
        criteriaInfoText.setOnClickListener(this);// 查看择偶条件

        moreBasicInfoButton.setOnClickListener(this);
        payForVipText.setOnClickListener(this);

    }

    @Override
    public BasePresenter getPresenter() {
        // Lazy creation makes repeated calls return the same presenter, which keeps one presenter
        // per widget.
        if (presenter == null) {
            presenter = new DetailsPresenter(this);
        }
        return presenter;
    }

    @Override
    public ParamForm getParamForm() {
        // Delegates to the host, so the form comes from the host's state and not from this widget.
        return view.getParamForm();
    }

    @Override
    public void openReport(String uid) {
        view.openReport(uid);
    }

    @Override
    public void showTitle(String title) {
        view.showTitle(title);
    }

    @Override
    public void showPhotoBrowser(DetailsActionForm form) {
        view.showPhotoBrowser(form);
    }

    /**
     * Tells the host first and then locks the greet control so it can't be tapped again.
     */
    @Override
    public void showGreetSuccess(String msg) {
        view.showGreetSuccess(msg);
        setGreeted(true);
    }

    @Override
    public void showGreetFailure(String msg) {
        view.showGreetFailure(msg);
    }

    /**
     * Same pattern as greeting: report to the host, then show the followed state and disable the
     * control.
     */
    @Override
    public void showFavoriteSuccess(String msg) {
        view.showFavoriteSuccess(msg);
        setFollowed(true);
    }

    @Override
    public void showFavoriteFailure(String msg) {
        view.showFavoriteFailure(msg);
    }

    /**
     * Only the label changes here. The block control stays enabled and keeps its listener.
     */
    @Override
    public void showBlockSuccess(String msg) {
        view.showBlockSuccess(msg);
        blackText.setText("已拉黑");
    }

    @Override
    public void showBlockFailure(String msg) {
        view.showBlockFailure(msg);
    }

    /**
     * The four state-change callbacks do nothing here. State is updated through the success
     * callbacks and showUserDetail.
     */
    @Override
    public void onFollowStateChanged() {
    }

    @Override
    public void onGreetStateChanged() {
    }

    @Override
    public void onReportStateChanged() {
    }

    @Override
    public void onBlockStateChanged() {
    }

    /**
     * Toasts are shown by the host, not by this widget.
     */
    @Override
    public void showToastMessage(String msg) {
        view.showToastMessage(msg);
    }

    /**
     * Auth entries for the adapter. bindAuthInfo clears and refills the list on each bind, so
     * entries don't build up over reloads.
     */
    private List<AuthFormInfo> authInfos = new ArrayList<AuthFormInfo>();

    // 显示个人资料
    @Override
    public void showUserDetail(UserDetailP user) {
        // The profile tags go first and read the "more" button's current visibility. The later
        // binders fill the header, hobbies, badges and the lists that onClick passes on.
        bindProfileTags(user);
        // 基本信息
        bindBasicInfo(user);
        bindLikes(user);
        bindAuthInfo(user);
        bindMoreInfo(user);// 更多资料
    }

    /**
     * Fills the header from the viewed profile. The greet state is the only part that needs the
     * presenter, so a presenter must exist before this runs.
     */
    private void bindBasicInfo(UserDetailP userDetailP) {

        nicknameText.setText(userDetailP.getNickname());
        showTitle(userDetailP.getNickname());

        // 拉黑列表
        if (userDetailP != null && userDetailP.isBlock()) {
            // Block and follow labels come from the profile flags, so a reload shows the server
            // state again.
            blackText.setText("已拉黑");
        } else {
            blackText.setText("拉黑");
        }
        if (userDetailP != null && userDetailP.isFollowed()) {
            followText.setText("已心动");
        } else {
            followText.setText("心动");
        }

        // Example: province "P", age 28 and goal "G" give "P · 28岁 · G".
        simpleInfoText.setText(userDetailP.getProvince() + " · "
                + userDetailP.getAge() + "岁 · "
                + userDetailP.getDating_goal());

        // Contact details are shown only when the profile allows viewing them; otherwise each
        // field is masked with asterisks.
        if (userDetailP.isCan_view_contact()) {
            contactInfoText.setText(("QQ:" + userDetailP.getQq() + "  手机:"
                    + userDetailP.getMobile() + "  微信:" + userDetailP
                    .getWeixin_no()));
        } else {
            contactInfoText.setText(("QQ:******  手机:******  微信:******"));
        }

        // The loader was made with the default avatar drawable, which it can use as the
        // placeholder.
        avatarLoader.display(userDetailP.getAvatar(), avatarView);
        monologueText.setText(userDetailP.getMonologue());

        // 照片
        if (userDetailP.getAlbums() != null
                && userDetailP.getAlbums().size() > 0) {
            // The section title carries the album count, e.g. three photos give "我的照片(3)". With a
            // null or empty album list the whole photo section is hidden.
            photosCountText.setText(String.format("我的照片(%d)",
                    userDetailP.getAlbums().size()));
            photoAdapter.setPhotos(userDetailP.getAlbums());
            photosLayout.setVisibility(View.VISIBLE);
        } else {
            photosLayout.setVisibility(View.GONE);
        }

        // 关注、打招呼
        if (userDetailP.isFollowed()) {
            // This sets the icon, color and enabled state as well, which the plain label set above
            // does not.
            setFollowed(true);
        } else {
            setFollowed(false);
        }
        // The greet button state comes from the presenter's canViewUser (greeted today) for this
        // uid, not from a field of the profile.
        if (presenter.canViewUser(userDetailP.getUid())) {
            setGreeted(true);
        } else {
            setGreeted(false);
        }
    }

    private void bindAuthInfo(UserDetailP userDetailP) {
        // Clearing first and hiding every badge makes each bind start fresh, so a badge or entry
        // from a previous profile can't stay behind.
        authInfos.clear();
        idcardAuthText.setVisibility(View.GONE);
        houseAuthText.setVisibility(View.GONE);
        vehicleAuthText.setVisibility(View.GONE);
        educationAuthText.setVisibility(View.GONE);
        // Turns true once any of the four checks passes; it decides whether the auth section is
        // shown at all.
        boolean result = false;
        IdcardInfoB idcardInfoB = userDetailP.getIdcard_info();
        HouseInfoB houseInfoB = userDetailP.getHouse_info();
        CarInfoB carInfoB = userDetailP.getCar_info();
        EducationInfoB info = userDetailP.getEducation_info();

        // The viewer's own record comes from the shared user repository. Its auth values decide
        // whether each entry is marked viewable.
        UserDetailP self = ApiManager.getUserRepository().getCurrentUser();
        HouseInfoB ownHouseInfo = self.getHouse_info();
        CarInfoB ownCarInfo = self.getCar_info();
        EducationInfoB ownEducationInfo = self.getEducation_info();

        // An entry is added only when the viewed profile's auth value is exactly 1. The other four
        // checks follow the same rule.
        if (idcardInfoB != null && idcardInfoB.getIdcard_auth() == 1) {
            AuthFormInfo authFormInfo = new AuthFormInfo();
            // Marked viewable when the viewer's own id-card auth is 0 or 1. For any other value,
            // or a missing record, setCanView is never called.
            if (self.getIdcard_info() != null && (self.getIdcard_info()
                    .getIdcard_auth() == 0
                    || self.getIdcard_info().getIdcard_auth() == 1)) {
                authFormInfo.setCanView(true);
            }
            authFormInfo.setTitle("身份证认证");
            authFormInfo.setContent(idcardInfoB.getName());
            // Auth types are numbered in display order: 1 id card, 2 house, 3 car, 4 education.
            authFormInfo.setAuthType(1);
            authFormInfo.setDes(idcardInfoB.getName() + "\n"
                    + idcardInfoB.getIdcard() + "\n身份证已认证");
            authInfos.add(authFormInfo);
            // Each badge is hidden at the start of a bind and shown only for an auth this profile has.
            idcardAuthText.setVisibility(View.VISIBLE);

            result = true;
        }
        if (houseInfoB != null && houseInfoB.getHouse_auth() == 1) {
            AuthFormInfo authFormInfo = new AuthFormInfo();
            if (ownHouseInfo != null && (ownHouseInfo.getHouse_auth() == 0
                    || ownHouseInfo.getHouse_auth() == 1)) {
                authFormInfo.setCanView(true);
            }
            authFormInfo.setTitle("房产认证");
            authFormInfo.setAuthType(2);
            authFormInfo.setContent(houseInfoB.getHouse());
            // The city is added only when it is not empty. For example house "H", province "P",
            // city "C" give "H\nP-C\n房产已认证", while an empty city drops the "-C".
            authFormInfo.setDes(houseInfoB.getHouse()
                    + "\n"
                    + houseInfoB.getProvince()
                    + (TextUtils.isEmpty(houseInfoB.getCity()) ? "" : "-"
                    + houseInfoB.getCity()) + "\n" + "房产已认证");
            authInfos.add(authFormInfo);
            houseAuthText.setVisibility(View.VISIBLE);

            result = true;
        }
        if (carInfoB != null && carInfoB.getCar_auth() == 1) {
            AuthFormInfo authFormInfo = new AuthFormInfo();
            if (ownCarInfo != null && (ownCarInfo.getCar_auth() == 0
                    || ownCarInfo.getCar_auth() == 1)) {
                authFormInfo.setCanView(true);
            }
            authFormInfo.setTitle("车辆认证");
            authFormInfo.setAuthType(3);
            authFormInfo.setContent(carInfoB.getCar());
            authFormInfo.setDes(carInfoB.getCar() + "\n"
                    + carInfoB.getVehicle_brand() + "\n" + "车辆已认证");
            authInfos.add(authFormInfo);
            vehicleAuthText.setVisibility(View.VISIBLE);

            result = true;
        }
        if (info != null && info.getEducation_auth() == 1) {
            AuthFormInfo formInfo = new AuthFormInfo();
            if (ownEducationInfo != null && (ownEducationInfo
                    .getEducation_auth() == 0
                    || ownEducationInfo.getEducation_auth() == 1)) {
                formInfo.setCanView(true);
            }
            formInfo.setTitle("学位认证");
            formInfo.setAuthType(4);
            formInfo.setContent(info.getEducation());
            formInfo.setDes(info.getSchool() + "\n" + info.getEducation()
                    + "\n" + "学位已认证");
            authInfos.add(formInfo);
            educationAuthText.setVisibility(View.VISIBLE);

            result = true;
        }

        // The adapter gets the list only when it has at least one entry. Otherwise the section is
        // hidden and the adapter keeps its old data.
        if (result) {
            authLayout.setVisibility(View.VISIBLE);
            authAdapter.setData(authInfos);
        } else {
            authLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the basic-info labels, the personality tags and the online-status control.
     */
    private void bindProfileTags(UserDetailP user) {

        // The age, height and weight entries always have a unit suffix, so they are never empty
        // and survive the filter below. Only the plain string fields can drop out.
        basicInfoList.clear();
        basicInfoList.add(user.getAge() + "岁");
        basicInfoList.add(user.getHeight() + "cm");
        basicInfoList.add(user.getAnnual_income());
        basicInfoList.add(user.getOccupation());
        basicInfoList.add(user.getWeight() + "Kg");
        basicInfoList.add(user.getEducation());
        basicInfoList.add(user.getBlood_type());
        basicInfoList.add(user.getMarriage());
        basicInfoList.add(user.getSex_point());
        basicInfoList.add(user.getDating_goal());

        // 从后往前删除空项，避免跳过相邻的空项
        for (int i = basicInfoList.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(basicInfoList.get(i))) {
                basicInfoList.remove(i);
            }
        }

        // While the "more" button is visible, only the first three labels are shown. The button's
        // click handler shows the full list and hides the button. Age and height always survive
        // the filter, so the third label is the first non-empty entry from income onward.
        if (moreBasicInfoButton.getVisibility() == View.VISIBLE) {
            basicInfoLayout.setLabels(basicInfoList.subList(0, 3), false);
        } else {
            basicInfoLayout.setLabels(basicInfoList, false);
        }

        String personalities = user.getPersonalities();
        if (!TextUtils.isEmpty(personalities)) {
            // Splits on commas, for example "a,b" becomes [a, b]. The section is hidden when the
            // field is empty.
            List<String> listpersonalities = Arrays.asList(personalities
                    .split(","));
            // The whole tag section is shown or hidden, not just the tag layout.
            userselfLabelsView.setVisibility(View.VISIBLE);
            userselfLabelsLayout.setLabels(listpersonalities, false);
        } else {
            userselfLabelsView.setVisibility(View.GONE);
        }
        // When online status can be seen, the control shows it and turns off its pay click; 0
        // gives "离线" and any other value gives "在线". Otherwise the VIP icon shows and the control
        // opens payment in onClick.
        if (user.isCan_view_online()) {
            payForVipText.setClickable(false);
            payForVipText.setText((user.isOnline_status() == 0) ? "离线"
                    : "在线");
            vipIconView.setVisibility(View.GONE);
        } else {
            payForVipText.setClickable(true);
            vipIconView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each list is replaced by a fixed-size Arrays.asList result on bind, not cleared. A category
     * with an empty string keeps its old list but is hidden.
     */
    List<String> likeMovies = new ArrayList<String>();
    List<String> likeMusics = new ArrayList<String>();
    List<String> likeBooks = new ArrayList<String>();
    List<String> likeFoods = new ArrayList<String>();
    List<String> likeSports = new ArrayList<String>();

    /**
     * Five hobby categories, each a comma-separated string. An empty one hides its section and its
     * divider. Sports has no divider, so only its section is toggled.
     */
    private void bindLikes(UserDetailP user) {
        String movies = user.getLike_movies();
        String musics = user.getLike_musics();
        String books = user.getLike_books();
        String foods = user.getLike_foods();
        String sports = user.getLike_movements();

        // Example: "A,B" shows two labels, A and B, in the movies layout.
        if (!TextUtils.isEmpty(movies)) {
            likeMovies = Arrays.asList(movies.split(","));
            moviesView.setVisibility(View.VISIBLE);
            moviesLayout.setLabels(likeMovies, false);
            moviePartline.setVisibility(View.VISIBLE);
        } else {
            moviesView.setVisibility(View.GONE);
            moviePartline.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(musics)) {
            likeMusics = Arrays.asList(musics.split(","));
            musicsView.setVisibility(View.VISIBLE);
            musicPartline.setVisibility(View.VISIBLE);
            musicsLayout.setLabels(likeMusics, false);
        } else {
            musicsView.setVisibility(View.GONE);
            musicPartline.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(books)) {
            likeBooks = Arrays.asList(books.split(","));
            booksView.setVisibility(View.VISIBLE);
            booksLayout.setLabels(likeBooks, false);
            booksPartline.setVisibility(View.VISIBLE);
        } else {
            booksView.setVisibility(View.GONE);
            booksPartline.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(foods)) {
            likeFoods = Arrays.asList(foods.split(","));
            foodsView.setVisibility(View.VISIBLE);
            foodsPartline.setVisibility(View.VISIBLE);
            foodsLayout.setLabels(likeFoods, false);
        } else {
            foodsView.setVisibility(View.GONE);
            foodsPartline.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(sports)) {
            likeSports = Arrays.asList(sports.split(","));
            sportsView.setVisibility(View.VISIBLE);
            sportsLayout.setLabels(likeSports, false);
        } else {
            sportsView.setVisibility(View.GONE);

        }
    }

    /**
     * Dispatches every registered control by id. The current user is read fresh on each click, so
     * gates use the latest completeness and permission flags.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        UserDetailP locaDetailP = UserRemoteRepository.getInstance()
                .getCurrentUser();
        // Expanding basic info needs the viewer's own profile to be at least 90 percent complete.
        // Below that, the basic-info dialog opens with action 0.
        if (id == ViewIds.btn_more_basicinfo) {
            if (locaDetailP.getIntegrity() >= 90) {
                moreBasicInfoButton.setVisibility(View.GONE);
                basicInfoLayout.setLabels(basicInfoList, false);
            } else {
                dialogAction = 0;
                showCompleteInfoDialog(getString(StringIds.details_diaolog_complte_basicInio));
            }

        } else if (id == ViewIds.tv_payfor_vip) {
            // Only reachable while the control is clickable, which showUserDetail allows only when
            // online status is hidden.
            presenter.getNavigator().getPaymentInfo().openPayment();
        } else if (id == ViewIds.tv_merrys_more_info) {
            // With permission, the list built by bindMoreInfo is put on the navigator before the
            // host opens the page. Without it, dialog action 1 is set first so OK can choose the
            // target.
            if (locaDetailP != null && locaDetailP.isCan_view_mate_profile()) {
                ListInfoForm form = new ListInfoForm();
                form.setInfoList(moreInfoList);
                presenter.getNavigator().putParam("DetailsListInfoForm", form);
                presenter.getNavigator().putParam("DetailsListInfoFormtitle",
                        "征婚资料");
                view.openMarryInfo();
            } else {
                dialogAction = 1;
                showCompleteInfoDialog(getString(StringIds.details_diaolog_merriage_tip_msg));

            }

        } else if (id == ViewIds.tv_merry_criteria_infos) {

            // Same flow as marriage info, but with criteriaList, the "择偶条件" title and dialog
            // action 2.
            if (locaDetailP != null && locaDetailP.isCan_view_re_conditions()) {
                ListInfoForm form = new ListInfoForm();
                form.setInfoList(criteriaList);
                presenter.getNavigator().putParam("DetailsListInfoForm", form);
                presenter.getNavigator().putParam("DetailsListInfoFormtitle",
                        "择偶条件");
                view.openMateCriteria();
            } else {
                dialogAction = 2;
                showCompleteInfoDialog(getString(StringIds.details_diaolog_condition_tip_msg));
            }
        } else if (id == ViewIds.tv_connect_user) {
            // The remaining actions go straight to the presenter. Their results come back through
            // the success and failure callbacks above.
            presenter.askMatchMaker();
        } else if (id == ViewIds.tv_black_user) {
            presenter.blockUser();// 拉黑
        } else if (id == ViewIds.tv_report_user) {
            presenter.reportUser();
        } else if (id == ViewIds.tv_greet) {
            presenter.greetUser();// 打招呼
        } else if (id == ViewIds.tv_follow) {
            presenter.favoriteUser();
        }

    }

    /**
     * Switches the greet control between done and ready: icon, text, color and enabled state
     * change together.
     */
    public void setGreeted(boolean greeted) {
        if (greeted) {
            Drawable dra = getResources().getDrawable(
                    DrawableIds.icon_details_greet_press);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to the minimum
            // size first; with empty bounds the icon would not show.
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            greetText.setCompoundDrawables(dra, null, null, null);
            greetText.setText("已打招呼");
            greetText.setTextColor(0xffffbe40);
            // Disabling stops a repeat greet after success.
            greetText.setEnabled(false);
        } else {
            Drawable dra = getResources().getDrawable(
                    DrawableIds.icon_details_greet_normal);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            greetText.setCompoundDrawables(dra, null, null, null);
            greetText.setText("打招呼");
            greetText.setEnabled(true);
            greetText.setTextColor(Color.WHITE);
        }
    }

    /**
     * Follow control version of setGreeted. The followed state disables the control, so a user
     * can't follow twice from this screen.
     */
    public void setFollowed(boolean followed) {
        if (followed) {
            Drawable dra = getResources().getDrawable(
                    DrawableIds.icon_details_xindong_press);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            followText.setCompoundDrawables(dra, null, null, null);
            followText.setText("已心动");
            followText.setEnabled(false);
            followText.setTextColor(0xffffbe40);
        } else {
            Drawable dra = getResources().getDrawable(
                    DrawableIds.icon_details_xindong_normal);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            followText.setCompoundDrawables(dra, null, null, null);
            followText.setText("心动");
            followText.setEnabled(true);
            followText.setTextColor(Color.WHITE);
        }
    }

    /**
     * Label and value rows for the two list pages. They are rebuilt on each bind and passed by
     * reference in onClick.
     */
    private List<DetailsMoreInfoB> criteriaList = new ArrayList<DetailsMoreInfoB>();
    private List<DetailsMoreInfoB> moreInfoList = new ArrayList<DetailsMoreInfoB>();

    private void bindMoreInfo(UserDetailP user) {
        // Every field gets a row, and an empty value shows "未填写" instead of being dropped, so the
        // page always has ten rows.
        moreInfoList.clear();

        moreInfoList.add(new DetailsMoreInfoB("期望结婚时间",
                TextUtils.isEmpty(user.getPlan_marry_time()) ? "未填写" : user
                .getPlan_marry_time()));
        moreInfoList.add(new DetailsMoreInfoB("家中排行",
                TextUtils.isEmpty(user.getFamily_ranking()) ? "未填写" : user
                .getFamily_ranking()));
        moreInfoList.add(new DetailsMoreInfoB("有无子女",
                TextUtils.isEmpty(user.getChild()) ? "未填写" : user.getChild()));
        moreInfoList.add(new DetailsMoreInfoB("饮酒",
                TextUtils.isEmpty(user.getDrink()) ? "未填写" : user.getDrink()));
        moreInfoList.add(new DetailsMoreInfoB("抽烟",
                TextUtils.isEmpty(user.getSmoke()) ? "未填写" : user.getSmoke()));
        moreInfoList.add(new DetailsMoreInfoB("是否想要小孩",
                TextUtils.isEmpty(user.getWill_child()) ? "未填写" : user
                .getWill_child()));
        moreInfoList.add(new DetailsMoreInfoB("是否接受异地恋",
                TextUtils.isEmpty(user.getWill_long_distance()) ? "未填写" : user
                .getWill_long_distance()));
        moreInfoList.add(new DetailsMoreInfoB("是否接受婚前性行为",
                TextUtils.isEmpty(user.getWill_premarital_sex()) ? "未填写" : user
                .getWill_premarital_sex()));
        moreInfoList.add(new DetailsMoreInfoB("是否愿意与父母同住",
                TextUtils.isEmpty(user.getWill_parent()) ? "未填写" : user
                .getWill_parent()));
        moreInfoList.add(new DetailsMoreInfoB("喜欢的异性类型",
                TextUtils.isEmpty(user.getLove_type()) ? "未填写" : user
                .getLove_type()));

        // Criteria rows show "不限" when their gate field is empty. Age and height show a range,
        // e.g. min "20" and max "30" give "20-30".
        criteriaList.clear();
        // The age row is gated on the maximum age only, while the height row is gated on the
        // minimum height.
        criteriaList.add(new DetailsMoreInfoB("年龄", TextUtils.isEmpty(user
                .getRe_max_age()) ? "不限" : user.getRe_min_age()
                + "-" + user.getRe_max_age()));
        // The region row joins province and city with "-", for example "P-C".
        criteriaList.add(new DetailsMoreInfoB("地区", TextUtils.isEmpty(user
                .getRe_province()) ? "不限" : user.getRe_province()
                + "-" + user.getRe_city()));
        criteriaList.add(new DetailsMoreInfoB("身高", TextUtils.isEmpty(user
                .getRe_min_height()) ? "不限" : user.getRe_min_height()
                + "-" + user.getRe_max_height()));
        criteriaList.add(new DetailsMoreInfoB("学历", TextUtils.isEmpty(user
                .getRe_education()) ? "不限" : user.getRe_education()));
        criteriaList.add(new DetailsMoreInfoB("收入", TextUtils.isEmpty(user
                .getRe_income()) ? "不限" : user.getRe_income()));
    }

    @Override
    public void openMateCriteria() {
        // Records on the navigator which section the next page should open, then lets the host
        // move there.
        presenter.getNavigator().putParam("jump to the page",
                "complete Mate conditions info");
        view.openMateCriteria();
    }

    @Override
    public void openMarryInfo() {
        presenter.getNavigator().putParam("jump to the page",
                " comlete Marriage information");
        view.openMarryInfo();
    }

    /**
     * Builds a dialog for each call. OK acts on the pending dialogAction and then resets it to 0,
     * while cancel leaves dialogAction as it is; the basic-info dialog clears it before showing.
     */
    public void showCompleteInfoDialog(String msg) {
        // A new dialog is built on each call, so each tap on a gated item inflates its own view
        // and listeners.
        final Dialog dialog = new Dialog(getContext(),
                StyleIds.dialog);// 创建自定义样式dialog
        View contentView = View.inflate(getContext(),
                LayoutIds.details_tip_completeinfo_dialog, null);
        dialog.setContentView(contentView);
        TextView messageTxt = (TextView) contentView
                .findViewById(ViewIds.txt_vipserver_power);
        messageTxt.setText(msg);
        TextView ok = (TextView) contentView.findViewById(ViewIds.btn_pay_ok);
        View cancle = contentView.findViewById(ViewIds.btn_pay_cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Actions 1 and 2 leave a target-section note on the navigator and reset the
                // action to 0. Action 0 adds no note. Every OK then opens the user-info page.
                if (dialogAction == 1) {
                    dialogAction = 0;
                    presenter.getNavigator().putParam("jump to the page",
                            " comlete Marriage information");
                } else if (dialogAction == 2) {
                    dialogAction = 0;
                    presenter.getNavigator().putParam("jump to the page",
                            "complete Mate conditions info");
                }

                view.openUserInfo();
                // Dismiss comes after navigation so the dialog stays open until the host has been
                // told to move.
                dialog.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without touching dialogAction; the next gated tap sets it again
                // before showing.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public void openUserInfo() {
        view.openUserInfo();
    }

    /**
     * Loads the profile each time the screen resumes, if a presenter has been created.
     */
    @Override
    public void onResume() {
        // Reloading on every resume refreshes the profile after returning from payment or
        // profile-completion screens. It is skipped if no presenter has been created yet.
        super.onResume();
        if (presenter != null) {
            presenter.loadUserDetail();
        }
    }

    @Override
    public void openIdentityAuth() {
        // The four auth openers only forward to the host screen.
        view.openIdentityAuth();
    }

    @Override
    public void openCarAuth() {
        view.openCarAuth();
    }

    @Override
    public void openHouseAuth() {
        view.openHouseAuth();
    }

    @Override
    public void openEducationAuth() {
        view.openEducationAuth();
    }

}
