package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.IdolProperty;

/**
 * Forwards the selected avatar to the panel's listener.
 */
class LoadingForwarder implements AvatarListener {
	
	LoadingForwarder(LoadingAvatarPanel owner) {
		this.owner = owner;
	}
	
	final LoadingAvatarPanel owner;
	
	@Override
	public void onAvatar(IdolProperty avatar) {
		// No null check: a tap before setListener throws NullPointerException.
		owner.listener.onAvatar(avatar);
	}
	
}
