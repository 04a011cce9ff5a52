/*
 * View key whose factory, made fresh on every createFactory call, is a ProductScreenFactory bound
 * back to this key.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ProductScreenType extends ViewKey {

    public ProductScreenTypeBase create() {
        return new ProductScreenFactory(this);
    }

    @Override
    public ViewFactory createFactory() {
        return create();
    }
}
