/*
 * A ButtonBar built from the global ViewFactory instance that also keeps the ButtonBar it was
 * created under.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.ui.layout2.LayoutSlot;
import com.elvovex.lib.pipeline.ViewFactory;

public final class ExpandedItem extends ButtonBar
implements LayoutSlot {

	final ButtonBar parent;
	
	ExpandedItem(final ButtonBar parent) {
		super(ViewFactory.getInstance());
		this.parent = parent;
	}
	
}
