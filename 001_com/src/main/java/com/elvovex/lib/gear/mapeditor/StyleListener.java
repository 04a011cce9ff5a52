package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.kit.ui.widget.state.EnableState;

/**
 * Lets callers change an action's enabled state after adding it.
 */
public interface StyleListener {
	
	public void onStyleChange(EnableState style);
	
}
