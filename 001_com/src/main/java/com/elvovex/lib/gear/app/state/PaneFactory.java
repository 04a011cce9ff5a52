/*
 * Factory that creates a new PaneHandler for each ViewCache passed to create, keeping the
 * AppLoader it was built with.
 */
package com.elvovex.lib.gear.app.state;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.base.widget.pane.AbstractPaneFactory;
import com.elvovex.lib.base.widget.pane.PaneHandler;
import com.elvovex.lib.gear.app.AppLoader;

class PaneFactory extends AbstractPaneFactory {

	final AppLoader owner;

	PaneFactory(AppLoader owner) {
		this.owner = owner;
	}

	@Override
	public ViewHandle create(ViewCache parent) {
		return new PaneHandler(parent);
	}

}
