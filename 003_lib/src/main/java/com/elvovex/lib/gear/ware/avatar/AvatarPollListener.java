package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.IdolProperty;

/**
 * An avatar callback listener.
 */
public interface AvatarPollListener {
	
	/**
	 * Will get invoked when an avatar is being returned.
	 */
	public void onAvatar(IdolProperty idol);
	
}
