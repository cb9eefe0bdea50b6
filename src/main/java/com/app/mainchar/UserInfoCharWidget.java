/*
 * Edits one field of a user profile on a screen whose content is chosen by the form the host view
 * supplies: type "1" shows a tappable option list, type "3" shows either a nickname box or phone,
 * qq and weixin boxes with a show-to-others check box, and type "2" shows nothing. setWidgetView
 * must run before onInitView, which reads the form through the view, and onInitListeners relies on
 * the page type read there. Each accepted edit is posted on the default EventBus, then the host is
 * told to finish.
 */
package com.app.mainchar;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.activity.base.BasePresenter;
import com.app.infowidget.WheelData;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.userinfowidget.ResourceIds;

import de.greenrobot.event.EventBus;

public class UserInfoCharWidget extends BaseWidget implements View.OnClickListener,AdapterView.OnItemClickListener{

	private ListView listView;
	private String pageTitle = "";
	private UserInfoCharView view;
	private View nameContentLayout,relationContentLayout;
	private Button nicknameSaveButton,submitButton;
	private EditText nicknameEdit,phoneEdit,qqEdit,weixinEdit;
	private TextItemAdapter adapter;
	/**
	 * Form values: option labels for type "1"; on the contact page, entries 0 to 2 are phone, qq
	 * and weixin, and entry 3 is the show-to-others flag as "true" or any other text.
	 */
	private String[] options;
	private String pageType = "";
	private String nickname = "";
	private LinearLayout otherCheckLayout; 
	private CheckBox showOtherCheckBox;
	/**
	 * String flag read on submit; only the exact text "true" counts as checked.
	 */
	private String showOtherValue = "false";
	
	
	public UserInfoCharWidget(Context context) {
		super(context);
	}
	public UserInfoCharWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public UserInfoCharWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	protected void onInitView() {
		setContentLayout(ResourceIds.LayoutIds.layout_mainchar);
		pageTitle = getForm().getTitle();
		options = (String[])getForm().getValues();
		pageType = getForm().getType();
		// Keeps the empty default when the form has no data, so the nickname box is never given
		// null.
		if(null != getForm().getData()){
			nickname = getForm().getData();
		}
		listView = (ListView) findViewById(ResourceIds.ViewIds.lst_info_char);
		nameContentLayout = findViewById(ResourceIds.ViewIds.layout_name_content);
		relationContentLayout = findViewById(ResourceIds.ViewIds.layout_relation_content);
		nicknameSaveButton = (Button) findViewById(ResourceIds.ViewIds.btn_nickname_sava);
		submitButton = (Button) findViewById(ResourceIds.ViewIds.btn_tijiao);
		nicknameEdit = (EditText) findViewById(ResourceIds.ViewIds.edit_input_nickname);
		phoneEdit = (EditText) findViewById(ResourceIds.ViewIds.edit_phone_content);
		qqEdit = (EditText) findViewById(ResourceIds.ViewIds.edit_qq_content);
		weixinEdit = (EditText) findViewById(ResourceIds.ViewIds.edit_weixin_content);
		otherCheckLayout = (LinearLayout) findViewById(ResourceIds.ViewIds.layout_check_show_others);
		showOtherCheckBox = (CheckBox) findViewById(ResourceIds.ViewIds.cb_show_other);
		updateContentVisibility();
	}
	
	private void updateContentVisibility() {
		if(pageType.equals("1")){//option list
			listView.setVisibility(View.VISIBLE);
			adapter = new TextItemAdapter(getContext(), options);
			listView.setAdapter(adapter);
		}else if(pageType.equals("2")){
			
		}else if(pageType.equals("3")){//nickname or contact info
			// The nickname page is recognized by its title matching a string resource, not by the
			// page type.
			if(pageTitle.equals(getResources().getString(ResourceIds.StringIds.string_info_item_nickname_title))){
				nameContentLayout.setVisibility(View.VISIBLE);
				nicknameEdit.setText(nickname);
			}else{
				relationContentLayout.setVisibility(View.VISIBLE);
				phoneEdit.setText(getValueOrEmpty(getResources().getString(ResourceIds.StringIds.string_relation_phone), options[0]));
				qqEdit.setText(getValueOrEmpty(getResources().getString(ResourceIds.StringIds.string_relation_qq), options[1]));
				weixinEdit.setText(getValueOrEmpty(getResources().getString(ResourceIds.StringIds.string_relation_weixin), options[2]));
				// The contact page needs at least four values; setChecked here runs before the
				// change listener exists, so the flag is copied directly just below.
				if(options[3].equals("true")){
					showOtherCheckBox.setChecked(true);
				}else{
					showOtherCheckBox.setChecked(false);
				}
				showOtherValue = options[3];
			}
		}
	}
	
