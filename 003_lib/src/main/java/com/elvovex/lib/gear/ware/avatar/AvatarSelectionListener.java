package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.ware.image.AnimatedImage;
import com.elvovex.lib.gear.ware.image.IdolProperty;

/**
 * An avatar callback listener.
 */
public interface AvatarSelectionListener {
	
	/**
	 * Will get invoked when the selector is requested to cancel (pick nothing).
	 */
	public void onClear();
	
	/**
	 * Will get invoked with the loaded avatar image.
	 */
	public void onAvatars(AnimatedImage avatar);
	
	/**
	 * Will get invoked with the load task for the selected avatar.
	 */
	public void onSelect(Task loadTask, IdolProperty avatar);
	
}
