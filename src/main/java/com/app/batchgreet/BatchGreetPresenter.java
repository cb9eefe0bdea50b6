package com.app.batchgreet;

import android.text.TextUtils;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.model.ProcessFlow;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UsersP;
import com.app.ui.BaseView;

import java.util.List;

/**
 * Loads the users offered for greeting (getPkUsers) and greets the chosen ones at once
 * (batchGreet); either way the flow then goes on to its main step.
 */
public class BatchGreetPresenter extends BasePresenter
{
	private BatchGreetWidget widget;
	private DataManager dataManager;

	public BatchGreetPresenter(BatchGreetWidget widget)
	{
		this.widget = widget;
		dataManager = ApiManager.getDataManager();
	}

	@Override
	public BaseView getView()
	{
		return widget;
	}

	@Override
	public void start()
	{
		widget.startRequestData();
		dataManager.getPkUsers(new ResultCallback<UsersP>()
		{
			@Override
			public void onResult(UsersP users)
			{
				widget.requestDataFinish();
				// A reply that checkResult rejects stops here, so the grid keeps whatever users it
				// already showed.
				if (!checkResult(users, true))
				{
					return;
				}
				// Only an error-free reply that has a list replaces the grid. An empty list clears
				// it; a missing list leaves it unchanged.
				if (users.getError() == BaseProtocol.Error.ErrorNone.getValue() && users.getList() != null)
				{
					widget.showUsers(users.getList());
				}
			}
		});
	}

	public void greet(List<String> uids)
	{
		// If nothing is ticked, no request is sent and the flow moves straight on.
		if (uids.isEmpty())
		{
			nextStep();
			return;
		}
		widget.startRequestData();
		dataManager.batchGreet(uids, new ResultCallback<GeneralResultP>()
		{
			@Override
			public void onResult(GeneralResultP result)
			{
				widget.requestDataFinish();
				if (!checkResult(result, false))
				{
					return;
				}
				// The server's reason is shown whether or not the greet succeeded.
				if (!TextUtils.isEmpty(result.getError_reason()))
				{
					widget.showToast(result.getError_reason());
				}
				// On an error this screen stays open; only a successful greet moves the flow on.
				if (result.getError() == BaseProtocol.Error.ErrorNone.getValue())
				{
					nextStep();
				}
			}
		});
	}

	/**
	 * The main step of the flow that opened this screen opens the main screen and closes this one.
	 */
	public void nextStep()
	{
		ProcessFlow process = getAppController().getCurrentProcess();
		// With no process flow running, the main screen is opened directly.
		if (process != null)
		{
			process.onMainStep(ProcessFlow.STEP_MAIN);
		}
		else
		{
			getAppController().getRouter().openMain();
		}
	}
}
