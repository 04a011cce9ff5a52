/*
 * Ties every page provider to the shared TranslationPageBase.FACTORY key; getKey is final, so
 * subclasses cannot report a different key.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class TranslationPageProviderBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
    	return TranslationPageBase.FACTORY;
    }

}
