package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.base.ui.module.ModuleFactory;
import com.elvovex.lib.base.ui.module.ModuleProvider;

/**
 * Each call hands out a new provider bound to this factory.
 */
final class TranslationModuleFactory extends ModuleFactory {

    public TranslationModuleProvider newProvider() {
        return new TranslationModuleCreator(this);
    }

    @Override
    public ModuleProvider create() {
        return newProvider();
    }

}
