package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * A module provider to create modules of class TranslationModule.
 *
 */
abstract public class TranslationModuleProvider implements ViewFactory {

    /**
     * Final so every provider reports the shared factory.
     */
    @Override
    public final ViewKey getKey() {
        return TranslationModule.FACTORY;
    }

}
