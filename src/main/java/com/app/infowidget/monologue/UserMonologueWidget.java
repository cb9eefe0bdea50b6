/*
 * Self-introduction editor widget: it lays out a text box and a character counter and loads the
 * current text from MonologuePresenter. On click it checks the length and asks the presenter to
 * save. It also relays: every view call the presenter makes is forwarded to the host MonologueView
 * given through setWidgetView, so that must be set before any request runs. getPresenter must also
 * have run before initData, which reads the presenter field directly.
 */
package com.app.infowidget.monologue;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.activity.base.BasePresenter;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.userinfowidget.ResourceIds;

public class UserMonologueWidget extends BaseWidget implements
        View.OnClickListener, MonologueEditView
{
    
    /**
     * The host screen; all the view callbacks below forward to it.
     */
    private MonologueView view;
    
    private EditText input;
    
    private TextView counter;
    
    private MonologuePresenter presenter;
    
    public UserMonologueWidget(Context context)
    {
        super(context);
    }
    
    public UserMonologueWidget(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public UserMonologueWidget(Context context, AttributeSet attrs,
            int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void addListeners()
    {
        input.addTextChangedListener(new TextWatcher()
        {
            private int selectionEnd;
            
            private int selectionStart;
            
            private CharSequence lastText;
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count)
            {
                // Keeps the latest text so afterTextChanged can measure it.
                lastText = s;
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after)
            {
                
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
                selectionStart = input.getSelectionStart();
                selectionEnd = input.getSelectionEnd();
                // The counter shows the length over 300, for example 42 characters shows "42/300".
                counter.setText(lastText.length() + "/300");
                // 最多300个字
                if (lastText.length() > 300)
                {
                    // Text over 300 is reported but not cut, so submit still rejects it later.
                    showLengthError();
                }
            }
        });
    }
    
    @Override
    public BasePresenter getPresenter()
    {
        // Created on first request and reused; the widget itself is passed as the presenter's
        // view.
        if (presenter == null)
        {
            presenter = new MonologuePresenter(this);
        }
        return presenter;
    }
    
    @Override
    protected void initData()
    {
        if (!TextUtils.isEmpty(presenter.getUser().getMonologue()))
        {
            input.setText(presenter.getUser().getMonologue());
            // The counter is set only when text exists. With empty text it keeps whatever the
            // layout gives it.
            counter.setText(presenter.getUser().getMonologue().length()
                    + "/300");
        }
        else
        {
            // With no saved text, a hint is shown instead.
            input.setHint("\u586b\u5199\u4e2a\u4eba\u4ecb\u7ecd");
        }
    }
    
    @Override
    protected void initView()
    {
        setContentLayout(ResourceIds.LayoutIds.user_cy_center_update_monologue);
        counter = (TextView) this.findViewById(ResourceIds.ViewIds.txt_mologue_number);
        input = (EditText) this.findViewById(ResourceIds.ViewIds.edittxt_user_info_monologue);
    }
    
    @Override
    public void setWidgetView(BaseView iview)
    {
        // The cast requires the host to implement MonologueView.
        view = (MonologueView) iview;
    }
    
    @Override
    public void showNetworkError()
    {
        view.showNetworkError();
    }
    
    @Override
    public void showNetworkErrorPrompt()
    {
        view.showNetworkErrorPrompt();
    }
    
    @Override
    public void showMessage(String msg)
    {
        view.showMessage(msg);
    }
    
    @Override
    public void onRequestFinish()
    {
        view.onRequestFinish();
    }
    
    @Override
    public void onRequestStart()
    {
        view.onRequestStart();
    }
    
    @Override
    public void onClick(View v)
    {
        // Every click on a view using this listener tries to submit.
        submit();
    }
    
    /**
     * 提交个人介绍，字数在15到300之间
     */
    public void submit()
    {
        String content = input.getText().toString();
        // Bounds are inclusive and count Java chars: 14 is rejected, 15 and 300 are saved, 301 is
        // rejected.
        if (content.length() >= 15 && content.length() <= 300)
        {
            // 服务器请求
            presenter.saveMonologue(content);
        }
        else
        {
            showLengthError();
        }
    }
    
    /**
     * 显示字数错误
     */
    @Override
    public void showLengthError()
    {
        // Forwards to the host, which decides how the error is shown.
        view.showLengthError();
    }
    
    @Override
    public void finish()
    {
        view.finish();
    }
}
