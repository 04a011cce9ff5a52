package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.base.ui.module.ModuleInstance;
import com.elvovex.lib.base.ui.module.ModuleSetup;

class TranslationModuleCreator extends TranslationModuleProvider {

    final TranslationModuleFactory factory;

    TranslationModuleCreator(TranslationModuleFactory factory) {
        this.factory = factory;
    }

    /**
     * Every module this provider makes is a SubmissionManager.
     */
    public TranslationModule newModule(ModuleSetup setup) {
        return new SubmissionManager(setup);
    }

    @Override
    public ModuleInstance create(ModuleSetup setup) {
        return newModule(setup);
    }

}
