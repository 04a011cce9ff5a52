package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.panel.DocumentPanel;
import com.elvovex.lib.gear.panel.DocumentPanelBuilderBase;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Builds the document panel (the document view type); it takes no sprite set, so the shared panel
 * drawables are kept but not applied.
 */
class HighlightScreen extends DocumentPanelBuilderBase {
	
	final PanelLoader owner;
	final Surface first;
	final Surface second;
	final Surface third;
	final Surface fourth;
	final Surface[] sprites;
	
	HighlightScreen(PanelLoader owner, Surface first, Surface second, Surface third, Surface fourth, Surface[] sprites) {
		this.owner = owner;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.sprites = sprites;
	}
	
	@Override
	public ViewHandle create(ViewCache input) {
		// The document panel takes no sprite set: it is built plain, whatever skin is given.
		return new DocumentPanel(input);
	}
	
}
