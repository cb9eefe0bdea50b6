/*
 * Binds each matching-score record to a list row, drawing on the presenter for the current user,
 * the matched user and the actions a click triggers. getView compares the record's answer uid with
 * the current user's uid to decide who answered. It then places the avatars, builds a colored
 * title and sets the score text. The row's buttons call back into the presenter to load a
 * question, send an invite, open the answer detail or open messages. Each bind also starts a heart
 * animation that stopHeartAnim can halt.
 */
package com.app.yfscore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.base.ImageLoader2;
import com.app.model.ViewHelper;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.MessageUserB;
import com.app.model.protocol.bean.YfActionsB;
import com.app.model.protocol.bean.Yf_AnswerData;
import com.app.model.protocol.bean.Yf_YuanFensB;
import com.app.resources2.AppResources;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class YfScoreAdapter extends BaseAdapter
{
	private Context context;
	private YfScorePresenter presenter;
	private ImageLoader2 imageLoader;
	private List<Yf_YuanFensB> data;
	/**
	 * Holds the animation of the most recently bound row only; each getView call overwrites it, so
	 * stopHeartAnim stops that one.
	 */
	private AnimationDrawable	heartAnim;

	public YfScoreAdapter(Context context, YfScorePresenter presenter,
			List<Yf_YuanFensB> yuanfens)
	{
		this.context = context;
		this.presenter = presenter;
		this.data = yuanfens;
		imageLoader = new ImageLoader2(
				AppResources.DrawableRes.avatar_default);
		
	}
	
	/**
	 * Swaps the list reference without notifying; the list view shows the new data only after
	 * notifyDataSetChanged.
	 */
	public void setData(List<Yf_YuanFensB> data) {
		this.data = data;
	}

	@Override
	public int getCount()
	{
		return data.size();
	}

	@Override
	public Object getItem(int position)
	{
		
		return data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id, so ids do not follow a record when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Rows are inflated only when no recycled view is offered; a recycled row keeps its old
		// texts, visibility and listeners, which is why each of them is set again below.
		if (convertView == null)
		{
			convertView = View.inflate(context,
					AppResources.LayoutRes.yf_score_item,null);
		}
		TextView tv_title = ViewHelper.get(convertView,
				AppResources.ItemIdRes.tv_desc_title);
		TextView tv_score = ViewHelper.get(convertView,
				AppResources.ItemIdRes.tv_score_num);
		TextView tv_content = ViewHelper.get(convertView,
				AppResources.ItemIdRes.tv_yfscore_desc);
		TextView tv_check_answer = ViewHelper.get(convertView,
				AppResources.ItemIdRes.tv_check_answer);
		Button btn_send_answer = ViewHelper.get(convertView,
				AppResources.ItemIdRes.btn_yf_send_answer);
		Button btn_mail = ViewHelper.get(convertView,
				AppResources.ItemIdRes.btn_yf_mail);
		ImageView answer_avatar = ViewHelper.get(convertView,
				AppResources.ItemIdRes.iv_receicer_avatar);
		ImageView question_avatar = ViewHelper.get(convertView,
				AppResources.ItemIdRes.iv_send_avatar);
		
		final Yf_YuanFensB yuanFensB = (Yf_YuanFensB) getItem(position);
		SpannableStringBuilder builder;
		
		// The current user is the answerer when the record's answer uid equals their uid: their
		// avatar then goes in the answer slot and their name leads the title; otherwise the two
		// users swap places.
		if(yuanFensB.getAnswer_uid().equals(presenter.getUserSelf().getUid())){
		
			imageLoader.displayImage(presenter.getUserSelf().getAvatar(),
					answer_avatar);
			imageLoader.displayImage(presenter.getYuanfenUser().getAvatar_url(),
					question_avatar);
			
			String title =presenter.getUserSelf().getNickname()+"回答了"+presenter.getYuanfenUser().getNickname()+"的问题";
			 builder = new SpannableStringBuilder(title);
			
			// The answerer's name covers [0, n). For example,
			// with nicknames "Amy" and "Bob", n is 3 and the spans are [0,3), [3,6), [6,9) and
			// [9,12).
			builder.setSpan(new ForegroundColorSpan(0xFF01BECC), 0, presenter.getUserSelf()
					.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The connector between the two names is three characters long, hence the fixed +3 in
			// this and the following offsets; changing that literal means changing these offsets
			// too.
			builder.setSpan(new StyleSpan(Typeface.NORMAL),
					presenter.getUserSelf().getNickname().length(),
					presenter.getUserSelf().getNickname().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			builder.setSpan(new ForegroundColorSpan(0xFFFF9933),
					presenter.getUserSelf().getNickname().length() + 3,
					presenter.getUserSelf().getNickname().length() + 3
							+ presenter.getYuanfenUser().getNickname()
									.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(
					new StyleSpan(Typeface.NORMAL),
					presenter.getUserSelf().getNickname().length() + 3
							+ presenter.getYuanfenUser().getNickname()
									.length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			
			String scores;
			// A sex value of 1 selects the 她 wording and any other value the 他 wording; every
			// score prefix in this method is nine characters, which the span start below relies
			// on.
			if(presenter.getUserSelf().getSex()==1){
				scores = "你和她的般配度达:"+yuanFensB.getResult().getScore()+"%";
			}else{
				scores = "你和他的般配度达:"+yuanFensB.getResult().getScore()+"%";
			}
			SpannableStringBuilder builder1 = new SpannableStringBuilder(scores);
			// Offset 9 starts right after the prefix, so the red, enlarged span covers the score
			// and the percent sign: for score 85 the text is 12 characters and the span is [9,12).
			builder1.setSpan(new ForegroundColorSpan(Color.RED), 9, scores.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder1.setSpan(new RelativeSizeSpan(1.5f), 9, scores.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_score.setText(builder1);
			
		}else{
			imageLoader.displayImage(presenter.getUserSelf().getAvatar(),
					question_avatar);
			imageLoader.displayImage(presenter.getYuanfenUser().getAvatar_url(),
					answer_avatar);
			String title =presenter.getYuanfenUser().getNickname()+"回答了"+presenter.getUserSelf().getNickname()+"的问题";
		     builder = new SpannableStringBuilder(title);

			// Same layout as the branch above with the names swapped: the matched user's name
			// takes the cyan span and the current user's name the orange one.
			builder.setSpan(new ForegroundColorSpan(0xFF01BECC), 0, presenter.getYuanfenUser()
					.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new StyleSpan(Typeface.NORMAL),
					presenter.getYuanfenUser().getNickname().length(),
					presenter.getYuanfenUser().getNickname().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			builder.setSpan(new ForegroundColorSpan(0xFFFF9933),
					presenter.getYuanfenUser().getNickname().length() + 3,
					presenter.getYuanfenUser().getNickname().length() + 3
							+ presenter.getUserSelf().getNickname().length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(
					new StyleSpan(Typeface.NORMAL),
					presenter.getYuanfenUser().getNickname().length()
							+ 3
							+ presenter.getUserSelf().getNickname()
									.length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			String scores;
			if(presenter.getUserSelf().getSex()==1){
				scores = "她和你的匹配度达:"+yuanFensB.getResult().getScore()+"%";
			}else{
				scores = "他和你的匹配度达:"+yuanFensB.getResult().getScore()+"%";
			}
			SpannableStringBuilder builder1 = new SpannableStringBuilder(scores);
			builder1.setSpan(new ForegroundColorSpan(Color.RED), 9, scores.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder1.setSpan(new RelativeSizeSpan(1.5f), 9, scores.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_score.setText(builder1);
			
			tv_score.setText("TA符合我" + yuanFensB.getResult().getScore()
					+ "%的要求");
		}
		tv_title.setText(builder);
		
		tv_content.setText(yuanFensB.getResult().getDesc());
		YfActionsB actionsB = yuanFensB.getResult().getActions();
		/** 判断隐藏显示回答问题和提问 */
		if (actionsB.isAnswer_question() || actionsB.isSend_question())
		{
			// When both flags are set, answering takes precedence over inviting, the same order
			// the click handler below checks.
			if (actionsB.isAnswer_question() )
			{
				btn_send_answer.setVisibility(View.VISIBLE);
				if (presenter.getUserSelf().getSex() == 1)
					btn_send_answer.setText("回答她的问题");
				else
					btn_send_answer.setText("回答他的问题");

			}
			else if(actionsB.isSend_question() )
			{
				btn_send_answer.setVisibility(View.VISIBLE);
				if (presenter.getUserSelf().getSex() == 1)
					btn_send_answer.setText("请她回答我的问题");
				else
					btn_send_answer.setText("请他回答我的问题");
			}
		}
		else
		{
			btn_send_answer.setVisibility(View.GONE);
		}

		UserDetailP userself = presenter.getUserSelf();

		if (userself.getSex() == 1)
		{
			tv_check_answer.setText("查看她的答案");
		}
		else
		{
			tv_check_answer.setText("查看他的答案");
		}
		
		// The listener is replaced on every bind so a recycled button acts on this row's record;
		// answering loads this record's question id for the matched user, inviting sends a
		// question invite to them.
		btn_send_answer.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				if(actionsB.isAnswer_question())
					presenter.loadYuanfen(presenter.getYuanfenUser().getUid(),
							yuanFensB.getQid());
				else if(actionsB.isSend_question()){
					presenter.sendQuestionInvite(presenter.getYuanfenUser().getUid());
				}
			}
		});
		tv_check_answer.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The presenter opens the answer detail first, and only then is the answer data
				// stored under yf_answer in the shared cache; one of two analytics events is
				// reported depending on whether the current user is the answerer.
				presenter.onAnswerOpened();
				
				Yf_AnswerData data = new Yf_AnswerData();
				data.setUser(presenter.getYuanfenUser());
				data.setYuanFensB(yuanFensB);
				presenter.getCache().put("yf_answer", data);
				if(yuanFensB.getAnswer_uid().equals(presenter.getUserSelf().getUid())){
					MobclickAgent.onEvent(context, "110006");
				}else{
					MobclickAgent.onEvent(context, "110007");
				}
			}
		});

		btn_mail.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Builds a message contact from the matched user and stores it in the cache keyed
				// by its uid before asking the presenter to open messages.
				if (presenter.getYuanfenUser() != null)
				{
					MessageUserB user = new MessageUserB();
					user.setUid(presenter.getYuanfenUser().getUid());
					user.setNickname(presenter.getYuanfenUser().getNickname());
					user.setAvatar(presenter.getYuanfenUser().getAvatar_url());
					presenter.getCache().put(user.getUid(), user);
					presenter.onMailSent();
				}
			}
		});

		ImageView iv_heart = ViewHelper.get(convertView,
				AppResources.ItemIdRes.iv_heart);
		// Setting the background resource gives this row an AnimationDrawable, which is cast and
		// started right away.
		iv_heart
				.setBackgroundResource(AppResources.AnimRes.heart_jump_anim);
		heartAnim = (AnimationDrawable) iv_heart.getBackground();
		heartAnim.start();
		return convertView;
	}
	/**
	 * Does nothing when no row has been bound yet.
	 */
	public void stopHeartAnim(){
		if(heartAnim != null )
			heartAnim.stop();
	}

}
