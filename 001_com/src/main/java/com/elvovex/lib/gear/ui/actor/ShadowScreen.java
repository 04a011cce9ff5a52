package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.panel.DialogProviderBase;
import com.elvovex.lib.gear.panel.GameMenuPopup;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Builds the game menu dialog (the dialog view type); it takes no sprite set, so the shared panel
 * drawables are kept but not applied.
 */
class ShadowScreen extends DialogProviderBase {
	
	final PanelLoader owner;
	final Surface first;
	final Surface second;
	final Surface third;
	final Surface fourth;
	final Surface[] sprites;
	
	ShadowScreen(PanelLoader owner, Surface first, Surface second, Surface third, Surface fourth, Surface[] sprites) {
		this.owner = owner;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.sprites = sprites;
	}
	
	@Override
	public ViewHandle create(ViewCache input) {
		// The game menu dialog takes no sprite set: it is built plain, whatever skin is given.
		return new GameMenuPopup(input);
	}
	
}
