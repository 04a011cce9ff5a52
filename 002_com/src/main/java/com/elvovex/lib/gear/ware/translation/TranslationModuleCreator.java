/*
 * Provider that creates a new SubmissionManager for each ViewCache it receives. create returns
 * that module as the view handle.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TranslationModuleCreator extends TranslationModuleProvider {

    final TranslationModuleFactory factory;

    TranslationModuleCreator(TranslationModuleFactory factory) {
        this.factory = factory;
    }

    public TranslationModule newModule(ViewCache setup) {
        return new SubmissionManager(setup);
    }

    @Override
    public ViewHandle create(ViewCache setup) {
        return newModule(setup);
    }

}
