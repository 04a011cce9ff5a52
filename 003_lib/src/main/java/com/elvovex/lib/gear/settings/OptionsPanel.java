/*
 * Display around a login component, resolved from the default environment through
 * LoginComponent.FACTORY when none is given.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Display wrapping a login component.
 */
public final class OptionsPanel extends EditorDisplay {

	public OptionsPanel() {
		this((LoginComponent)Environment.DEFAULT.resolve(LoginComponent.FACTORY));
	}
	
	public OptionsPanel(LoginComponent panel) {
		super(panel);
	}
	
	public LoginComponent getPanel() {
		return (LoginComponent)super.getEditor();
	}
	
	/**
	 * Enabling maps to showing or hiding the login component's panel.
	 */
	public void setEnabled(boolean enabled) {
		this.getPanel().setPanelShown(enabled);
	}
	
	@Override
	public EditorCore getEditor() {
		return getPanel();
	}

	@Override
	public ViewHost getContext() {
        return getPanel();
    }

}
