package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.core.gui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * Base factory whose key is fixed to TranslatorBase.FACTORY.
 */
public abstract class BaseViewFactory implements ViewFactory {

    @Override
    public final ViewType getKey() {
        return TranslatorBase.FACTORY;
    }
}