	/**
	 * Returns value as is unless it is null, empty or all whitespace, which gives ""; for example
	 * "  " becomes "".
	 */
	public String getValueOrEmpty(String name, String value){
		
		if(TextUtils.isEmpty(value) 
				|| TextUtils.isEmpty(value.trim())){
			return "";
		}
		
		return value;
	}
	
	private WheelData getForm(){
		return view.getInfoForm();
	}
	
	@Override
	public void setWidgetView(BaseView iv) {
		this.view = (UserInfoCharView) iv;
	}

	@Override
	protected void onInitData() {
		
	}

	@Override
	protected void onInitListeners() {
		// Row taps are wired only for the option list; the buttons and check row get listeners on
		// every page type, whether shown or not.
		if(pageType.equals("1")){
			listView.setOnItemClickListener(this);
		}
		nicknameSaveButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		otherCheckLayout.setOnClickListener(this);
		// Mirrors the checkbox into the string flag that the submit handler reads, starting from
		// the shown state.
		showOtherCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					showOtherValue = "true";
				}else{
					showOtherValue = "false";
				}
			}
		});
	}

	@Override
	public BasePresenter getPresenter() {
		return null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Posts the chosen label with an "info:" prefix, e.g. option "A" becomes "info:A", then
		// closes the screen.
		EventBus.getDefault().post("info:"+options[position]);
		finishWithResult();
	}
	
	
	private void finishWithResult(){
		view.finish();
	}

	@Override
	public void onClick(View view) {
		if(view.getId() == ResourceIds.ViewIds.btn_nickname_sava){
			String nickname = nicknameEdit.getText().toString().trim();
			if(!TextUtils.isEmpty(nickname)){
				// Posts the trimmed nickname joined straight onto "info", e.g. " abc " is posted
				// as "infoabc".
				EventBus.getDefault().post("info"+nickname);
				finishWithResult();
			}else{
				//toast
				this.view.showMessage(getResources().getString(ResourceIds.StringIds.string_nickname_empty_toast));
			}
		}else if(view.getId() == ResourceIds.ViewIds.btn_tijiao){
			String phone = phoneEdit.getText().toString().trim();
			String qq = qqEdit.getText().toString().trim();
			String weixin = weixinEdit.getText().toString().trim();
			// Accepts only a trimmed length of exactly 11 characters; a 10-character entry or an
			// empty box shows the error dialog and nothing is posted.
			if(phone.length() > 11 || phone.length() < 11){
				showPhoneLengthError();
			}else{
				UserDetailP userDetailP = new UserDetailP();
				userDetailP.setMobile(phone);
				// Turns the string flag back into a boolean; qq and weixin are sent as typed, even
				// when empty.
				userDetailP.setAllow_mobile_show(showOtherValue.equals("true")?true:false);
				userDetailP.setQq(qq);
				userDetailP.setWeixin_no(weixin);
				EventBus.getDefault().post(userDetailP);
				finishWithResult();
			}
		
		}else if(view.getId() == ResourceIds.ViewIds.layout_check_show_others){
			// Tapping the row around the check box toggles it, which fires the change listener and
			// so updates the flag.
			showOtherCheckBox.toggle();
		}
	}
	
	public void showPhoneLengthError(){
		// Shows a modal alert with fixed text and one button that only dismisses it; the entered
		// values stay in the boxes.
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle("字数有误")
            .setMessage("手机号应为11位数")
            .setNegativeButton("确定", null)
            .create()
            .show();
	}
}
