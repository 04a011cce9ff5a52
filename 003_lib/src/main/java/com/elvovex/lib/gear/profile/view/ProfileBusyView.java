/*
 * Button that turns ScreenshotGuard off while it is focused and restores it on setFocused(false),
 * each time after the base button has updated its own focus state.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.clipboard.ScreenshotGuard;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout2.ScreenMenu;

class ProfileBusyView extends Button {
	
	final ProfilePage owner;
	
	ProfileBusyView(ProfilePage profilePage, ScreenMenu instance) {
		super(instance);
		this.owner = profilePage;
	}

	@Override
	public final void setFocused(boolean focused) {
		super.setFocused(focused);
		if (focused) {
			ScreenshotGuard.disable();
		} else {
			ScreenshotGuard.restore();
		}
	}

}
