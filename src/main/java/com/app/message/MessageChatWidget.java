/*
 * Runs one conversation screen. initData reads the partner uid from the screen's ParamForm and
 * requests the newest page. Each page that loads is merged into the messages map by chat id, and
 * showMessages sorts the map into the adapter and scrolls to the end. Pulling down asks for the
 * page after lastPage; sending text or a file, or coming back from a burn image, reloads the
 * newest page. ChatAdapter passes row taps back through onMessageClick and isMine, and the
 * match-index button chooses a follow-up screen from the server's result. getPresenter creates
 * both presenter and dataManager, so it must run before either is used.
 */
package com.app.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.app.activity.base.BasePresenter;
import com.app.controller.ApiManager;
import com.app.controller.DataManager;
import com.app.controller.ResultCallback;
import com.app.message.chat.ChatAdapter;
import com.app.message.chat.ChatWidgetView;
import com.app.model.form.ParamForm;
import com.app.model.bean.SendMessageB;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.MessageP;
import com.app.model.protocol.SendMessageP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.UserShortP;
import com.app.model.protocol.Yf_YuanFensP;
import com.app.model.protocol.bean.MessageB;
import com.app.model.protocol.bean.Yf_YuanFensB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zennelio.main.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversation with one user: loads it page by page (older pages on pull-down), sends text
 * and photos, opens images, burn-after-reading images and the match-index screens, and deletes
 * the conversation from the title bar's right button.
 */
public class MessageChatWidget extends BaseWidget implements View.OnClickListener {

	/** Message kinds this screen sends and shows. */
	public static final String TYPE_TEXT = "text";
	public static final String TYPE_IMAGE = "image";
	public static final String TYPE_BURN = "burn";

	/** Cache keys shared with the screens a chat opens. */
	public static final String CACHE_BURN_IMAGE = "chat_burn_image";

	private ChatWidgetView view;
	private BasePresenter presenter;
	private DataManager dataManager;
	/**
	 * Partner uid taken from the ParamForm; when it is empty, initData returns early and nothing
	 * is loaded.
	 */
	private String uid;
	/**
	 * Last page the server returned. Its current and total page numbers decide whether a pull-down
	 * asks for more; null means the newest page comes next.
	 */
	private MessageP lastPage = null;
	/**
	 * Keyed by chat id, so a page that overlaps an earlier load replaces those rows instead of
	 * doubling them. Insertion order does not matter because showMessages sorts.
	 */
	private final Map<String, MessageB> messages = new LinkedHashMap<String, MessageB>();
	private ChatAdapter adapter;
	private PullToRefreshListView listView;
	private ProgressBar progressBar;
	private EditText input;
	/**
	 * Set when the burn image viewer is opened from this chat; onResume clears it after it
	 * reloads.
	 */
	private boolean burnOpened = false;

	public MessageChatWidget(Context context) {
		super(context);
	}

