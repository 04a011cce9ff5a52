package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

/**
 * A key action that notifies the editor's listener.
 */
class ButtonAction extends KeyActionAdapter {

	final RoomEditor outer;
	
	ButtonAction(RoomEditor outer) {
		this.outer = outer;
	}
	
    /**
     * This method is called upon trigger.
     */
    @Override
    public void onTrigger() {
        // Throws NullPointerException if the editor's listener is unset.
        outer.listener.onRefresh();
    }
	
}
