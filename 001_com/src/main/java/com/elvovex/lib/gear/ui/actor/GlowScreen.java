package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.gear.panel.SimpleSelectionView;
import com.elvovex.lib.gear.panel.SimpleSelectionViewBuilderBase;
import com.elvovex.lib.ui.view.factory.Widget;
import com.elvovex.lib.ui.view.factory.WidgetContext;

/**
 * Builds a simple selection view over a new sprite set holding the shared panel drawables.
 */
class GlowScreen extends SimpleSelectionViewBuilderBase {
	
	final PanelLoader owner;
	final Drawable first;
	final Drawable second;
	final Drawable third;
	final Drawable fourth;
	final Drawable[] sprites;
	
	GlowScreen(PanelLoader owner, Drawable first, Drawable second, Drawable third, Drawable fourth, Drawable[] sprites) {
		this.owner = owner;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.sprites = sprites;
	}
	
	@Override
	public Widget create(WidgetContext input) {
		// Each call wraps the same drawables in a new set; the icon array is shared.
		return new SimpleSelectionView(new SpriteSet(first, second, third, fourth, sprites));
	}
	
}
