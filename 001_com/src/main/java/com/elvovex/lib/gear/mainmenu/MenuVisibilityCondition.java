/*
 * A condition that ignores the given context and holds exactly when the layout state reports a
 * wide layout, checked on every call.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.base.ui.widget.view.paint.Context;

class MenuVisibilityCondition implements Context.Condition {

	final LayoutState settings;
	final MenuScreen2 menu;
	
	MenuVisibilityCondition(MenuScreen2 menu, LayoutState settings) {
		this.menu = menu;
		this.settings = settings;
	}

	@Override
	public boolean isMet(Context context) {
		return settings.isWide();
	}

}
