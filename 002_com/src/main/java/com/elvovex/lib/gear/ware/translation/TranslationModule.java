/*
 * Abstract base for modules that show translation submissions. Subclasses receive their submission
 * source through setSubmissionSource, and the shared FACTORY key identifies this kind of module.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.base.ui.module.Module;
import com.elvovex.lib.base.ui.module.ModuleFactory;
import com.elvovex.lib.base.ui.module.ModuleSetup;
import com.elvovex.lib.gear.ware.translation.service.SubmissionService;

/**
 * Module for managing translation submissions.
 *
 */
public abstract class TranslationModule extends Module {

    /**
     * TranslationModuleProvider returns this same instance from getKey, which links every provider
     * to this key.
     */
    public static final ModuleFactory FACTORY = new TranslationModuleFactory();

    protected TranslationModule(ModuleSetup setup) {
        super(setup);
    }
    
    /**
     * Sets the source of translation submissions.
     */
    abstract public void setSubmissionSource(SubmissionService source);

}
