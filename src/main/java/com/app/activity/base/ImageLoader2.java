package com.app.activity.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.controller.ResultCallback;
import com.app.model.AppContext;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows images from a URL or a local path through Universal Image Loader, which is set up once
 * for the app on first use. The default image (none when -1) shows while loading and on failure.
 */
public class ImageLoader2
{
	private final DisplayImageOptions options;

	public ImageLoader2(int defaultResId)
	{
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
		// Only a positive id sets a default, so -1 and 0 both mean no default image.
		if (defaultResId > 0)
		{
			builder.showImageOnLoading(defaultResId).showImageForEmptyUri(defaultResId).showImageOnFail(defaultResId);
		}
		options = builder.build();
		// The app context may still be null at this point. Every display call tries setup again
		// with the view's context.
		setUp(AppContext.getInstance().getContext());
	}

	/**
	 * This is static and synchronized, so concurrent first uses initialise the shared loader only
	 * once.
	 */
	private static synchronized void setUp(Context context)
	{
		if (context != null && !ImageLoader.getInstance().isInited())
		{
			// The application context is used so the loader holds no activity.
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}

	/**
	 * A local path is shown as a file URI.
	 */
	private static String toUri(String url)
	{
		return url != null && url.startsWith("/") ? "file://" + url : url;
	}

	public void displayImage(String url, ImageView imageView)
	{
		setUp(imageView.getContext());
		ImageLoader.getInstance().displayImage(toUri(url), imageView, options);
	}

	/**
	 * The callback gets true once the image shows, false when it fails or is cancelled.
	 */
	public void displayImage(String url, ImageView imageView, final ResultCallback<Boolean> callback)
	{
		setUp(imageView.getContext());
		// The callback must not be null. Exactly one of the three listener methods reports each
		// load.
		ImageLoader.getInstance().displayImage(toUri(url), imageView, options, new SimpleImageLoadingListener()
		{
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
			{
				callback.onResult(true);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason)
			{
				callback.onResult(false);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view)
			{
				callback.onResult(false);
			}
		});
	}

	public void display(String url, ImageView imageView)
	{
		displayImage(url, imageView);
	}

	public void loadImage(String url, ImageView imageView)
	{
		displayImage(url, imageView);
	}

	/**
	 * Loading pauses while the list is flung.
	 */
	public void setListView(ListView listView)
	{
		setUp(listView.getContext());
		// The arguments do not pause on normal scrolling, only while a fling is running.
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));
	}
}
