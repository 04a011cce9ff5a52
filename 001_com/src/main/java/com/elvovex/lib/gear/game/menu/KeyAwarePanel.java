package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.boot.platform.input.key.code.KeyAction;
import com.elvovex.lib.boot.platform.input.key.code.KeyBindings;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.ui.layout.widget.control.button.ClickAction;

class KeyAwarePanel extends MenuBar {
	
	final Surface bounds;
	final NationOptionsPanel owner;
	
	KeyAwarePanel(NationOptionsPanel owner, ScaleSettings file, Surface bounds) {
		super(file);
		this.owner = owner;
		this.bounds = bounds;
	}

	/**
	 * Super gets the first chance at the key. The shortcut fires only on a non-repeat (non-cycle)
	 * event, and the key is resolved through the current key bindings.
	 */
	@Override
	public boolean handleKey(KeyAction type, ComponentKey key, boolean cycle) {
		if (super.handleKey(type, key, cycle)) {
			return true;
		} else {
			if (!cycle) {
				if (key == KeyBindings.resolve(owner.shortcutKey)) {
					((ClickAction) getAction()).execute();
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void render(Renderer g) {
		// draw the backdrop image at an offset, then the menu itself
		bounds.draw(g, -7, -10);
		super.render(g);
	}

}
