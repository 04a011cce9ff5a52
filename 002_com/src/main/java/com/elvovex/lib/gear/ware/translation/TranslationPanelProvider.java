/*
 * Creates a new TranslationPanel for the given skin. create delegates to createPanel, so callers
 * using the generic Component API get the same kind of panel.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.core.ui.screen.Component;
import com.elvovex.lib.core.ui.screen.Skin;

class TranslationPanelProvider extends TranslationPanelProviderBase {

    final TranslationPanelFactory factory;

    TranslationPanelProvider(TranslationPanelFactory factory) {
        this.factory = factory;
    }

    /**
     * Returns the abstract panel type, so callers can set the listener and populate without
     * casting.
     */
    public TranslationPanelBase createPanel(Skin parent) {
    	return new TranslationPanel(parent);
    }

    @Override
    public Component create(Skin parent) {
    	return createPanel(parent);
    }

}
