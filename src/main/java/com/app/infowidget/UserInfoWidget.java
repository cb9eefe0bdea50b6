/*
 * Shows a member's profile form in three tabs: basic details, marriage statement and partner
 * requirements, and turns row taps into pickers whose results are shown and handed to the
 * presenter. initViews binds every row, registers on the default EventBus, opens the tab named by
 * the presenter's jump page and asks the presenter to refresh. setCurrUserData fills all rows from
 * the loaded user, with a placeholder and colour where a value is empty. Most option lists go out
 * through the picker view, and the chosen value returns as a String event that showInfoValue
 * routes by the last clicked row id. Other rows use local date, wheel or list dialogs and write
 * straight to the presenter or the cached user.
 */
package com.app.infowidget;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.infowidget.WheelDialogHelper.OnWheelSelectedListener;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;
import com.zennelio.main.R.color;
import com.zennelio.main.R.id;
import com.zennelio.main.R.layout;
import com.zennelio.main.R.string;

import de.greenrobot.event.EventBus;

/**
 * 个人资料填写页面
 */
public class UserInfoWidget extends BaseWidget implements View.OnClickListener, UserInfoView {
	/**
	 * Created lazily by getPresenter; initViews and onResume read it directly, so getPresenter
	 * must already have run before either is called.
	 */
	private UserInfoPresenter presenter;
	/**
	 * Set only through setWidgetView; every show, loading and message call is forwarded to it, so
	 * it must be set before any of those run.
	 */
	private UserInfoPickerView view;
	/**
	 * Starts as presenter.getUser() and is replaced on each non-null setCurrUserData; while it is
	 * null, onClick opens no dialogs.
	 */
	private UserDetailP currentUser;
	private RadioGroup topRadioGroup;
	private RadioButton basicResourceRadio, marriageAdRadio, chooseLoverRadio;
	private View basicResourceLayout;// 基本资料选项
	private View marriageContentLayout;// 婚恋宣言
	private View chooseContentLayout;// 择偶条件
	private View basicResourceView;
	private View marriageAdView;
	private View chooseLoverView;
	/**
	 * Jump page read from the presenter once in initViews; checkOpeningTab compares it with two
	 * literal strings to pick the opening tab.
	 */
	private String choiceTag;
	private TextView textNickname;
	// 基本资料
	private TextView textBirthday;
	private TextView textHomedown;// 家乡
	private TextView textIncome;// 年收入
	private TextView textProfession;// 职业
	private TextView textWeight;// 体重
	private TextView textHeight;// 身高
	private TextView textEducation;// 学历
	private TextView textBloodType;// 血型
	private TextView textMarriage;// 婚姻状况
	private TextView textSexOutlook;// 对性的看法
	private TextView textMakingFriends;// 交友目的
	private TextView textRelationType;// 联系方式
	private TextView textExpectedTime;// 期望时间
	private String nickname;
	private Resources resources;

	// 婚恋宣言
	private TextView textFamilyRank;// 家中排行
	private TextView textHasChild;// 有无子女
	private TextView textDrinkWine;// 饮酒
	private TextView textSmoking;// 抽烟
	private TextView textWantChild;// 是否想要小孩
	private TextView textLongDistanceLove;// 是否接受异地恋
	private TextView textPremaritalSex;// 是否接受婚前性行为
	private TextView textWithParent;// 是否愿意与父母同住
	private TextView textOppositeSex;// 喜欢的异性类型

	// 择偶条件
	private TextView textAge;// 年龄要求
	private TextView textChooseHeight;// 身高
	private TextView textOftenLocation;// 常住地
	private TextView textChooseEducation;// 学历
	private TextView textChooseIncome;// 收入

	/**
	 * Rebuilt on each height or weight tap, so it always holds the list for the most recent of
	 * those two rows.
	 */
	private String[] heightOrWeightOptions = null;

