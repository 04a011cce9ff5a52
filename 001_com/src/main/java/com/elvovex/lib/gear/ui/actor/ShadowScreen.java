package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.panel.ProgressDialog;
import com.elvovex.lib.gear.panel.DialogBaseType;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Builds a progress dialog over a new sprite set holding the shared panel drawables.
 */
class ShadowScreen extends DialogBaseType {
	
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
		// Each call wraps the same drawables in a new set; the icon array is shared.
		return new ProgressDialog(new SpriteSet(first, second, third, fourth, sprites));
	}
	
}
