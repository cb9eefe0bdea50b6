/*
 * Renders the user's own profile page: the avatar with its review status, nickname, ID and summary
 * line, up to five album thumbnails and two groups of certification rows. It acts as the
 * UserInfoView for a lazily created UserMainPresenter, which fetches the detail and calls
 * showUserInfo back. It forwards dialogs, messages, avatar picking and several navigation requests
 * to the host UserMainView passed to setWidgetView. Clicks from every bound child land in one
 * onClick that dispatches by view id. Each time the widget becomes visible it reloads the detail,
 * and a local broadcast receiver is registered in initViews and unregistered in onDetach.
 */
package com.app.userwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.activity.base.ImageLoader2;
import com.app.controller.ResultCallback;
import com.app.model.net.HttpProgress;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.widget.CircleImageView;
import com.zennelio.main.R;

import java.util.List;


public class UserMainWidget extends BaseWidget implements View.OnClickListener, UserInfoView {
	/**
	 * Host view that receives the forwarded calls; it stays null until setWidgetView runs.
	 */
	private UserMainView view = null;
	private UserMainPresenter presenter = null;
	private ImageLoader2 imageLoader = null;
	private HttpProgress progress = null;
	private UserUpdateReceiver receiver = null;
	private ColorMatrixColorFilter grayFilter = null;

	private CircleImageView avatarImage = null;
	/**
	 * Placeholder shown in place of avatarImage when the user has no avatar; clicking either one
	 * starts an avatar change.
	 */
	private CircleImageView photoHintImage = null;
	private ImageView takePhotoOkIcon = null;
	private TextView photoStatusText = null;
	private RelativeLayout openPowerLayout = null;
	private TextView editInfoText = null;
	private TextView nicknameText = null;
	private TextView userIdText = null;
	private TextView infoText = null;
	private TextView moneyText = null;
	private TextView photoCountText = null;
	private CircleImageView addPhotoImage = null;
	private CircleImageView photo1Image = null;
	private CircleImageView photo2Image = null;
	private CircleImageView photo3Image = null;
	private CircleImageView photo4Image = null;
	private CircleImageView photo5Image = null;
	private TextView photosMoreText = null;
	private RelativeLayout monologueLayout = null;
	private RelativeLayout interestLayout = null;
	/**
	 * Container for the rows of checks not yet passed; setCertify may show it together with
	 * hasCertifyLayout.
	 */
	private LinearLayout noCertifyLayout = null;
	private RelativeLayout phoneNoCertifyLayout = null;
	private RelativeLayout idCardNoCertifyLayout = null;
	private RelativeLayout houseNoCertifyLayout = null;
	private RelativeLayout carNoCertifyLayout = null;
	private RelativeLayout eduNoCertifyLayout = null;
	/**
	 * Container for the rows of checks already passed.
	 */
	private LinearLayout hasCertifyLayout = null;
	private RelativeLayout phoneCertifiedLayout = null;
	private RelativeLayout idCardCertifiedLayout = null;
	private RelativeLayout houseCertifiedLayout = null;
	private RelativeLayout carCertifiedLayout = null;
	private RelativeLayout eduCertifiedLayout = null;
	private RelativeLayout customerServiceLayout = null;
	private RelativeLayout settingLayout = null;

	/**
	 * Album list taken from the user passed to the last showUserInfo call.
	 */
	private List<AlbumPhotoB> albumPhotos;



	/**
	 * Row holding photo slots 3 to 5; it is hidden when there are two photos or fewer.
	 */
	private LinearLayout photoSecondLine;
	private ProgressBar loadProgress;
	
	public UserMainWidget(Context context) {
		super(context);
	}

	public UserMainWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserMainWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	@Override
	public void showDialog() {
		view.showDialog();
	}

	@Override
	public void dismissDialog() {
		view.dismissDialog();
	}

	@Override
	public void showErrorMessage(String message) {
		view.showErrorMessage(message);
	}
	
	/**
	 * Hides both the host's loading indicator and this widget's own progress bar, while
	 * showLoading only shows the local bar.
	 */
	@Override
	public void hideLoading() {
		view.hideLoading();
		loadProgress.setVisibility(View.GONE);
	}

