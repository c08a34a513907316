/*
 * Runnable that ProductManager posts to the main thread. It starts a Picasso load of one product's
 * image URL into a logging-only ImageTarget and skips products whose URL is null or empty.
 */
package org.cyvolor;

import android.text.TextUtils;

import com.squareup.picasso.Picasso;

class ImagePreloadTask implements Runnable {
    final ProductManager owner;
    final NodeInfo product;

    ImagePreloadTask(ProductManager owner, NodeInfo product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(this.product.getImageUrl())) {
            Picasso.with(AppContext.getContext()).load(this.product.getImageUrl()).into(new ImageTarget());
        }
    }
}
