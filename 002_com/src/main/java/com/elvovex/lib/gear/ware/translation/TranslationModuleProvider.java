package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.base.ui.module.ModuleFactory;
import com.elvovex.lib.base.ui.module.ModuleProvider;

/**
 * A module provider to create modules of class TranslationModule.
 *
 */
abstract public class TranslationModuleProvider implements ModuleProvider {

    /**
     * Final so every provider reports the shared factory.
     */
    @Override
    public final ModuleFactory getFactory() {
        return TranslationModule.FACTORY;
    }

}
