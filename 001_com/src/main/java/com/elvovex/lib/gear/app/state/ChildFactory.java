/*
 * Factory whose create returns a new ChildHandler for the given ViewCache and passes it the
 * StarIcons item given at construction, so every handler it makes shares that one item.
 */
package com.elvovex.lib.gear.app.state;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.vote.ui.StarIcons;
import com.elvovex.lib.gear.play.list.view.AbstractChildFactory;
import com.elvovex.lib.gear.play.list.view.ChildHandler;
import com.elvovex.lib.gear.app.AppLoader;

class ChildFactory extends AbstractChildFactory {

	final StarIcons item;
	final AppLoader owner;
	
	ChildFactory(AppLoader owner, StarIcons item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public ViewHandle create(ViewCache parent) {
		return new ChildHandler(parent, item);
	}

}
