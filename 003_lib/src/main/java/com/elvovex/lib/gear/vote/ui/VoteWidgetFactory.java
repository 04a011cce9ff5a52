/*
 * Concrete factory behind VoteComponentFactory. create and createWidget both build a new
 * VoteWidget for the given view cache, and the originating key is kept in factory.
 */
package com.elvovex.lib.gear.vote.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class VoteWidgetFactory extends VoteFactoryBase {
  
	final VoteComponentFactory factory;
	
	VoteWidgetFactory(VoteComponentFactory factory) {
	  this.factory = factory;
	}

	public VoteComponent createWidget(ViewCache owner) {
	  return new VoteWidget(owner, null);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return createWidget(context);
	}

}
