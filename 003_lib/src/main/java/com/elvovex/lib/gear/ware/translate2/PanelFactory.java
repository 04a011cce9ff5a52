/*
 * Base for factories whose key is always TranslatePanelBase.FACTORY; getKey is final, so
 * subclasses cannot report a different key.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class PanelFactory implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return TranslatePanelBase.FACTORY;
    }
}
