/*
 * Connects each EditorController's selection to the AvatarGeneratorPanel's listener.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.IdolProperty;

/**
 * Forwards selection from controller.
 */
class GeneratorForwarder implements SelectionListener {
	
	/**
	 * One forwarder is created per added avatar, and all of them share the same panel.
	 */
	GeneratorForwarder(AvatarGeneratorPanel owner) {
		this.owner = owner;
	}
	
	final AvatarGeneratorPanel owner;
	
	/**
	 * @see com.elvovex.lib.gear.ware.avatar.SelectionListener#onSelect(com.elvovex.lib.gear.ware.image.IdolProperty)
	 */
	@Override
	public void onSelect(IdolProperty avatar) {
		owner.listener.onAvatar(avatar);
	}
	
}
