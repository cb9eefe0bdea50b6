/*
 * Loads the matching-score records for one matched user from the shared cache and handles the
 * actions that rows trigger: reloading a result, sending a question invite, opening the answer
 * detail or opening messages. loadCachedYuanfens must run first, because getYuanfenUser reads the
 * response it stores in yuanfenData. Server replies arrive through callbacks that write to the
 * cache and tell the view which screen to open.
 */
package com.app.yfscore;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.Yf_InvateQuetionP;
import com.app.model.protocol.Yf_YuanFensP;
import com.app.model.protocol.bean.Yf_UserB;
import com.app.model.protocol.bean.Yf_YuanFensB;
import com.app.ui.BaseView;

import java.util.ArrayList;
import java.util.List;

public class YfScorePresenter extends BasePresenter
{
	/**
	 * Captured once from the data manager at construction; the adapter compares it with each
	 * record's answer uid.
	 */
	private UserDetailP userSelf;
	private DataManager dataManager;
	private List<Yf_YuanFensB> yuanfenList = new ArrayList<Yf_YuanFensB>();
	Yf_YuanFensP yuanfenData;
	private YfScoreView view;

	public YfScorePresenter(YfScoreView yuanfenView)
	{
		this.view = yuanfenView;
		this.dataManager = ApiManager.getDataManager();
		this.userSelf = dataManager.getCurrentUser();

	}

	
	@Override
	public void reset()
	{
	}

	@Override
	public BaseView getView()
	{
		return view;
	}

	public void loadCachedYuanfens()
	{
		yuanfenData = (Yf_YuanFensP) getCache().get("yf_yuanfens", true);
		if (yuanfenData != null)
		{
			List<Yf_YuanFensB> list = yuanfenData.getYuanfens();
			if (list != null)
			{
				// Records without a result are dropped; the rest are appended to the same list
				// object the view receives, and that list is never cleared here.
				for (int i = 0; i < list.size(); i++)
				{
					if (list.get(i).getResult() != null)
					{
						yuanfenList.add(list.get(i));
					}
				}
			}
			view.showYuanfens(yuanfenList);
		}

	}


	
	public void loadYuanfen(String uid, final String qid){
		dataManager.getYfResult(getYuanfenUser().getUid(), qid, new ResultCallback<Yf_YuanFensP>()
		{

			@Override
			public void onResult(Yf_YuanFensP obj)
			{
				if (checkResult(obj, false))
				{
					if (obj.getError() == 0)
					{
						List<Yf_YuanFensB> lst = obj.getYuanfens();
						for (Yf_YuanFensB yf_YuanFensB : lst)
						{
							// Only records the current user answered are handled: a missing result
							// means the question is still open, so it is cached for the answer
							// screen; otherwise the whole response replaces the cached yuanfens.
							if (yf_YuanFensB.getAnswer_uid().equals(dataManager.getCurrentUser().getUid()))
							{
								if (yf_YuanFensB.getResult() == null)
								{
									getCache().put("yf_question", yf_YuanFensB);
									// 转到回答界面
									view.openAnswerQuestion();
								}
								else
								{
									view.onYuanfenUpdated();
									getCache().put("yf_yuanfens", obj);
									view.onYuanfenUpdated();
								}
							}
						}
					}
					else
					{
						view.onError(obj.getError_reason());
					}
				}
			}

		});
	
	}
	public void sendQuestionInvite(String uid){
		dataManager.inviteYfQuestion(getYuanfenUser().getUid(), new ResultCallback<Yf_InvateQuetionP>()
		{
			
			@Override
			public void onResult(Yf_InvateQuetionP obj)
			{
				if(checkResult(obj, false)){
					if(obj.getError()==0){
						if(obj.getResults()==null)
							return;
						if(obj.getResults()==null)
							return;
						getCache().put("yf_setquestions", obj);
						view.openSetQuestions();
					}else if (obj.getError() == -2)
					{
						view.onInviteDenied();
					}
					else
					{
						view.onError(obj.getError_reason());
					}
				}
				
			}
		});
		// The loading indicator is shown after the request is sent; the callback caches the
		// questions on error 0, reports a denied invite on -2, and passes any other error's reason
		// to the view.
		view.showLoading();
	}

	public void onMailSent()
	{
		view.openMessage();
	}

	public void onAnswerOpened()
	{
		view.openAnswerDetail();
	}
	public UserDetailP getUserSelf(){
		return userSelf;
	}
	/**
	 * Dereferences yuanfenData, so it needs an earlier loadCachedYuanfens call that found cached
	 * data.
	 */
	public Yf_UserB getYuanfenUser(){
		return yuanfenData.getUser();
	}
	

}
