package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.ui.styles.Visibility;

class PanelVisibilityListener extends VerticalBox {
	  
	final PlayerPanel panel;
	  
	PanelVisibilityListener(PlayerPanel panel, int padding) {
		super(padding);
		this.panel = panel;
	}
	
	/**
	 * Called when the visibility of the panel changes; releases the handles once hidden.
	 */
	@Override
	public void setVisibility(Visibility visibility) {
		super.setVisibility(visibility);
		
		// The flag is set before releasing so the panel sees itself as hidden first.
		panel.visible = isVisible();
		if (!panel.visible) {
			panel.releaseHandles();
		}
	}
	
}