	@Override
	public void showLoading() {
		loadProgress.setVisibility(View.VISIBLE);
	}

	/**
	 * Looks up every child from the layout, gives the photo slots a 1:1 ratio, and registers the
	 * update receiver once. The null check keeps repeated calls from registering a second
	 * receiver. The presenter must already exist here, because the broadcast action is read from
	 * its app controller.
	 */
	@Override
	protected void initViews() {
		setContentLayout(R.layout.user_widget_layout1);
		
		loadProgress = (ProgressBar) findViewById(R.id.pgb_user_main_widget_load);
		
		avatarImage = (CircleImageView) findViewById(R.id.usercenter_imageview_avatar);
		photoHintImage = (CircleImageView) findViewById(R.id.iv_photo_hint);
		takePhotoOkIcon = (ImageView) findViewById(R.id.usermain_takephoto_ok_icon);
		photoStatusText = (TextView) findViewById(R.id.tv_photo_status);

		openPowerLayout = (RelativeLayout) findViewById(R.id.txt_usermain_openpower);
		editInfoText = (TextView) findViewById(R.id.txt_usermain_editinfo);
		nicknameText = (TextView) findViewById(R.id.txt_usermain_nickname);
		userIdText = (TextView) findViewById(R.id.txt_usermain_userid);
		infoText = (TextView) findViewById(R.id.txt_usermain_info);
		moneyText = (TextView) findViewById(R.id.txt_usermain_hongdounumber);
		photoCountText = (TextView) findViewById(R.id.txt_usermain_photocount);
		
		photoSecondLine = (LinearLayout) findViewById(R.id.ll_photo_secondline);

		addPhotoImage = (CircleImageView) findViewById(R.id.img_usermain_addphoto);
		photo1Image = (CircleImageView) findViewById(R.id.img_usermain_photo1);
		photo2Image = (CircleImageView) findViewById(R.id.img_usermain_photo2);
		photo3Image = (CircleImageView) findViewById(R.id.img_usermain_photo3);
		photo4Image = (CircleImageView) findViewById(R.id.img_usermain_photo4);
		photo5Image = (CircleImageView) findViewById(R.id.img_usermain_photo5);
		photosMoreText = (TextView) findViewById(R.id.txt_usermain_photosmore);
		
		addPhotoImage.setRatio(1,1);
		photo1Image.setRatio(1,1);
		photo2Image.setRatio(1,1);
		photo3Image.setRatio(1,1);
		photo4Image.setRatio(1,1);
		photo5Image.setRatio(1,1);
		
		monologueLayout = (RelativeLayout) findViewById(R.id.rl_usermain_tomonologue);
		interestLayout = (RelativeLayout) findViewById(R.id.rl_usermain_tomyinterst);
		noCertifyLayout = (LinearLayout) findViewById(R.id.ll_usermain_no_certify);
		phoneNoCertifyLayout = (RelativeLayout) findViewById(R.id.rl_usermain_phone_nocertify);
		idCardNoCertifyLayout = (RelativeLayout) findViewById(R.id.rl_usermain_shenfen_nocertify);
		houseNoCertifyLayout = (RelativeLayout) findViewById(R.id.rl_usermain_fangchan_nocertify);
		carNoCertifyLayout = (RelativeLayout) findViewById(R.id.rl_usermain_cheliang_nocertify);
		eduNoCertifyLayout = (RelativeLayout) findViewById(R.id.rl_usermain_xueli_nocertify);
		hasCertifyLayout = (LinearLayout) findViewById(R.id.ll_usermain_has_certify);
		phoneCertifiedLayout = (RelativeLayout) findViewById(R.id.rl_usermain_phone_hascertify);
		idCardCertifiedLayout = (RelativeLayout) findViewById(R.id.rl_usermain_shenfen_hascertify);
		houseCertifiedLayout = (RelativeLayout) findViewById(R.id.rl_usermain_fangchan_hascertify);
		carCertifiedLayout = (RelativeLayout) findViewById(R.id.rl_usermain_cheliang_hascertify);
		eduCertifiedLayout = (RelativeLayout) findViewById(R.id.rl_usermain_xueli_hascertify);
		customerServiceLayout = (RelativeLayout) findViewById(R.id.rl_usermain_tokefu);
		settingLayout = (RelativeLayout) findViewById(R.id.rl_usermain_setting);

		if (receiver == null) {
			receiver = new UserUpdateReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(presenter.getAppController().getUserUpdateAction());
			LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
		}
	}

