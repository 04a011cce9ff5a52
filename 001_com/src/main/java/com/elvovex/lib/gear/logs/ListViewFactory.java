/*
 * Key for ListView. Its createFactory returns a new ListViewProvider on each call, and each
 * provider holds this key.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class ListViewFactory extends ViewKey {

    public ListViewProviderBase create() {
        return new ListViewProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return create();
    }

}
