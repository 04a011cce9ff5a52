/*
 * Wraps the given component in a vertical scroll bar built from a loader; DropdownMenu uses it to
 * hold its peer.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.ui.common.geom.axis.Orientation;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.app.cache.api.Loader;

/**
 * Vertical scroll layout around the dropdown peer.
 */
public final class DropdownLayout extends ScrollBar {

	DropdownLayout(Loader loader, Component containee) {
		super(loader, Orientation.VERTICAL, null, containee);
	}

}
