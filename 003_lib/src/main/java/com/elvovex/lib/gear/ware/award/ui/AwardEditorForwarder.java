/*
 * Passes form change events on to the owning AwardEditor2's listener, and does nothing when none
 * is set.
 */
package com.elvovex.lib.gear.ware.award.ui;

class AwardEditorForwarder implements ChangeListener2 {
	
	AwardEditor2 owner;
	
	AwardEditorForwarder(AwardEditor2 owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged() {
		if (owner.listener != null) {
			owner.listener.onChanged();
		}
	}
	
}
