/*
 * Factory made by AppPageFactory that turns each create request into a new RateAppPage, returned
 * both as an AppPage and as a plain ViewHandle.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class AppPageProvider extends AppPageFactoryBase {

    final AppPageFactory factory;

    AppPageProvider(AppPageFactory factory) {
        this.factory = factory;
    }

    /**
     * The builder is ignored, so each call builds a new RateAppPage with its own default
     * environment.
     */
    public AppPage createPage(ViewCache builder) {
        return new RateAppPage();
    }

    @Override
    public ViewHandle create(ViewCache builder) {
        return this.createPage(builder);
    }

}
