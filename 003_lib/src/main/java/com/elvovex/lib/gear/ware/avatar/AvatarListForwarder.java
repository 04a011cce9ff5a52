/*
 * Passes avatar selections from the generator on to the AvatarList's optional listener; a null
 * listener silently drops the event.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.IdolProperty;

class AvatarListForwarder implements AvatarChangeListener {
	
	AvatarListForwarder(AvatarList owner) {
		this.owner = owner;
	}
	
	final AvatarList owner;
	
	@Override
	public void onAvatar(IdolProperty avatar) {
		if (owner.listener != null) {
			owner.listener.onAvatar(avatar);
		}
	}
	
}
