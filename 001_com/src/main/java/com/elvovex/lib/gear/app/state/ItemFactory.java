/*
 * Factory whose create wraps the given Element parent in a new ItemHandler, keeping the LoadTask
 * it was built with as owner.
 */
package com.elvovex.lib.gear.app.state;

import com.elvovex.lib.base.system.handler.Element;
import com.elvovex.lib.base.system.handler.ElementHandler;
import com.elvovex.lib.gear.play.list.view.AbstractItemFactory;
import com.elvovex.lib.gear.play.list.view.ItemHandler;

class ItemFactory extends AbstractItemFactory {

	final LoadTask owner;

	ItemFactory(LoadTask owner) {
		this.owner = owner;
	}

	@Override
	public ElementHandler create(Element parent) {
		return new ItemHandler(parent);
	}

}
