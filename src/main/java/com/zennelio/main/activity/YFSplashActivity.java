/*
 * One button drives two stages, and the questions field tells which stage is current. The first
 * tap loads the questions, either from an invite left in the session cache or from the server,
 * lays them out as radio rows and switches the button to submit. Later taps send my picked answers
 * with the trimmed invite text. The answers map holds the index of my chosen option for each
 * question id, and a successful submit closes the screen.
 */
package com.zennelio.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.activity.YFBaseActivity;
import com.app.controller.ApiManager;
import com.app.controller.ResultCallback;
import com.app.controller.SessionManager;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.YfQuestionP;
import com.app.model.protocol.Yf_InvateQuetionP;
import com.app.model.protocol.bean.Yf_QuestionB;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

import java.util.HashMap;
import java.util.List;

/**
 * 缘分指数介绍：开始后设置自己的问题（选出自己的答案）和邀请语，提交后对方就能来答题
 */
public class YFSplashActivity extends YFBaseActivity implements View.OnClickListener
{
	/**
	 * Questions of all categories.
	 */
	private static final int ALL_CATEGORIES = 0;

	private LinearLayout questionsLayout;
	private EditText inviteEdit;
	private Button actionButton;
	private List<Yf_QuestionB> questions;
	/**
	 * Keyed by question id, so a new pick in the same row replaces the old one, and its size
	 * counts the questions answered.
	 */
	private final HashMap<Integer, Integer> answers = new HashMap<Integer, Integer>();

	@Override
	protected void onInit(Bundle savedInstanceState)
	{
		super.onInit(savedInstanceState);
		setTitle(R.string.string_txt_user_txt_yfzs);
		questionsLayout = (LinearLayout) findViewById(R.id.layout_yf_splash_questions);
		inviteEdit = (EditText) findViewById(R.id.edit_yf_splash_invite);
		actionButton = (Button) findViewById(R.id.btn_yf_splash_start);
		actionButton.setOnClickListener(this);
	}

	@Override
	protected BaseWidget createWidget()
	{
		return null;
	}

	@Override
	public void onClick(View v)
	{
		// Null means the list has not been shown yet. Only showQuestions sets it, so after a
		// failed load the next tap loads again.
		if (questions == null)
		{
			loadQuestions();
		}
		else
		{
			submit();
		}
	}

	private void loadQuestions()
	{
		// An invite from the score screen hands on the questions to set.
		Yf_InvateQuetionP invited = (Yf_InvateQuetionP) SessionManager.getInstance().getTempData("yf_setquestions", true);
		// An invite with no results falls through to the server's list.
		if (invited != null && invited.getResults() != null)
		{
			showQuestions(invited.getResults());
			return;
		}
		showLoading();
		ApiManager.getDataManager().getYfQuestionList(ALL_CATEGORIES, false, new ResultCallback<YfQuestionP>()
		{
			@Override
			public void onResult(YfQuestionP result)
			{
				hideLoading();
				// A null result stands for a failed request. An error code or a missing list shows
				// the server's reason and leaves the questions unset.
				if (result == null)
				{
					showToast(R.string.string_user_net_error);
				}
				else if (result.getError() != BaseProtocol.Error.ErrorNone.getValue() || result.getList() == null)
				{
					showToast(result.getError_reason());
				}
				else
				{
					showQuestions(result.getList());
				}
			}
		});
	}

	/**
	 * One row of options a question; the option picked is my own answer.
	 */
	private void showQuestions(List<Yf_QuestionB> list)
	{
		questions = list;
		findViewById(R.id.txt_yf_splash_intro).setVisibility(View.GONE);
		for (final Yf_QuestionB item : list)
		{
			TextView title = new TextView(this);
			title.setText(item.getTitle());
			title.setPadding(0, 24, 0, 8);
			questionsLayout.addView(title);
			RadioGroup group = new RadioGroup(this);
			// A question with null options still gets its title and an empty group.
			for (int i = 0; item.getOptions() != null && i < item.getOptions().size(); i++)
			{
				RadioButton option = new RadioButton(this);
				// Each option gets a generated id so the RadioGroup can keep one option checked
				// per row.
				option.setId(View.generateViewId());
				option.setText(item.getOptions().get(i));
				// The loop index is copied to a final so each listener records its own option; for
				// example, the third button stores 2.
				final int index = i;
				option.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						answers.put(item.getId(), index);
					}
				});
				group.addView(option);
			}
			questionsLayout.addView(group);
		}
		inviteEdit.setVisibility(View.VISIBLE);
		actionButton.setText(R.string.yf_splash_submit);
	}

	private void submit()
	{
		// With 5 of 6 questions picked, this shows the incomplete toast and sends nothing.
		if (answers.size() < questions.size())
		{
			showToast(R.string.yf_answer_incomplete);
			return;
		}
		showLoading();
		ApiManager.getDataManager().submitYfQuestions(answers, inviteEdit.getText().toString().trim(),
				new ResultCallback<YfQuestionP>()
				{
					@Override
					public void onResult(YfQuestionP result)
					{
						hideLoading();
						if (result == null)
						{
							showToast(R.string.string_user_net_error);
							return;
						}
						// An empty reason gives the done text instead. The screen closes only on
						// the no-error code, so an error leaves it open with the reason shown.
						showToast(TextUtils.isEmpty(result.getError_reason()) ? getString(R.string.yf_splash_done) : result.getError_reason());
						if (result.getError() == BaseProtocol.Error.ErrorNone.getValue())
						{
							finish();
						}
					}
				});
	}
}