	public MessageChatWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MessageChatWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Gives the widget its screen and initialises it.
	 */
	public void bindView(ChatWidgetView view) {
		setWidgetView(view);
		initWidget();
		// Posted so it runs after the screen has set up its title bar: the right button deletes
		// the conversation (onRightClick).
		post(new Runnable() {
			@Override
			public void run() {
				// The button is looked up in the Activity's layout, not the widget's, so
				// getContext must be an Activity. A screen without that button is left unchanged.
				Button right = (Button) ((Activity) getContext()).findViewById(R.id.btn_top_right);
				if (right != null) {
					right.setText(R.string.chat_delete);
					right.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	public void setWidgetView(BaseView iview) {
		view = (ChatWidgetView) iview;
	}

	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new BasePresenter() {
				@Override
				public BaseView getView() {
					return view;
				}
			};
			// Created together with the presenter, so dataManager stays null until getPresenter
			// has run once.
			dataManager = ApiManager.getDataManager();
		}
		return presenter;
	}

	@Override
	protected void initView() {
		setContentLayout(R.layout.chat_widget);
		progressBar = (ProgressBar) findViewById(R.id.pgb_chat);
		input = (EditText) findViewById(R.id.et_chat_input);
		listView = (PullToRefreshListView) findViewById(R.id.prl_chat);
		// Only a pull from the top is enabled, and that pull loads older pages.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setShowIndicator(false);
		adapter = new ChatAdapter(getContext(), this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		ParamForm form = view.getParamForm();
		// The form may be null; uid then becomes null and the empty check below skips all loading.
		uid = form == null ? null : form.getUid();
		if (TextUtils.isEmpty(uid)) {
			return;
		}
		// A nickname passed in with the form is shown directly; otherwise it is fetched by uid.
		if (!TextUtils.isEmpty(form.getNickname())) {
			view.showNickName(form.getNickname());
		} else {
			loadNickname();
		}
		// The spinner stays up until the first response; loadMessages hides it whatever the
		// outcome.
		progressBar.setVisibility(View.VISIBLE);
		loadMessages(null);
	}

	@Override
	protected void addListeners() {
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadOlder();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-up is never enabled, so all this does is end the refresh animation.
				listView.onRefreshComplete();
			}
		});
		findViewById(R.id.btn_chat_send).setOnClickListener(this);
		findViewById(R.id.btn_chat_camera).setOnClickListener(this);
		findViewById(R.id.btn_chat_album).setOnClickListener(this);
		findViewById(R.id.btn_chat_burn).setOnClickListener(this);
		findViewById(R.id.btn_chat_yf).setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A burnt image is gone from the server; the newest page is read again.
		if (burnOpened) {
			burnOpened = false;
			// Clearing first drops the burnt message. addMessages only puts entries and never
			// removes them, so a merge alone would keep it.
			messages.clear();
			loadMessages(null);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_chat_send) {
			sendText();
		} else if (id == R.id.btn_chat_camera) {
			view.requestCapturePicture(new ResultCallback<String>() {
				@Override
				public void onResult(String path) {
					sendFile(path, TYPE_IMAGE);
				}
			});
		} else if (id == R.id.btn_chat_album) {
			view.requestPickPicture(new ResultCallback<String>() {
				@Override
				public void onResult(String path) {
					sendFile(path, TYPE_IMAGE);
				}
			});
		} else if (id == R.id.btn_chat_burn) {
			view.requestPickPicture(new ResultCallback<String>() {
				@Override
				public void onResult(String path) {
					sendFile(path, TYPE_BURN);
				}
			});
		} else if (id == R.id.btn_chat_yf) {
			openYuanfen();
		}
	}

	/** Back: a man without an avatar may be asked for one, anyone else just leaves. */
	public void onLeftClick() {
		UserDetailP me = dataManager.getCurrentUser();
		// For sex 1 the guide process is registered with the session manager and started at avatar
		// step 0; the Activity then stays open.
		if (me != null && me.getSex() == 1) {
			ApiManager.getSessionManager().setProcess(view.getMaleGuideProcess());
			view.getMaleGuideProcess().onAvatarStep(0);
		} else {
			((Activity) getContext()).finish();
		}
	}

	/** Right title button: delete the whole conversation after a confirmation. */
	public void onRightClick() {
		new AlertDialog.Builder(getContext())
				.setMessage(R.string.chat_delete_confirm)
				.setNegativeButton(R.string.chat_cancel, null)
				.setPositiveButton(R.string.chat_delete, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						deleteChat();
					}
				}).show();
	}

	private void deleteChat() {
		dataManager.deleteChat(uid, "", new ResultCallback<MessageP>() {
			@Override
			public void onResult(MessageP obj) {
				// Only a server success clears the rows and lastPage, so the next pull-down starts
				// again from the newest page. A failure keeps the rows and shows the reason, or
				// null when there was no response.
				if (obj != null && obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
					messages.clear();
					lastPage = null;
					showMessages();
				} else {
					view.showSendFail(obj == null ? null : obj.getError_reason());
				}
			}
		});
	}

	private void loadNickname() {
		dataManager.getUserShort(uid, new ResultCallback<UserShortP>() {
			@Override
			public void onResult(UserShortP obj) {
				// Takes the first entry's nickname; a missing or empty list leaves the title as it
				// is.
				if (obj != null && obj.getList() != null && !obj.getList().isEmpty()) {
					view.showNickName(obj.getList().get(0).nickname);
				}
			}
		});
	}

	private void loadOlder() {
		// Example: current_page 3 of total_pages 3 stops here with showNoMore, while page 2 of 3
		// requests the page after lastPage. Before any page has loaded, lastPage is null and the
		// newest page is requested.
		if (lastPage != null && lastPage.getCurrent_page() >= lastPage.getTotal_pages()) {
			listView.onRefreshComplete();
			view.showNoMore();
		} else {
			loadMessages(lastPage);
		}
	}

	private void loadMessages(MessageP current) {
		dataManager.getMessages(current, uid, new ResultCallback<MessageP>() {
			@Override
			public void onResult(MessageP obj) {
				progressBar.setVisibility(View.GONE);
				// Both indicators end whatever the outcome, so a failed request does not leave the
				// list refreshing.
				listView.onRefreshComplete();
				if (obj == null) {
					view.showSendFail(null);
				} else if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
					// lastPage moves forward only on success, so a failed pull-down asks for the
					// same page again.
					lastPage = obj;
					addMessages(obj.getList());
				} else {
					view.showSendFail(obj.getError_reason());
				}
			}
		});
	}

	private void addMessages(List<MessageB> list) {
		if (list != null) {
			for (MessageB message : list) {
				// A message without a chat id gets a key built from the current map size, for
				// example "local5" when five entries are stored.
				String key = TextUtils.isEmpty(message.getChat_id()) ? "local" + messages.size()
						: message.getChat_id();
				messages.put(key, message);
			}
		}
		showMessages();
	}

	private void showMessages() {
		List<MessageB> sorted = new ArrayList<MessageB>(messages.values());
		Collections.sort(sorted, new Comparator<MessageB>() {
			@Override
			public int compare(MessageB a, MessageB b) {
				// Oldest first, by created_at.
				int byTime = Long.compare(a.getCreated_at(), b.getCreated_at());
				if (byTime != 0) {
					return byTime;
				}
				// Within the same second the numeric ids tell the order the messages were sent in.
				String x = String.valueOf(a.getChat_id()), y = String.valueOf(b.getChat_id());
				// Comparing length first turns the text comparison into a numeric one for plain
				// digit ids: "99" sorts before "100", although as text "1" comes before "9".
				return x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
			}
		});
		adapter.setMessages(sorted);
		// Selecting position sorted.size() scrolls the list to its end, where the newest message
		// is.
		listView.getListView().setSelection(sorted.size());
	}

	private void sendText() {
		// Trimmed, so input made only of whitespace sends nothing.
		String content = input.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			return;
		}
		SendMessageB message = new SendMessageB();
		message.setUid(uid);
		message.setContent(content);
		message.setContent_type(TYPE_TEXT);
		dataManager.sendMessage(message, new ResultCallback<SendMessageP>() {
			@Override
			public void onResult(SendMessageP obj) {
				if (obj != null && obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
					// The input is cleared only after success, so a failed send keeps the text for
					// another try. The sent message appears by reloading the newest page, not by
					// being added locally.
					input.setText("");
					loadMessages(null);
				} else {
					view.showSendFail(obj == null ? null : obj.getError_reason());
				}
			}
		});
	}

	private void sendFile(String path, String type) {
		// An empty path sends nothing.
		if (TextUtils.isEmpty(path)) {
			return;
		}
		SendMessageB message = new SendMessageB();
		message.setUid(uid);
		message.setContent_type(type);
		message.setFilePath(path);
		dataManager.sendFileMessage(message, null, new ResultCallback<SendMessageP>() {
			@Override
			public void onResult(SendMessageP obj) {
				if (obj != null && obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
					loadMessages(null);
				} else {
					view.showSendFail(obj == null ? null : obj.getError_reason());
				}
			}
		});
	}

	/** A row was tapped: images open full size, a burn-after-reading image opens its viewer. */
	public void onMessageClick(MessageB message) {
		// Tapping one's own burn image does nothing. For a received one, the message is put in the
		// presenter cache under CACHE_BURN_IMAGE before the viewer opens, and burnOpened makes
		// onResume reload.
		if (TYPE_BURN.equals(message.getContent_type())) {
			if (!isMine(message)) {
				presenter.getCache().put(CACHE_BURN_IMAGE, message);
				burnOpened = true;
				view.openBurnImage();
			}
		} else if (TYPE_IMAGE.equals(message.getContent_type())) {
			view.showImage(message.getImage_url());
		}
	}

	public boolean isMine(MessageB message) {
		UserDetailP me = dataManager.getCurrentUser();
		// False when there is no current user or uid, so every row then shows as the partner's.
		return me != null && me.getUid() != null && me.getUid().equals(message.getSender_uid());
	}

	/**
	 * The match index with this user: questions waiting for my answer open the answer screen,
	 * scores open the score screen, and with neither the intro to set up questions opens.
	 */
	private void openYuanfen() {
		dataManager.getYfResult(uid, "", new ResultCallback<Yf_YuanFensP>() {
			@Override
			public void onResult(Yf_YuanFensP obj) {
				// A missing response, an error, or a missing or empty list all open the splash.
				if (obj == null || obj.getError() != BaseProtocol.Error.ErrorNone.getValue()
						|| obj.getYuanfens() == null || obj.getYuanfens().isEmpty()) {
					view.openYfSplash();
					return;
				}
				UserDetailP me = dataManager.getCurrentUser();
				// The first entry with no result whose answer_uid is the current user wins. Its
				// question and obj's user are cached for the answer screen.
				for (Yf_YuanFensB yuanfen : obj.getYuanfens()) {
					if (yuanfen.getResult() == null && me != null && me.getUid() != null
							&& me.getUid().equals(yuanfen.getAnswer_uid())) {
						presenter.getCache().put("yf_question", yuanfen);
						presenter.getCache().put("yf_user", obj.getUser());
						view.openAnswer();
						return;
					}
				}
				// Reached when no question waits for the current user; the whole response is
				// cached for the score screen.
				presenter.getCache().put("yf_yuanfens", obj);
				view.openScore();
			}
		});
	}
}
