/*
 * Link button whose enabled state is recomputed on each update. It draws itself, then enables
 * itself only when the avatar store is enabled, a login is active and that login's profile reports
 * a null isActive value.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.boot.system.bitmap.graphics.Graphics;
import com.elvovex.lib.core.layout.component.basic.control.LinkButton;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.profile.view.ProfilePanel;

class AvatarChooserItem extends LinkButton {
	final ProfilePanel owner;

	AvatarChooserItem(final ProfilePanel owner, final CharSequence text) {
		super(text);
		this.owner = owner;
	}

	@Override
	public void update(final Graphics graphics) {
		super.draw(graphics);
		
		// Disabled first, so any check below that fails leaves the button off for this pass.
		this.setEnabled(false);
		if (owner.gear.getMainView().isAvatarStoreEnabled() && owner.gear.getClient().getLogin().isLoggedIn()) {
			// only offer the choice while the profile has no avatar
			final Profile profile = owner.gear.getClient().getLogin().getProfile();
			if (profile != null && profile.isActive() == null) {
				setEnabled(true);
			}
		}
	}
	
}
