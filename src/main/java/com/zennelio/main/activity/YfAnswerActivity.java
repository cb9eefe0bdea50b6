/*
 * Builds the questions screen in one of two modes, chosen by what the session cache holds. With a
 * "yf_answer" entry it shows a card's score and the recorded answers as disabled, pre-checked
 * options, with the submit button hidden. Otherwise it reads the question set and its owner from
 * "yf_question" and "yf_user" and lets me pick one option per question. Submitting sends the picks
 * keyed by question id; on success it passes the reply to the score screen and closes.
 */
package com.zennelio.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.activity.YFBaseActivity;
import com.app.controller.ApiManager;
import com.app.controller.ResultCallback;
import com.app.controller.SessionManager;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.Yf_YuanFensP;
import com.app.model.protocol.bean.Yf_AnswerData;
import com.app.model.protocol.bean.Yf_QuestionB;
import com.app.model.protocol.bean.Yf_UserB;
import com.app.model.protocol.bean.Yf_YuanFensB;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

import java.util.HashMap;
import java.util.List;

/**
 * 缘分指数答题：回答对方设置的问题（缓存 "yf_question"），或查看一张得分卡的答案（缓存 "yf_answer"）
 */
public class YfAnswerActivity extends YFBaseActivity {

    private final SessionManager cache = SessionManager.getInstance();
    /**
     * The question set being shown. It is null when the cache held none, which leaves the layout
     * empty.
     */
    private Yf_YuanFensB question;
    private Yf_UserB user;
    private final HashMap<Integer, Integer> answers = new HashMap<Integer, Integer>();

    @Override
    protected BaseWidget createWidget() {
        setTitle(R.string.regist_answer_title);
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout questionsLayout = (LinearLayout) findViewById(R.id.layout_yf_answer_questions);
        TextView resultText = (TextView) findViewById(R.id.tv_yf_answer_result);
        Button submitButton = (Button) findViewById(R.id.btn_yf_answer_submit);

        // "yf_answer" is checked first, so it wins when both entries are cached.
        Yf_AnswerData answerData = (Yf_AnswerData) cache.getTempData("yf_answer", true);
        if (answerData != null) {
            // Read-only: the card's result and the answers given.
            question = answerData.getYuanFensB();
            user = answerData.getUser();
            submitButton.setVisibility(View.GONE);
            if (question != null && question.getResult() != null) {
                // A score of 50 with description d gives "50% d".
                resultText.setText(question.getResult().getScore() + "% " + question.getResult().getDesc());
            }
            showQuestions(questionsLayout, false);
        } else {
            question = (Yf_YuanFensB) cache.getTempData("yf_question", true);
            user = (Yf_UserB) cache.getTempData("yf_user", true);
            resultText.setVisibility(View.GONE);
            showQuestions(questionsLayout, true);
            submitButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    submitAnswers();
                }
            });
        }
        // The views are filled in directly here, so no widget is returned.
        return null;
    }

    private void showQuestions(LinearLayout layout, boolean editable) {
        // A missing set or a missing list adds nothing to the layout.
        List<Yf_QuestionB> list = question == null ? null : question.getQuestions();
        if (list == null) {
            return;
        }
        for (final Yf_QuestionB item : list) {
            TextView title = new TextView(this);
            title.setText(item.getTitle());
            title.setPadding(0, 24, 0, 8);
            layout.addView(title);
            RadioGroup group = new RadioGroup(this);
            List<String> options = item.getOptions();
            for (int i = 0; options != null && i < options.size(); i++) {
                RadioButton option = new RadioButton(this);
                option.setText(options.get(i));
                option.setId(View.generateViewId());
                // In read-only mode every option is disabled, and the one whose index equals the
                // question's stored answer is checked; answer 0 checks the first button. In
                // editable mode no option starts checked.
                option.setEnabled(editable);
                option.setChecked(!editable && item.getAnswer() == i);
                final int index = i;
                option.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Keyed by question id, so a repeat pick in one row replaces the earlier
                        // pick.
                        answers.put(item.getId(), index);
                    }
                });
                group.addView(option);
            }
            layout.addView(group);
        }
    }

    private void submitAnswers() {
        // Without the set, its owner or its list there is nothing to answer, so the screen just
        // closes.
        if (question == null || user == null || question.getQuestions() == null) {
            finish();
            return;
        }
        // For example, three of four answered shows the incomplete toast and sends nothing.
        if (answers.size() < question.getQuestions().size()) {
            showToast(R.string.yf_answer_incomplete);
            return;
        }
        showLoading();
        ApiManager.getDataManager().submitYfAnswers(user.getUid(), question.getQid(), answers,
                new ResultCallback<Yf_YuanFensP>() {
                    @Override
                    public void onResult(Yf_YuanFensP obj) {
                        hideLoading();
                        if (obj == null) {
                            showToast(R.string.string_user_net_error);
                        } else if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
                            // The score screen shows the new result.
                            cache.getNavigator().putParam("yf_yuanfens", obj);
                            // Finishing right after the start leaves the score screen in place of
                            // this one.
                            openActivity(YfScoreActivity.class, null);
                            finish();
                        } else if (!TextUtils.isEmpty(obj.getError_reason())) {
                            showToast(obj.getError_reason());
                        }
                    }
                });
    }
}