		//选择日期回调
	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker dp, int year, int month, int day) {
			// Months from the picker are zero-based, so one is added: year 1993, month 0, day 5
			// becomes "1993-1-5", which is shown and also passed to the presenter.
			StringBuffer sb = new StringBuffer();
			sb.append(year).append("-").append(month+1).append("-").append(day);
			textBirthday.setText(sb.toString());
			presenter.setBirthday(sb.toString());
		}
	};
	/**
	 * Id of the last tapped row, kept so a value that arrives later through onEventMainThread
	 * lands on the row that asked for it.
	 */
	public int clickedId = 0;// 当前选中的条目

	public UserInfoWidget(Context context, AttributeSet att, int defStyle) {
		super(context, att, defStyle);
	}

	public UserInfoWidget(Context context) {
		super(context);
	}

	public UserInfoWidget(Context context, AttributeSet att) {
		super(context, att);
	}

	/**
	 * Order matters: the layout must be set before any findViewById, and the text views must exist
	 * before checkOpeningTab and refresh can fill them.
	 */
	@Override
	protected void initViews() {

		setContentLayout(layout.layout_userinfo);
		// Reads the presenter field directly, so this relies on getPresenter having created it.
		currentUser = presenter.getUser();
		choiceTag = presenter.getJumpPage();
		//三个界面布局
		basicResourceLayout = findViewById(id.layout_basic_resource);
		marriageContentLayout = findViewById(id.layout_marriage_content);
		chooseContentLayout = findViewById(id.layout_choose_content);
		
		basicResourceView = findViewById(id.view_basic_resource);
		marriageAdView = findViewById(id.view_marriage_ad);
		chooseLoverView = findViewById(id.view_choose_lover);

		// 注册点击事件
		findViewById(id.layout_item_nickname).setOnClickListener(this);
		findViewById(id.layout_item_birthday).setOnClickListener(this);
		findViewById(id.layout_item_homedown).setOnClickListener(this);
		findViewById(id.layout_item_income).setOnClickListener(this);
		findViewById(id.layout_item_profession).setOnClickListener(this);
		findViewById(id.layout_item_height).setOnClickListener(this);
		findViewById(id.layout_item_weight).setOnClickListener(this);
		findViewById(id.layout_item_education).setOnClickListener(this);
		findViewById(id.layout_item_bloodtype).setOnClickListener(this);
		findViewById(id.layout_item_marry).setOnClickListener(this);
		findViewById(id.layout_item_sex_outlook).setOnClickListener(this);
		findViewById(id.layout_item_making_friends).setOnClickListener(this);
		findViewById(id.layout_item_relation_type).setOnClickListener(this);
		findViewById(id.layout_item_expected_time).setOnClickListener(this);
		findViewById(id.layout_item_fimaly_rank).setOnClickListener(this);
		findViewById(id.layout_item_has_child).setOnClickListener(this);
		findViewById(id.layout_item_drink_wine).setOnClickListener(this);
		findViewById(id.layout_item_smoking).setOnClickListener(this);
		findViewById(id.layout_item_want_child).setOnClickListener(this);
		findViewById(id.layout_item_long_love).setOnClickListener(this);
		findViewById(id.layout_item_sexual).setOnClickListener(this);
		findViewById(id.layout_item_with_parent).setOnClickListener(this);
		findViewById(id.layout_item_opposite_sex).setOnClickListener(this);

		findViewById(id.layout_item_age).setOnClickListener(this);
		findViewById(id.layout_item_oftens).setOnClickListener(this);
		findViewById(id.layout_item_choose_income).setOnClickListener(this);
		findViewById(id.layout_item_choose_height).setOnClickListener(this);
		findViewById(id.layout_item_choose_education).setOnClickListener(this);

		textNickname = (TextView) findViewById(id.txt_info_nickname);
		textBirthday = (TextView) findViewById(id.txt_info_birthday);
		textHomedown = (TextView) findViewById(id.txt_info_homedown);
		textIncome = (TextView) findViewById(id.txt_info_income);
		textProfession = (TextView) findViewById(id.txt_info_profession);
		textWeight = (TextView) findViewById(id.txt_info_weight);
		textHeight = (TextView) findViewById(id.txt_info_height);
		textEducation = (TextView) findViewById(id.txt_info_education);
		textBloodType = (TextView) findViewById(id.txt_info_bloodtype);
		textMarriage = (TextView) findViewById(id.txt_info_marry);
		textSexOutlook = (TextView) findViewById(id.txt_info_sex_outlook);
		textMakingFriends = (TextView) findViewById(id.txt_info_making_friends);
		textRelationType = (TextView) findViewById(id.txt_info_relation_type);
		textExpectedTime = (TextView) findViewById(id.txt_info_expected_time);
		textFamilyRank = (TextView) findViewById(id.txt_info_fimaly_rank);
		textHasChild = (TextView) findViewById(id.txt_info_has_child);
		textDrinkWine = (TextView) findViewById(id.txt_info_drink_wine);
		textSmoking = (TextView) findViewById(id.txt_info_smoking);
		textWantChild = (TextView) findViewById(id.txt_info_want_child);
		textLongDistanceLove = (TextView) findViewById(id.txt_info_long_love);
		textPremaritalSex = (TextView) findViewById(id.txt_info_sexual);
		textWithParent = (TextView) findViewById(id.txt_info_with_parent);
		textOppositeSex = (TextView) findViewById(id.txt_info_opposite_sex);

		textAge = (TextView) findViewById(id.txt_info_age);
		textChooseIncome = (TextView) findViewById(id.txt_info_choose_income);
		textOftenLocation = (TextView) findViewById(id.txt_info_oftens);
		textChooseHeight = (TextView) findViewById(id.txt_info_choose_height);
		textChooseEducation = (TextView) findViewById(id.txt_info_choose_education);

		topRadioGroup = (RadioGroup) findViewById(id.rg_info_top);
		basicResourceRadio = (RadioButton) findViewById(id.rb_basic_resource);
		marriageAdRadio = (RadioButton) findViewById(id.rb_marriage_ad);
		chooseLoverRadio = (RadioButton) findViewById(id.rb_choose_lover);
		resources = getContext().getResources();

		// Paired with the unregister in onDestroy; from here on, both onEventMainThread overloads
		// receive events on the main thread.
		EventBus.getDefault().register(this);
		// Runs after the radio buttons and panels are found, since it checks a button and toggles
		// panel visibility.
		checkOpeningTab();
		presenter.refresh();
	}
	
	@Override
	protected void onPrepare() {

	}

	/**
	 * Switching tabs only changes which panel and indicator are shown; no data is reloaded.
	 */
	@Override
	protected void bindListeners() {
		topRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == id.rb_basic_resource) {
					showBasicResource();
				} else if (checkedId == id.rb_marriage_ad) {
					showMarriageAd();
				} else if (checkedId == id.rb_choose_lover) {
					showChooseLover();
				}
			}
		});
	}

	/**
	 * A null or empty tag, or any text other than the two literals compared here, opens the basic
	 * details tab.
	 */
	public void checkOpeningTab() {
		if (!TextUtils.isEmpty(choiceTag) && choiceTag.equals("complete Mate conditions info")) {
			// The matching show method is called straight after checking, so the panel matches the
			// button whether or not the group listener is attached yet.
			chooseLoverRadio.setChecked(true);
			showChooseLover();
		} else if (!TextUtils.isEmpty(choiceTag) && choiceTag.equals(" comlete Marriage information")) {
			marriageAdRadio.setChecked(true);
			showMarriageAd();
		} else {
			basicResourceRadio.setChecked(true);
			showBasicResource();
		}
	}

	/**
	 * 显示基本资料
	 */
	public void showBasicResource() {
		// Each show method makes exactly one of the three panels visible and gives only its
		// indicator view the main colour; the other two indicators become transparent.
		basicResourceLayout.setVisibility(View.VISIBLE);
		marriageContentLayout.setVisibility(View.GONE);
		chooseContentLayout.setVisibility(View.GONE);

		basicResourceView.setBackgroundColor(getResources().getColor(color.color_main_color));
		marriageAdView.setBackgroundColor(getResources().getColor(color.transparent));
		chooseLoverView.setBackgroundColor(getResources().getColor(color.transparent));
	}

	/**
	 * 显示婚恋宣言
	 */
	public void showMarriageAd() {
		basicResourceLayout.setVisibility(View.GONE);
		marriageContentLayout.setVisibility(View.VISIBLE);
		chooseContentLayout.setVisibility(View.GONE);

		basicResourceView.setBackgroundColor(getResources().getColor(color.transparent));
		marriageAdView.setBackgroundColor(getResources().getColor(color.color_main_color));
		chooseLoverView.setBackgroundColor(getResources().getColor(color.transparent));
	}

	/**
	 * 选择另一半条件
	 */
	public void showChooseLover() {
		basicResourceLayout.setVisibility(View.GONE);
		marriageContentLayout.setVisibility(View.GONE);
		chooseContentLayout.setVisibility(View.VISIBLE);

		basicResourceView.setBackgroundColor(getResources().getColor(color.transparent));
		marriageAdView.setBackgroundColor(getResources().getColor(color.transparent));
		chooseLoverView.setBackgroundColor(getResources().getColor(color.color_main_color));
	}

	/**
	 * 接收事件的通信方法
	 */
	public void onEventMainThread(String eventMsg) {
		// The "info:" test comes first, so a message such as "info:180cm" yields "180cm" for the
		// current row; only the text between the first and second colon is used.
		if (eventMsg.contains("info:")) {
			String[] infos = eventMsg.split(":");
			showInfoValue(infos[1]);
		} else if (eventMsg.contains("info")) {
			// Messages holding "info" but no "info:" lose their first four characters, so
			// "infoabc" sets the nickname to "abc" in both the view and the presenter.
			textNickname.setText(eventMsg.substring(4, eventMsg.length()));
			presenter.setNickname(eventMsg.substring(4, eventMsg.length()));
		}
	}

	// 获取用户的的联系方式
	public void onEventMainThread(UserDetailP userDetailP) {
		// Shows the mobile number on the contact row and copies mobile, QQ, WeChat id and the
		// mobile-visibility flag into the presenter.
		textRelationType.setText(userDetailP.getMobile());
		presenter.setMobile(userDetailP.getMobile());
		presenter.setQq(userDetailP.getQq());
		presenter.setWeixinNo(userDetailP.getWeixin_no());
		presenter.setAllowMobileShow(userDetailP.getAllow_mobile_show());
	}
	
	/**
	 * 获取当前controler
	 */
	@Override
	public BasePresenter getPresenter() {
		// Creates the presenter on first call and returns that same instance afterwards.
		if (presenter == null) {
			presenter = new UserInfoPresenter(this);
		}
		return presenter;
	}

	@Override
	public void onLoading() {
		
	}

	@Override
	public void onLoadingFinished() {
		
	}

	@Override
	public void refreshView() {
		// Delegates to the picker view; refreshView does nothing else in this widget.
		view.refreshView();
	}

	@Override
	public void onRequestFinished() {
		
	}

	@Override
	public void onError(String errorString) {
		
	}

	@Override
	public void setWidgetView(BaseView baseView) {
		// Casts without a check, so the view passed in must be a UserInfoPickerView.
		this.view = (UserInfoPickerView) baseView;
	}

	private void showInfoValue(String info) {
		// The target row is chosen by clickedId, not by the value; an id with no branch here, such
		// as the nickname row, leaves every row unchanged.
		if (clickedId == id.layout_item_income) {
			textIncome.setText(setChoiceText(info, textIncome));
			presenter.setAnnualIncome(info);
		} else if (clickedId == id.layout_item_profession) {
			textProfession.setText(setChoiceText(info, textProfession));
			presenter.setOccupation(info);
		} else if (clickedId == id.layout_item_height) {
			// The picked value already ends with its unit for display, while the unit is stripped
			// before it reaches the presenter, so only the number is stored.
			textHeight.setText(setChoiceText(info, textHeight));
			presenter.setHeight(info.replace("cm", ""));
		} else if (clickedId == id.layout_item_weight) {
			textWeight.setText(setChoiceText(info, textWeight));
			presenter.setWeight(info.replace("kg", ""));
		} else if (clickedId == id.layout_item_education) {
			textEducation.setText(setChoiceText(info, textEducation));
			presenter.setEducation(info);
		} else if (clickedId == id.layout_item_bloodtype) {
			textBloodType.setText(setChoiceText(info, textBloodType));
			presenter.setBloodType(info);
		} else if (clickedId == id.layout_item_marry) {
			textMarriage.setText(setChoiceText(info, textMarriage));
			presenter.setMarriage(info);
		} else if (clickedId == id.layout_item_sex_outlook) {
			textSexOutlook.setText(setChoiceText(info, textSexOutlook));
			presenter.setSexPoint(info);
		} else if (clickedId == id.layout_item_making_friends) {
			textMakingFriends.setText(setChoiceText(info, textMakingFriends));
			presenter.setDatingGoal(info);
		} else if (clickedId == id.layout_item_expected_time) {
			textExpectedTime.setText(setChoiceText(info, textExpectedTime));
			presenter.setPlanMarryTime(info);
		} else if (clickedId == id.layout_item_fimaly_rank) {
			textFamilyRank.setText(setChoiceText(info, textFamilyRank));
			presenter.setFamilyRanking(info);
		} else if (clickedId == id.layout_item_has_child) {
			textHasChild.setText(setChoiceText(info, textHasChild));
			presenter.setChild(info);
		} else if (clickedId == id.layout_item_drink_wine) {
			textDrinkWine.setText(setChoiceText(info, textDrinkWine));
			presenter.setDrink(info);
		} else if (clickedId == id.layout_item_smoking) {
			textSmoking.setText(setChoiceText(info, textSmoking));
			presenter.setSmoke(info);
		} else if (clickedId == id.layout_item_want_child) {
			textWantChild.setText(setChoiceText(info, textWantChild));
			presenter.setWillChild(info);
		} else if (clickedId == id.layout_item_long_love) {
			textLongDistanceLove.setText(setChoiceText(info, textLongDistanceLove));
			presenter.setWillLongDistance(info);
		} else if (clickedId == id.layout_item_sexual) {
			textPremaritalSex.setText(setChoiceText(info, textPremaritalSex));
			presenter.setWillPremaritalSex(info);
		} else if (clickedId == id.layout_item_with_parent) {
			textWithParent.setText(setChoiceText(info, textWithParent));
			presenter.setWillParent(info);
		} else if (clickedId == id.layout_item_opposite_sex) {
			textOppositeSex.setText(setChoiceText(info, textOppositeSex));
			presenter.setLoveType(info);
		}
	}

	@Override
	public void onClick(View clickView) {
		// Stored before the null check, so the last tap is remembered even when no dialog opens.
		clickedId = clickView.getId();
		// No picker opens until user data exists, because several branches read fields of
		// currentUser.
		if (currentUser == null)
			return;
		if (clickedId == id.layout_item_nickname) {
			// The current nickname is passed so the editor can open prefilled.
			showSelection("3", currentUser.getNickname(), "昵称");
		} else if (clickedId == id.layout_item_birthday) {// 选择生日
			Context context = getContext();
			DatePickerDialog.OnDateSetListener o = new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// Only a year the presenter accepts is stored; a valid date is written to the
					// cached user and the row, not to the presenter.
					if (presenter.isYearValid(year)) {
						currentUser.setBirthday(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
						textBirthday.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
					} else{
						onError(getResources().getString(string.string_user_info_not_old_enough));
					}
				}
			};
			// DatePickerDialog months are zero-based, so month 1 opens the picker on 1 February
			// 1993.
			new DatePickerDialog(context, o, 1993, 1, 1).show();
		} else if (clickedId == id.layout_item_homedown) {// 选择家乡和城市
			WheelDialogHelper helper = new WheelDialogHelper();
			helper.showCascadeDialog(getContext(), new OnWheelSelectedListener() {
				@Override
				public void onWheelSelected(String leftString, String rightString) {
					textHomedown.setText(leftString + "-" + rightString);
					// Province and city go onto the cached user rather than the presenter, and the
					// row shows them joined with a hyphen.
					currentUser.setProvince(leftString);
					currentUser.setCity(rightString);
				}
			}, getResources().getString(string.string_user_info_city), InfoOptions.PROVINCES, InfoOptions.CITIES).show();
		} else if (clickedId == id.layout_item_income) {
			showOptions("1", resources.getStringArray(R.array.array_info_income), "年收入");
		} else if (clickedId == id.layout_item_profession) {
			showOptions("1", resources.getStringArray(R.array.array_info_profession), "职业");
		} else if (clickedId == id.layout_item_height) {
			// 76 entries from 145cm to 220cm; the unit is part of each entry.
			heightOrWeightOptions = new String[76];
			for (int i = 0; i < heightOrWeightOptions.length; i++) {
				heightOrWeightOptions[i] = (145 + i) + "cm";
			}
			showOptions("1", heightOrWeightOptions, "身高");
		} else if (clickedId == id.layout_item_weight) {
			// 166 entries from 35kg to 200kg.
			heightOrWeightOptions = new String[166];
			for (int i = 0; i < heightOrWeightOptions.length; i++) {
				heightOrWeightOptions[i] = (35 + i) + "kg";
			}
			showOptions("1", heightOrWeightOptions, "体重");
		} else if (clickedId == id.layout_item_education) {
			showOptions("1", resources.getStringArray(R.array.array_info_education), "学历");
		} else if (clickedId == id.layout_item_bloodtype) {
			showOptions("1", resources.getStringArray(R.array.array_info_bloodtype), "血型");
		} else if (clickedId == id.layout_item_marry) {
			showOptions("1", resources.getStringArray(R.array.array_info_marry), "婚姻状况");
		} else if (clickedId == id.layout_item_sex_outlook) {
			showOptions("1", resources.getStringArray(R.array.array_info_sex_outlook), "对性的看法");
		} else if (clickedId == id.layout_item_making_friends) {
			showOptions("1", resources.getStringArray(R.array.array_info_making_friends), "交友目的");
		} else if (clickedId == id.layout_item_relation_type) {
			// Built in setCurrUserData; before that call it is still null.
			showOptions("3", relationTypeOptions, "联系方式");
		} else if (clickedId == id.layout_item_expected_time) {
			showOptions("1", resources.getStringArray(R.array.array_info_expected_time), "期望时间");
		} else if (clickedId == id.layout_item_fimaly_rank) {
			showOptions("1", resources.getStringArray(R.array.array_info_fimaly_rank), "家中排行");
		} else if (clickedId == id.layout_item_has_child) {
			showOptions("1", resources.getStringArray(R.array.array_info_has_child), "有无子女");
		} else if (clickedId == id.layout_item_drink_wine) {
			showOptions("1", resources.getStringArray(R.array.array_info_drink_wine), "饮酒");
		} else if (clickedId == id.layout_item_smoking) {
			showOptions("1", resources.getStringArray(R.array.array_info_smoking), "抽烟");
		} else if (clickedId == id.layout_item_want_child) {
			showOptions("1", resources.getStringArray(R.array.array_info_want_child), "是否想要小孩");
		} else if (clickedId == id.layout_item_long_love) {
			showOptions("1", resources.getStringArray(R.array.array_info_long_love), "是否接受异地恋");
		} else if (clickedId == id.layout_item_sexual) {
			showOptions("1", resources.getStringArray(R.array.array_info_sexual), "是否接受婚前性行为");
		} else if (clickedId == id.layout_item_with_parent) {
			showOptions("1", resources.getStringArray(R.array.array_info_with_parent), "是否愿意与父母同住");
		} else if (clickedId == id.layout_item_opposite_sex) {
			String[] loveType = null;
			// A sex value of 0 selects the array_info_love_type_gril list, and any other value
			// selects the boy list.
			if (currentUser.getSex() == 0) {
				loveType = resources.getStringArray(R.array.array_info_love_type_gril);
			} else {
				loveType = resources.getStringArray(R.array.array_info_love_type_boy);
			}
			showOptions("1", loveType, "喜欢的异性类型");
		} else if (clickedId == id.layout_item_age) {
			WheelDialogHelper.getInstance().showWheelDialog(getContext(), new OnWheelSelectedListener() {
				@Override
				public void onWheelSelected(String leftString, String rightString) {
					StringBuffer sBuffer = new StringBuffer();
					sBuffer.append(leftString).append("-").append(rightString);
					// When both ends are "不限" the row shows that single word; otherwise it shows
					// "min-max", for example "20-30".
					if (leftString.equals("不限") && rightString.equals("不限")) {
						textAge.setText("不限");
					} else {
						textAge.setText(sBuffer.toString());
					}
					// Both ends go to the presenter unchanged, including "不限".
					presenter.setMinAge(leftString);
					presenter.setMaxAge(rightString);
				}

			}, getString(string.request_age_hint), InfoOptions.AGES, InfoOptions.AGES);
		} else if (clickedId == id.layout_item_oftens) {
			WheelDialogHelper helper = new WheelDialogHelper();
			helper.showCascadeDialog(getContext(), new OnWheelSelectedListener() {
				@Override
				public void onWheelSelected(String leftString, String rightString) {
					// Same rule as the age row: two "不限" ends collapse to one word, anything else
					// shows "province-city".
					if (leftString.equals("不限") && rightString.equals("不限")) {
						textOftenLocation.setText("不限");
					} else {
						textOftenLocation.setText(leftString + "-" + rightString);
					}
					// The region is set on the presenter as the two raw strings.
					presenter.setRegion(leftString, rightString);
				}
			}, getResources().getString(string.string_user_info_city), InfoOptions.PROVINCES, InfoOptions.CITIES).show();
		} else if (clickedId == id.layout_item_choose_income) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
			dialog.setItems(InfoOptions.INCOMES, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The tapped index selects one INCOMES entry, which is stored and shown
					// unchanged.
					presenter.setIncome(InfoOptions.INCOMES[which]);
					textChooseIncome.setText(InfoOptions.INCOMES[which]);
				}
			}).create().show();
		} else if (clickedId == id.layout_item_choose_height) {
			WheelDialogHelper.getInstance().showWheelDialog(getContext(), new OnWheelSelectedListener() {

				@Override
				public void onWheelSelected(String leftString, String rightString) {
					StringBuffer sBuffer = new StringBuffer();
					sBuffer.append(leftString).append("-").append(rightString);
					// Same collapsing rule as the age row; the wheel values are shown and stored
					// without adding a unit.
					if (leftString.equals("不限") && rightString.equals("不限")) {
						textChooseHeight.setText("不限");
					} else {
						textChooseHeight.setText(sBuffer.toString());
					}
					presenter.setMinHeight(leftString);
					presenter.setMaxHeight(rightString);
				}
			}, getString(string.request_height_hint), InfoOptions.HEIGHTS, InfoOptions.HEIGHTS);
		} else if (clickedId == id.layout_item_choose_education) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
			dialog.setItems(InfoOptions.EDUCATIONS, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					presenter.setPreferredEducation(InfoOptions.EDUCATIONS[which]);
					textChooseEducation.setText(InfoOptions.EDUCATIONS[which]);
				}
			}).create().show();
		}
	}

	/**
	 * Returns the text to display and colours the row by the same test: a non-empty value keeps
	 * its text with the filled colour, while null or empty gets the input-prompt string and the
	 * empty colour.
	 */
	public String setOptionalText(String infoType, TextView txt) {
		if (!TextUtils.isEmpty(infoType)) {
			txt.setTextColor(getContext().getResources().getColor(color.color_unempty_view));
		} else {
			txt.setTextColor(getContext().getResources().getColor(color.color_empty_view));
			infoType = resources.getString(string.string_info_default_input);
		}
		return infoType;
	}

	/**
	 * 验证文本是否为空
	 */
	public String setChoiceText(String infoType, TextView txt) {
		// Same as setOptionalText, except that the empty case shows the choose-prompt string,
		// which suits rows set through a picker.
		if (!TextUtils.isEmpty(infoType)) {
			txt.setTextColor(getContext().getResources().getColor(color.color_unempty_view));
		} else {
			txt.setTextColor(getContext().getResources().getColor(color.color_empty_view));
			infoType = resources.getString(string.string_info_default_choose);
		}
		return infoType;
	}

	/**
	 * Four entries: mobile, QQ, WeChat id and the visibility flag, with each empty value replaced
	 * by a single space.
	 */
	private String[] relationTypeOptions;

	@Override
	public void showSelection(String type, String value, String title) {
		// The methods from here to showMessage only forward to the picker view.
		view.showSelection(type, value, title);
	}

	@Override
	public void showOptions(String type, String[] options, String title) {
		view.showOptions(type, options, title);
	}

	@Override
	public void showIntegrity(String integrity) {
		view.showIntegrity(integrity);
	}

	@Override
	public void onRequestStart() {
		view.showLoading();
	}

	@Override
	public void onRequestFinish() {
		view.onRequestFinished();
	}

	@Override
	public void showMessage(String msg) {
		view.showMessage(msg);
	}

	@Override
	public void setCurrUserData(UserDetailP curruser) {
		// A null user leaves the cached user and every row as they were.
		if (curruser != null) {
			this.currentUser = curruser;
			// The last entry is the visibility flag turned to text by string concatenation.
			relationTypeOptions = new String[] { (TextUtils.isEmpty(currentUser.getMobile())) ? " " : currentUser.getMobile(),
					(TextUtils.isEmpty(currentUser.getQq())) ? " " : currentUser.getQq(),
					(TextUtils.isEmpty(currentUser.getWeixin_no())) ? " " : currentUser.getWeixin_no(), currentUser.getAllow_mobile_show() + "" };

			//联系信息
			textRelationType.setText(setOptionalText(currentUser.getMobile(), textRelationType));
			// 昵称
			textNickname.setText(setOptionalText(currentUser.getNickname(), textNickname));
			// 生日
			textBirthday.setText(setOptionalText(currentUser.getBirthday(), textBirthday));
			// 家乡
			textHomedown.setText(setChoiceText(currentUser.getProvince(), textHomedown));
			// 年收入
			textIncome.setText(setChoiceText(currentUser.getAnnual_income(), textIncome));
			// 职业
			textProfession.setText(setChoiceText(currentUser.getOccupation(), textProfession));
			// 体重
			textWeight.setText(setChoiceText(currentUser.getWeight() + "kg", textWeight));
			// 身高
			textHeight.setText(setChoiceText(currentUser.getHeight() + "cm", textHeight));
			// 学历
			textEducation.setText(setChoiceText(currentUser.getEducation(), textEducation));
			// 血型
			textBloodType.setText(setChoiceText(currentUser.getBlood_type(), textBloodType));
			// 婚姻状况
			textMarriage.setText(setChoiceText(currentUser.getMarriage(), textMarriage));
			// 对性的看法
			textSexOutlook.setText(setChoiceText(currentUser.getSex_point(), textSexOutlook));
			// 交友目的
			textMakingFriends.setText(setChoiceText(currentUser.getDating_goal(), textMakingFriends));
			// 期望结婚时间
			textExpectedTime.setText(setChoiceText(currentUser.getPlan_marry_time(), textExpectedTime));
			// 家中排行
			textFamilyRank.setText(setChoiceText(currentUser.getFamily_ranking(), textFamilyRank));
			// 是否有孩子
			textHasChild.setText(setChoiceText(currentUser.getChild(), textHasChild));
			// 是否喝酒
			textDrinkWine.setText(setChoiceText(currentUser.getDrink(), textDrinkWine));
			// 是否抽烟
			textSmoking.setText(setChoiceText(currentUser.getSmoke(), textSmoking));
			// 想要小孩？
			textWantChild.setText(setChoiceText(currentUser.getWill_child(), textWantChild));
			// 是否接受异地恋
			textLongDistanceLove.setText(setChoiceText(currentUser.getWill_long_distance(), textLongDistanceLove));
			// 是否接受婚前行为
			textPremaritalSex.setText(setChoiceText(currentUser.getWill_premarital_sex(), textPremaritalSex));
			//是否愿意与父母同住
			textWithParent.setText(setChoiceText(currentUser.getWill_parent(), textWithParent));
			// 喜欢的异性
			textOppositeSex.setText(setChoiceText(currentUser.getLove_type(), textOppositeSex));
			
			//年龄
			textAge.setText(setChoiceText(currentUser.getAge(), textAge));
			// Only two non-empty ends that both contain "不限" collapse to one word; any other pair
			// is shown as "min-max".
			if (!TextUtils.isEmpty(currentUser.getRe_min_age()) && !TextUtils.isEmpty(currentUser.getRe_max_age())
					&& currentUser.getRe_min_age().contains("不限") && currentUser.getRe_max_age().contains("不限")) {
				textAge.setText(setChoiceText("不限", textAge));
			} else {
				textAge.setText(setChoiceText(currentUser.getRe_min_age() + "-" + currentUser.getRe_max_age(), textAge));
			}
			//常住地
			if (!TextUtils.isEmpty(currentUser.getRe_province()) && !TextUtils.isEmpty(currentUser.getRe_city())
					&& currentUser.getRe_province().contains("不限") && currentUser.getRe_city().contains("不限")) {
				textOftenLocation.setText(setChoiceText("不限", textOftenLocation));
			} else {
				textOftenLocation.setText(setChoiceText(currentUser.getRe_province() + "-" + currentUser.getRe_city(), textOftenLocation));
			}
			//身高要求
			if (!TextUtils.isEmpty(currentUser.getRe_min_height()) && !TextUtils.isEmpty(currentUser.getRe_max_height())
					&& currentUser.getRe_min_height().contains("不限") && currentUser.getRe_max_height().contains("不限")) {
				textChooseHeight.setText(setChoiceText("不限", textChooseHeight));
			} else {
				// A unit is added to each end, so 160 and 175 are shown as "160cm-175cm".
				textChooseHeight.setText(setChoiceText(currentUser.getRe_min_height() + "cm-" + currentUser.getRe_max_height() + "cm",
						textChooseHeight));
			}
			//学历
			textChooseEducation.setText(setChoiceText(currentUser.getRe_education(), textChooseEducation));
			//收入
			textChooseIncome.setText(setChoiceText(currentUser.getRe_income(), textChooseIncome));
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops event delivery so a destroyed widget no longer gets String or UserDetailP events.
		EventBus.getDefault().unregister(this);
	}



	@Override
	public void onResume() {
		super.onResume();
		// Reloads the user on each resume, so the rows are filled again through setCurrUserData.
		presenter.refresh();
	}
	

}
