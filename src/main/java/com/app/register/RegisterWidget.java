/*
 * Drives a registration form: it binds the layout's views, lets the user fill fields through
 * inline option lists and through date, list and wheel dialogs, and submits the result through a
 * presenter. Values from the area, height and income dialogs go straight into one RegisterB
 * object. Marriage, remarriage, dating goal, birthday and nickname are copied from their on-screen
 * text when the register button is pressed. In onClick, the sex, marriage, remarriage and
 * dating-goal rows act as an accordion, and changing the checked sex rebuilds the remarriage
 * choices and resets the other option rows. Display and status calls that arrive through the
 * contract are forwarded to the view set by setWidgetView.
 */
package com.app.register;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.model.ProcessFlow;
import com.app.model.bean.RegisterB;
import com.app.register.RegisterResources.ArrayRes;
import com.app.register.RegisterResources.ColorRes;
import com.app.register.RegisterResources.IdRes;
import com.app.register.RegisterResources.LayoutRes;
import com.app.register.RegisterResources.StringRes;
import com.app.register.RegisterResources.StyleRes;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;

import java.util.ArrayList;

public class RegisterWidget extends BaseWidget implements
		TextWatcher, View.OnClickListener, RadioGroup.OnCheckedChangeListener, RegisterContractView {

	private LinearLayout firstPage;
	private LinearLayout secondPage;
    private RadioGroup sexGroup;
	private RadioButton manRadio;
	private RadioButton womanRadio;
	private View sexLayout;

	private TextView nicknameText;
	private EditText nicknameEdit;
	private View sexHintView;
	private View manShowView;
	private View girlShowView;
	private ImageView penIcon;
	private View birthdayLayout;
	private TextView birthdayText;
	private View areaLayout;
	private TextView areaText;
	private View heightLayout;
	private TextView heightText;
	private View incomeLayout;
	private TextView incomeText;
	private Button registButton;
	private TextView protocolText;
    /**
     * Created in initView and filled step by step by the dialog callbacks, then completed by
     * submitForm and registerUser before it goes to the presenter.
     */
    private RegisterB registerInfo;
    private View marriageLayout;
    private TextView marriageText;
    private View remarriageLayout;
    private TextView remarriageText;
    private View layoutDatingGoal;
    private TextView datingGoalText;
    private ListView marriageList;
    private ListView remarriageList;
    private ListView datingGoalList;
	/**
	 * Created only inside getPresenter. The protocol click and registerUser use this field
	 * directly, so getPresenter must have run before either of those paths.
	 */
	private RegisterPresenter presenter;
	/**
	 * Set by setWidgetView; every forwarding method dereferences it, so it must be set before any
	 * of them is called.
	 */
	private RegisterContract registerView;
	private boolean manSelected = true;
	/**
	 * Shared by the height and income dialogs. Each click reloads it just before building its
	 * dialog, so the item callback indexes the array that dialog shows.
	 */
	private String[] options;
	private int stage=1;

	public RegisterWidget(Context context) {
		super(context);
	}

	public RegisterWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RegisterWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	public void showProgress() {
		registerView.showProgress();
	}

	@Override
	public void hideProgress() {
		registerView.hideProgress();
	}

	@Override
	public void showToast(String msg) {
		registerView.showToast(msg);
	}

	@Override
	public void showEmptyView() {
		registerView.showEmptyView();
	}

	@Override
	public void hideEmptyView() {
		registerView.hideEmptyView();
	}

	/**
	 * Builds the presenter on first call and returns the same one afterwards.
	 */
	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new RegisterPresenter(this);
		}
		return presenter;
	}

	@Override
	protected void initData() {
		// The remarriage list is not filled here, because its choices depend on the checked sex
		// and are loaded in onCheckedChanged.
		setupOptionList(marriageList,ArrayRes.array_user_info_weeding_state,marriageText,marriageLayout);
		setupOptionList(datingGoalList,ArrayRes.array_user_info_dating_goal,datingGoalText,layoutDatingGoal);
		setRegistTitle("注册");

	}
	/**
	 * Turns each string of the array into an OptionItem and hands the list, the row's label and
	 * the row's frame to an OptionAdapter. A null list is skipped, but the array is still read.
	 */
	private void setupOptionList(ListView listView,int array_id, TextView valueText, View layoutFrame){
		String[] strings = getResources().getStringArray(array_id);
		ArrayList<OptionItem> tags = new ArrayList<OptionItem>();
		for (String string : strings) {
			tags.add(new OptionItem(string));
		}
		if (listView != null) {
			listView.setAdapter(new OptionAdapter(getContext(), tags, valueText, layoutFrame));
		}
	}
	@Override
	protected void initView() {
		setContentView(RegisterResources.LayoutRes.register_layout1);
		// 注册页面布局变量的定义
		// 注册界面
		firstPage = (LinearLayout) findViewById(IdRes.layout_reg_firstpage);
		secondPage = (LinearLayout) findViewById(IdRes.layout_reg_secondpage);
		nicknameText = (TextView) findViewById(IdRes.et_regist_nickname);
		nicknameEdit = (EditText) findViewById(IdRes.edit_regist_nickname);
		penIcon = (ImageView) findViewById(IdRes.reg_right_img_pen);
		protocolText = (TextView) findViewById(IdRes.tv_protocol);
		registButton = (Button) findViewById(IdRes.btn_regist);
		birthdayLayout = findViewById(IdRes.layout_register_birthday);
		areaLayout = findViewById(IdRes.layout_register_area);
		incomeLayout = findViewById(IdRes.layout_register_annual_income);
		heightLayout = findViewById(IdRes.layout_register_height);
		sexLayout = findViewById(RegisterResources.IdRes.layout_register_sex);
		sexHintView = findViewById(RegisterResources.IdRes.txt_regist_tosexchoose);
		manShowView = findViewById(RegisterResources.IdRes.text_man_show);
		girlShowView = findViewById(RegisterResources.IdRes.text_girl_show);
		sexGroup = (RadioGroup) findViewById(IdRes.rdogroup_sex);
		manRadio = (RadioButton) findViewById(IdRes.rdobtn_man);
		womanRadio = (RadioButton) findViewById(IdRes.rdobtn_woman);
		marriageLayout = findViewById(RegisterResources.IdRes.layout_register_marriage);
		marriageText = (TextView) findViewById(RegisterResources.IdRes.txt_register_marriage);
		remarriageLayout = findViewById(RegisterResources.IdRes.layout_register_remarriage);
		remarriageText = (TextView) findViewById(RegisterResources.IdRes.txt_register_remarriage);
		layoutDatingGoal = findViewById(RegisterResources.IdRes.layout_register_dating_goal);
		datingGoalText = (TextView) findViewById(RegisterResources.IdRes.txt_regist_dating_goal);

		birthdayText = (TextView) findViewById(IdRes.txt_register_birthday);
		areaText = (TextView) findViewById(IdRes.txt_register_area);
		heightText = (TextView) findViewById(IdRes.txt_register_height);
		incomeText = (TextView) findViewById(IdRes.txt_regist_annual_income);

		marriageList = (ListView) findViewById(IdRes.listview_register_marriage);
		remarriageList = (ListView) findViewById(RegisterResources.IdRes.listview_register_remarriage);
		datingGoalList = (ListView) findViewById(RegisterResources.IdRes.listview_register_dating_goal);

		// Each inline list keeps its own label view as its tag.
		marriageList.setTag(marriageText);
		remarriageList.setTag(remarriageText);
		datingGoalList.setTag(datingGoalText);

		// A new, empty registration record is created each time the views are bound.
		registerInfo = new RegisterB();
	}

	@Override
	protected void initListener() {
		birthdayLayout.setOnClickListener(this);
		areaLayout.setOnClickListener(this);
		heightLayout.setOnClickListener(this);
		incomeLayout.setOnClickListener(this);
		registButton.setOnClickListener(this);
		sexGroup.setOnCheckedChangeListener(this);
		protocolText.setOnClickListener(this);
		nicknameText.setOnClickListener(this);
		nicknameEdit.addTextChangedListener(this);
		sexLayout.setOnClickListener(this);
		marriageLayout.setOnClickListener(this);
		remarriageLayout.setOnClickListener(this);
		layoutDatingGoal.setOnClickListener(this);
		// The group listener was attached above, so checking the man button runs onCheckedChanged,
		// which loads the man's remarriage choices and calls resetSelections. That method clicks
		// the sex row once, and the click on the next line toggles it again.
		manRadio.setChecked(true);
		sexLayout.performClick();
	}

	@Override
	public void setWidgetView(BaseView view) {
		registerView = (RegisterContract) view;
	}

	@Override
	public void showMessage(String msg) {
		registerView.showMessage(msg);
	}

	@Override
	public void showError(String msg) {
		registerView.showError(msg);

	}
	/**
	 * While the radio group is hidden, one summary view stands in for it: the man view, the woman
	 * view, or the hint when neither button is checked. While the group is open, all three are
	 * hidden.
	 */
	private void updateSexLayout(){
		if (sexGroup.getVisibility() == View.GONE) {
			if (manRadio.isChecked()) {
				manShowView.setVisibility(View.VISIBLE);
				girlShowView.setVisibility(View.GONE);
				sexHintView.setVisibility(View.GONE);
			} else if(womanRadio.isChecked()) {
				girlShowView.setVisibility(View.VISIBLE);
				manShowView.setVisibility(View.GONE);
				sexHintView.setVisibility(View.GONE);
			}else{
				sexHintView.setVisibility(View.VISIBLE);
				girlShowView.setVisibility(View.GONE);
				manShowView.setVisibility(View.GONE);
			}
		}  else {
			sexHintView.setVisibility(View.GONE);
			girlShowView.setVisibility(View.GONE);
			manShowView.setVisibility(View.GONE);
		}
		
	}
	/**
	 * The four option rows toggle their own panel and close the other three; each inline list
	 * hides its label while open. The remaining ids open dialogs, submit the form, open the
	 * protocol or edit the nickname.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (IdRes.layout_register_sex == id) {
			if (sexGroup.getVisibility() == View.GONE) {
				sexGroup.setVisibility(View.VISIBLE);
				updateSexLayout();
			} else {
				sexGroup.setVisibility(View.GONE);
				updateSexLayout();
			}
			marriageList.setVisibility(View.GONE);
			marriageText.setVisibility(View.VISIBLE);
			remarriageList.setVisibility(View.GONE);
			remarriageText.setVisibility(View.VISIBLE);
			datingGoalList.setVisibility(View.GONE);
			datingGoalText.setVisibility(View.VISIBLE);
		}else
		if (IdRes.layout_register_marriage == id) {
			if (marriageList.getVisibility() == View.GONE) {
				marriageList.setVisibility(View.VISIBLE);
				marriageText.setVisibility(View.GONE);
			} else {
				marriageList.setVisibility(View.GONE);
				marriageText.setVisibility(View.VISIBLE);
			}
			sexGroup.setVisibility(View.GONE);
			updateSexLayout();
			remarriageList.setVisibility(View.GONE);
			remarriageText.setVisibility(View.VISIBLE);
			datingGoalList.setVisibility(View.GONE);
			datingGoalText.setVisibility(View.VISIBLE);
		}else if (IdRes.layout_register_remarriage == id) {
			if (remarriageList.getVisibility() == View.GONE) {
				remarriageList.setVisibility(View.VISIBLE);
				remarriageText.setVisibility(View.GONE);
			} else {
				remarriageList.setVisibility(View.GONE);
				remarriageText.setVisibility(View.VISIBLE);
			}
			sexGroup.setVisibility(View.GONE);
			updateSexLayout();
			marriageList.setVisibility(View.GONE);
			marriageText.setVisibility(View.VISIBLE);
			datingGoalList.setVisibility(View.GONE);
			datingGoalText.setVisibility(View.VISIBLE);
		}else if (IdRes.layout_register_dating_goal == id) {
			if (datingGoalList.getVisibility() == View.GONE) {
				datingGoalList.setVisibility(View.VISIBLE);
				datingGoalText.setVisibility(View.GONE);
			} else {
				datingGoalList.setVisibility(View.GONE);
				datingGoalText.setVisibility(View.VISIBLE);
			}
			sexGroup.setVisibility(View.GONE);
			updateSexLayout();
			marriageList.setVisibility(View.GONE);
			marriageText.setVisibility(View.VISIBLE);
			remarriageList.setVisibility(View.GONE);
			remarriageText.setVisibility(View.VISIBLE);
		}
		// 选择生日的点击事件
		else if (IdRes.layout_register_birthday == id) {
			try {
				DatePickerDialog pickerDialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
								birthdayText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
								birthdayText.setTextColor(getResources().getColor(ColorRes.reg_check_color));
							}
						}, 1993, 0, 1);
				pickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				pickerDialog.show();
			} catch (Exception e) {
			}
			// 选择地区的点击事件
		} else if (IdRes.layout_register_area == id) {
			// The callback shows "province-city" on the row and stores both parts separately in
			// registerInfo.
			Dialog dialog = new AreaDialog().createAreaDialog(getContext(), new AreaDialog.OnAreaSelectedListener() {
				@Override
				public void onAreaSelected(String provinces, String city) {
					areaText.setText(provinces + "-" + city);
					areaText.setTextColor(getResources().getColor(ColorRes.reg_check_color));
					registerInfo.setProvince(provinces);
					registerInfo.setCity(city);
				}
			}, getResources().getString(StringRes.string_user_info_city), AreaData.provinces, AreaData.cities);
			dialog.show();
			// 选择身高的点击事件
		} else if (IdRes.layout_register_height == id) {
			// The picked position indexes the same array, so the row text and the stored height
			// are identical strings.
			options = getResources().getStringArray(ArrayRes.array_user_info_height);
			new AlertDialog.Builder(getContext()).setItems(options, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					heightText.setText(options[which]);
					heightText.setTextColor(getResources().getColor(ColorRes.reg_check_color));
					registerInfo.setHeight(options[which]);
				}
			}).create().show();
			// 选择年收入的点击事件
		} else if (IdRes.layout_register_annual_income == id) {
			// Same pattern as height, using the annual income array and its setter.
			options = getResources().getStringArray(ArrayRes.array_user_annual_income);
			new AlertDialog.Builder(getContext()).setItems(options, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					incomeText.setText(options[which]);
					incomeText.setTextColor(getResources().getColor(ColorRes.reg_check_color));
					registerInfo.setAnnual_income(options[which]);
				}
			}).create().show();
		} else if (IdRes.btn_regist == id) {
				submitForm();
		}else if (IdRes.tv_protocol == id) {
			// Uses the presenter field directly, so getPresenter must have created it first.
			presenter.getController().getRouter().openProtocol();
		}else if (IdRes.et_regist_nickname == id) {
			// The dialog writes into the nickname EditText, so the watcher below also limits text
			// entered this way.
			showNicknameDialog(nicknameEdit);
		}
	}
	/**
	 * The remarriage choices depend on the checked sex: the man button loads the remarriagewoman
	 * array and the woman button loads the remarriageman array. Both branches then run
	 * resetSelections.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == manRadio.getId()) {
			setupOptionList(remarriageList,
					ArrayRes.array_user_info_remarriagewoman,remarriageText,remarriageLayout);
			manRadio.setTextColor(getResources().getColor(ColorRes.reg_check_green_color));
			womanRadio.setTextColor(getResources().getColor(ColorRes.reg_check_defaultcolor));
			resetSelections();
			manSelected = true;
		} else if (checkedId == womanRadio.getId()) {
			setupOptionList(remarriageList,
					ArrayRes.array_user_info_remarriageman,remarriageText,remarriageLayout);
			womanRadio.setTextColor(getResources().getColor(ColorRes.reg_check_green_color));
			manRadio.setTextColor(getResources().getColor(ColorRes.reg_check_defaultcolor));
			resetSelections();
			manSelected = false;
		}
		
	}

	/**
	 * Clicking the sex row toggles the radio group and closes the other panels. Both lists are
	 * then rebuilt with new adapters, and the marriage, remarriage and dating-goal labels go back
	 * to their placeholder text.
	 */
	public void resetSelections() {
		sexLayout.performClick();
		setupOptionList(marriageList,ArrayRes.array_user_info_weeding_state,marriageText,marriageLayout);
		setupOptionList(datingGoalList,ArrayRes.array_user_info_dating_goal,datingGoalText,layoutDatingGoal);
		marriageText.setText("请选择");
		remarriageText.setText("请选择");
		datingGoalText.setText(getString(StringRes.txt_regist_dating_tip));
		marriageText.setTextColor(getResources().getColor(ColorRes.reg_check_defaultcolor));
		remarriageText.setTextColor(getResources().getColor(ColorRes.reg_check_defaultcolor));
	}

	@Override
	public void showRegisterMessage(String msg) {
		registerView.showRegisterMessage(msg);
	}

	@Override
	public void showLoadingMessage(String msg) {
		registerView.showLoadingMessage(msg);
	}

	@Override
	public ProcessFlow getStartProcess() {
		return registerView.getStartProcess();
	}

	/**
	 * The dialog cannot be cancelled by the back key or an outside touch, so only the OK button
	 * closes it. An empty entry closes the dialog and leaves the target's text unchanged.
	 */
	public void showNicknameDialog(final TextView tv) {
		final Dialog dialog = new Dialog(getContext(), StyleRes.dialog);
		View view = View.inflate(getContext(), LayoutRes.nickname_dialog_input, null);
		final EditText et = (EditText) view.findViewById(RegisterResources.IdRes.et_dialog_input_nickname);
		Button btn = (Button) view.findViewById(RegisterResources.IdRes.btn_input_ok);
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改昵称 背景文本发生改变
                if (!TextUtils.isEmpty(et.getText().toString())) {
                    tv.setText(et.getText().toString());
                }
                dialog.cancel();
            }
        });
		dialog.setContentView(view);
		dialog.setCancelable(false);
		dialog.show();
	}
	/**
	 * The dating goal, marriage and remarriage are read from their labels, so when none is picked
	 * the hint text from resetSelections is sent.
	 */
	public void submitForm(){
		// The labels are copied as they stand when the button is pressed.
		registerInfo.setDating_goal(datingGoalText.getText().toString());
		registerInfo.setMarriage(marriageText.getText().toString());
		registerInfo.setRe_marriage(remarriageText.getText().toString());
		registerUser();
	}

	@Override
	public void setRegistTitle(String title) {
		registerView.setRegistTitle(title);
	}
	public boolean checkInput() {
		return true;
	}
	/**
	 * The loading message is shown before the presenter call. The sex code is 1 for the man button
	 * and 0 otherwise. The birthday label text is copied as is. The nickname is trimmed and set
	 * only when it is not empty, so a blank field leaves the record's earlier nickname in place.
	 */
	public void registerUser() {
		if (!checkInput()) {
			showToast(getString(StringRes.txt_regist_less_eara));
		} else {
			showLoadingMessage(getString(StringRes.reg_being));
			if (manRadio.isChecked()) {
				registerInfo.setSex(1);//男
				registerInfo.setBirthday(birthdayText.getText().toString());
				if (!TextUtils.isEmpty(nicknameEdit.getText().toString().trim())) {
					registerInfo.setNickName(nicknameEdit.getText().toString().trim());
				}
				presenter.registerMan(registerInfo);
			} else {
				registerInfo.setSex(0);//女
				registerInfo.setBirthday(birthdayText.getText().toString());
				if (!TextUtils.isEmpty(nicknameEdit.getText().toString().trim())) {
					registerInfo.setNickName(nicknameEdit.getText().toString().trim());
				}
				presenter.registerWoman(registerInfo);
			}
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Text past 8 characters is cut off here. The delete runs this watcher again, and the second
	 * pass, with the length now 8, makes no change. For example, pasting 11 characters leaves the
	 * first 8. The pen icon shows only when the trimmed text is empty, so a field of spaces still
	 * shows it.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// 昵称最多 8 个字符
		if (s.length() > 8) {
			s.delete(8, s.length());
		}
		if (s.toString().trim().length() > 0) {
			penIcon.setVisibility(View.GONE);
		} else {
			penIcon.setVisibility(View.VISIBLE);
		}
	}
}
