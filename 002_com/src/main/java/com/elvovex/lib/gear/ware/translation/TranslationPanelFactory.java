/*
 * Factory whose getProvider returns a new TranslationPanelProvider on each call, linking the panel
 * factory to concrete panel creation.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.core.ui.screen.Factory;
import com.elvovex.lib.core.ui.screen.Provider;

final class TranslationPanelFactory extends Factory {

    public TranslationPanelProviderBase createProvider() {
    	return new TranslationPanelProvider(this);
    }

    @Override
    public Provider getProvider() {
    	return createProvider();
    }

}
