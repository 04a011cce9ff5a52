package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.boot.platform.graphics.draw.InputEvent;

class MemberEditRefresher extends VerticalBox {

	final MemberEditPanel owner;
	
	MemberEditRefresher(MemberEditPanel panel, int size) {
		super(size);
		this.owner = panel;
	}

	@Override
	public void handleMouse(InputEvent event) {
		// update to recheck
		owner.setClan(owner.memberDetails, owner.memberGroup, owner.user);

		super.handleMouse(event);
	}

}
