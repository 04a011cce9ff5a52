/*
 * Base for view factories whose key is always TranslatorBase.FACTORY; getKey is final, so
 * subclasses cannot report a different key.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class BaseViewFactory implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return TranslatorBase.FACTORY;
    }
}
