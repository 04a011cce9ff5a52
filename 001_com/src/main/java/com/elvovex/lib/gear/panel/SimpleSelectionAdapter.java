/*
 * Turns item changes of the inner SelectionPanel into a SelectionAction run; node changes stay
 * ignored through the final no-op in its base.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gear.game.director.GearHandle;

class SimpleSelectionAdapter extends SelectionListenerAdapter {
	
	final SimpleSelectionView owner;
	final SelectionAction listener;

	SimpleSelectionAdapter(SimpleSelectionView owner, SelectionAction listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onItemChanged(GearHandle item) {
		listener.run();
	}

}
