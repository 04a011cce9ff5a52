/*
 * View key whose factory is a ViewProvider bound to this key, and that provider creates
 * AnimationEditor panels.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ViewFactory2 extends ViewKey {

    public ToolTypeBase newView() {
        return new ViewProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return newView();
    }
}
