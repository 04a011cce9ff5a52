package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.toast.layout.EndPaddedView;

/**
 * Holder whose model is never assigned here, so the getter returns null.
 */
public class ModelHolder {
	
	private EndPaddedView model;
	
	public EndPaddedView getModel() {
		return model;
	}
	
}
