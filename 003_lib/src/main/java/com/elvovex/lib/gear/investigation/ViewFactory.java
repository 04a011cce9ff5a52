/*
 * View key that creates a new RelationViewProvider each time createFactory is called.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.ui.view.ViewKey;

class ViewFactory extends ViewKey {

    public ViewProviderBase createProvider() {
        return new RelationViewProvider(this);
    }

    @Override
    public com.elvovex.lib.ui.view.ViewFactory createFactory() {
        return createProvider();
    }

}
