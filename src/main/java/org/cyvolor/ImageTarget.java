/*
 * Picasso target that only logs each load stage under the ImageTarget tag and keeps nothing, so
 * the bitmap it receives is never displayed or stored here.
 */
package org.cyvolor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ImageTarget implements Target {
    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        Logger.log("ImageTarget", "onPrepareLoad");
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Logger.log("ImageTarget", "onBitmapLoaded");
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        Logger.log("ImageTarget", "onBitmapFailed");
    }
}
