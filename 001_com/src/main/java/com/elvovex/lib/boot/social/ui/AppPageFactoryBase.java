/*
 * Base for AppPage factories whose final getKey reports the shared AppPage.factory key, so
 * subclasses cannot report another key.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AppPageFactoryBase implements ViewFactory {

    public AppPageFactoryBase() {
    }

    @Override
    public final ViewKey getKey() {
        return AppPage.factory;
    }

}
