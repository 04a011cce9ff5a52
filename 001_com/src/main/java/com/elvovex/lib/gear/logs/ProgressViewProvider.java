/*
 * Factory that ProgressViewFactory creates. Each create call builds a new ProgressViewImpl under
 * the given parent cache and returns it as the ViewHandle that the ViewFactory interface requires.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;


class ProgressViewProvider extends ProgressViewProviderBase {

    final ProgressViewFactory factory;
    
    ProgressViewProvider(ProgressViewFactory factory) {
        super();
        this.factory = factory;
    }
    
    public ProgressView createView(ViewCache parent) {
        return new ProgressViewImpl(parent);
    }

    @Override
    // implements
    public ViewHandle create(ViewCache parent) {
        return createView(parent);
    }

}
