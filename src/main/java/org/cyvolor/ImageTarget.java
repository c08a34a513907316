package org.cyvolor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Only logs each load stage; the bitmap passed to onBitmapLoaded is not kept.
 */
public class ImageTarget implements BitmapTarget {
    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        Logger2.log("ImageTarget", "onPrepareLoad");
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, BitmapSource from) {
        Logger2.log("ImageTarget", "onBitmapLoaded");
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger2.log("ImageTarget", "onBitmapFailed");
    }
}
