/*
 * View factory keyed by ProductScreen.TYPE that builds a ProductListPanel through its no-argument
 * constructor; the type field is only stored.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ProductScreenFactory extends ProductScreenTypeBase {

    final ProductScreenType type;

    ProductScreenFactory(ProductScreenType type) {
        this.type = type;
    }

    public ProductScreen createScreen(ViewCache cache) {
        return new ProductListPanel();
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return createScreen(cache);
    }
}
