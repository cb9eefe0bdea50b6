/*
 * Lets a screen get a picture from the camera or the gallery as a local file path and pass it to a
 * caller's callback. The public entry points either show a bottom menu or go straight to
 * capturePicture or pickPicture. Those store the callback and crop class in fields and start the
 * other app. onActivityResult then turns the reply into a cache file path, sends it through the
 * crop screen when a class was given, and delivers it. A new request overwrites both fields, so
 * only the most recent callback receives a path.
 */
package com.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.app.controller.ResultCallback;
import com.zennelio.main.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A screen that gets a picture from the camera or the gallery (the apps that answer those
 * intents) and hands its local file path to the callback, through the crop screen when a crop
 * class is given. Mode 0 uses the method's own source; mode 1 lets the user choose camera or
 * gallery first. Nothing is delivered when the user backs out.
 */
public abstract class CameraActivity extends YFBaseActivity
{
	/**
	 * These codes tell onActivityResult which of the three requests a reply answers.
	 */
	private static final int REQUEST_CAMERA = 0x7101;
	private static final int REQUEST_GALLERY = 0x7102;
	private static final int REQUEST_CROP = 0x7103;

	/**
	 * Null until the first request, and onActivityResult ignores every reply while it is null.
	 */
	private ResultCallback<String> callback;
	private Class<? extends Activity> cropClass;

	public void takePhoto(ResultCallback<String> callback, Class<? extends Activity> cropClass)
	{
		takePhoto(callback, cropClass, 0);
	}

	/**
	 * Only mode 1 shows the menu; any other value goes straight to the camera.
	 */
	public void takePhoto(ResultCallback<String> callback, Class<? extends Activity> cropClass, int mode)
	{
		if (mode == 1)
		{
			showSourceMenu(callback, cropClass);
		}
		else
		{
			capturePicture(callback, cropClass);
		}
	}

	public void pickPhoto(ResultCallback<String> callback, Class<? extends Activity> cropClass)
	{
		pickPicture(callback, cropClass);
	}

	/**
	 * Same as takePhoto, but any mode other than 1 opens the gallery instead of the camera.
	 */
	public void openImagePicker(ResultCallback<String> callback, Class<? extends Activity> cropClass, int mode)
	{
		if (mode == 1)
		{
			showSourceMenu(callback, cropClass);
		}
		else
		{
			pickPicture(callback, cropClass);
		}
	}

	public void capturePicture(ResultCallback<String> callback, Class<? extends Activity> cropClass)
	{
		this.callback = callback;
		this.cropClass = cropClass;
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
	}

	public void pickPicture(ResultCallback<String> callback, Class<? extends Activity> cropClass)
	{
		this.callback = callback;
		this.cropClass = cropClass;
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, REQUEST_GALLERY);
	}

	/**
	 * The camera_pop_menu at the bottom of the screen: camera, gallery or cancel.
	 */
	private void showSourceMenu(final ResultCallback<String> callback, final Class<? extends Activity> cropClass)
	{
		final Dialog menu = new Dialog(this);
		menu.setContentView(R.layout.camera_pop_menu);
		menu.getWindow().setGravity(Gravity.BOTTOM);
		menu.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		View.OnClickListener listener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The cancel button matches neither id, so it only closes the menu and starts no
				// request.
				menu.dismiss();
				if (v.getId() == R.id.btn_camera_pop_camera)
				{
					capturePicture(callback, cropClass);
				}
				else if (v.getId() == R.id.btn_camera_pop_album)
				{
					pickPicture(callback, cropClass);
				}
			}
		};
		menu.findViewById(R.id.btn_camera_pop_camera).setOnClickListener(listener);
		menu.findViewById(R.id.btn_camera_pop_album).setOnClickListener(listener);
		menu.findViewById(R.id.btn_camera_pop_cancel).setOnClickListener(listener);
		menu.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A back-out, a reply without an intent, or no stored callback ends here with nothing
		// delivered.
		if (resultCode != RESULT_OK || data == null || callback == null)
		{
			return;
		}
		String path = null;
		if (requestCode == REQUEST_CAMERA)
		{
			// The camera returns its picture as the "data" bitmap.
			Object bitmap = data.getExtras() == null ? null : data.getExtras().get("data");
			if (bitmap instanceof Bitmap)
			{
				path = saveBitmap((Bitmap) bitmap);
			}
		}
		else if (requestCode == REQUEST_GALLERY)
		{
			path = copyToFile(data.getData());
		}
		else if (requestCode == REQUEST_CROP)
		{
			// The crop screen's reply is delivered as it is; returning here keeps it from being
			// sent to the crop screen again.
			deliver(data.getStringExtra(CropActivity.EXTRA_PATH));
			return;
		}
		// A failed save or copy delivers nothing.
		if (path == null)
		{
			return;
		}
		// The crop class gets the path in EXTRA_PATH and must answer with a path in the same
		// extra, as CropActivity does.
		if (cropClass != null)
		{
			Intent crop = new Intent(this, cropClass);
			crop.putExtra(CropActivity.EXTRA_PATH, path);
			startActivityForResult(crop, REQUEST_CROP);
		}
		else
		{
			deliver(path);
		}
	}

	private void deliver(String path)
	{
		// A crop reply without the path extra reaches here as null and delivers nothing.
		if (path != null)
		{
			callback.onResult(path);
		}
	}

	private File newImageFile()
	{
		// Files go to the app's cache directory, named after the current time in milliseconds.
		return new File(getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
	}

	private String saveBitmap(Bitmap bitmap)
	{
		File file = newImageFile();
		try (OutputStream out = new FileOutputStream(file))
		{
			// Stored as JPEG at quality 90; an IOException from opening or closing the stream
			// yields null.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			return file.getAbsolutePath();
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/**
	 * A file URI is used as it is; other picked content is copied to a file of the app.
	 */
	private String copyToFile(Uri uri)
	{
		if (uri == null)
		{
			return null;
		}
		// A file URI already names a local file, so its path is used without copying; content URIs
		// are copied instead.
		if ("file".equals(uri.getScheme()))
		{
			return uri.getPath();
		}
		File file = newImageFile();
		try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file))
		{
			// Copies in 8 KB chunks until read returns no more bytes; an IOException yields null.
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0)
			{
				out.write(buffer, 0, n);
			}
			return file.getAbsolutePath();
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
