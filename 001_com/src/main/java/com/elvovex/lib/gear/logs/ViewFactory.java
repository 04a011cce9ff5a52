package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewKey;

/**
 * View key of ControlView (its FACTORY); the registered view is the logs screen.
 * Written from its caller ControlView, as PageViewFactory/ProgressViewFactory are for their views.
 */
final class ViewFactory extends ViewKey {

    public ControlViewProvider create() {
        return new ControlViewProvider(this);
    }

    @Override
    public com.elvovex.lib.ui.view.ViewFactory createFactory() {
        return create();
    }

}
