package com.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.app.ui.BaseWidget;
import com.zennelio.main.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crops the picture at the "path" extra to its centre square and, on submit, returns the path
 * of the square image file in the result's "path" extra. Back returns no result.
 */
public class CropActivity extends YFBaseActivity
{
	public static final String EXTRA_PATH = "path";
	private static final int MAX_SIZE = 640;

	private Bitmap square;

	@Override
	protected BaseWidget createWidget()
	{
		setTitle(R.string.crop_title);
		String path = getIntent().getStringExtra(EXTRA_PATH);
		// Large pictures are read at a power-of-two reduction that keeps the short side at least
		// MAX_SIZE.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		// Example: a 3000x4000 picture gives 3000/2 = 1500 ≥ 640, so 2; then 3000/4 = 750 ≥ 640,
		// so 4; then 3000/8 = 375 stops. It is read at 750x1000. A short side under 1280 keeps
		// inSampleSize at 1.
		while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_SIZE)
		{
			options.inSampleSize *= 2;
		}
		Bitmap source = BitmapFactory.decodeFile(path, options);
		if (source != null)
		{
			int size = Math.min(source.getWidth(), source.getHeight());
			// The square is centred on the longer side. For 750x1000 the size is 750 and the top
			// offset is (1000 - 750) / 2 = 125.
			square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
			// Only a square larger than 640 is scaled down. The 750 square above becomes 640x640.
			if (size > MAX_SIZE)
			{
				square = Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true);
			}
			((ImageView) findViewById(R.id.img_crop)).setImageBitmap(square);
		}
		// This screen registers no widget with the base.
		return null;
	}

	@Override
	protected void initActions()
	{
		setRightButton(R.string.crop_submit, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				submit();
			}
		});
	}

	private void submit()
	{
		// When nothing could be decoded, the screen closes without a result, so the caller gets
		// nothing.
		if (square == null)
		{
			finish();
			return;
		}
		File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
		try (OutputStream out = new FileOutputStream(file))
		{
			square.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		catch (IOException e)
		{
			finish();
			return;
		}
		// The result is set only after the file is fully written. A failed write closes the screen
		// with no result.
		setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, file.getAbsolutePath()));
		finish();
	}
}
