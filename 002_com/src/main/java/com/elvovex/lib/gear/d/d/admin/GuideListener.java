/*
 * Button listener that builds and opens a new guide dialog with default settings on each release.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class GuideListener extends AbstractImageButtonListener {

	final ModeratorPanel owner;
	
	GuideListener(ModeratorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onRelease() {		
		GuideDialog.show();
	}
	
}
