package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.platform.gfx.render.RenderContext;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.ui.layout.render.skin.window.WindowSkin;
import com.elvovex.lib.ui.layout.widget.control.window.Window;
import com.elvovex.lib.ui.layout.widget.state.Visibility;

/**
 * The window toggles the menu panel on each update. The panel shows only at widths of 800 or more,
 * and the enabled state is mirrored onto the header.
 */
class VisibilityLayout extends Window {
	
	final NationOptionsPanel owner;
	
	VisibilityLayout(NationOptionsPanel owner, WindowSkin element) {
		super(element);
		this.owner = owner;
	}

	@Override
	public void update(RenderContext context) {
		super.update(context);
		
		if (Components.getContext().getWidth() >= 800) {
			owner.nationPanel.setVisibility(Visibility.VISIBLE);
		} else {
			owner.nationPanel.setVisibility(Visibility.INVISIBLE);
		}
		owner.setEnabled(context.isEnabled());
	}
	
}
