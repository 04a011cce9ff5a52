/*
 * Supplies the x offset of the HUD row. On screens 800 px or wider it centers the layout, clamps
 * the result at 0 and adds 82: a 1024 px screen with a 614 px layout gives 205 + 82 = 287.
 * Narrower screens get 0.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.widget.container.IntSource;

class OffsetLayout extends IntSource {
	
	final Component layout;
	final NationOptionsPanel owner;
	
	OffsetLayout(NationOptionsPanel owner, Component layout) {
		this.owner = owner;
		this.layout = layout;
	}

	@Override
	public int getValue() {
		int w = UiFactory.getCurrent().getWidth();
		if (w >= 800) {
			w = (w - layout.getWidth()) / 2;
			if (w < 0) {
				w = 0;
			}
			return w - -82;
		} else {
			return 0;
		}
	}

}
