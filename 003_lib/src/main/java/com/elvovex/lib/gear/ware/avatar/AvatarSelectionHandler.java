package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.ware.image.AnimatedImage;
import com.elvovex.lib.gear.ware.image.IdolProperty;

/**
 * An avatar callback listener.
 */
public interface AvatarSelectionHandler {
	
	/**
	 * Will get invoked with the load task for the selected avatar.
	 */
	public void onSelect(Task loadTask, IdolProperty avatar);
	
	/**
	 * Will get invoked with the loaded avatar image.
	 */
	public void onAvatars(AnimatedImage defaults);
	
	/**
	 * Will get invoked when the selector is requested to cancel (pick nothing).
	 */
	public void onClear();
	
}
