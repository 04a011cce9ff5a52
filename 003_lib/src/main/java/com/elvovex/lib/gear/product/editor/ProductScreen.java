/*
 * Abstract view host for the product screen; TYPE is the key it is resolved by, and subclasses
 * fill themselves from a Session in load.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

public abstract class ProductScreen extends ViewHost {

    public static final ViewKey TYPE = new ProductScreenType();

    protected ProductScreen(ViewCache cache) {
        super(cache);
    }

    public abstract void load(Session session);

}
