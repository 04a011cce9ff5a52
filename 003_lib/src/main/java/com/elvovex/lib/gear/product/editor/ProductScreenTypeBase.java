package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * getKey is final so every subclass registers under ProductScreen.TYPE.
 */
public abstract class ProductScreenTypeBase implements ViewFactory {

    @Override
    public final ViewType getKey() {
        return ProductScreen.TYPE;
    }
}
