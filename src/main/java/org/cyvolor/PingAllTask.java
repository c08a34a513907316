/*
 * Pings each known node in turn, records each delay on its NodeInfo, keeps the fastest node in
 * both ProductHolder.loggedInProduct and ProductHolder.guestProduct, and then calls the optional
 * PingCallback.
 */
package org.cyvolor;

import java.util.ArrayList;

final class PingAllTask implements Runnable {
    final PingCallback callback;

    PingAllTask(PingCallback callback) {
        this.callback = callback;
    }

    public void run() {
        // Pings a copy of the product list, taken while setProducts cannot refill it, so a list
        // that arrives meanwhile does not shift this loop.
        final ArrayList<NodeInfo> products;
        synchronized (ProductManager.getInstance()) {
            products = new ArrayList<>(ProductManager.getInstance().getProducts());
        }
        for (int i = 0; i < products.size(); i++) {

            NodeInfo anySsServer = products.get(i);
            // ping does not report failure: a failed or unparsable ping yields a random delay of
            // 300 to 499 ms.
            int delay = PingUtils.ping(anySsServer.getIp());//ping出延迟
            anySsServer.setDelay(delay);
            //拿到延迟最低的
            if (ProductHolder.loggedInProduct == null) {
                ProductHolder.loggedInProduct = anySsServer;
            }
            // A stored delay of 0 counts as unmeasured and is always replaced. For example, delays
            // of 120, 80 and 300 leave the 80 ms node chosen; a node kept from an earlier run
            // stays unless a smaller delay appears.
            if (ProductHolder.loggedInProduct.getDelay() == 0 || delay < ProductHolder.loggedInProduct.getDelay()) {
                ProductHolder.loggedInProduct = anySsServer;
            }

            // guestProduct follows the same rule, so both fields end on the same node when both
            // start empty.
            if (ProductHolder.guestProduct== null) {
                ProductHolder.guestProduct= anySsServer;
            }
            if (ProductHolder.guestProduct.getDelay() == 0 ||  delay < ProductHolder.guestProduct.getDelay()) {
                ProductHolder.guestProduct= anySsServer;
            }
        }
        if (callback != null) {
            callback.onComplete();
        }
    }
}
