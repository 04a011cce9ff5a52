/*
 * When performed, asks ProfileUpdater to refresh using the owning editor's session.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.core.layout.component.basic.control.Action;

class RefreshAction extends Action {

	final ProfileEditorImpl owner;
	
	RefreshAction(final ProfileEditorImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void perform() {
		ProfileUpdater.refresh(owner.gear);
	}

}
