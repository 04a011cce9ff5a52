package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.IdolProperty;

/**
 * An avatar callback listener.
 */
public interface AvatarListener {
	
	/**
	 * Will get invoked with the avatar that has been tapped.
	 */
	public void onAvatar(IdolProperty idol);
	
}
