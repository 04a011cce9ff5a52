/*
 * Turns an avatar picked in the poller into a selection event on the AvatarGeneratorsPanel.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.IdolProperty;

/**
 * Forwards idol selection (from avatar list).
 */
class GeneratorSelectionHandler implements AvatarPollListener {
	
	GeneratorSelectionHandler(AvatarGeneratorsPanel owner) {
		this.owner = owner;
	}
	
	final AvatarGeneratorsPanel owner;
	
	@Override
	public void onAvatar(IdolProperty idol) {
		// The list button is closed first; the listener then gets a GenerateTask, which performs
		// the actual load.
		owner.generatorList.close();
		owner.listener.onSelect(new GenerateTask(this, idol), idol);
	}
	
}
