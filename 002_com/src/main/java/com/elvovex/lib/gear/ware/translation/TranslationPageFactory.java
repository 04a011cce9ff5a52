/*
 * View key whose createFactory returns a new TranslationPageProvider on each call, linking the
 * page key to page creation.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

final class TranslationPageFactory extends ViewKey {

    public TranslationPageProviderBase createProvider() {
    	return new TranslationPageProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
    	return createProvider();
    }

}
