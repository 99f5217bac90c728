// Stand-in for the AnimatedGifView library: shows the first frame of the GIF.
package com.datasteam.b4a.controls;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.IOException;
import java.io.InputStream;

public class AnimatedGifViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView create(Context context) {
        return new ImageView(context);
    }

    /**
     * Shows the first frame only and ignores fill; the library animates the GIF.
     */
    public void Load(String dir, String file, boolean fill) throws IOException {
        try (InputStream in = Common.File.OpenInput(dir, file).getObject()) {
            getObject().setImageBitmap(BitmapFactory.decodeStream(in));
        }
    }
}
