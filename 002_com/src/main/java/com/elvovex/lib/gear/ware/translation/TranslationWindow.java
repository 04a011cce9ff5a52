/*
 * Window that hosts a translation panel. The constructor installs a CloseNotifier as the panel's
 * refresh listener and then populates the panel, so a refresh from the panel's actions reaches
 * closeListener.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.core.ui.screen.Pane;
import com.elvovex.lib.core.ui.screen.PaneWindow;
import com.elvovex.lib.gear.daemon.state.UserSettings;

public class TranslationWindow extends PaneWindow {
       
    /**
     * Stays null until package code assigns it; CloseNotifier skips the call while it is null.
     */
    CloseListener closeListener;

    public TranslationWindow(TranslationPanelBase panel, UserSettings settings) {
    	super(panel);
    	
    	// Installed before populate runs, so the panel has its listener from the moment its
    	// buttons exist.
    	panel.setRefreshListener(new CloseNotifier(this));
    	panel.populate(settings);
    }
    
    public TranslationPanelBase getPanel() {
    	return (TranslationPanelBase)super.getContent();
    }
    
	@Override
	public Pane getContent() {
		return getPanel();
	}
       
}
