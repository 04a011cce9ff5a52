package com.elvovex.lib.gear.app.state;

import com.elvovex.lib.base.system.handler.Element;
import com.elvovex.lib.base.system.handler.ElementHandler;
import com.elvovex.lib.base.widget.pane.AbstractPaneFactory;
import com.elvovex.lib.base.widget.pane.PaneHandler;

/**
 * Creates a plain pane handler for each parent element. The owner it holds is not used in creating
 * one.
 */
class PaneFactory extends AbstractPaneFactory {

	final LoadTask owner;

	PaneFactory(LoadTask owner) {
		this.owner = owner;
	}

	@Override
	public ElementHandler create(Element parent) {
		return new PaneHandler(parent);
	}

}
