package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.core.ui.screen.Factory;
import com.elvovex.lib.core.ui.screen.Provider;

/**
 * Fixes the factory for every page provider to TranslationPageBase.FACTORY.
 */
public abstract class TranslationPageProviderBase implements Provider {

    @Override
    public final Factory getFactory() {
    	return TranslationPageBase.FACTORY;
    }

}