	@Override
	protected void initData() {
		imageLoader = new ImageLoader2(R.drawable.avatar_default);
	}

	@Override
	protected void bindListeners() {
		photoHintImage.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		editInfoText.setOnClickListener(this);
		openPowerLayout.setOnClickListener(this);
		addPhotoImage.setOnClickListener(this);
		photo1Image.setOnClickListener(this);
		photo2Image.setOnClickListener(this);
		photo3Image.setOnClickListener(this);
		photo4Image.setOnClickListener(this);
		photo5Image.setOnClickListener(this);
		photosMoreText.setOnClickListener(this);
		monologueLayout.setOnClickListener(this);
		interestLayout.setOnClickListener(this);
		noCertifyLayout.setOnClickListener(this);
		phoneNoCertifyLayout.setOnClickListener(this);
		idCardNoCertifyLayout.setOnClickListener(this);
		houseNoCertifyLayout.setOnClickListener(this);
		carNoCertifyLayout.setOnClickListener(this);
		eduNoCertifyLayout.setOnClickListener(this);
		hasCertifyLayout.setOnClickListener(this);
		phoneCertifiedLayout.setOnClickListener(this);
		idCardCertifiedLayout.setOnClickListener(this);
		houseCertifiedLayout.setOnClickListener(this);
		carCertifiedLayout.setOnClickListener(this);
		eduCertifiedLayout.setOnClickListener(this);
		customerServiceLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		
		
	}

	/**
	 * Dispatches on the clicked view's id. All photo slots, the add slot and the more link open
	 * the user detail page. The certified and the uncertified row of each check open the same
	 * page, so a passed check can still be opened. The avatar and the hint image both start
	 * changeAvatar.
	 */
	@Override
	public void onClick(View v) {
		int index = v.getId();
		if (R.id.txt_usermain_editinfo == index) {
			openEditInfo();
		} else if (R.id.txt_usermain_openpower == index) {
			openPrivacy();
		} else if (R.id.img_usermain_addphoto == index
				|| R.id.img_usermain_photo1 == index
				|| R.id.img_usermain_photo2 == index
				|| R.id.img_usermain_photo3 == index
				|| R.id.img_usermain_photo4 == index
				|| R.id.img_usermain_photo5 == index
				|| R.id.txt_usermain_photosmore == index) {
			openUserDetail();
		} else if (R.id.rl_usermain_tomonologue == index) {
			presenter.getAppController().getNavigator().openMonologue();
		} else if (R.id.rl_usermain_tomyinterst == index) {
			openInterest();
		} else if (R.id.rl_usermain_phone_nocertify == index || R.id.rl_usermain_phone_hascertify == index) {
			// 去验证手机
			openMobileCertify();
		} else if (R.id.rl_usermain_shenfen_nocertify == index || R.id.rl_usermain_shenfen_hascertify == index) {
			// 验证身份证页面
			openIdCardCertify();
		} else if (R.id.rl_usermain_fangchan_nocertify == index || R.id.rl_usermain_fangchan_hascertify == index) {
			openCertifyHouse();
		} else if (R.id.rl_usermain_cheliang_nocertify == index || R.id.rl_usermain_cheliang_hascertify == index) {
			// 跳转车辆认证
			openCertifyCar();
		} else if (R.id.rl_usermain_xueli_nocertify == index || R.id.rl_usermain_xueli_hascertify == index) {
			openCertifyEducation();
			// 学历认证
		} else if (R.id.rl_usermain_tokefu == index) {
			presenter.getNavigator().openCustomerService();
		} else if (R.id.rl_usermain_setting == index) {
			openSettings();
		} else if (R.id.iv_photo_hint == index || R.id.usercenter_imageview_avatar == index) {
			changeAvatar();
		} else if (R.id.imageview_usercenter_medal_credit == index) {
			openCreditMedal();
		} else if (R.id.imageview_usercenter_medal_monthly == index) {
			openMonthlyMedal();
		} else if (R.id.imageview_usercenter_medal_member == index) {
			openMemberMedal();
		} else if (R.id.imageview_medal_mobile == index) {
			openMobileCertify();
		} else if (R.id.imageview_medal_idcard == index) {
			openIdCardCertify();
		}
	}

