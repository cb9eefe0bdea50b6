package com.app.model.protocol;

import com.app.model.protocol.bean.AlbumPhotoB;

import java.util.List;

/**
 * The current user's album.
 */
public class AlbumsP extends BaseProtocol {

    private List<AlbumPhotoB> list;

    public List<AlbumPhotoB> getAlbums() {
        return list;
    }
}
