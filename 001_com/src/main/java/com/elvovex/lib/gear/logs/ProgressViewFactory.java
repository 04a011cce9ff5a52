/*
 * Key for ProgressView. Its createFactory returns a new ProgressViewProvider on each call, and
 * each provider holds this key.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class ProgressViewFactory extends ViewKey {

    public ProgressViewProviderBase create() {
        return new ProgressViewProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return create();
    }

}
