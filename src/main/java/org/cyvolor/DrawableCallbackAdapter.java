/*
 * Forwards invalidation and scheduling requests from the ring to the owning
 * CircularProgressDrawable, so each ring change redraws that drawable.
 */
package org.cyvolor;

import android.graphics.drawable.Drawable;

class DrawableCallbackAdapter implements Drawable.Callback {
    final CircularProgressDrawable owner;
    DrawableCallbackAdapter(CircularProgressDrawable owner) {
        this.owner = owner;
    }

    @Override
    public void invalidateDrawable(Drawable d) {
        owner.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable d, Runnable what, long when) {
        owner.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable d, Runnable what) {
        owner.unscheduleSelf(what);
    }
}
