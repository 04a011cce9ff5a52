package com.elvovex.lib.gear.state;

import com.elvovex.lib.base.app.ui.layout.Layer;
import com.elvovex.lib.boot.core.system.media.input.InputEvent;
import com.elvovex.lib.pipeline.ComponentKey;

/**
 * Layer for StateMenu that turns the back key into a step up the link hierarchy.
 */
class MenuLayer extends Layer {

	final StateMenu menu;

	MenuLayer(StateMenu menu, int weight) {
		super(weight);
		this.menu = menu;
	}

	@Override
	public boolean onKey(InputEvent event, ComponentKey key, boolean status) {
		// Child components get the key first; back navigation only applies if none of them
		// consumed it.
		if (super.onKey(event, key, status)) {
			return true;
		}
		// At a root link the back key is left unhandled so that handlers outside this layer can
		// act on it.
		if (ComponentKey.isBack(key, event) && menu.state.getParent() != null) {
			menu.state.returnToParent();
			return true;
		}
		return false;
	}

}