	/**
	 * Creates the presenter on the first call, with this widget as its view, and returns that same
	 * instance on every later call. reloadData and the open helpers dereference it.
	 */
	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new UserMainPresenter(this, getResources());
		}
		return presenter;
	}

	/**
	 * Must run before any forwarding method, since each of them calls through view.
	 */
	@Override
	public void setWidgetView(BaseView iview) {
		view = (UserMainView) iview;
	}

	/**
	 * Unregisters the receiver that initViews registered, so the LocalBroadcastManager no longer
	 * holds it.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		if (receiver != null)
			LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(
					receiver);
	}

	/**
	 * A null user leaves the whole page unchanged. Otherwise the avatar, the text, the photos and
	 * the certifications are drawn in that order.
	 */
	@Override
	public void showUserInfo(UserDetailP currUser) {
		if (currUser != null) {
			setAvatar(currUser);
			setInfo(currUser);
			setPhotoImages(currUser);
			setCertify(currUser);
		}
	}


	/**
	 * First chooses which group containers show: only the certified group when all five checks
	 * pass, only the uncertified group when none pass, and both otherwise. Then each check shows
	 * exactly one of its two rows. Example: if only mobile is verified, both groups are visible,
	 * with the phone row in the certified group and the other four rows in the uncertified group.
	 */
	private void setCertify(UserDetailP currUser) {
		if (isFullyCertified(currUser)) {
			hasCertifyLayout.setVisibility(View.VISIBLE);
			noCertifyLayout.setVisibility(View.GONE);
		} else if (isNotCertified(currUser)){
			hasCertifyLayout.setVisibility(View.GONE);
			noCertifyLayout.setVisibility(View.VISIBLE);
		} else {
			hasCertifyLayout.setVisibility(View.VISIBLE);
			noCertifyLayout.setVisibility(View.VISIBLE);
		}
		
		// 手机认证
		if (currUser.getMobile_auth_status()) {
			phoneCertifiedLayout.setVisibility(View.VISIBLE);
			phoneNoCertifyLayout.setVisibility(View.GONE);
		} else {
			phoneCertifiedLayout.setVisibility(View.GONE);
			phoneNoCertifyLayout.setVisibility(View.VISIBLE);
		}
		// 身份认证
		if (currUser.getIdcard_info() != null && currUser.getIdcard_info().getIdcard_auth()==1) {
			idCardCertifiedLayout.setVisibility(View.VISIBLE);
			idCardNoCertifyLayout.setVisibility(View.GONE);
		} else {
			idCardCertifiedLayout.setVisibility(View.GONE);
			idCardNoCertifyLayout.setVisibility(View.VISIBLE);
		}
		// 学历认证
		if (currUser.getEducation_info()!= null && currUser.getEducation_info().getEducation_auth()==1) {
			eduCertifiedLayout.setVisibility(View.VISIBLE);
			eduNoCertifyLayout.setVisibility(View.GONE);
		} else {
			eduCertifiedLayout.setVisibility(View.GONE);
			eduNoCertifyLayout.setVisibility(View.VISIBLE);
		}
		// 车辆认证
		if (currUser.getCar_info() != null && currUser.getCar_info().getCar_auth()==1) {
			carCertifiedLayout.setVisibility(View.VISIBLE);
			carNoCertifyLayout.setVisibility(View.GONE);
		} else {
			carCertifiedLayout.setVisibility(View.GONE);
			carNoCertifyLayout.setVisibility(View.VISIBLE);
		}
		// 房产认证
		if (currUser.getHouse_info() != null && currUser.getHouse_info().getHouse_auth()==1) {
			houseCertifiedLayout.setVisibility(View.VISIBLE);
			houseNoCertifyLayout.setVisibility(View.GONE);
		} else {
			houseCertifiedLayout.setVisibility(View.GONE);
			houseNoCertifyLayout.setVisibility(View.VISIBLE);
		}
		
		
		
	}

	/**
	 * 完全没有一项认证过了
	 */
	private boolean isNotCertified(UserDetailP currUser) {
		// True only when none of the five checks passes, using the same null-as-uncertified rule
		// as setCertify.
		return !currUser.getMobile_auth_status() && (currUser.getIdcard_info() == null || currUser.getIdcard_info().getIdcard_auth() != 1) 
		&& (currUser.getEducation_info() == null || currUser.getEducation_info().getEducation_auth() != 1)  
		&& (currUser.getCar_info() == null ||  currUser.getCar_info().getCar_auth()!=1) 
		&& (currUser.getHouse_info() == null || currUser.getHouse_info().getHouse_auth()!=1);
	}

	/**
	 * 全部认证都过了
	 */
	private boolean isFullyCertified(UserDetailP currUser) {
		// True only when all five checks pass. Each null check comes before its getter, so a
		// missing info object ends the chain as false instead of dereferencing null.
		return currUser.getMobile_auth_status()
				&& currUser.getIdcard_info() !=null
				&& currUser.getIdcard_info().getIdcard_auth()==1
				&& currUser.getEducation_info() !=null
				&& currUser.getEducation_info().getEducation_auth()==1
				&& currUser.getCar_info() != null
				&& currUser.getCar_info().getCar_auth()==1
				&& currUser.getHouse_info() !=null
				&& currUser.getHouse_info().getHouse_auth()==1;
	}

	/**
	 * 设置我的相册照片
	 */
	private void setPhotoImages(UserDetailP currUser) {
		// Shows at most five thumbnails. Slots 1 and 2 sit on the first row and slots 3 to 5 on
		// photoSecondLine. Unused slots are set INVISIBLE rather than GONE, so they keep their
		// space in the layout. Beyond five, the first five are shown and the more link appears.
		// For 7 photos the count reads (7), slots 1 to 5 show items 0 to 4, and the link is
		// visible.
		albumPhotos = currUser.getAlbums();


		int size = albumPhotos.size();
		// The count shows the full list size even when only five thumbnails are drawn.
		photoCountText.setText("我的照片" + "  (" + size + ")");
		// Hidden by default; only the more-than-five branch shows it again.
		photosMoreText.setVisibility(View.GONE);
		if (size < 0) {
			
		} else if (size == 0) {
			// Slots 3 to 5 keep their earlier visibility here, but their whole row is hidden.
			photoSecondLine.setVisibility(View.GONE);
			photo2Image.setVisibility(View.INVISIBLE);
			photo1Image.setVisibility(View.INVISIBLE);
		} else if (size == 1) {
			photoSecondLine.setVisibility(View.GONE);
			photo2Image.setVisibility(View.INVISIBLE);
			photo1Image.setVisibility(View.VISIBLE);
			imageLoader.displayImage(albumPhotos.get(0).getSmall(), photo1Image);
		} else if (size == 2) {
			photoSecondLine.setVisibility(View.GONE);
			photo2Image.setVisibility(View.VISIBLE);
			photo1Image.setVisibility(View.VISIBLE);
			imageLoader.displayImage(albumPhotos.get(0).getSmall(), photo1Image);
			imageLoader.displayImage(albumPhotos.get(1).getSmall(), photo2Image);
		} else if (size == 3) {
			photoSecondLine.setVisibility(View.VISIBLE);
			photo5Image.setVisibility(View.INVISIBLE);
			photo4Image.setVisibility(View.INVISIBLE);
			photo3Image.setVisibility(View.VISIBLE);
			photo2Image.setVisibility(View.VISIBLE);
			photo1Image.setVisibility(View.VISIBLE);
			imageLoader.displayImage(albumPhotos.get(0).getSmall(), photo1Image);
			imageLoader.displayImage(albumPhotos.get(1).getSmall(), photo2Image);
			imageLoader.displayImage(albumPhotos.get(2).getSmall(), photo3Image);
		} else if (size == 4) {
			photoSecondLine.setVisibility(View.VISIBLE);
			photo5Image.setVisibility(View.INVISIBLE);
			photo4Image.setVisibility(View.VISIBLE);
			photo3Image.setVisibility(View.VISIBLE);
			photo2Image.setVisibility(View.VISIBLE);
			photo1Image.setVisibility(View.VISIBLE);
			imageLoader.displayImage(albumPhotos.get(0).getSmall(), photo1Image);
			imageLoader.displayImage(albumPhotos.get(1).getSmall(), photo2Image);
			imageLoader.displayImage(albumPhotos.get(2).getSmall(), photo3Image);
			imageLoader.displayImage(albumPhotos.get(3).getSmall(), photo4Image);
		} else if (size == 5) {
			photoSecondLine.setVisibility(View.VISIBLE);
			photo5Image.setVisibility(View.VISIBLE);
			photo4Image.setVisibility(View.VISIBLE);
			photo3Image.setVisibility(View.VISIBLE);
			photo2Image.setVisibility(View.VISIBLE);
			photo1Image.setVisibility(View.VISIBLE);
			imageLoader.displayImage(albumPhotos.get(0).getSmall(), photo1Image);
			imageLoader.displayImage(albumPhotos.get(1).getSmall(), photo2Image);
			imageLoader.displayImage(albumPhotos.get(2).getSmall(), photo3Image);
			imageLoader.displayImage(albumPhotos.get(3).getSmall(), photo4Image);
			imageLoader.displayImage(albumPhotos.get(4).getSmall(), photo5Image);
		} else {
			photoSecondLine.setVisibility(View.VISIBLE);
			photosMoreText.setVisibility(View.VISIBLE);
			photo5Image.setVisibility(View.VISIBLE);
			photo4Image.setVisibility(View.VISIBLE);
			photo3Image.setVisibility(View.VISIBLE);
			photo2Image.setVisibility(View.VISIBLE);
			photo1Image.setVisibility(View.VISIBLE);
			imageLoader.displayImage(albumPhotos.get(0).getSmall(), photo1Image);
			imageLoader.displayImage(albumPhotos.get(1).getSmall(), photo2Image);
			imageLoader.displayImage(albumPhotos.get(2).getSmall(), photo3Image);
			imageLoader.displayImage(albumPhotos.get(3).getSmall(), photo4Image);
			imageLoader.displayImage(albumPhotos.get(4).getSmall(), photo5Image);
		}
	}

	/**
	 * The summary joins province and age with a middle dot and appends the dating goal only when
	 * it is non-empty. For province P, age 25 and no goal, the line reads "P · 25".
	 */
	private void setInfo(UserDetailP currUser) {
		nicknameText.setText(currUser.getNickname());
		userIdText.setText("ID:" + currUser.getUid());
		moneyText.setText(currUser.getMoney() + "");

		String strInfo = currUser.getProvince() + " · " + currUser.getAge();
		if (!TextUtils.isEmpty(currUser.getDating_goal()))
			strInfo = strInfo + " · " + currUser.getDating_goal();
		infoText.setText(strInfo);
	}

	/**
	 * Starts a fresh fetch; the presenter's callback later calls showUserInfo on this widget.
	 */
	public void reloadData() {
		presenter.loadUserInfo();
	}

	/**
	 * These open helpers go through the presenter's navigator, so getPresenter must have run
	 * first.
	 */
	public void openEditInfo() {
		presenter.getNavigator().openEditInfo();
	}

	public void openUserDetail() {
		presenter.getNavigator().openUserDetail();
	}

	public void openSettings(){
		presenter.getNavigator().openSettings();
	}

	public void openPrivacy() {
		presenter.getNavigator().openPrivacy();
	}


	public void openCreditMedal() {
		presenter.getNavigator().openCreditMedal();
	}

	public void openMonthlyMedal() {
		presenter.getNavigator().openMonthlyMedal();
	}

	public void openMemberMedal() {
		presenter.getNavigator().openMemberMedal();
	}

	public void openMobileCertify() {
		// 去验证手机
		presenter.getNavigator().openMobileCertify();
	}

	public void openIdCardCertify() {
		presenter.getNavigator().openIdCardCertify();
	}


	@Override
	public void chooseAvatar(ResultCallback<String> callback) {
		view.chooseAvatar(callback);
	}


	/**
	 * Whether an avatar exists, and its review state, come from the presenter's stored detail,
	 * while the image URL comes from currUser. With an avatar, an approved one shows the ok icon
	 * and hides the status text. A pending one shows the in-review text, and any other state shows
	 * the status text with whatever text it last held. Without an avatar, the hint image takes the
	 * avatar's place and the text reads either review failed or the upload prompt.
	 */
	private void setAvatar(UserDetailP currUser) {
		if (presenter.hasAvatar()) {
			avatarImage.setBorder(Color.WHITE,2);
			imageLoader.displayImage(currUser.getBig_avatar(),avatarImage);
			avatarImage.setVisibility(VISIBLE);
			photoHintImage.setVisibility(INVISIBLE);
			// 如果头像通过 则显示 ok 图标
			if (presenter.isAvatarSuccess()) {
				takePhotoOkIcon.setVisibility(View.VISIBLE);
				photoStatusText.setVisibility(View.INVISIBLE);
			} else {
				takePhotoOkIcon.setVisibility(View.INVISIBLE);
				photoStatusText.setVisibility(View.VISIBLE);
			}
			if (presenter.isAvatarWaiting()) {
				photoStatusText.setVisibility(View.VISIBLE);
				photoStatusText.setText("头像审核中");
			}
		} else {
			avatarImage.setVisibility(INVISIBLE);
			photoHintImage.setVisibility(VISIBLE);
			takePhotoOkIcon.setVisibility(View.INVISIBLE);
			photoStatusText.setVisibility(View.VISIBLE);
			// 头像审核失败
			if (presenter.isAvatarFailed()) {
				photoStatusText.setText("审核失败");
			} else {
				photoStatusText.setText("上传头像");
			}
		}
	}


	/**
	 * Asks the host to pick an image and previews it in the avatar view. It then decodes the file
	 * only to confirm that it is a readable image: the bitmap is recycled straight away, and the
	 * upload starts only when decoding returned a bitmap.
	 */
	public void changeAvatar() {
		view.chooseAvatar(new ResultCallback<String>() {

			@Override
			public void onResult(String path) {
				imageLoader.displayImage(path,avatarImage);
				Bitmap bit = BitmapFactory.decodeFile(path);
				if (bit != null) {
					if (!bit.isRecycled())
						bit.recycle();
					presenter.uploadAvatar(path, null);
				}
			}

		});
	}

	/**
	 * Both review outcomes are shown to the user as a plain message through the host.
	 */
	@Override
	public void showAvatarFail(String msg) {
		showMessage(msg);
	}

	@Override
	public void showAvatarWait(String msg) {
		showMessage(msg);
	}


	@Override
	public void showMessage(String msg) {
		view.showMessage(msg);
	}

	private class UserUpdateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(presenter.getAppController().getUserUpdateAction()))
				return;

		}
	}

	private void setGlassImage(String avatar) {
	}


	@Override
	public void onVisible() {
		super.onVisible();
		reloadData();
		loadProgress.setVisibility(View.VISIBLE);
	}

	/**
	 * This method and the three below forward straight to the host view, unlike the other open
	 * methods, which use the presenter's navigator.
	 */
	@Override
	public void openInterest() {
		view.openInterest();
	}

	@Override
	public void openCertifyHouse() {
		view.openCertifyHouse();
	}

	@Override
	public void openCertifyCar() {
		view.openCertifyCar();
	}

	@Override
	public void openCertifyEducation() {
		view.openCertifyEducation();
	}

}
