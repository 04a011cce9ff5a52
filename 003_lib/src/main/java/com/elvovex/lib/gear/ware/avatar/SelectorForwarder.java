/*
 * Adapts AvatarSelectionHandler calls from the generators painter to the AvatarSelector's
 * AvatarSelectionListener, which declares the same three callbacks.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.ware.image.AnimatedImage;
import com.elvovex.lib.gear.ware.image.IdolProperty;

class SelectorForwarder implements AvatarSelectionHandler {
	
	SelectorForwarder(AvatarSelector owner) {
		this.owner = owner;
	}
	
	final AvatarSelector owner;
	
	@Override
	public void onSelect(Task load, IdolProperty avatar) {
		// Each callback re-reads owner.listener, so events are dropped while it is null and a
		// replaced listener applies at once.
		if (owner.listener != null) {
			owner.listener.onSelect(load, avatar);
		}
	}
	
	@Override
	public void onAvatars(AnimatedImage avatar) {
		if (owner.listener != null) {
			owner.listener.onAvatars(avatar);
		}
	}
	
	@Override
	public void onClear() {
		if (owner.listener != null) {
			owner.listener.onClear();
		}
	}
	
}
