package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.graphics.bitmap.draw.Graphics;
import com.elvovex.lib.gear.ui.actor.SpriteSet;
import com.elvovex.lib.a.e.layout.Rotation;
import com.elvovex.lib.ui.graphics.align.Fill;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.ui.layout.component.panel.AlignedPanel;

/**
 * Draws the second sprite, then the third tinted with the title color darkened to 65%, then its
 * children.
 */
class SimpleSelectionListPane extends AlignedPanel {

	final SimpleSelectionView owner;
	final SpriteSet adapter;
	
	SimpleSelectionListPane(SimpleSelectionView owner, Fill dimension, Rotation alignment, SpriteSet adapter) {
		super(dimension, alignment);
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public void paint(Graphics context) {
		int width = getWidth();
		int height = getHeight();

		adapter.getSecond().draw(context, 0, 0, width, height);
		context.setColor(ArgbColors.scaleAll(owner.titleLabel.getSize(), 0.65f));
		adapter.getThird().draw(context, 0, 0, width, height);
		// Resets the tint so the children are not tinted.
		context.resetColor();
		
		super.paint(context);
	}


}
