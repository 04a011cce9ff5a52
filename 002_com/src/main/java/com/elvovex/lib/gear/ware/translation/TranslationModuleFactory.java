/*
 * View key whose createFactory builds a new TranslationModuleCreator, passing itself in, on every
 * call.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class TranslationModuleFactory extends ViewKey {

    public TranslationModuleProvider newProvider() {
        return new TranslationModuleCreator(this);
    }

    @Override
    public ViewFactory createFactory() {
        return newProvider();
    }

}
