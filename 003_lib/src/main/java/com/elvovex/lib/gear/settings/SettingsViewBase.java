package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.DelegatingView;

/**
 * A DelegatingView whose context is a SettingsContext.
 *
 * @see DelegatingView
 * @see SettingsContext
 */
public abstract class SettingsViewBase extends DelegatingView {
    
    protected SettingsViewBase(SettingsContext context) {
        super(context);
    }
    
    /**
     * The cast holds because the only constructor takes a SettingsContext.
     */
    public SettingsContext getContext2() {
        return (SettingsContext)super.getContext();
    }
    
}
