/*
 * Screen provider whose create call returns a new StyledTextImpl each time, every one built over
 * the single model that ActorLoader made.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.gear.panel.StyledTextImpl;
import com.elvovex.lib.gear.panel.StyledTextProviderBase;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class ActorScreen extends StyledTextProviderBase {
	
	final ActorLoader owner;
	final ModelHolder2 model;
	
	ActorScreen(ActorLoader owner, ModelHolder2 model) {
		this.owner = owner;
		this.model = model;
	}
	
	@Override
	public ViewHandle create(ViewCache input) {
		return new StyledTextImpl(model);
	}
	
}
