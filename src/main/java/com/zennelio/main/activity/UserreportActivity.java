/*
 * Reports another user. The target uid comes from the screen's ParamForm parameter, and the reason
 * choices are radio buttons built from the report_types string array. submit sends the chosen
 * reason text, the description and the phone number to the server. The screen closes only after a
 * successful report.
 */
package com.zennelio.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.activity.YFBaseActivity;
import com.app.controller.ApiManager;
import com.app.controller.ResultCallback;
import com.app.model.bean.ReportUserB;
import com.app.model.form.ParamForm;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * 举报用户：原因、说明和联系电话，提交给服务器
 */
public class UserreportActivity extends YFBaseActivity {

    private RadioGroup typeGroup;
    private EditText contentEdit;
    private EditText mobileEdit;
    private String uid;

    @Override
    protected BaseWidget createWidget() {
        setTitle(R.string.report_title);
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ParamForm form = (ParamForm) getParam();
        // Without a form the uid stays null, and the report is still sent with it.
        uid = form == null ? null : form.getUid();
        typeGroup = (RadioGroup) findViewById(R.id.rg_report_type);
        contentEdit = (EditText) findViewById(R.id.et_report_content);
        mobileEdit = (EditText) findViewById(R.id.et_report_mobile);
        for (String type : getResources().getStringArray(R.array.report_types)) {
            RadioButton button = new RadioButton(this);
            // Each generated button gets a unique id so the group can track which one is checked.
            button.setId(View.generateViewId());
            button.setText(type);
            typeGroup.addView(button);
        }
        findViewById(R.id.btn_wdiget_report_submit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return null;
    }

    private void submit() {
        // With nothing checked the id is -1, findViewById returns null, and the report is refused.
        RadioButton checked = (RadioButton) typeGroup.findViewById(typeGroup.getCheckedRadioButtonId());
        if (checked == null) {
            showToast(R.string.report_choose_type);
            return;
        }
        ReportUserB report = new ReportUserB();
        report.setUid(uid);
        // The reason is sent as the button's displayed text, not as an index.
        report.setType(checked.getText().toString());
        // Description and phone are trimmed but not required; both may be sent empty.
        report.setContent(contentEdit.getText().toString().trim());
        report.setMobile(mobileEdit.getText().toString().trim());
        showLoading();
        ApiManager.getDataManager().reportUser(report, new ResultCallback<GeneralResultP>() {
            @Override
            public void onResult(GeneralResultP obj) {
                hideLoading();
                if (obj == null) {
                    showToast(R.string.string_user_net_error);
                } else if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
                    // On success the server's message is shown if there is one, otherwise the
                    // default success text.
                    showToast(TextUtils.isEmpty(obj.getError_reason())
                            ? getResString(R.string.report_success) : obj.getError_reason());
                    finish();
                } else {
                    showToast(obj.getError_reason());
                }
            }
        });
    }
}
