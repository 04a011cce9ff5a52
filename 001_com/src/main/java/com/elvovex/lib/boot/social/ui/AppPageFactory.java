package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.base.ui.mvc.Creator;
import com.elvovex.lib.base.ui.mvc.Factory;

final class AppPageFactory extends Factory {

    /**
     * Returns a new provider on each call; nothing is cached.
     */
    public AppPageFactoryBase create() {
        return new AppPageProvider(this);
    }

    @Override
    public Creator getCreator() {
        return this.create();
    }

}
