package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.base.ui.mvc.Creator;
import com.elvovex.lib.base.ui.mvc.Factory;

/**
 * Base creator whose getFactory always reports AppPage.factory.
 */
public abstract class AppPageFactoryBase implements Creator {

    public AppPageFactoryBase() {
    }

    @Override
    public final Factory getFactory() {
        return AppPage.factory;
    }

}
