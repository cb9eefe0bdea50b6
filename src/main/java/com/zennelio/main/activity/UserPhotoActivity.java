/*
 * Manages the user's album in a grid whose first cell adds a photo and whose other cells show
 * photos from the server. Adding asks for camera or gallery, hands the choice to CameraActivity
 * with CropActivity, uploads the returned path and reloads the whole album on success. Tapping a
 * photo offers a full-size view or deletion, and a deleted photo is removed locally once the
 * server accepts. The photos list is shared by the adapter and the click handler, and both shift
 * positions by one for the add cell.
 */
package com.zennelio.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.app.activity.CameraActivity;
import com.app.activity.CropActivity;
import com.app.activity.base.ImageLoader2;
import com.app.controller.ApiManager;
import com.app.controller.ResultCallback;
import com.app.model.protocol.AblumUploadResultP;
import com.app.model.protocol.AlbumsP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.ui.BaseWidget;
import com.zennelio.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的相册：第一格添加照片（拍照或相册），点照片可看大图或删除
 */
public class UserPhotoActivity extends CameraActivity {

    /**
     * Album contents in server order; grid position p shows photos.get(p - 1), because position 0
     * is the add cell.
     */
    private final List<AlbumPhotoB> photos = new ArrayList<AlbumPhotoB>();
    private PhotoAdapter adapter;
    private ImageLoader2 imageLoader;

    @Override
    protected BaseWidget createWidget() {
        setTitle(R.string.string_user_set_title_photo);
        setLeftButton(R.drawable.back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Built with the default avatar drawable, the same one getView sets before each load.
        imageLoader = new ImageLoader2(R.drawable.avatar_default);
        GridView grid = (GridView) findViewById(R.id.grid_user_photo);
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the add cell; position 3, for example, is photos.get(2).
                if (position == 0) {
                    chooseSource();
                } else {
                    choosePhotoAction(photos.get(position - 1));
                }
            }
        });
        loadAlbums();
        // No widget is returned; this screen is driven by the grid and its dialogs.
        return null;
    }

    private void loadAlbums() {
        showLoading();
        ApiManager.getDataManager().getAlbums(new ResultCallback<AlbumsP>() {
            @Override
            public void onResult(AlbumsP obj) {
                hideLoading();
                if (obj == null) {
                    showToast(R.string.string_user_net_error);
                } else if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
                    // The list is replaced, not merged, and a null album list leaves only the add
                    // cell.
                    photos.clear();
                    if (obj.getAlbums() != null) {
                        photos.addAll(obj.getAlbums());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(obj.getError_reason());
                }
            }
        });
    }

    private void chooseSource() {
        // Item 0 is the camera and item 1 the gallery, matching the which check below.
        String[] items = {getResString(R.string.camera_pop_camera), getResString(R.string.camera_pop_album)};
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // One callback serves both sources; each returned path goes to upload.
                ResultCallback<String> callback = new ResultCallback<String>() {
                    @Override
                    public void onResult(String path) {
                        upload(path);
                    }
                };
                if (which == 0) {
                    takePhoto(callback, CropActivity.class);
                } else {
                    pickPhoto(callback, CropActivity.class);
                }
            }
        }).setNegativeButton(R.string.camera_pop_cancel, null).show();
    }

    private void upload(String path) {
        // A null or empty path uploads nothing.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        showLoadingMessage(R.string.photo_uploading);
        ApiManager.getDataManager().uploadAlbumImage(path, new ResultCallback<AblumUploadResultP>() {
            @Override
            public void onResult(AblumUploadResultP obj) {
                hideLoading();
                if (obj == null) {
                    showToast(R.string.string_user_net_error);
                } else if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
                    // A successful upload reloads the album instead of adding locally, so the new
                    // photo's id and URLs come from the server.
                    loadAlbums();
                } else {
                    showToast(obj.getError_reason());
                }
            }
        }, null);
    }

    private void choosePhotoAction(final AlbumPhotoB photo) {
        String[] items = {getResString(R.string.photo_view), getResString(R.string.photo_delete)};
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent intent = new Intent(UserPhotoActivity.this, AvatarActivity.class);
                    // Prefers the big image URL and falls back to the small one when big is empty.
                    intent.putExtra("img", TextUtils.isEmpty(photo.getBig()) ? photo.getSmall() : photo.getBig());
                    startActivity(intent);
                } else {
                    delete(photo);
                }
            }
        }).show();
    }

    private void delete(final AlbumPhotoB photo) {
        showLoading();
        ApiManager.getDataManager().deleteAlbumImage(photo.getId(), new ResultCallback<GeneralResultP>() {
            @Override
            public void onResult(GeneralResultP obj) {
                hideLoading();
                if (obj == null) {
                    showToast(R.string.string_user_net_error);
                } else if (obj.getError() == BaseProtocol.Error.ErrorNone.getValue()) {
                    // Removes the same object the dialog was built for; the album is not reloaded.
                    photos.remove(photo);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(obj.getError_reason());
                }
            }
        });
    }

    /** The add cell, then one cell per photo. */
    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One more than the photos, so an empty album still shows the add cell.
            return photos.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no item.
            return position == 0 ? null : photos.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled cell is reused; only new cells are inflated.
                convertView = getLayoutInflater().inflate(R.layout.user_photo_item, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.img_user_photo);
            if (position == 0) {
                image.setImageResource(android.R.drawable.ic_input_add);
            } else {
                // The default avatar is set first so a recycled cell does not keep showing its
                // previous photo while the new one loads.
                image.setImageResource(R.drawable.avatar_default);
                imageLoader.displayImage(photos.get(position - 1).getSmall(), image);
            }
            return convertView;
        }
    }
}
