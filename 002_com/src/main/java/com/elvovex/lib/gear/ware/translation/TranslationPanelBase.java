/*
 * Abstract pane for translation panels with a shared factory. Subclasses supply the refresh
 * listener hook and populate. TranslationWindow sets the listener before calling populate, and the
 * buttons that populate creates call that listener when pressed.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.core.ui.screen.Factory;
import com.elvovex.lib.core.ui.screen.Pane;
import com.elvovex.lib.core.ui.screen.Skin;
import com.elvovex.lib.gear.daemon.state.UserSettings;

public abstract class TranslationPanelBase extends Pane {
    	
    /**
     * A single shared factory; TranslationPanelProviderBase.getFactory returns this same instance.
     */
    public final static Factory FACTORY = new TranslationPanelFactory();
    
    protected TranslationPanelBase(Skin parent) {
    	super(parent);
    }
    
    public abstract void setRefreshListener(Refreshable refreshListener);
    public abstract void populate(UserSettings settings);

}
