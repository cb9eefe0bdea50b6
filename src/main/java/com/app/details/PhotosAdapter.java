/*
 * Shows up to six of a user's album photos in a grid, with a marker on the last cell when more
 * exist. Each cell's image loads the large version of its photo and keeps its position as a tag. A
 * tap passes that position to DetailsPresenter, which opens the photo browser.
 */
package com.app.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.app.activity.base.ImageLoader2;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.resources.AppResources;
import com.app.ui.ViewUtils;
import com.app.widget.CircleImageView;

import java.util.List;

public class PhotosAdapter extends BaseAdapter implements android.view.View.OnClickListener {
    private DetailsPresenter presenter = null;
    private List<AlbumPhotoB> photos = null;
    private LayoutInflater inflater = null;
    private ImageLoader2 imageLoader = null;
    private GridView gridView;
    public PhotosAdapter(Context context , DetailsPresenter detailsPresenter , GridView gv) {
        presenter = detailsPresenter;
        inflater = LayoutInflater.from(context);
        imageLoader = new ImageLoader2(AppResources.DrawableIds.avatar_default);
        gridView = gv;
    }
    /**
     * Keeps the caller's list rather than a copy; null empties the grid.
     */
    public void setPhotos(List<AlbumPhotoB> photoList) {
        photos = photoList;
        notifyDataSetChanged();
    }
    private class ViewHolder {
        public CircleImageView imageView;
        public TextView moreText;
    }
    @Override
    public int getCount() {
        // at most six photos are shown
        int count = 6;
        if (photos == null) {
            return 0;
        } else if (photos.size() < count) {
            return photos.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position , View convertView , ViewGroup parent) {
        ViewHolder holder = null;
        // Each cell is built once, with a ViewHolder stored in the view's tag; recycled cells
        // reuse it, and only the parts that depend on position are set again below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(AppResources.LayoutIds.userdetails_photos_item , parent , false);
            holder.imageView = (CircleImageView) convertView.findViewById(AppResources.ViewIds.img_details_photos_photo);
            holder.imageView.setCornerRadius(5, 5);
            holder.imageView.setOnClickListener(this);
            ViewUtils.applyTouchEffect(holder.imageView);
            holder.moreText = (TextView) convertView.findViewById(AppResources.ViewIds.tv_more_photo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.imageView.setTag(position);
        // Resets the image to the placeholder first, so a recycled cell does not show the previous
        // photo while the new one loads.
        holder.imageView.setImageResource(AppResources.DrawableIds.avatar_default);
        imageLoader.displayImage(photos.get(position).getBig() , holder.imageView);
        // Position 5 is the sixth and last cell; with 7 or more photos it shows the more marker.
        if (position == 5 && photos.size() > 6) {
            holder.moreText.setVisibility(View.VISIBLE);
        } else {
            holder.moreText.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(this);
        return convertView;
    }
    @Override
    public void onClick(View v) {
        // Only the image view carries an Integer position tag; a tag whose text does not parse as
        // a number opens nothing.
        Object obj = v.getTag();
        int position = 0;
        if (obj != null) {
            try {
                position = Integer.parseInt(obj.toString());
                presenter.openPhotoBrowser(position);
            } catch(Exception e) {
                // catch the exception which converts text to number
            }
        }
    }
}
