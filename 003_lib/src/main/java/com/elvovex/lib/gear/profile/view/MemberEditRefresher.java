/*
 * Serves as the root box of MemberEditPanel. Before any mouse event gets the normal box handling,
 * it re-runs setClan with the panel's stored details, so a changed group or alias on the same
 * profile is picked up.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.boot.input.Gesture;

class MemberEditRefresher extends VerticalBox {

	final MemberEditPanel owner;
	
	MemberEditRefresher(MemberEditPanel panel, int size) {
		super(size);
		this.owner = panel;
	}

	@Override
	public boolean handleMouse(boolean doubleClick, boolean secondary, int x, int y, Gesture gesture) {
		// update to recheck
		owner.setClan(owner.memberDetails, owner.memberGroup, owner.user);

		return super.handleMouse(doubleClick, secondary, x, y, gesture);
	}

}
