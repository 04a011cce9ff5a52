/*
 * Horizontal weighted layout behind DefaultSelectionView that paints the first sprite of its set
 * as a backdrop and forwards clock updates to the owner's image panel.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gear.ui.actor.SpriteSet;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

class SelectionListPane extends WeightedLinearLayout {

	final DefaultSelectionView owner;
	final SpriteSet adapter;

	SelectionListPane(DefaultSelectionView owner, Orientation dimension, int border, SpriteSet adapter) {
		super(dimension, border);
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public void update(Clock context) {
		super.update(context);
		owner.selection.update(context);
	}

	@Override
	public void render(Renderer context) {
		int width = getWidth();
		int height = getHeight();

		// Drawn before the children so it sits behind them; it starts 50 pixels in, so a 300-wide
		// pane gets a 250-wide backdrop.
		adapter.getFirst().draw(context, 50, 0, width-50, height);
		super.render(context);
	}


}
