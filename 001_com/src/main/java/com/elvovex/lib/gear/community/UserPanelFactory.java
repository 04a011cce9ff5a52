/*
 * Descriptor whose newCreator returns a new UserPanelCreator built with this descriptor on every
 * call.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.view.Creator;
import com.elvovex.lib.base.layout.view.Descriptor;

final class UserPanelFactory extends Descriptor {

	public UserPanelCreatorBase create() {
		return new UserPanelCreator(this);
	}
	
	@Override
	public Creator newCreator() {
		return create();
	}

}
