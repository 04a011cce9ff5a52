package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.IdolProperty;

/**
 * An avatar callback listener.
 */
public interface AvatarMonitorListener {
	
	/**
	 * Will get invoked when a user tapped an idol.
	 */
	public void onAvatar(IdolProperty idol);
	
}
