/*
 * Ties every panel provider to the shared TranslationPanelBase.FACTORY; getFactory is final, so
 * subclasses cannot change it.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.core.ui.screen.Factory;
import com.elvovex.lib.core.ui.screen.Provider;

public abstract class TranslationPanelProviderBase implements Provider {

    @Override
    public final Factory getFactory() {
    	return TranslationPanelBase.FACTORY;
    }

}
