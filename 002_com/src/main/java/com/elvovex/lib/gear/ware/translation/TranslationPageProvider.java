/*
 * Supplies translation pages for a given skin. create delegates to createPage, which returns a new
 * page on each call.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.core.ui.screen.Component;
import com.elvovex.lib.core.ui.screen.Skin;

/**
 * Provider that always creates a TranslationGuideWriter.
 */
class TranslationPageProvider extends TranslationPageProviderBase {

    final TranslationPageFactory factory;

    TranslationPageProvider(TranslationPageFactory factory) {
        this.factory = factory;
    }

    /**
     * Returns the abstract page type, so callers can call setContext without casting.
     */
    public TranslationPageBase createPage(Skin parent) {
    	return new TranslationGuideWriter(parent);
    }

    @Override
    public Component create(Skin parent) {
    	return createPage(parent);
    }

}
