/*
 * Horizontal box for the menu bar that renders nothing, neither background nor children, unless
 * the user is signed in or the owner's panelShown flag is set.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.emoticon.Keyboard;
import com.elvovex.lib.dialog.HorizontalBox;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class OverlayPanel extends HorizontalBox {

	final Keyboard layout;

	final MainScreen owner;

	OverlayPanel(MainScreen owner, int gap, Keyboard layout) {
		super(gap);
		this.owner = owner;
		this.layout = layout;
	}

	@Override
	public void render(Renderer g) {
		if (owner.signedIn || owner.panelShown) {
			// draw the background, then the children
			int cx = getWidth();
			// The background is stretched to the full panel width at its own height.
			layout.draw(g, 0, 0, cx, layout.getHeight());
			super.render(g);
		}
	}
}
