package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Creates the ControlView registered under ControlView.FACTORY: the logs screen (its only
 * implementation). Written from its key class ViewFactory, as PageViewProvider is for PageView.
 */
class ControlViewProvider implements com.elvovex.lib.ui.view.ViewFactory {

    final ViewFactory factory;

    ControlViewProvider(ViewFactory factory) {
        this.factory = factory;
    }

    @Override
    public final ViewKey getKey() {
        return ControlView.FACTORY;
    }

    public ControlView createView(ViewCache parent) {
        return new LogsScreen(parent);
    }

    @Override
    public ViewHandle create(ViewCache parent) {
        return createView(parent);
    }

}
