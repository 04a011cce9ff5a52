/*
 * A label that, on every update, shows a border only while avatars are enabled in local data, the
 * user is logged in, and the loaded profile has no picture.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.core.ui.widget.base.Element;
import com.elvovex.lib.ui.control.Label;
import com.elvovex.lib.gear.account.AccountProfile;

class AvatarChooser extends Label {

	final ProfileEditorImpl owner;
	
	AvatarChooser(ProfileEditorImpl owner, Element parent, CharSequence sequence) {
		super(parent, sequence);
		this.owner = owner;
	}
	
	@Override
	public void update(TimeSource time) {
		super.update(time);
		
		// Cleared on every update, so the border goes away as soon as any condition stops holding;
		// the code below sets it again only if all of them still apply.
		setBordered(false);
		
		// border the chooser while the logged-in user has no picture yet
		if (owner.session.getLocalData().isAvatarEnabled() && owner.session.getConnection().getLogin().isLoggedIn()) {
			AccountProfile profile = owner.session.getConnection().getLogin().getProfileInfo();
			// The profile can be null even while logged in; in that case no border is shown.
			if (profile != null && profile.getPicture() == null) {
				setBordered(true);
			}
		}
	}
	
}
