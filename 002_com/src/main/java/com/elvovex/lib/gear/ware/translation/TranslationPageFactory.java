package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.core.ui.screen.Factory;
import com.elvovex.lib.core.ui.screen.Provider;

/**
 * Each call to getProvider returns a new provider, and no provider is ever reused.
 */
final class TranslationPageFactory extends Factory {

    public TranslationPageProviderBase createProvider() {
    	return new TranslationPageProvider(this);
    }

    @Override
    public Provider getProvider() {
    	return createProvider();
    }

}
