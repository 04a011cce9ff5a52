/*
 * Base for main-menu actions: subclasses implement onSelect and may override isEnabled, which
 * defaults to true.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.gui.container.Component;

abstract class MenuItem3 {

	MenuItem3(MenuScreen2 menu) {
		this.menu = menu;
	}

	protected abstract void onSelect(Component action);
	
    protected boolean isEnabled() {
        return true;
    }

	final MenuScreen2 menu;

}
