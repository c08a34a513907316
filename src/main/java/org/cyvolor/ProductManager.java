/*
 * Lazily created singleton holding the current NodeInfo product list and resolving names and ids
 * against it. setProducts replaces the list, posts an image preload for each product to the main
 * thread, then calls PingUtils.pingAll. The name and id lookups treat an empty name, or one equal
 * to the R.string.dx string, as a request for a default product from ProductHolder. That default
 * is the logged-in product when the VIP feature is enabled and the guest product otherwise.
 */
package org.cyvolor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vpn.free.swift.connect.R;

import java.util.ArrayList;
import java.util.Vector;

public class ProductManager {
    private static ProductManager instance;
    /**
     * getProducts returns this same list, not a copy.
     */
    private ArrayList<NodeInfo> products = new ArrayList();
    /**
     * Bound to the main looper, so preload tasks run on the UI thread whatever thread calls
     * setProducts.
     */
    private Handler mainHandler=new Handler(Looper.getMainLooper());

    private ProductManager() {
    }


    public static ProductManager getInstance() {
        if (instance == null) {
            instance = new ProductManager();
        }


        return instance;
    }

    public String getProductName(String productName) {
        // E.g. with VIP enabled and loggedInProduct null, an empty name comes back empty; any
        // other name is returned unchanged.
        if (TextUtils.isEmpty(productName) || productName.equals(AppContext.getContext().getString(R.string.dx))) {
            if (SettingsStore.getInstance().isVipFeatureEnabled()) {
                if (ProductHolder.loggedInProduct != null) {
                    productName = ProductHolder.loggedInProduct.getName();
                }
            } else if (ProductHolder.guestProduct != null) {
                productName = ProductHolder.guestProduct.getName();
            }

        }

        return productName;
    }

    public ArrayList<NodeInfo> getProducts() {
        return products;
    }

    /**
     * Only setProducts is synchronized. A null vector leaves the list untouched and skips pinging,
     * while an empty one clears it.
     */
    public synchronized void setProducts(Vector products) {
        if (products != null) {
            this.products.clear();
            for (int i = 0; i < products.size(); i++) {
                // Elements are cast to NodeInfo, so the raw Vector must hold only NodeInfo.
                final NodeInfo product = (NodeInfo) products.get(i);
                mainHandler.post(new ImagePreloadTask(this,product));
                this.products.add(product);
            }
            // Runs after the list is filled, with a null argument.
            PingUtils.pingAll(null);

        }
    }

    /**
     * Linear scan returning the first match; null for an empty id or no match.
     */
    public NodeInfo findById(String productId) {
        if (!TextUtils.isEmpty(productId)) {
            for (int i = 0; i < products.size(); i++) {
                NodeInfo product = products.get(i);
                if (productId.equals(product.getId())) {
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * Linear scan returning the first product with this name; null for an empty name or no match.
     */
    public NodeInfo findByName(String productName) {
        if (!TextUtils.isEmpty(productName)) {
            for (int i = 0; i < products.size(); i++) {
                NodeInfo product = products.get(i);
                if (productName.equals(product.getName())) {
                    return product;
                }
            }
        }
        return null;
    }

    public String getProductIdByName(String productName) {
        String productId = "";
        // Same default rule as getProductName but yields the id, or an empty string when the
        // chosen holder slot is null.
        if (TextUtils.isEmpty(productName) || productName.equals(AppContext.getContext().getString(R.string.dx))) {
            if (SettingsStore.getInstance().isVipFeatureEnabled()) {
                if (ProductHolder.loggedInProduct != null) {
                    productId = ProductHolder.loggedInProduct.getId();
                }
            } else if (ProductHolder.guestProduct != null) {
                productId = ProductHolder.guestProduct.getId();
            }
        } else {
            // Unlike findByName, the loop does not stop at a match, so the last product with this
            // name wins; no match leaves the empty string.
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).getName().equals(productName)) {
                    productId = products.get(i).getId();
                }
            }
        }
        return productId;
    }
}
