/*
 * Full-screen avatar viewer. It reads a name and an image address from the launching intent's
 * extras, puts the name in the top bar and loads the image into the ImageView with a default
 * avatar drawable. The progress bar stays until the loader's callback fires. The right top button
 * is hidden and the left one finishes the screen.
 */
package com.zennelio.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.activity.base.ImageLoader2;
import com.app.controller.ResultCallback;
import com.app.model.ActivityStack;
import com.zennelio.main.R;

public class AvatarActivity extends Activity
{
	private ImageLoader2 imageLoader;
	private ProgressBar progressBar;
	private ImageView avatarImage;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_avatar);

		ActivityStack.getInstance().add(this);

		//接收传过来的数据
		Intent intent = getIntent();
		// The intent must carry extras or bundle is null. ChatActivity.showImage puts only "img",
		// so name is null when this screen is opened from chat.
		Bundle bundle = intent.getExtras();
		String name = bundle.getString("name");
		String img = bundle.getString("img");

		TextView center = (TextView) findViewById(R.id.txt_top_center);
		center.setText(name);

		//加载图片
		imageLoader = new ImageLoader2(R.drawable.avatar_default);
		avatarImage = (ImageView) findViewById(R.id.iv_avatar);
		progressBar = (ProgressBar) findViewById(R.id.pb_start);
		imageLoader.displayImage(img, avatarImage, new ResultCallback<Boolean>()
		{

			@Override
			public void onResult(Boolean success)
			{
				// The spinner goes either way; when loading fails the default avatar drawable is
				// shown instead.
				progressBar.setVisibility(View.GONE);
			}
		});

		//右上角按钮不显示
		Button right = (Button) findViewById(R.id.btn_top_right);
		right.setVisibility(View.GONE);

		//显示左上角的返回按钮
		Button left = (Button) findViewById(R.id.btn_top_left);
		left.setBackgroundResource(R.drawable.back_arrow);
		left.setVisibility(View.VISIBLE);
		left.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();

			}
		});

	}
}
