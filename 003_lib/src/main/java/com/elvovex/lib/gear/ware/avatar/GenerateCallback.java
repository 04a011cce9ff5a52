/*
 * Reports the loader's outcome for a GenerateTask to the AvatarGeneratorsPanel listener, reached
 * through the task, its handler, then the panel.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.AnimatedImage;

class GenerateCallback implements AvatarEditorListener {
	
	GenerateCallback(GenerateTask task) {
		this.task = task;
	}
	
	final GenerateTask task;
	
	@Override
	public void onLoaded(AnimatedImage image) {
		task.owner.owner.listener.onAvatars(image);
	}
	
	@Override
	public void onClose() {
		task.owner.owner.listener.onClear();
	}
}
