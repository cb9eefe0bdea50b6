/*
 * Pages through an album with a ViewPager. createWidget reads the opening form and fills the photo
 * list from the session's temp store. It then gives the pager an adapter that builds one ImageView
 * per page, and keeps the title in step through a page listener. The list is filled once before
 * the adapter is set, and the adapter reads it on every page.
 */
package com.app.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.activity.base.ImageLoader2;
import com.app.controller.SessionManager;
import com.app.model.form.DetailsActionForm;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a user's album photos, starting at the one tapped. It is opened with a
 * DetailsActionForm (uid, nickname, position); the albums were cached for that uid with
 * AppController.cacheAlbums. The title shows the nickname and the page, e.g. "小雨 (2/5)".
 */
public class PhotoActivity extends YFBaseActivity
{
	private final List<AlbumPhotoB> photos = new ArrayList<AlbumPhotoB>();
	private String nickname = "";

	@SuppressWarnings("unchecked")
	@Override
	protected BaseWidget createWidget()
	{
		DetailsActionForm form = (DetailsActionForm) getParam();
		int position = 0;
		if (form != null)
		{
			nickname = form.getNickname() == null ? "" : form.getNickname();
			position = form.getPosition();
			// Passing false leaves the albums in the store, so the screen can be opened again for
			// the same uid; the stored object must be a List of AlbumPhotoB or the cast fails when
			// the list is used.
			Object albums = SessionManager.getInstance().getTempParam("albums:" + form.getUid(), false);
			if (albums != null)
			{
				photos.addAll((List<AlbumPhotoB>) albums);
			}
		}
		// -1 means no placeholder image while loading or on failure.
		final ImageLoader2 imageLoader = new ImageLoader2(-1);
		ViewPager pager = (ViewPager) findViewById(R.id.vp_wdiget_photo_page);
		pager.setAdapter(new PagerAdapter()
		{
			@Override
			public int getCount()
			{
				return photos.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object)
			{
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int index)
			{
				ImageView image = new ImageView(PhotoActivity.this);
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// Each page loads the photo's big image.
				imageLoader.displayImage(photos.get(index).getBig(), image);
				container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int index, Object object)
			{
				// The page object is the ImageView itself, which is why isViewFromObject compares
				// the two directly.
				container.removeView((View) object);
			}
		});
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageSelected(int index)
			{
				showPage(index);
			}
		});
		// Clamps the start page. For example, position 7 with 5 photos gives min(7, 4) = 4, and an
		// empty list gives max(0, -1) = 0.
		position = Math.max(0, Math.min(position, photos.size() - 1));
		pager.setCurrentItem(position);
		// The title is set here for the starting page, not only through the listener.
		showPage(position);
		return null;
	}

	private void showPage(int index)
	{
		// With 5 photos, index 1 shows "(2/5)"; an empty album shows the nickname alone.
		setTitleText(photos.isEmpty() ? nickname : nickname + " (" + (index + 1) + "/" + photos.size() + ")");
	}
}
