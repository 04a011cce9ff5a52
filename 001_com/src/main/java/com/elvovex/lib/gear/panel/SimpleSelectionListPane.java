/*
 * Aligned panel that paints two sprite layers under its child, the upper one tinted by the title
 * label's stored value scaled by 0.65.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gear.ui.actor.SpriteSet;
import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.VerticalPlacement;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.gui.widget.TableView;
import com.elvovex.lib.ui.layout.AlignedPanel;

class SimpleSelectionListPane extends AlignedPanel {

	final SimpleSelectionView owner;
	final SpriteSet adapter;
	
	SimpleSelectionListPane(SimpleSelectionView owner, HorizontalPlacement dimension, VerticalPlacement alignment, SpriteSet adapter) {
		super(TableView.DEFAULT, dimension, alignment);
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public void render(Renderer context) {
		int width = getWidth();
		int height = getHeight();

		// The second sprite fills the pane first, the tinted third sprite goes over it, and
		// popState ends the tint before the children render.
		adapter.getSecond().draw(context, 0, 0, width, height);
		// Reads the color that SimpleSelectionView.setText stores through setSize.
		context.pushTint(ArgbColors.scaleAll(owner.titleLabel.getSize(), 0.65f));
		adapter.getThird().draw(context, 0, 0, width, height);
		context.popState();
		
		super.render(context);
	}


}
