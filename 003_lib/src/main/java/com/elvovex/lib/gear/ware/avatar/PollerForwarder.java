/*
 * Relays a monitor's avatar tap to the AvatarPoller's optional poll listener and ignores it when
 * none is set.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.IdolProperty;

class PollerForwarder implements AvatarMonitorListener {
	
	PollerForwarder(AvatarPoller owner) {
		this.owner = owner;
	}
	
	final AvatarPoller owner;
	
	@Override
	public void onAvatar(IdolProperty avatar) {
		if (owner.listener != null) {
			owner.listener.onAvatar(avatar);
		}
	}
	
}
