/*
 * View key whose createFactory returns a new RoomStateCreator bound to this key on each call.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewKey;

class RoomStateFactory extends ViewKey {

	RoomStateFactory() {
	}
	
    @Override
    public RoomStateFactoryBase createFactory() {
        return create();
    }
	
	public RoomStateFactoryBase create() {
		return new RoomStateCreator(this);
	}

}
