/*
 * Base for product screen factories; getKey is final, so every subclass reports
 * ProductScreen.TYPE.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ProductScreenTypeBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return ProductScreen.TYPE;
    }
}
