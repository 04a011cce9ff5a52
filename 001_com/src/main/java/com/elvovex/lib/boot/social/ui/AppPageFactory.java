/*
 * Key for AppPage whose createFactory returns a new AppPageProvider on each call, linked back to
 * this key instance.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class AppPageFactory extends ViewKey {

    public AppPageFactoryBase create() {
        return new AppPageProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return this.create();
    }

}
