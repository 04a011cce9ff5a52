/*
 * Abstract page type for translation content. It exposes a shared view key and requires subclasses
 * to accept a session context.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.core.ui.screen.Page;
import com.elvovex.lib.core.ui.screen.Skin;
import com.elvovex.lib.gear.daemon.Session;

public abstract class TranslationPageBase extends Page {
    
    /**
     * A single shared key; TranslationPageProviderBase.getKey returns this same instance.
     */
    public final static ViewKey FACTORY = new TranslationPageFactory();
    
    protected TranslationPageBase(Skin parent) {
    	super(parent);
    }
    
    public abstract void setContext(Session context);

}
