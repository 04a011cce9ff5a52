/*
 * Restore dialog callback. Accepting rebuilds the panel's product list so restored purchases
 * appear; cancelling changes nothing.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.product.editor.RestoreResultListener;

class RestoreListener implements RestoreResultListener {

    final RestoreAction owner;

    RestoreListener(RestoreAction owner) {
        this.owner = owner;
    }

    @Override
    public void onAccept() {
        owner.owner.refreshProducts();
    }

    @Override
    public void onCancel() {
    }

}
