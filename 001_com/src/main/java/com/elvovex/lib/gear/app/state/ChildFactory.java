package com.elvovex.lib.gear.app.state;

import com.elvovex.lib.base.system.handler.Element;
import com.elvovex.lib.base.system.handler.ElementHandler;
import com.elvovex.lib.gear.account.cash.view.CoinStyle;
import com.elvovex.lib.gear.play.list.view.AbstractChildFactory;
import com.elvovex.lib.gear.play.list.view.ChildHandler;

/**
 * Creates child handlers that all share the one coin style given at construction; a null style is
 * passed on unchecked.
 */
class ChildFactory extends AbstractChildFactory {

	final CoinStyle item;
	final LoadTask owner;
	
	ChildFactory(LoadTask owner, CoinStyle item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public ElementHandler create(Element parent) {
		// Every handler gets the same style instance, never a copy.
		return new ChildHandler(parent, item);
	}

}
