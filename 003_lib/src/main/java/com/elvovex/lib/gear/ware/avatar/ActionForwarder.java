/*
 * Bridges the generator's action callback to the owning AvatarEditor's optional result listener.
 */
package com.elvovex.lib.gear.ware.avatar;

class ActionForwarder implements ActionListener2 {
	
	ActionForwarder(AvatarEditor owner) {
		this.owner = owner;
	}
	
	final AvatarEditor owner;
	
	@Override
	public void onAction() {
		// forward action onto result listener
		if (owner.listener != null) {
			// The listener is read when the action fires, so a later setListener call still takes
			// effect.
			owner.listener.onResult(owner.getGenerator().getSelection());
		}
	}
	
}
