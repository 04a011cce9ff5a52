package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.base.ui.mvc.Builder;
import com.elvovex.lib.base.ui.mvc.Instance;

/**
 * Creator that always builds a RateAppPage.
 */
class AppPageProvider extends AppPageFactoryBase {

    final AppPageFactory factory;

    AppPageProvider(AppPageFactory factory) {
        this.factory = factory;
    }

    public AppPage create(Builder builder) {
        // The builder is ignored; the page is built with Defaults.DEFAULT.
        return new RateAppPage();
    }

    @Override
    public Instance newInstance(Builder builder) {
        return this.create(builder);
    }

}
