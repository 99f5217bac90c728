// Stand-in for the video thumbnail library: the framework's ThumbnailUtils; null when none can be made.
package com.maximus.n;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

public class n {
    public Bitmap CreateVideoThumb(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }
}
