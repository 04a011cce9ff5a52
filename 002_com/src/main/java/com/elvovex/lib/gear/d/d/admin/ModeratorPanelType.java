/*
 * Component type for the moderator panel. factory() returns a new ModeratorPanelFactory bound to
 * this type on every call.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.kit.ui.view.ComponentFactory;
import com.elvovex.lib.kit.ui.view.ComponentType;

final class ModeratorPanelType extends ComponentType {

	public ModeratorPanelFactoryBase createFactory() {
		return new ModeratorPanelFactory(this);
	}

	@Override
	public ComponentFactory factory() {
		return createFactory();
	}

}
