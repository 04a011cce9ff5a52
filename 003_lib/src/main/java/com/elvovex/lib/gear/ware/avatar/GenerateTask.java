/*
 * Deferred load for one chosen avatar, handed to the selection listener along with that avatar.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.boot.render.task.ThreadSafeTask;
import com.elvovex.lib.gear.ware.image.IdolProperty;

class GenerateTask extends ThreadSafeTask {
	
	GenerateTask(GeneratorSelectionHandler owner, IdolProperty avatar) {
		this.owner = owner;
		this.avatar = avatar;
	}
	
	final GeneratorSelectionHandler owner;
	final IdolProperty avatar;
	
	/**
	 * Loads the selected avatar from the poller's avatars.
	 */
	@Override
	public void onComplete() {
		// The poller's source is read at completion rather than at construction, so a setLayer
		// call in between changes where the avatar loads from.
		AvatarLoader.load(new GenerateCallback(this), owner.owner.poller.getAvatars(), avatar);
	}
}
