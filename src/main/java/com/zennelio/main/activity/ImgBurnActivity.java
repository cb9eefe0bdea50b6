/*
 * Burn-after-reading image screen. createWidget takes the message from the session's temporary
 * data, loads its image into a hidden view and hooks the touch area. onTouch shows the image while
 * a finger is down and starts the tick Runnable on the first press. tick counts secondsLeft down
 * once a second and calls burn at zero. burn locks further touches, asks the server to delete the
 * chat and closes the screen on the answer. onDestroy stops the count and still deletes a message
 * whose count had begun.
 */
package com.zennelio.main.activity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.YFBaseActivity;
import com.app.activity.base.ImageLoader2;
import com.app.controller.ApiManager;
import com.app.controller.ResultCallback;
import com.app.controller.SessionManager;
import com.app.message.MessageChatWidget;
import com.app.model.protocol.MessageP;
import com.app.model.protocol.bean.MessageB;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

/**
 * 阅后即焚图片：按住才显示，第一次按下开始倒计时，时间到即焚毁（从服务器删除这条消息）并关闭
 */
public class ImgBurnActivity extends YFBaseActivity implements View.OnTouchListener {

    /** Seconds the image can be looked at. */
    private static final int BURN_SECONDS = 10;

    private final Handler handler = new Handler();
    /**
     * Null when no message was cached; touches are then ignored and nothing is deleted.
     */
    private MessageB message;
    private ImageView imageView;
    private TextView countText;
    private TextView promptText;
    private int secondsLeft = BURN_SECONDS;
    /**
     * Set on the first press so that later presses do not post a second tick.
     */
    private boolean counting = false;
    /**
     * Set once the delete has been sent, so touches stop and onDestroy does not delete twice.
     */
    private boolean burnt = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The count keeps running while the finger is up. For example, a first press at 0 s
            // burns the image at 10 s, however long it was shown.
            secondsLeft--;
            countText.setText(String.valueOf(secondsLeft));
            if (secondsLeft <= 0) {
                burn();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected BaseWidget createWidget() {
        setTitle(R.string.burn_title);
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        message = (MessageB) SessionManager.getInstance().getTempData(MessageChatWidget.CACHE_BURN_IMAGE, true);
        imageView = (ImageView) findViewById(R.id.img_burn);
        countText = (TextView) findViewById(R.id.tv_burn_countdown);
        promptText = (TextView) findViewById(R.id.tv_burn_prompt);
        countText.setText(String.valueOf(secondsLeft));
        imageView.setImageResource(R.drawable.img_burn_defult);
        if (message != null) {
            new ImageLoader2(R.drawable.img_burn_defult).displayImage(message.getImage_url(), imageView);
        }
        // The image is hidden until a press, whether or not it has loaded.
        imageView.setVisibility(View.INVISIBLE);
        findViewById(R.id.layout_burn_touch).setOnTouchListener(this);
        return null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (message == null || burnt) {
            // Returning false lets the touch through once there is nothing left to show.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                imageView.setVisibility(View.VISIBLE);
                promptText.setVisibility(View.GONE);
                if (!counting) {
                    counting = true;
                    handler.postDelayed(tick, 1000);
                }
                // Returning true on the press is needed for the view to get the later up and
                // cancel events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                imageView.setVisibility(View.INVISIBLE);
                promptText.setVisibility(View.VISIBLE);
                return true;
            default:
                return true;
        }
    }

    /** Time is up: the image goes and the message is deleted on the server. */
    private void burn() {
        burnt = true;
        imageView.setVisibility(View.INVISIBLE);
        promptText.setVisibility(View.VISIBLE);
        promptText.setText(R.string.burn_done);
        ApiManager.getDataManager().deleteChat(message.getSender_uid(), message.getChat_id(),
                new ResultCallback<MessageP>() {
                    @Override
                    public void onResult(MessageP obj) {
                        // The screen closes on any answer, since the image is already gone from
                        // view.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The tick is removed first so that none runs after the views are gone.
        handler.removeCallbacks(tick);
        // Leaving early still burns a counted-down image.
        if (counting && !burnt && message != null) {
            burnt = true;
            ApiManager.getDataManager().deleteChat(message.getSender_uid(), message.getChat_id(),
                    new ResultCallback<MessageP>() {
                    });
        }
        super.onDestroy();
    }
}
